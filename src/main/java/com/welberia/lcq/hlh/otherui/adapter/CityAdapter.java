/*
 * Lists the open cities, one name per item_city row, drawing the row whose "id" equals
 * UserSession.cityId in red and the others in black. Each bind attaches a CityItemClickListener
 * holding that row's JSON, which stores the choice and closes the CityActivity.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberia.app.otherui.activity.CityActivity;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.mainui.UserSession;
import com.welberia.lcq.hlh.util.DeviceUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 开通城市列表：每行一个城市名，当前城市用红色标出，点击即选定该城市
 */
public final class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held as passed, not copied, so the activity can fill this same list and then call refresh.
     */
    ArrayList<JSONObject> cities;
    CityActivity activity;
    private LayoutInflater inflater;

    public CityAdapter(ArrayList<JSONObject> cities, CityActivity activity) {
        this.cities = cities;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(inflater.inflate(R.layout.item_city, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityViewHolder viewHolder = (CityViewHolder) holder;
        JSONObject city = cities.get(position);
        viewHolder.cityName.setText(DeviceUtil.getJsonValue("name", city));
        // String equality of the two ids. For example, with cityId "12" only the row whose id is
        // "12" turns red.
        if (DeviceUtil.getJsonValue("id", city).equals(UserSession.cityId)) {
            viewHolder.cityName.setTextColor(activity.getResources().getColor(R.color.primary_red));
        } else {
            viewHolder.cityName.setTextColor(activity.getResources().getColor(R.color.black_text));
        }
        // A new listener for each bind, so a click always carries the city now shown in this row.
        viewHolder.cityLay.setOnClickListener(new CityItemClickListener(this, city));
    }

    @Override
    public final int getItemCount() {
        return cities.size();
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    final class CityViewHolder extends RecyclerView.ViewHolder {
        LinearLayout cityLay;
        TextView cityName;

        public CityViewHolder(View view) {
            super(view);
            cityLay = (LinearLayout) view.findViewById(R.id.item_city_lay);
            cityName = (TextView) view.findViewById(R.id.item_city_name);
        }
    }
}
