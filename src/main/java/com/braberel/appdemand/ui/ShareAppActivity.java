/*
 * Shows an image built by ImageUtils.getOptions from the configured download URL, falling back to
 * AppConfig's default URL. The image is 125 dp square with 12 dp rounded corners. The share button
 * shares an image when the login config holds a non-empty download URL and plain text otherwise. A
 * banner is placed at the bottom.
 */
package com.braberel.appdemand.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tools.common.util.ImageUtils;
import com.tools.common.util.ShareUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.library.core.util.AppConfig;

import com.braberel.appdemand.databinding.ActivityShareAppBinding;
import com.braberel.appdemand.net.CacheUtils;
import com.yyddappdemandnew.appdemandnew.R;

public class ShareAppActivity extends BaseActivity<ActivityShareAppBinding> {  
  
 private void onShareClick(View view) {
  shareApp();
 }
 
 private void shareApp() {
  // Here the fallback is an empty string, not AppConfig's default as in init, so with no
  // configured URL the screen still shows an image but shares text.
  if(TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("app_download_url",""))) 
   ShareUtils.shareText(this);
  else 
   ShareUtils.shareImage(this);
 }
  
 @Override public void init() {
  setCustomTitle("分享应用"); 
 
 Glide.with(this).load(ImageUtils.getOptions(CacheUtils.getLoginData().getConfig("app_download_url", AppConfig.getDefaultDownloadUrl(this)), SmartUtil.dp2px(125f), SmartUtil.dp2px(125f), null)).transform(new     RoundedCorners(SmartUtil.dp2px(12)))
   .into(viewBinding.ivIcon);  
 
 viewBinding.btnShared.setOnClickListener( this::onShareClick );
  
  adControl.showBanner(viewBinding.adLinearLayout, this);
 }
 
 @Override public int initContentView(Bundle savedInstanceState) {
  return R.layout.activity_share_app;
 }
 
 @Override public boolean isUserADControl() {
  return true;
 }
}
