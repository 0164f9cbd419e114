/*
 * Undoes the four-line limit that TeamDetailHandler puts on a long team story: it lifts the line
 * cap and hides the More button that was clicked.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

final class ExpandStoryListener implements View.OnClickListener
{
    final TeamDetailHandler owner;

    ExpandStoryListener(TeamDetailHandler owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        this.owner.activity.teamDetailTvStory.setMaxLines(Integer.MAX_VALUE);
        this.owner.activity.teamDetailBtnMore.setVisibility(View.GONE);
    }
}
