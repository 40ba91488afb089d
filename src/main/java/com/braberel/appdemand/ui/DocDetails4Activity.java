/*
 * Shows a static document page whose body is defined wholly by its layout file. init sets an empty
 * title and places an ad in adLayout. The page reads nothing from its intent and holds no state
 * between calls.
 */
package com.braberel.appdemand.ui;

import android.os.Bundle;

import com.braberel.appdemand.databinding.ActivityDocDetails4Binding;
import com.yyddappdemandnew.appdemandnew.R;

/**
 * 文档详情4
 * */
public class DocDetails4Activity extends BaseActivity<ActivityDocDetails4Binding> {
  private static final int MAX_NUM = 200;

  private String mClassify;


  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_doc_details4;
  }

  @Override
  public void init() {
    setCustomTitle("");
    adControl.addAd(viewBinding.adLayout, this);
  }

  @Override
  public boolean isUserADControl() {
    return true;
  }
}
