// Stand-in for RongCloud IMKit's conversation list (io.rong.imkit.fragment.ConversationListFragment), placed by the
// activity's layout: one row per private conversation of the connected user, the last active first, with the other
// side's name, the last message and the unread count; a row opens the conversation through RongIM.startPrivateChat.
package io.rong.imkit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ConversationListFragment extends ImScreen {
    private LinearLayout rows;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(getActivity());
        rows = list(scroll);
        return scroll;
    }

    @Override
    String shownTarget() {
        return null;
    }

    @Override
    void show() {
        if (rows == null) {
            return;
        }
        rows.removeAllViews();
        for (Conversation conversation : RongIMClient.conversationList()) {
            final String targetId = conversation.getTargetId();
            final String name = names.of(targetId, targetId);
            LinearLayout row = new LinearLayout(getActivity());
            row.setOrientation(LinearLayout.VERTICAL);
            row.addView(text(name));
            row.addView(text(conversation.getLatestMessage().getContent()));
            if (conversation.getUnreadMessageCount() > 0) {
                row.addView(text(String.valueOf(conversation.getUnreadMessageCount())));
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.getInstance().startPrivateChat(getActivity(), targetId, name);
                }
            });
            rows.addView(row);
        }
        if (rows.getChildCount() == 0) {
            rows.addView(text("暂无会话"));
        }
    }
}
