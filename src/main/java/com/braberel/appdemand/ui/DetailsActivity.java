/*
 * Displays one of several fixed intro texts, chosen by an integer type passed in the launching
 * intent, with an ad below it. startIntent builds that intent, and init reads the type back and
 * picks the text.
 */
package com.braberel.appdemand.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.braberel.appdemand.databinding.ActivityDetailsBinding;
import com.yyddappdemandnew.appdemandnew.R;

/**
 * 固定类型文字介绍页
 * */
public class DetailsActivity extends BaseActivity<ActivityDetailsBinding> {

  public static void startIntent(Context context, int type) {
    Intent intent = new Intent(context, DetailsActivity.class);
    intent.putExtra("type", type);
    context.startActivity(intent);
  }

  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_details;
  }

  private int type = 0;

  @Override
  public void init() {
    if(getIntent() != null) {
      // The field starts at 0, but a launch without the extra reads 1, so a plain intent shows the
      // first text.
      type = getIntent().getIntExtra("type", 1);
    }
    setCustomTitle("");
    // Types 1, 2, 3, 4 and 6 each map to their own text. Any other value, such as 0 or 5, falls
    // through to the last placeholder string.
    viewBinding.textView.setText(type == 1 ? "提供APP积分商城接口，积分消耗APP无需兑换成本，省去成本的同时还可以帮助更多企业快速完成接入工作。" :
        (type == 2 ? "多款精品工具类App寻求长期推广合作，可接收入分成。" :
            (type == 3 ? "多款精品工具类App寻求长期推广合作" :
                (type == 4 ? "提供用户福利商城接门，为APP主要功能的同时也能增加APP变现渠道。" :
                    (type == 6 ? "专注于为移动设备提供“可信ID”的安全风控公司，主要提供APP运营推广和业务处理" : "暂无内容")))));
    adControl.addAd(viewBinding.adLayout, this);
  }

  @Override
  public boolean isUserADControl() {
    return true;
  }
}
