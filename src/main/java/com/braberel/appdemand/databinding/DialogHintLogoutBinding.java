package com.braberel.appdemand.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding over one public RelativeLayout field; getRoot returns that field as it
 * stands when called.
 */
public final class DialogHintLogoutBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
      return rootLayout;
  }
}
