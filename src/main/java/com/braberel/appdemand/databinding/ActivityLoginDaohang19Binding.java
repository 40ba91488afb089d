package com.braberel.appdemand.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.xw.repo.XEditText;

/**
 * Views of the login / register screen. The parameters follow ActivityLoginDaohang19BindingImpl's
 * order (id names); the fields carry the names LoginDH19Activity reads.
 */
public abstract class ActivityLoginDaohang19Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLinearLayout;

  /** Submit button (btnClicks). */
  @NonNull
  public final TextView btnLogin;

  /** Login-tab underline (imgLoginVisible). */
  @NonNull
  public final ImageView line1;

  /** Register-tab underline (imgRegisVisible). */
  @NonNull
  public final ImageView line2;

  @NonNull
  public final ImageView imgReturn;

  /** Header background (ivIcon). */
  @NonNull
  public final ImageView imgBg;

  /** Login tab (linClick1). */
  @NonNull
  public final LinearLayout x1;

  /** Register tab (linClick2). */
  @NonNull
  public final LinearLayout x2;

  /** Agreement tick row (linHttp333). */
  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final XEditText usernameEdit;

  @NonNull
  public final XEditText passwordEdit;

  /** Confirm-password field (pass2). */
  @NonNull
  public final XEditText editAgian;

  /** Confirm-password row (passLin2). */
  @NonNull
  public final LinearLayout passeditSure;

  /** Tick image (switchCb). */
  @NonNull
  public final ImageView imgCheck;

  /** User agreement link (tvAgr). */
  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView tvChecks;

  /** Login tab label (tvLogin). */
  @NonNull
  public final TextView btn1;

  /** Privacy policy link (tvPri). */
  @NonNull
  public final TextView privacyPolicy;

  /** Register tab label (tvregis). */
  @NonNull
  public final TextView btn2;

  @NonNull
  public final RelativeLayout viewAlg1;

  public ActivityLoginDaohang19Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout, TextView btnClicks, ImageView imgLoginVisible,
      ImageView imgRegisVisible, ImageView imgReturn, ImageView ivIcon, LinearLayout linClick1,
      LinearLayout linClick2, LinearLayout linHttp333, XEditText name, XEditText pass,
      XEditText pass2, LinearLayout passLin2, ImageView switchCb, TextView tvAgr,
      TextView tvChecks, TextView tvLogin, TextView tvPri, TextView tvregis,
      RelativeLayout viewAlg1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.btnLogin = btnClicks;
    this.line1 = imgLoginVisible;
    this.line2 = imgRegisVisible;
    this.imgReturn = imgReturn;
    this.imgBg = ivIcon;
    this.x1 = linClick1;
    this.x2 = linClick2;
    this.checkLayout = linHttp333;
    this.usernameEdit = name;
    this.passwordEdit = pass;
    this.editAgian = pass2;
    this.passeditSure = passLin2;
    this.imgCheck = switchCb;
    this.userAgreement = tvAgr;
    this.tvChecks = tvChecks;
    this.btn1 = tvLogin;
    this.privacyPolicy = tvPri;
    this.btn2 = tvregis;
    this.viewAlg1 = viewAlg1;
  }
}
