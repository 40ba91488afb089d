/*
 * Shows a fixed menu of five document entries above an ad slot, and each entry opens its own
 * detail screen when tapped. initContentView supplies the layout, and init sets the title, places
 * the ad in adVoLayout and wires the five listeners. No state is kept beyond the view binding.
 */
package com.braberel.appdemand.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.braberel.appdemand.databinding.ActivityCorrelationDocBinding;
import com.yyddappdemandnew.appdemandnew.R;

/**
 * 相关文档
 * */
public class CorrelationDocActivity extends BaseActivity<ActivityCorrelationDocBinding> {
  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_correlation_doc;
  }

  @Override
  public void init() {
    setCustomTitle("相关文档");
    adControl.addAd(viewBinding.adVoLayout, this);
    // Each of the five rows maps to the detail activity with the same index. The intents carry no
    // extras, so what each detail screen shows comes only from its own layout.
    viewBinding.docDetails1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(CorrelationDocActivity.this, DocDetails1Activity.class));
      }
    });
    viewBinding.docDetails2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(CorrelationDocActivity.this, DocDetails2Activity.class));
      }
    });
    viewBinding.docDetails3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(CorrelationDocActivity.this, DocDetails3Activity.class));
      }
    });
    viewBinding.docDetails4.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(CorrelationDocActivity.this, DocDetails4Activity.class));
      }
    });
    viewBinding.docDetails5.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(CorrelationDocActivity.this, DocDetails5Activity.class));
      }
    });
  }

  /**
   * Returns true, as every activity in this group does; what that flag changes is decided by
   * BaseActivity.
   */
  @Override
  public boolean isUserADControl() {
    return true;
  }
}
