/*
 * Holds final references to the feedback screen's two LinearLayouts, a TextView and an EditText,
 * which a subclass resolves from the inflated layout and passes in.
 */
package com.braberel.appdemand.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of the feedback screen: input, counter, submit button and ad row.
 */
public abstract class ActivityFeedBackBinding extends StaticLayoutBinding {
  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final EditText remarkEditText;

  /**
   * adLayout and clickLayout share a type, so swapping them in a subclass's super call compiles
   * but binds each field to the other view.
   */
  public ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLayout, LinearLayout clickLayout, TextView countText, EditText remarkEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.clickLayout = clickLayout;
    this.countText = countText;
    this.remarkEditText = remarkEditText;
  }
}
