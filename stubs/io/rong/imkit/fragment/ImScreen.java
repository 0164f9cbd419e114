// Part of the RongCloud IMKit stand-in: what its two screens share. While shown, the screen is the IM client's
// screen (its conversation's messages count as read) and shows itself again after each change and each name found.
package io.rong.imkit.fragment;

import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.rong.imlib.RongIMClient;

abstract class ImScreen extends Fragment {
    final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            show();
        }
    };
    final UserNames names = new UserNames(refresh);

    /** The conversation shown (null: a list). */
    abstract String shownTarget();

    abstract void show();

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.setScreen(refresh, shownTarget());
        show();
    }

    @Override
    public void onPause() {
        RongIMClient.setScreen(null, null);
        super.onPause();
    }

    /** A vertical list in a scroll view: the scroll view, its list. */
    LinearLayout list(ScrollView scroll) {
        LinearLayout list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        return list;
    }

    TextView text(String value) {
        TextView view = new TextView(getActivity());
        view.setText(value);
        return view;
    }
}
