package com.welberia.lcq.hlh.otherui.adapter;

/**
 * Reply to a cancelled or deleted price inquiry.
 */
final class CancelInquiryCallback extends RemoveRowCallback {
    CancelInquiryCallback(WorkAppointFragmentAdapter adapter, int position) {
        super(adapter, adapter.context, adapter.orders, position);
    }
}
