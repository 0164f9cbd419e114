/*
 * Shows in-progress downloads with a state label and pause and cancel buttons on each row.
 * refreshDownloadingList copies the values of DownloadManager's downloading-data map into
 * downloadingList, which DownloadingAdapter reads for its rows. onCreate fills the list once,
 * before the layout is set, so later changes show only when refreshDownloadingList runs again and
 * the adapter is notified. The handler is built with this activity and is passed into the adapter,
 * which holds it.
 */
package com.welberia.app.otherui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;
import com.youku.service.download.DownloadInfo;
import com.youku.service.download.DownloadManager;

import java.util.ArrayList;
import java.util.Map;

public class CachingActivity extends Activity {

    private ListView listView;
    DownloadingAdapter adapter;
    private ArrayList<DownloadInfo> downloadingList = new ArrayList<>();
    /**
     * Built with this activity during field initialization; the adapter receives it through its
     * constructor.
     */
    private Handler handler = new CachingHandler(this);

    DownloadManager downloadManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshDownloadingList();
        setContentView(R.layout.caching_activity);
        listView = (ListView) findViewById(R.id.list);
        adapter = new DownloadingAdapter(this, handler);
        listView.setAdapter(adapter);
    }

    final void refreshDownloadingList() {
        // Clears first so a repeated refresh replaces the list rather than appending to it.
        downloadingList.clear();
        downloadManager = DownloadManager.getInstance();
        Map<String, DownloadInfo> map = downloadManager.getDownloadingData();
        for (Map.Entry<String, DownloadInfo> entry : map.entrySet()) {
            DownloadInfo downloadInfo = entry.getValue();
            downloadingList.add(downloadInfo);
        }
    }

    @Override
    protected void onDestroy() {
        finish();
        super.onDestroy();
    }

    final class DownloadingAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        Handler handler;
        final CachingActivity activity = CachingActivity.this;

        public DownloadingAdapter(Context context, Handler handler) {
            inflater = LayoutInflater.from(context);
            this.handler = handler;
        }

        @Override
        public final int getCount() {
            return downloadingList.size();
        }

        @Override
        public final Object getItem(int position) {
            // Returns the position itself, not the DownloadInfo.
            return position;
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            final DownloadInfo downloadInfo = downloadingList.get(position);
            // Because a fresh row is inflated each time, no label carries over from a recycled
            // view.
            convertView = inflater.inflate(R.layout.downloading_item, null);
            TextView title = (TextView) convertView.findViewById(R.id.title);

            Button pauseButton = (Button) convertView.findViewById(R.id.pause);
            Button cancelButton = (Button) convertView.findViewById(R.id.cancel);
            title.setText(downloadInfo.title);

            // State 0 shows "downloading", 3 shows "paused", and -1, 2 and 5 show "waiting"; any
            // other state keeps whatever text the layout gives the pause button.
            if (downloadInfo.state == 0) {
                pauseButton.setText("正在下载");
            } else if (downloadInfo.state == 3) {
                pauseButton.setText("暂停中");
            } else if (downloadInfo.state == -1
                    || downloadInfo.state == 2
                    || downloadInfo.state == 5) {
                pauseButton.setText("等待中");
            }

            // Each button gets a listener holding this adapter and the row's DownloadInfo, so a
            // click acts on that entry.
            pauseButton.setOnClickListener(new DownloadClickListener(this, downloadInfo));
            cancelButton.setOnClickListener(new DeleteClickListener(this, downloadInfo));
            return convertView;
        }
    }
}
