/*
 * Holds final references to the detail screen's LinearLayout ad row and its TextView, which a
 * subclass resolves from the inflated layout and passes in, ad row first.
 */
package com.braberel.appdemand.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of the detail screen: its text and the ad row.
 */
public abstract class ActivityDetailsBinding extends StaticLayoutBinding {
  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final TextView textView;

  public ActivityDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.textView = textView;
  }
}
