/*
 * Holds the main screen's views as public final fields. A subclass finds the views and passes them
 * to the constructor, which only forwards the binding component, root and local field count to
 * ViewDataBinding and then stores each view under the name the activity reads. Parameter order and
 * field names must therefore stay in step with that subclass's super call. No view is checked for
 * null here.
 */
package com.braberel.appdemand.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of the main screen. The parameters follow ActivityMainBindingImpl's order; the fields carry
 * the names MainActivity reads (edit = rlclick, cl = linRootAlg, line1..4 = lin1..4, t1..4 =
 * tv1..4, vp2 = viewPager2).
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  /**
   * A fifth ImageView, kept under its layout name like img1..img4 and tabLines.
   */
  @NonNull
  public final ImageView ivimg;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final LinearLayout line4;

  /** The anchor for the publish popup. */
  @NonNull
  public final LinearLayout cl;

  /** The "+" publish button. */
  @NonNull
  public final RelativeLayout edit;

  @NonNull
  public final LinearLayout tabLines;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t4;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Parameters follow the layout-id order, not the field order. Swapping two of the same type,
   * such as lin1 and lin2, would still compile but store the views under each other's names.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img1, ImageView img2, ImageView img3, ImageView img4, ImageView ivimg,
      LinearLayout lin1, LinearLayout lin2, LinearLayout lin3, LinearLayout lin4,
      LinearLayout linRootAlg, RelativeLayout rlclick, LinearLayout tabLines, TextView tv1,
      TextView tv2, TextView tv3, TextView tv4, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.ivimg = ivimg;
    this.line1 = lin1;
    this.line2 = lin2;
    this.line3 = lin3;
    this.line4 = lin4;
    this.cl = linRootAlg;
    this.edit = rlclick;
    this.tabLines = tabLines;
    this.t1 = tv1;
    this.t2 = tv2;
    this.t3 = tv3;
    this.t4 = tv4;
    this.vp2 = viewPager2;
  }
}
