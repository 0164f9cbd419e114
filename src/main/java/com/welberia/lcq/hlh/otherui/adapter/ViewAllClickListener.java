package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.TeamDetailWorkListActivity;

/**
 * "查看所有作品" footer of the team detail work list: opens the full work list of the team, whose id
 * the adapter keeps in title.
 */
final class ViewAllClickListener implements View.OnClickListener {
    final TeamDetailWorkListAdapter adapter;

    ViewAllClickListener(TeamDetailWorkListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, TeamDetailWorkListActivity.class);
        intent.putExtra("id", adapter.title);
        adapter.context.startActivity(intent);
    }
}
