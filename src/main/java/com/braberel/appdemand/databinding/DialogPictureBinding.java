package com.braberel.appdemand.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * This binding's root is a LinearLayout, stored in a public field and returned by getRoot.
 */
public final class DialogPictureBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
      return rootLayout;
  }
}
