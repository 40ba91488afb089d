/*
 * Holds final references to the about screen's views so callers reach them without lookups; a
 * subclass finds each view in the inflated layout and passes it in.
 */
package com.braberel.appdemand.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of the about screen: logo, name, version, QQ line and ad row.
 */
public abstract class ActivityAboutMeBinding extends StaticLayoutBinding {
  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView qqText;

  @NonNull
  public final TextView versionText;

  /**
   * The three TextView parameters are positional, so a subclass that swaps two of them still
   * compiles but binds the wrong view to each field.
   */
  public ActivityAboutMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLayout, TextView appNameText, ImageView logoImage, TextView qqText,
      TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.appNameText = appNameText;
    this.logoImage = logoImage;
    this.qqText = qqText;
    this.versionText = versionText;
  }
}
