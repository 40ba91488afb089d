/*
 * Abstract base binding over StaticLayoutBinding that keeps six container views of a layout as
 * public final fields: two LinearLayouts followed by four RelativeLayouts.
 */
package com.braberel.appdemand.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class FragmentCooperationinformationBinding extends StaticLayoutBinding {
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final RelativeLayout thirdLayout;

  @NonNull
  public final RelativeLayout fourthLayout;

  @NonNull
  public final RelativeLayout fifthLayout;

  @NonNull
  public final RelativeLayout sixthLayout;

  /**
   * Arguments are matched by position, so callers must follow this exact parameter order. The six
   * layouts stored are the first two parameters after the field count and the four RelativeLayouts
   * that follow currentLayout.
   */
  public FragmentCooperationinformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout firstLayout, LinearLayout secondLayout, ImageView imageButton4,
      ImageView imgWait, ImageView imgReject, ImageView imgEnd, ImageView imgCall, LinearLayout currentLayout,
      RelativeLayout thirdLayout, RelativeLayout fourthLayout, RelativeLayout fifthLayout,
      RelativeLayout sixthLayout, TextView tvCompony, TextView tvContent, TextView tvName,
      TextView tvPhone, TextView tvEmail, TextView textView10, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
  }
}
