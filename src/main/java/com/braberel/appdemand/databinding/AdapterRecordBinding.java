package com.braberel.appdemand.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes a public RelativeLayout field as this binding's root through the ViewBinding getRoot
 * method, returning whatever the field holds.
 */
public final class AdapterRecordBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
      return rootLayout;
  }
}
