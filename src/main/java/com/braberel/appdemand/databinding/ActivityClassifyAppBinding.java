/*
 * Holds final references to the category picker's four views, one each of LinearLayout, ImageView,
 * TextView and RecyclerView, which a subclass resolves from the inflated layout.
 */
package com.braberel.appdemand.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes the views of the category picker (ClassifyAppActivity), named as the screen reads them.
 */
public abstract class ActivityClassifyAppBinding extends StaticLayoutBinding {
  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ImageView finishImage;

  @NonNull
  public final TextView okText;

  @NonNull
  public final RecyclerView tabRecycler;

  /**
   * Each parameter has a distinct type, so a misordered super call fails to compile instead of
   * binding the wrong view.
   */
  public ActivityClassifyAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLayout,
      ImageView finishImage,
      TextView okText,
      RecyclerView tabRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.finishImage = finishImage;
    this.okText = okText;
    this.tabRecycler = tabRecycler;
  }
}
