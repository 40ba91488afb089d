/*
 * Shows a static document page whose body is defined wholly by its layout file. init clears the
 * title and adds an ad to adLayout. The page reads nothing from its intent and holds no state
 * between calls.
 */
package com.braberel.appdemand.ui;

import android.os.Bundle;

import com.braberel.appdemand.databinding.ActivityDocDetails3Binding;
import com.yyddappdemandnew.appdemandnew.R;

/**
 * 文档详情3
 * */
public class DocDetails3Activity extends BaseActivity<ActivityDocDetails3Binding> {
  private static final int MAX_NUM = 200;

  private String mClassify;


  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_doc_details3;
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
