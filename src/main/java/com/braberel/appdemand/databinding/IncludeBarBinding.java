/*
 * A view binding for the title bar: bind() looks up the two children by id under a given root and
 * wraps them, and getRoot() returns that root. It keeps no state beyond the three views.
 */
package com.braberel.appdemand.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yyddappdemandnew.appdemandnew.R;

/**
 * The include_bar title bar: back button and title.
 */
public final class IncludeBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClickFinish;

  @NonNull
  public final TextView mTitle;

  private IncludeBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClickFinish,
      @NonNull TextView mTitle) {
    this.rootView = rootView;
    this.imgClickFinish = imgClickFinish;
    this.mTitle = mTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /** Binds the bar whose root is {@code rootView}. */
  @NonNull
  public static IncludeBarBinding bind(@NonNull View rootView) {
    // The cast needs a RelativeLayout root, else ClassCastException; each child is found by id
    // beneath that root.
    return new IncludeBarBinding((RelativeLayout) rootView,
        rootView.findViewById(R.id.imgClickFinish), rootView.findViewById(R.id.mTitle));
  }
}
