package com.welberia.lcq.hlh.otherui.adapter;

/**
 * Reply to a cancelled or deleted schedule query.
 */
final class ServiceAppointCancelCallback extends RemoveRowCallback {
    ServiceAppointCancelCallback(ServiceAppointFragmentAdapter adapter, int position) {
        super(adapter, adapter.context, adapter.orderList, position);
    }
}
