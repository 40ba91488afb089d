package com.braberel.appdemand.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tools.common.util.ImageUtils;
import com.tools.common.util.ShareUtils;

import c.b.a.b_2;
import c.i.a.b.e.a_2;
import com.lib.base.util.AppConfig;

import com.braberel.appdemand.databinding.ActivityShareAppBinding;
import com.braberel.appdemand.net.CacheUtils;
import com.braberel.appdemand.view.GlideRectRound;
import com.yyddappdemandnew.appdemandnew.R;

public class ShareAppActivity extends BaseActivity<ActivityShareAppBinding> {  
  
 private void onShareClick(View view) {
  dat();
 }
 
 /**
  * With no configured download URL, text is shared; otherwise an image is shared.
  */
 private void dat() {
  if(TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("app_download_url",""))) 
   ShareUtils.shareText(this);
  else 
   ShareUtils.shareImage(this);
 }
  
 @Override public void init() {
  getCustomTitle("分享应用"); 
 
 // The QR image comes from the configured download URL, falling back to the AppConfig default. The
 // same 125 size argument is used for both dimensions.
 b_2.u(this).p(ImageUtils.getOptions(CacheUtils.getLoginData().getConfig("app_download_url", AppConfig.getDefaultDownloadUrl(this)), a_2.b(125f), a_2.b(125f), null)).g0(new     GlideRectRound(this, 12))
   .w0(viewBinding.qrCodeImage);  
 
 viewBinding.shareButton.setOnClickListener( this::onShareClick );
  
  adControl.showBanner(viewBinding.adContainer, this);
 }
 
 @Override public int initContentView(Bundle savedInstanceState) {
  return R.layout.activity_share_app;
 }
 
 @Override public boolean isUserADControl() {
  return true;
 }
}
