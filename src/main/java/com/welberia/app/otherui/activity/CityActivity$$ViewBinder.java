/*
 * Binds CityActivity's five @Bind fields by id in bind, failing with a message naming the field
 * when a view is missing or of the wrong type. unbind nulls them all and is reached through
 * ButterKnife.unbind in onDestroy.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class CityActivity$$ViewBinder<T extends CityActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_city_recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.activity_city_recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.content_header_left_img, "field 'activityCityBtnBack'");
        target.activityCityBtnBack = finder.castView(view, R.id.content_header_left_img, "field 'activityCityBtnBack'");
        view = finder.findRequiredView(source, R.id.content_header, "field 'contentHeader'");
        target.contentHeader = finder.castView(view, R.id.content_header, "field 'contentHeader'");
        // The view with this id must be a PtrFrameLayout, since castView converts it to the
        // field's type.
        view = finder.findRequiredView(source, R.id.activity_city_ptr, "field 'mPtrLayout'");
        target.mPtrLayout = finder.castView(view, R.id.activity_city_ptr, "field 'mPtrLayout'");
        view = finder.findRequiredView(source, R.id.root, "field 'root'");
        target.root = finder.castView(view, R.id.root, "field 'root'");
    }

    /**
     * After this the activity's view fields are null, so they must not be used until bind runs
     * again.
     */
    @Override public void unbind(T target) {
        target.recyclerView = null;
        target.activityCityBtnBack = null;
        target.contentHeader = null;
        target.mPtrLayout = null;
        target.root = null;
    }
}
