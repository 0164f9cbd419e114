/*
 * Binds BindPhoneActivity's @Bind fields to their views by id and clears them again on unbind. For
 * each field it looks the id up in the source with findRequiredView, which fails with an error
 * naming the field when the view is absent. castView then converts the view to the field's
 * declared type, again naming the field if the cast fails. vcodeButton has no entry because it
 * carries no @Bind annotation.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * When called through ButterKnife.bind(this), target and source are both the activity; the one
     * view variable is reused for each lookup.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The header's left image becomes loginBtnClose, whose click in the activity finishes it.
        view = finder.findRequiredView(source, R.id.content_header_left_img, "field 'loginBtnClose'");
        target.loginBtnClose = finder.castView(view, R.id.content_header_left_img, "field 'loginBtnClose'");
        view = finder.findRequiredView(source, R.id.login_et_phone, "field 'loginEtPhone'");
        target.loginEtPhone = finder.castView(view, R.id.login_et_phone, "field 'loginEtPhone'");
        view = finder.findRequiredView(source, R.id.login_et_vcode, "field 'loginEtVcode'");
        target.loginEtVcode = finder.castView(view, R.id.login_et_vcode, "field 'loginEtVcode'");
        view = finder.findRequiredView(source, R.id.login_vcode_lay, "field 'loginVcodeLay'");
        target.loginVcodeLay = finder.castView(view, R.id.login_vcode_lay, "field 'loginVcodeLay'");
        view = finder.findRequiredView(source, R.id.login_password_lay, "field 'loginPasswordLay'");
        target.loginPasswordLay = finder.castView(view, R.id.login_password_lay, "field 'loginPasswordLay'");
        view = finder.findRequiredView(source, R.id.password_line, "field 'passwordLine'");
        target.passwordLine = finder.castView(view, R.id.password_line, "field 'passwordLine'");
        view = finder.findRequiredView(source, R.id.login_tv_message, "field 'loginTvMessage'");
        target.loginTvMessage = finder.castView(view, R.id.login_tv_message, "field 'loginTvMessage'");
        view = finder.findRequiredView(source, R.id.login_btn_submit, "field 'loginBtnSubmit'");
        target.loginBtnSubmit = finder.castView(view, R.id.login_btn_submit, "field 'loginBtnSubmit'");
        view = finder.findRequiredView(source, R.id.login_login_lay, "field 'loginLoginLay'");
        target.loginLoginLay = finder.castView(view, R.id.login_login_lay, "field 'loginLoginLay'");
        view = finder.findRequiredView(source, R.id.login_bind_lay, "field 'loginBindLay'");
        target.loginBindLay = finder.castView(view, R.id.login_bind_lay, "field 'loginBindLay'");
        view = finder.findRequiredView(source, R.id.root, "field 'root'");
        target.root = finder.castView(view, R.id.root, "field 'root'");
    }

    /**
     * Nulls every field that bind set, so the activity stops holding views after
     * ButterKnife.unbind in onDestroy; a later bind sets them again.
     */
    @Override public void unbind(T target) {
        target.loginBtnClose = null;
        target.loginEtPhone = null;
        target.loginEtVcode = null;
        target.loginVcodeLay = null;
        target.loginPasswordLay = null;
        target.passwordLine = null;
        target.loginTvMessage = null;
        target.loginBtnSubmit = null;
        target.loginLoginLay = null;
        target.loginBindLay = null;
        target.root = null;
    }
}
