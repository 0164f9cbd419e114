/*
 * Grid adapter that shows the strings of a service's introduce.items array. getCount pads an odd
 * count to an even one with one extra cell and clears the ServiceDetailActivity's enabled flag.
 * getView reads that flag to hide the text of the padding cell. The activity is reached through
 * the ServiceDetailHandler passed in.
 */
package com.welberia.app.otherui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.ViewUtils;

import org.json.JSONArray;
import org.json.JSONException;

final class ServiceContentAdapter extends BaseAdapter {
    final ServiceDetailHandler activity;
    final JSONArray items;

    ServiceContentAdapter(ServiceDetailHandler serviceDetailHandler, JSONArray array) {
        super();
        activity = serviceDetailHandler;
        items = array;
    }

    @Override
    public final int getCount()
    {
        int length;
        // Example: 5 items give a count of 6, and cell 5 becomes the blank one; 4 items give a
        // count of 4 with no padding.
        if (items.length() % 2 == 0)
        {
            length = items.length();
        } else
        {
            // An odd item count gets one empty cell to fill the last row
            activity.activity.enabled = false;
            length = 1 + items.length();
        }
        return length;
    }

    @Override
    public final Object getItem(int i)
    {
        // The item is just the boxed position; getView reads the strings from items directly.
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ViewHolder viewholder;
        if (view == null)
        {
            view = LayoutInflater.from(activity.activity).inflate(R.layout.item_service_content, viewgroup, false);
            // Padding is applied only when a row is inflated, not when a recycled row is reused.
            ViewUtils.setStatusBarPadding((ViewGroup)view, activity.activity);
            viewholder = new ViewHolder(view);
            view.setTag(viewholder);
        } else
        {
            viewholder = (ViewHolder)view.getTag();
        }
        try
        {
            // Visibility is reset first because a recycled view may be the one that was left
            // invisible as the padding cell.
            viewholder.text.setVisibility(View.VISIBLE);
            if (activity.activity.enabled)
                viewholder.text.setText(items.getString(i));
            else
            if (i == -1 + getCount())
                viewholder.text.setVisibility(View.INVISIBLE);
            else
                viewholder.text.setText(items.getString(i));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return view;
    }

    final class ViewHolder {
        TextView text;
        LinearLayout line;

        public ViewHolder(View view)
        {
            text = (TextView)view.findViewById(R.id.item_service_tv);
            line = (LinearLayout)view.findViewById(R.id.item_service_line);
        }
    }
}
