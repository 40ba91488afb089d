/*
 * Abstract base binding that forwards the component, root and local field count to ViewDataBinding
 * and keeps the industryActivity RelativeLayout as its only view field.
 */
package com.braberel.appdemand.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplLaunchBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout industryActivity;

  public ActivitySplLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout industryActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.industryActivity = industryActivity;
  }
}
