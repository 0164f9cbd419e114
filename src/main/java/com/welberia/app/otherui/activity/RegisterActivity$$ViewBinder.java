/*
 * Connects the ten annotated view fields of RegisterActivity to the views of its layout.
 * ButterKnife.bind finds this class by the activity's class name plus the $$ViewBinder suffix and
 * calls bind; ButterKnife.unbind calls unbind. sendVcodeButton is not among these fields, which is
 * why the activity looks it up itself.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair looks up a view by id and casts it to the target field's type. findRequiredView
   * fails with an error naming the field if the id is absent from source, so every one of these
   * ids must exist in activity_login.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_header_left_img, "field 'loginBtnClose'");
    target.loginBtnClose = finder.castView(view, R.id.content_header_left_img, "field 'loginBtnClose'");
    view = finder.findRequiredView(source, R.id.login_et_phone, "field 'loginEtPhone'");
    target.loginEtPhone = finder.castView(view, R.id.login_et_phone, "field 'loginEtPhone'");
    view = finder.findRequiredView(source, R.id.iv_vcode, "field 'ivVcode'");
    target.ivVcode = finder.castView(view, R.id.iv_vcode, "field 'ivVcode'");
    view = finder.findRequiredView(source, R.id.login_et_vcode, "field 'loginEtVcode'");
    target.loginEtVcode = finder.castView(view, R.id.login_et_vcode, "field 'loginEtVcode'");
    view = finder.findRequiredView(source, R.id.login_vcode_lay, "field 'loginVcodeLay'");
    target.loginVcodeLay = finder.castView(view, R.id.login_vcode_lay, "field 'loginVcodeLay'");
    view = finder.findRequiredView(source, R.id.login_et_password, "field 'loginEtPassword'");
    target.loginEtPassword = finder.castView(view, R.id.login_et_password, "field 'loginEtPassword'");
    view = finder.findRequiredView(source, R.id.login_tv_message, "field 'loginTvMessage'");
    target.loginTvMessage = finder.castView(view, R.id.login_tv_message, "field 'loginTvMessage'");
    view = finder.findRequiredView(source, R.id.login_btn_submit, "field 'loginBtnSubmit'");
    target.loginBtnSubmit = finder.castView(view, R.id.login_btn_submit, "field 'loginBtnSubmit'");
    view = finder.findRequiredView(source, R.id.login_login_lay, "field 'loginLoginLay'");
    target.loginLoginLay = finder.castView(view, R.id.login_login_lay, "field 'loginLoginLay'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
  }

  /**
   * Clears every bound field so the activity stops holding the views; any use of them after this
   * gets null.
   */
  @Override public void unbind(T target) {
    target.loginBtnClose = null;
    target.loginEtPhone = null;
    target.ivVcode = null;
    target.loginEtVcode = null;
    target.loginVcodeLay = null;
    target.loginEtPassword = null;
    target.loginTvMessage = null;
    target.loginBtnSubmit = null;
    target.loginLoginLay = null;
    target.root = null;
  }
}
