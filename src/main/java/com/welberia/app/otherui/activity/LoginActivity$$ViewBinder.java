/*
 * Connects LoginActivity's @Bind fields to views for ButterKnife. bind finds each of the eleven
 * ids in source and assigns it to the matching package-private field, and unbind nulls them all.
 * The activity binds in initViews and onResume and unbinds in onDestroy.
 */
package com.welberia.app.otherui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.welberia.lcq.hlh.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  /**
   * Each lookup is required: a missing id or a view of the wrong type throws, and the quoted field
   * name appears in the message. Binding runs in declaration order and stops at the first failure.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_header_left_img, "field 'loginBtnClose'");
    target.loginBtnClose = finder.castView(view, R.id.content_header_left_img, "field 'loginBtnClose'");
    view = finder.findRequiredView(source, R.id.login_et_phone, "field 'loginEtPhone'");
    target.loginEtPhone = finder.castView(view, R.id.login_et_phone, "field 'loginEtPhone'");
    view = finder.findRequiredView(source, R.id.login_et_password, "field 'loginEtPassword'");
    target.loginEtPassword = finder.castView(view, R.id.login_et_password, "field 'loginEtPassword'");
    view = finder.findRequiredView(source, R.id.login_tv_message, "field 'loginTvMessage'");
    target.loginTvMessage = finder.castView(view, R.id.login_tv_message, "field 'loginTvMessage'");
    view = finder.findRequiredView(source, R.id.login_btn_submit, "field 'loginBtnSubmit'");
    target.loginBtnSubmit = finder.castView(view, R.id.login_btn_submit, "field 'loginBtnSubmit'");
    view = finder.findRequiredView(source, R.id.login_btn_register, "field 'loginBtnRegister'");
    target.loginBtnRegister = finder.castView(view, R.id.login_btn_register, "field 'loginBtnRegister'");
    view = finder.findRequiredView(source, R.id.login_btn_findPass, "field 'loginBtnFindPass'");
    target.loginBtnFindPass = finder.castView(view, R.id.login_btn_findPass, "field 'loginBtnFindPass'");
    view = finder.findRequiredView(source, R.id.login_btn_weixin, "field 'loginBtnWeixin'");
    target.loginBtnWeixin = finder.castView(view, R.id.login_btn_weixin, "field 'loginBtnWeixin'");
    view = finder.findRequiredView(source, R.id.login_btn_qq, "field 'loginBtnQq'");
    target.loginBtnQq = finder.castView(view, R.id.login_btn_qq, "field 'loginBtnQq'");
    view = finder.findRequiredView(source, R.id.login_btn_weibo, "field 'loginBtnWeibo'");
    target.loginBtnWeibo = finder.castView(view, R.id.login_btn_weibo, "field 'loginBtnWeibo'");
    // root is bound last; initViews uses it for status-bar padding right after binding.
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
  }

  /**
   * Ids from the shared login layout that this activity does not declare, such as login_et_vcode,
   * are never looked up here. This activity therefore does not need them.
   */
  @Override public void unbind(T target) {
    target.loginBtnClose = null;
    target.loginEtPhone = null;
    target.loginEtPassword = null;
    target.loginTvMessage = null;
    target.loginBtnSubmit = null;
    target.loginBtnRegister = null;
    target.loginBtnFindPass = null;
    target.loginBtnWeixin = null;
    target.loginBtnQq = null;
    target.loginBtnWeibo = null;
    target.root = null;
  }
}
