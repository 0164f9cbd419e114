/*
 * showOptions rebuilds the filter screen from scratch on each call: a label and a row of tappable
 * values for every group, then the reset and apply buttons. Chosen values live in
 * activity.condition, which maps a group key to a list of values. OptionClick edits that map and
 * then redraws from it, so the colours always follow the map.
 */
package com.welberia.app.otherui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 消息1：把items里的每组条件显示在activity_filter_content里，condition里选中的值标红（没有时标默认值）；
 * 点选一个值按组的mult单选或多选，重置清空condition，确定把condition带回调用者
 */
final class FilterHandler extends Handler {
    final FilterActivity activity;

    FilterHandler(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                showOptions();
                break;
        }
    }

    private void showOptions() {
        // The map is created lazily so that the first draw and every click can use it.
        if (activity.condition == null) {
            activity.condition = new HashMap<>();
        }
        // Clearing the views first makes each redraw replace the old rows instead of stacking new
        // rows below them.
        activity.activityFilterContent.removeAllViews();
        for (JSONObject item : activity.items) {
            TextView label = new TextView(activity);
            label.setText(item.optString("label"));
            label.setTextColor(activity.getResources().getColor(R.color.gray_text));
            activity.activityFilterContent.addView(label);
            LinearLayout row = new LinearLayout(activity);
            String key = item.optString("key");
            ArrayList<String> chosen = activity.condition.get(key);
            for (int i = 0; i < item.optJSONArray("values").length(); i++) {
                String value = item.optJSONArray("values").optString(i);
                // A key with no entry shows its default as chosen; once the key has a list, only
                // that list counts. For example, a group with default A starts with A marked, but
                // after a tap on B its list is [B] and A is no longer marked.
                boolean marked = chosen == null ? value.equals(item.optString("default")) : chosen.contains(value);
                TextView option = new TextView(activity);
                option.setText(value);
                option.setPadding(0, 16, 32, 16);
                option.setTextColor(activity.getResources().getColor(marked ? R.color.primary_red : R.color.black_text));
                // mult is compared with the string true. Any other text makes the group
                // single-choice.
                option.setOnClickListener(new OptionClick(key, value, item.optString("mult").equals("true")));
                row.addView(option);
            }
            activity.activityFilterContent.addView(row);
        }
        activity.resetButton = new Button(activity);
        activity.resetButton.setText("重置");
        activity.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.condition.clear();
                showOptions();
            }
        });
        activity.applyButton = new Button(activity);
        activity.applyButton.setText("确定");
        activity.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("condition", activity.condition));
                activity.finish();
            }
        });
        activity.activityFilterContent.addView(activity.resetButton);
        activity.activityFilterContent.addView(activity.applyButton);
    }

    /** 点选一个值：单选的组只留这一个，多选的组加上或去掉它 */
    private final class OptionClick implements View.OnClickListener {
        final String key;
        final String value;
        final boolean mult;

        OptionClick(String key, String value, boolean mult) {
            this.key = key;
            this.value = value;
            this.mult = mult;
        }

        @Override
        public void onClick(View v) {
            ArrayList<String> chosen = activity.condition.get(key);
            // A single-choice group always starts from a new list, so the tapped value replaces
            // the old one. Tapping the value that is already chosen keeps it chosen.
            if (chosen == null || !mult) {
                chosen = new ArrayList<>();
                activity.condition.put(key, chosen);
            }
            // remove returns true only if the value was present, so a tap toggles the value in a
            // multi-choice group: [A] becomes [A, B], and a second tap on B gives [A].
            if (!chosen.remove(value)) {
                chosen.add(value);
            }
            showOptions();
        }
    }
}
