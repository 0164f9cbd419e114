/*
 * Lists the titles of finished downloads from DownloadManager. onResume copies the values of the
 * downloaded-data map into downloadedList and notifies the adapter. The inner adapter reads that
 * same list for its count and rows, so the screen picks up downloads that finished while the
 * activity was paused. Taps go to CachedItemClickListener, which is given the activity.
 */
package com.welberia.app.otherui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;
import com.youku.service.download.DownloadInfo;
import com.youku.service.download.DownloadManager;

import java.util.ArrayList;
import java.util.Map;

public class CachedActivity extends Activity {

    private ListView listView;
    private CachedItemAdapter adapter;

    /**
     * Shared by the activity and its adapter; package-visible, so other classes in the package can
     * reach it.
     */
    ArrayList<DownloadInfo> downloadedList = new ArrayList<>();

    private DownloadManager downloadManager;

    /**
     * Built during field initialization, before onCreate, with a reference to this activity.
     */
    private AdapterView.OnItemClickListener itemClickListener = new CachedItemClickListener(CachedActivity.this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cache_activity);
        listView = (ListView) findViewById(R.id.list);
        adapter = new CachedItemAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first stops entries from piling up: without it, three downloads and two resumes
        // would give six rows.
        downloadedList.clear();
        downloadManager = DownloadManager.getInstance();
        Map<String, DownloadInfo> map = downloadManager.getDownloadedData();
        for (Map.Entry<String, DownloadInfo> entry : map.entrySet()) {
            DownloadInfo downloadInfo = entry.getValue();
            downloadedList.add(downloadInfo);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        downloadedList.clear();
        finish();
        super.onDestroy();
    }

    final class CachedItemAdapter extends BaseAdapter {
        LayoutInflater inflater;

        public CachedItemAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public final int getCount() {
            return downloadedList.size();
        }

        @Override
        public final Object getItem(int position) {
            // Returns the title string rather than the DownloadInfo.
            return downloadedList.get(position).title;
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is ignored, so rows are never
            // recycled.
            convertView = inflater.inflate(R.layout.cached_item, null);

            TextView textView = (TextView) convertView.findViewById(R.id.video_title);
            textView.setText(downloadedList.get(position).title);
            return convertView;
        }

    }

}
