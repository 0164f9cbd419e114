// Stand-in for RongCloud IMKit's conversation screen (io.rong.imkit.fragment.ConversationFragment), placed by the
// activity's layout: shows the private conversation its activity's rong:// intent names (targetId, title), oldest
// message first as "name：text", and sends what is typed. Names come from the app's UserInfoProvider, else from the
// IM server, else the intent's title. While shown, the conversation's messages count as read.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class ConversationFragment extends ImScreen {
    private LinearLayout messages;
    private EditText input;
    private String targetId;
    private String title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri data = getActivity().getIntent().getData();
        targetId = data == null ? null : data.getQueryParameter("targetId");
        title = data == null ? null : data.getQueryParameter("title");
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(getActivity());
        messages = list(scroll);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(getActivity());
        input = new EditText(getActivity());
        input.setHint("输入消息");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getActivity());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        bar.addView(send);
        root.addView(bar);
        return root;
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty() || targetId == null) {
            return;
        }
        if (!RongIMClient.isConnected()) {
            Toast.makeText(getActivity(), "发送失败，未连接", Toast.LENGTH_SHORT).show();
            return;
        }
        RongIMClient.sendMessage(targetId, text);
        input.setText("");
    }

    @Override
    String shownTarget() {
        return targetId;
    }

    @Override
    void show() {
        if (messages == null || targetId == null) {
            return;
        }
        messages.removeAllViews();
        for (Message message : RongIMClient.messages(targetId)) {
            // Each message becomes one plain "name：text" line and the whole list is rebuilt on
            // every show(), whereas IMKit's real conversation screen draws message bubbles with
            // avatars.
            messages.addView(text(nameOf(message.getSenderUserId()) + "：" + message.getContent()));
        }
    }

    private String nameOf(String userId) {
        return names.of(userId, userId.equals(targetId) && title != null ? title : userId);
    }
}
