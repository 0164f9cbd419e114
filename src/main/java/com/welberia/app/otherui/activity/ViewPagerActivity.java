/*
 * Full-screen photo viewer. It takes a list of image URLs in the "list" extra and a start position
 * in "index", then shows each URL as a zoomable PhotoView page in a ViewPager. Pages are created
 * and removed on demand by the inner adapter. Only the header's left container does anything when
 * tapped; everything else in the header is hidden.
 */
package com.welberia.app.otherui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welberia.lcq.hlh.R;
import uk.co.senab.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener{
    private ViewPager pager;
    private boolean canScroll = true;
    /**
     * Image URLs, one per page. A null list gives an empty pager.
     */
    private List<String> urls;
    private int index;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.viewpager_activity);
        LinearLayout contentLeftLayout = (LinearLayout)findViewById(R.id.content_header_left_lay);
        LinearLayout contentRightLayout = (LinearLayout)findViewById(R.id.content_header_right_lay);
        contentLeftLayout.setOnClickListener(this);
        contentRightLayout.setOnClickListener(this);


        AutoCompleteTextView searchEdit = (AutoCompleteTextView)findViewById(R.id.content_header_center_edit);
        searchEdit.setVisibility(View.GONE);
        ImageView back = (ImageView)findViewById(R.id.content_header_left_img);
        back.setImageResource(R.drawable.back_selector);
        ImageView iconRight = (ImageView)findViewById(R.id.content_header_right_img);
        iconRight.setVisibility(View.INVISIBLE);
        ImageView iconRight2 = (ImageView)findViewById(R.id.content_header_right_img2);
        iconRight2.setVisibility(View.INVISIBLE);
        TextView title = (TextView)findViewById(R.id.content_header_center_text);
        title.setVisibility(View.INVISIBLE);
        TextView rightTxt = (TextView)findViewById(R.id.content_header_right_text);
        rightTxt.setVisibility(View.INVISIBLE);
        TextView subTitele = (TextView)findViewById(R.id.content_header_center_text2);
        subTitele.setVisibility(View.GONE);

        // The "list" extra must hold an ArrayList of strings, because it is cast directly. A
        // missing extras bundle would fail here.
        urls = (ArrayList<String>)getIntent().getExtras().getSerializable("list");
        index = getIntent().getExtras().getInt("index");
        pager = (ViewPager)findViewById(R.id.photo_viewer);
        pager.setAdapter(new PhotoPagerAdapter());
        // The start page is applied only when index is inside the list; otherwise the pager stays
        // on page 0.
        if(urls!=null && urls.size()>index){
            pager.setCurrentItem(index);
        }

    }

    /**
     * Each page's view is its own key object, so isViewFromObject compares by identity. A page is
     * built in instantiateItem and removed from the container in destroyItem.
     */
    final class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public final int getCount(){
            return urls==null? 0 : urls.size();
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            // A new PhotoView is created per visible page, and its URL is passed to ImageLoader.getInstance().a
            // together with the view.
            final PhotoView photoView = new PhotoView(container.getContext());
            ImageLoader.getInstance().displayImage(urls.get(position), photoView);
            container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            return photoView;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the left header container closes the screen; taps on the right container fall
        // through.
        switch (v.getId()){
            case R.id.content_header_left_lay:
                finish();
                break;
        }
    }
}
