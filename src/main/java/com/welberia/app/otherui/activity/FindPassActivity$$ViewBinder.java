/*
 * Connects FindPassActivity's @Bind fields to views for ButterKnife: bind looks up each id in
 * source and assigns the view to the matching field, and unbind sets those same fields back to
 * null. The activity calls ButterKnife.bind in initViews and again in onResume, and calls
 * ButterKnife.unbind in onDestroy. ButterKnife routes both calls here. Fields are assigned
 * directly. This works because they are package-private and this class is in the same package.
 */
package com.welberia.app.otherui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.welberia.lcq.hlh.R;

public class FindPassActivity$$ViewBinder<T extends FindPassActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required. findRequiredView throws when the id is not in source, and castView
   * throws when the view is not of the field's type. The quoted string names the field in that
   * error. Views are bound in declaration order, so the first failure leaves later fields unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The header-left image becomes loginBtnClose; initData later swaps in the close icon.
    view = finder.findRequiredView(source, R.id.content_header_left_img, "field 'loginBtnClose'");
    target.loginBtnClose = finder.castView(view, R.id.content_header_left_img, "field 'loginBtnClose'");
    view = finder.findRequiredView(source, R.id.login_et_phone, "field 'loginEtPhone'");
    target.loginEtPhone = finder.castView(view, R.id.login_et_phone, "field 'loginEtPhone'");
    view = finder.findRequiredView(source, R.id.login_et_vcode, "field 'loginEtVcode'");
    target.loginEtVcode = finder.castView(view, R.id.login_et_vcode, "field 'loginEtVcode'");
    view = finder.findRequiredView(source, R.id.login_vcode_lay, "field 'loginVcodeLay'");
    target.loginVcodeLay = finder.castView(view, R.id.login_vcode_lay, "field 'loginVcodeLay'");
    view = finder.findRequiredView(source, R.id.login_et_password, "field 'loginEtPassWord'");
    target.loginEtPassWord = finder.castView(view, R.id.login_et_password, "field 'loginEtPassWord'");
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
    // root comes last; initViews passes it to ViewUtils.setStatusBarPadding right after binding.
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
  }

  /**
   * Clears exactly the twelve bound fields; vcodeButton, which initData finds by hand, keeps its
   * reference.
   */
  @Override public void unbind(T target) {
    target.loginBtnClose = null;
    target.loginEtPhone = null;
    target.loginEtVcode = null;
    target.loginVcodeLay = null;
    target.loginEtPassWord = null;
    target.loginPasswordLay = null;
    target.passwordLine = null;
    target.loginTvMessage = null;
    target.loginBtnSubmit = null;
    target.loginLoginLay = null;
    target.loginBindLay = null;
    target.root = null;
  }
}
