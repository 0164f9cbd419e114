package com.welberia.lcq.hlh.otherui.adapter;

/**
 * Reply to a cancelled or deleted shop visit.
 */
final class TeamAppointCancelCallback extends RemoveRowCallback {
    TeamAppointCancelCallback(TeamAppointFragmentAdapter adapter, int position) {
        super(adapter, adapter.context, adapter.orders, position);
    }
}
