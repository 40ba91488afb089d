/*
 * Holds the home tab's views as public final fields; a subclass looks them up and passes them to
 * the constructor, which only stores them. Extending StaticLayoutBinding gives it the no-variable
 * behaviour, so these fields are the whole public surface and setVariable ignores whatever it is
 * given.
 */
package com.braberel.appdemand.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of the home tab: publish entries, service cards, document cards and ad row.
 */
public abstract class FragmentMainBinding extends StaticLayoutBinding {
  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final TextView docMoreClick;

  @NonNull
  public final LinearLayout linkLayout;

  @NonNull
  public final RelativeLayout relClick1;

  @NonNull
  public final RelativeLayout relClick2;

  @NonNull
  public final RelativeLayout relClick3;

  @NonNull
  public final RelativeLayout relClickSj;

  @NonNull
  public final RelativeLayout relMain1;

  @NonNull
  public final RelativeLayout relMain2;

  @NonNull
  public final RelativeLayout relMain3;

  @NonNull
  public final RelativeLayout relMain4;

  /**
   * Parameters come in alphabetical id order and must match the subclass's super call argument for
   * argument. The types alone would not catch two swapped RelativeLayouts.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout, TextView docMoreClick, LinearLayout linkLayout,
      RelativeLayout relClick1, RelativeLayout relClick2, RelativeLayout relClick3,
      RelativeLayout relClickSj, RelativeLayout relMain1, RelativeLayout relMain2,
      RelativeLayout relMain3, RelativeLayout relMain4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.docMoreClick = docMoreClick;
    this.linkLayout = linkLayout;
    this.relClick1 = relClick1;
    this.relClick2 = relClick2;
    this.relClick3 = relClick3;
    this.relClickSj = relClickSj;
    this.relMain1 = relMain1;
    this.relMain2 = relMain2;
    this.relMain3 = relMain3;
    this.relMain4 = relMain4;
  }
}
