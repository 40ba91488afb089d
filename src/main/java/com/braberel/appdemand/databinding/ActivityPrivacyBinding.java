/*
 * Abstract base for a layout binding that passes the component, root and local field count to
 * ViewDataBinding and keeps the addLine LinearLayout as a public final field.
 */
package com.braberel.appdemand.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.braberel.appdemand.view.LollipopFixedWebView;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addLine;

  public ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addLine, LollipopFixedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLine = addLine;
  }
}
