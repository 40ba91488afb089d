/*
 * Holds the profile tab's views as public final fields, set once by the constructor. It adds no
 * logic. StaticLayoutBinding supplies a binding pass that only clears its dirty flag, so no field
 * here is updated from data.
 */
package com.braberel.appdemand.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of the profile tab: user header, login entry, menu rows, account rows and ad row.
 */
public abstract class FragmentMineBinding extends StaticLayoutBinding {
  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView historyRecord;

  @NonNull
  public final TextView loginButton;

  /**
   * Declared as a TextView despite its name; the subclass casts slot 4 to TextView to match.
   */
  @NonNull
  public final TextView loginLayout;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView shareApp;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView userNameText;

  /**
   * Fourteen views in alphabetical id order, each stored unchanged. The subclass must pass them in
   * exactly this order, since most share the TextView type and a swap would still compile.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutUs, LinearLayout accountLayout, LinearLayout adContainer, ImageView avatar,
      TextView deleteAccount, TextView feedback, TextView historyRecord, TextView loginButton,
      TextView loginLayout, TextView logout, TextView privacyPolicy, TextView shareApp,
      TextView userAgreement, TextView userNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUs = aboutUs;
    this.accountLayout = accountLayout;
    this.adContainer = adContainer;
    this.avatar = avatar;
    this.deleteAccount = deleteAccount;
    this.feedback = feedback;
    this.historyRecord = historyRecord;
    this.loginButton = loginButton;
    this.loginLayout = loginLayout;
    this.logout = logout;
    this.privacyPolicy = privacyPolicy;
    this.shareApp = shareApp;
    this.userAgreement = userAgreement;
    this.userNameText = userNameText;
  }
}
