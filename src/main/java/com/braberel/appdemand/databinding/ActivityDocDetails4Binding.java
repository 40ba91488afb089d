package com.braberel.appdemand.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Views of document screen 4: the ad row (the text is static in the layout).
 */
public abstract class ActivityDocDetails4Binding extends StaticLayoutBinding {
  @NonNull
  public final LinearLayout adLayout;

  public ActivityDocDetails4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
  }
}
