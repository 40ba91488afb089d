package com.braberel.appdemand.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Returns the RelativeLayout held in rootLayout as this ViewBinding's root; the field is public
 * and not final.
 */
public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
      return rootLayout;
  }
}
