/*
 * Handles one page of comments for CommentListActivity. On status 0 it commits page into lastPage
 * and clears the list first when isLoading marks a refresh. It then sets the end flags, appends
 * the comments and redraws. Status 4 clears user info, and other statuses toast the message. Every
 * path, including failure, resets page to lastPage and stops the spinner and the loading dialog.
 */
package com.welberia.app.otherui.activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.welberia.lcq.hlh.util.UiUtil;
import com.net.http.callback.HttpCallback;

final class CommentListCallback extends HttpCallback {
    final CommentListActivity activity;

    CommentListCallback(CommentListActivity commentListActivity) {
        this.activity = commentListActivity;
    }

    @Override
    public final void onSuccess(String result) {
        try {
            JSONObject jsonObj = new JSONObject(result);
            if (jsonObj.getInt("status") == 0) {
                // Copying page into lastPage before the reset below makes a successful page stick,
                // while errors roll page back. Example: at page 2 a scroll sets lastPage 2 and
                // page 3. Success then sets lastPage 3 and page stays 3, but failure returns page
                // to 2.
                this.activity.lastPage = this.activity.page;
                // A missing data array throws here, before any clear, so the shown comments stay
                // as they were.
                JSONArray commentArray = jsonObj.getJSONArray("data");
                // A refresh clears the list first. Every page then sets the end flags: an empty
                // page marks the end, a non-empty one clears it.
                if (this.activity.isLoading) {
                    activity.comments.clear();
                }
                // hasMore false stops CommentListScrollListener from requesting further pages
                // until a refresh sets it again.
                if (commentArray.length() == 0) {
                    this.activity.hasMore = false;
                    this.activity.adapter.allLoaded = true;
                } else {
                    this.activity.hasMore = true;
                    this.activity.adapter.allLoaded = false;
                }

                for (int i = 0; i < commentArray.length(); i++) {
                    activity.comments.add(commentArray.getJSONObject(i));
                }
                activity.adapter.notifyDataSetChanged();

            } else if (jsonObj.getInt("status") == 4) {
                activity.appContext.clearUserInfo();
                UiUtil.showToast(activity, "登录信息过期，请重新登录");
            } else {
                UiUtil.showToast(activity, jsonObj.getString("message"));
            }
            activity.page = activity.lastPage;
            // The spinner and dialog are finished for every status, and also when parsing throws.
            activity.mPtrLayout.refreshComplete();
            UiUtil.dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.page = activity.lastPage;
            activity.mPtrLayout.refreshComplete();
            UiUtil.dismissLoadingDialog();
        }
    }

    @Override
    public final void onFailure(String error) {
        UiUtil.showToast(activity, "服务器数据获取失败");
        activity.page = activity.lastPage;
        activity.mPtrLayout.refreshComplete();
        UiUtil.dismissLoadingDialog();
    }
}
