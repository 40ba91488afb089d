/*
 * Holds the record tab's four views as public final fields set once by the constructor;
 * StaticLayoutBinding supplies a binding pass that only clears a dirty flag.
 */
package com.braberel.appdemand.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of the record tab: the paged list, its refresh wrapper, the empty view and ad row.
 */
public abstract class FragmentRecordBinding extends StaticLayoutBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Arguments come in alphabetical id order. adContainer and emptyView share the LinearLayout
   * type, so swapping them in the subclass would still compile.
   */
  public FragmentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, LinearLayout emptyView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
