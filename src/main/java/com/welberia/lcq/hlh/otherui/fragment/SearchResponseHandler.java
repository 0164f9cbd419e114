/*
 * Callback that SearchResultFragment.requestSearch passes to HttpUtils.get; it writes one page of
 * search results into the fragment's shared list and paging fields. a parses its string as JSON.
 * On status 0 it replaces or extends fragment.items and sets the end-of-list flag on both the
 * fragment and the type-specific adapter. Any other status, or a parse error, rolls currentPage
 * back to lastPage, and status 4 also clears the stored user info. b shows a failure toast, rolls
 * the page back and sets the adapter's flag false; every path of a and b closes the refresh
 * header.
 */
package com.welberia.lcq.hlh.otherui.fragment;

import com.welberia.lcq.hlh.mainui.adapter.WorkListAdapter;
import com.welberia.lcq.hlh.otherui.adapter.ArticleRvAdapter;
import com.welberia.lcq.hlh.otherui.adapter.TeamListAdapter;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SearchResponseHandler extends com.c.a.a.u {
    final SearchResultFragment fragment;

    SearchResponseHandler(SearchResultFragment searchresultfragment) {
        super();
        fragment = searchresultfragment;
    }

    @Override
    public final void a(String s) {

        // The adapter field holds a different class for each type, so each case casts to the class
        // that SearchResultFragment.initView created for that type. A type outside these three
        // sets no flag.
        switch (fragment.type) {
            case "team":
                ((TeamListAdapter) fragment.adapter).isLoading = true;
                break;

            case "work":
                ((WorkListAdapter) fragment.adapter).loaded = true;
                break;

            case "article":
                ((ArticleRvAdapter) fragment.adapter).isNetworkOk = true;
                break;
        }
        try {
            JSONObject jsonObject = new JSONObject(s);
            switch (jsonObject.getInt("status")) {
                case 0:
                    // Confirms the requested page as the rollback point. Example: page 2 succeeds
                    // and lastPage becomes 2, so if the scroll request for page 3 fails,
                    // currentPage goes back to 2.
                    fragment.lastPage = fragment.currentPage;
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // A refresh clears the list first. Every page then sets the end flags:
                    // an empty page marks the end, a non-empty one clears it.
                    if (fragment.isRefresh) {
                        fragment.items.clear();
                    }
                    if (jsonArray.length() == 0) {
                        fragment.noMoreData = true;

                        switch (fragment.type) {
                            case "team":
                                ((TeamListAdapter) fragment.adapter).isEnd = true;
                                break;

                            case "work":
                                ((WorkListAdapter) fragment.adapter).noMore = true;
                                break;

                            case "article":
                                ((ArticleRvAdapter) fragment.adapter).isNoMore = true;
                                break;
                        }
                    } else {
                        fragment.noMoreData = false;

                        switch (fragment.type) {
                            case "team":
                                ((TeamListAdapter) fragment.adapter).isEnd = false;
                                break;

                            case "work":
                                ((WorkListAdapter) fragment.adapter).noMore = false;
                                break;

                            case "article":
                                ((ArticleRvAdapter) fragment.adapter).isNoMore = false;
                                break;
                        }
                    }

                    // Rows are appended in server order after any clearing above.
                    for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                        fragment.items.add(jsonArray.getJSONObject(i));
                    }

                    // Only reached on success. A JSON error closes the refresh header in the catch below.
                    fragment.adapter.notifyDataSetChanged();
                    break;

                // The list, the adapter flags and the end flag stay as they were. Only the stored
                // user info and the page change.
                case 4: // login expired
                    fragment.mAppContext.clearUserInfo();
                    fragment.currentPage = fragment.lastPage;
                    UiUtil.showToast(fragment.getContext(), jsonObject.getString("message"));
                    break;

                default:
                    fragment.currentPage = fragment.lastPage;
                    UiUtil.showToast(fragment.getContext(), jsonObject.getString("message"));
                    break;
            }
            // Closes the header for every parsed status, so status 4 and the other error statuses
            // stop the refresh without redrawing the list.
            fragment.refreshLayout.refreshComplete();
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
            fragment.currentPage = fragment.lastPage;
            fragment.refreshLayout.refreshComplete();
        }
    }

    @Override
    public final void b(String s) {
        // Clears the type's adapter flag that a set to true, then redraws with the list left as it
        // was.
        UiUtil.showToast(fragment.getContext(), "服务器数据获取失败");
        fragment.currentPage = fragment.lastPage;

        switch (fragment.type) {
            case "team":
                ((TeamListAdapter) fragment.adapter).isLoading = false;
                break;

            case "work":
                ((WorkListAdapter) fragment.adapter).loaded = false;
                break;

            case "article":
                ((ArticleRvAdapter) fragment.adapter).isNetworkOk = false;
                break;
        }

        fragment.adapter.notifyDataSetChanged();
        fragment.refreshLayout.refreshComplete();
    }
}
