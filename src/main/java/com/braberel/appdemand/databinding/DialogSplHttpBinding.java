package com.braberel.appdemand.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps a RelativeLayout root in the public rootLayout field and returns it from the ViewBinding
 * getRoot method.
 */
public final class DialogSplHttpBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
      return rootLayout;
  }
}
