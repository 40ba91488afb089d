/*
 * Holds final references to the nineteen views of the publish screen so callers reach them without
 * lookups: four EditText inputs, nine TextViews, two ImageViews, two RecyclerViews and two
 * LinearLayouts. A subclass resolves each view from the inflated layout and passes it positionally
 * to the constructor, which first hands the component, root and local field count to the base
 * class.
 */
package com.braberel.appdemand.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes the views of the 发布上架需求 screen (PushAddedActivity), named as the screen reads them.
 */
public abstract class ActivityAddedPushBinding extends StaticLayoutBinding {
  @NonNull
  public final LinearLayout adContainer;

  /**
   * Typed as a TextView, so a subclass passes whatever TextView sits at this slot, and callers get
   * no Button-specific API from it.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etAppName;

  @NonNull
  public final EditText etIntroduction1;

  @NonNull
  public final EditText etIntroduction2;

  @NonNull
  public final EditText etIntroduction3;

  @NonNull
  public final ImageView ivFunctionTip;

  @NonNull
  public final ImageView ivProductTip;

  @NonNull
  public final LinearLayout llClassify;

  /**
   * This list and rvProductImages below are separate RecyclerView instances, so each needs its own
   * adapter and layout manager before it shows anything.
   */
  @NonNull
  public final RecyclerView rvFunctionImages;

  @NonNull
  public final RecyclerView rvProductImages;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvClassifyHint;

  @NonNull
  public final TextView tvFunctionImageCount;

  @NonNull
  public final TextView tvIntroduction1Count;

  @NonNull
  public final TextView tvIntroduction2Count;

  @NonNull
  public final TextView tvIntroduction3Count;

  @NonNull
  public final TextView tvProductImageCount;

  /**
   * Nine TextView parameters appear in the list, so their positions alone decide which field each
   * view lands in; swapping two of them compiles without error.
   */
  public ActivityAddedPushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer,
      TextView btnSubmit,
      EditText etAppName,
      EditText etIntroduction1,
      EditText etIntroduction2,
      EditText etIntroduction3,
      ImageView ivFunctionTip,
      ImageView ivProductTip,
      LinearLayout llClassify,
      RecyclerView rvFunctionImages,
      RecyclerView rvProductImages,
      TextView tvAppTitle,
      TextView tvClassify,
      TextView tvClassifyHint,
      TextView tvFunctionImageCount,
      TextView tvIntroduction1Count,
      TextView tvIntroduction2Count,
      TextView tvIntroduction3Count,
      TextView tvProductImageCount) {
    // The base constructor must run first; after it, each final field is assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnSubmit = btnSubmit;
    this.etAppName = etAppName;
    this.etIntroduction1 = etIntroduction1;
    this.etIntroduction2 = etIntroduction2;
    this.etIntroduction3 = etIntroduction3;
    this.ivFunctionTip = ivFunctionTip;
    this.ivProductTip = ivProductTip;
    this.llClassify = llClassify;
    this.rvFunctionImages = rvFunctionImages;
    this.rvProductImages = rvProductImages;
    this.tvAppTitle = tvAppTitle;
    this.tvClassify = tvClassify;
    this.tvClassifyHint = tvClassifyHint;
    this.tvFunctionImageCount = tvFunctionImageCount;
    this.tvIntroduction1Count = tvIntroduction1Count;
    this.tvIntroduction2Count = tvIntroduction2Count;
    this.tvIntroduction3Count = tvIntroduction3Count;
    this.tvProductImageCount = tvProductImageCount;
  }
}
