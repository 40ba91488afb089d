/*
 * Holds final references to the fifteen views of the development-request screen: three EditText
 * inputs, nine TextViews, one RecyclerView and two LinearLayouts. A subclass resolves each from
 * the inflated layout and passes it positionally to the constructor, which first hands the
 * component, root and local field count to the base class.
 */
package com.braberel.appdemand.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes the views of the 发布开发需求 screen (PushDevActivity), named as the screen reads them.
 */
public abstract class ActivityDevPushBinding extends StaticLayoutBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView btnSubmit;

  /**
   * editHintBottom and editHintTop are TextViews, not inputs, and they are passed in that order,
   * bottom before top.
   */
  @NonNull
  public final TextView editHintBottom;

  @NonNull
  public final TextView editHintTop;

  @NonNull
  public final EditText etAppName;

  @NonNull
  public final EditText etIntroduction1;

  @NonNull
  public final EditText etIntroduction2;

  @NonNull
  public final LinearLayout layoutClassify;

  /**
   * The only RecyclerView here; it shows nothing until a caller gives it an adapter and a layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvClassifyHint;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvIntroduction1Count;

  @NonNull
  public final TextView tvIntroduction2Count;

  /**
   * Nine TextView parameters appear in the list, with editHintBottom before editHintTop, so
   * positions alone decide which field each view lands in; a swap compiles silently.
   */
  public ActivityDevPushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer,
      TextView btnSubmit,
      TextView editHintBottom,
      TextView editHintTop,
      EditText etAppName,
      EditText etIntroduction1,
      EditText etIntroduction2,
      LinearLayout layoutClassify,
      RecyclerView rvImages,
      TextView tvAppTitle,
      TextView tvClassify,
      TextView tvClassifyHint,
      TextView tvImageCount,
      TextView tvIntroduction1Count,
      TextView tvIntroduction2Count) {
    // The base constructor runs first; each final field below is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnSubmit = btnSubmit;
    this.editHintBottom = editHintBottom;
    this.editHintTop = editHintTop;
    this.etAppName = etAppName;
    this.etIntroduction1 = etIntroduction1;
    this.etIntroduction2 = etIntroduction2;
    this.layoutClassify = layoutClassify;
    this.rvImages = rvImages;
    this.tvAppTitle = tvAppTitle;
    this.tvClassify = tvClassify;
    this.tvClassifyHint = tvClassifyHint;
    this.tvImageCount = tvImageCount;
    this.tvIntroduction1Count = tvIntroduction1Count;
    this.tvIntroduction2Count = tvIntroduction2Count;
  }
}
