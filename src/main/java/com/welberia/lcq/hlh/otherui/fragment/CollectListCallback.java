/*
 * Applies the outcome of one page request to CollectListFragment, writing straight into the
 * fragment's shared paging fields and dataList. a(String) parses the body as JSON; on status 0 it
 * replaces or extends dataList according to isRefresh, and for any other status or a parse error
 * it rolls pageIndex back to lastPage. b(String) does the same rollback without parsing. Both end
 * by showing the list, dismissing the loading dialog and finishing the pull-to-refresh. Both also
 * set a per-adapter flag chosen by the fragment's title, casting adapter to the class that
 * CollectListFragment built for that title.
 */
package com.welberia.lcq.hlh.otherui.fragment;

import android.view.View;

import com.welberia.lcq.hlh.otherui.adapter.CollectArticleAdapter;
import com.welberia.lcq.hlh.otherui.adapter.CollectServiceAdapter;
import com.welberia.lcq.hlh.otherui.adapter.CollectTeamAdapter;
import com.welberia.lcq.hlh.otherui.adapter.CollectWorkAdapter;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CollectListCallback extends com.c.a.a.u {
    final CollectListFragment fragment;

    CollectListCallback(CollectListFragment collectListFragment) {
        fragment = collectListFragment;
    }

    @Override
    public final void b(String s) {
        UiUtil.showToast(fragment.getContext(), "");
        // Restores the page saved before the request, so the next attempt asks for the same page
        // again instead of skipping it; for example, a load of page 3 with lastPage 2 leaves
        // pageIndex at 2.
        fragment.pageIndex = fragment.lastPage;
        fragment.recyclerView.setVisibility(View.VISIBLE);
        UiUtil.dismissLoadingDialog();
        fragment.ptrLayout.refreshComplete();
        // Each cast must match the adapter class initView created for the same title; both team
        // titles share CollectTeamAdapter, and a title outside the five leaves the flags alone.
        switch (fragment.title) {
            case "案例作品":
                ((CollectWorkAdapter)fragment.adapter).networkAvailable = false;
                break;
            case "商家服务":
                ((CollectServiceAdapter)fragment.adapter).loaded =false;
                break;
            case "热门文章":
                ((CollectArticleAdapter)fragment.adapter).isNetworkOk =false;
                break;
            case "婚礼商家":
                ((CollectTeamAdapter)fragment.adapter).loaded = false;
                break;
            case "婚宴酒店":
                ((CollectTeamAdapter)fragment.adapter).loaded = false;
                break;
            default:
                break;
        }
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public final void a(String s) {
        JSONObject response;
        // The flag is set before parsing, so it stays true even when the body then fails to parse.
        switch (fragment.title) {
            case "案例作品":
                ((CollectWorkAdapter)fragment.adapter).networkAvailable = true;
                break;
            case "商家服务":
                ((CollectServiceAdapter)fragment.adapter).loaded =true;
                break;
            case "热门文章":
                ((CollectArticleAdapter)fragment.adapter).isNetworkOk =true;
                break;
            case "婚礼商家":
                ((CollectTeamAdapter)fragment.adapter).loaded = true;
                break;
            case "婚宴酒店":
                ((CollectTeamAdapter)fragment.adapter).loaded = true;
                break;
            default:
                break;
        }
        try {
            response = new JSONObject(s);
            switch (response.getInt("status")) {
                case 0:
                    JSONArray data = response.getJSONArray("data");
                    // Commits the requested page as the last good one; for example, a scroll that
                    // moved pageIndex from 2 to 3 makes lastPage 3 here.
                    fragment.lastPage = fragment.pageIndex;
                    // A refresh replaces the list and keeps the noMore value of false set by the
                    // refresh listener; only a load-more sets noMore, and it does so from whether
                    // the page came back empty.
                    if (fragment.isRefresh) {
                        fragment.dataList.clear();
                    } else {
                        if (data.length() == 0) {
                            fragment.noMore = true;
                        } else {
                            fragment.noMore = false;
                        }
                    }
                    for (int i = 0; data != null && i < data.length(); i++) {
                        fragment.dataList.add(data.getJSONObject(i));
                    }
                    // 没有更多时页脚显示到底的图片
                    switch (fragment.title) {
                        case "案例作品":
                            ((CollectWorkAdapter) fragment.adapter).noMoreData = fragment.noMore;
                            break;
                        case "商家服务":
                            ((CollectServiceAdapter) fragment.adapter).loading = fragment.noMore;
                            break;
                        case "热门文章":
                            ((CollectArticleAdapter) fragment.adapter).isNoMore = fragment.noMore;
                            break;
                        // Both team titles land in this default branch.
                        default:
                            ((CollectTeamAdapter) fragment.adapter).loading = fragment.noMore;
                            break;
                    }
                    fragment.adapter.notifyDataSetChanged();
                    break;
                // Status 4 clears the stored user info through the app context and then rolls the
                // page back like any other failure.
                case 4:
                    fragment.mAppContext.clearUserInfo();
                    fragment.pageIndex = fragment.lastPage;
                    UiUtil.showToast(fragment.getContext(), response.getString("message"));
                    break;
                default:
                    fragment.pageIndex = fragment.lastPage;
                    UiUtil.showToast(fragment.getContext(), response.getString("message"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed body or a missing key leaves dataList as it was and rolls the page back.
            fragment.pageIndex = fragment.lastPage;
        } finally {
            // Runs on every outcome of a, parse errors included, so the list hidden by initData
            // becomes visible and the refresh header closes.
            fragment.recyclerView.setVisibility(View.VISIBLE);
            UiUtil.dismissLoadingDialog();
            fragment.ptrLayout.refreshComplete();
        }
    }
}
