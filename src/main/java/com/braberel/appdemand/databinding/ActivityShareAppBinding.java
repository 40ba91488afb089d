/*
 * Abstract base binding that forwards the component, root and local field count to
 * ViewDataBinding. It keeps three views as public final fields: adLinearLayout, the btnShared
 * TextView and the ivIcon ImageView.
 */
package com.braberel.appdemand.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityShareAppBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final TextView btnShared;

  @NonNull
  public final ImageView ivIcon;

  public ActivityShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout, IncludeBarBinding includeBar, TextView btnShared,
      ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.btnShared = btnShared;
    this.ivIcon = ivIcon;
  }
}
