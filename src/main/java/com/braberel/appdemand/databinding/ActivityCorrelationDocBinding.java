/*
 * Holds final references to the document list's five TextView rows and its LinearLayout ad row,
 * which a subclass resolves from the inflated layout and passes in.
 */
package com.braberel.appdemand.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of the document list: one row per document and the ad row.
 */
public abstract class ActivityCorrelationDocBinding extends StaticLayoutBinding {
  @NonNull
  public final LinearLayout adVoLayout;

  @NonNull
  public final TextView docDetails1;

  @NonNull
  public final TextView docDetails2;

  @NonNull
  public final TextView docDetails3;

  @NonNull
  public final TextView docDetails4;

  @NonNull
  public final TextView docDetails5;

  /**
   * The five TextView parameters are positional, so docDetails1 through docDetails5 get whatever
   * views the subclass passes in that order; a swap compiles silently.
   */
  public ActivityCorrelationDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adVoLayout, TextView docDetails1, TextView docDetails2, TextView docDetails3,
      TextView docDetails4, TextView docDetails5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adVoLayout = adVoLayout;
    this.docDetails1 = docDetails1;
    this.docDetails2 = docDetails2;
    this.docDetails3 = docDetails3;
    this.docDetails4 = docDetails4;
    this.docDetails5 = docDetails5;
  }
}
