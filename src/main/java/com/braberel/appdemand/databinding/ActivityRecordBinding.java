/*
 * Abstract base binding for a layout holding a SmartRefreshLayout, a RecyclerView and three layout
 * containers. The constructor forwards the component, root and local field count to
 * ViewDataBinding, then stores five of its view arguments in public final fields.
 */
package com.braberel.appdemand.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout notDatesLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Callers must pass the views in parameter order; swapping the two LinearLayouts compiles but
   * assigns adLinearLayout and contentLayout crosswise.
   */
  public ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout, LinearLayout contentLayout,
      RelativeLayout notDatesLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, ImageView relimg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.contentLayout = contentLayout;
    this.notDatesLayout = notDatesLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
