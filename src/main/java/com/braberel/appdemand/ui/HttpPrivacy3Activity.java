/*
 * Shows either the user agreement from a bundled asset or the privacy policy from a remote page in
 * a WebView, chosen by the integer type in the launching intent. A small bridge object exposes the
 * app name, company and kefuQQ metadata to page script. The remote address carries the same values
 * as query parameters.
 */
package com.braberel.appdemand.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.library.core.util.AppConfig;

import app.util.AppUtils;

import com.braberel.appdemand.databinding.ActivityPrivacyBinding;
import com.braberel.appdemand.view.LollipopFixedWebView;
import com.yyddappdemandnew.appdemandnew.R;

/**
 * 用户协议与隐私政策
 * */
public class HttpPrivacy3Activity  extends BaseActivity<ActivityPrivacyBinding> {

  public static void startIntent(Context context, int type) {
    Intent intent = new Intent(context, HttpPrivacy3Activity.class);
    intent.putExtra("type", type);
    context.startActivity(intent);
  }

  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_privacy;
  }

  /**
   * Defaults to the agreement, and the extra read in init also falls back to 1.
   */
  private int type = 1;

  /** 与js交互时用到的对象 */
  public static class PrivacyJsBridge {

    public String appName;
    public String kefuQQ;
    public String company;

    public PrivacyJsBridge(Context mContext,
                           String appName,
                           String company,
                           String kefuQQ) {
      this.appName = appName;
      this.kefuQQ = kefuQQ;
      this.company = company;
    }

    @JavascriptInterface
    public String getAppName() {
      return appName;
    }

    @JavascriptInterface
    public String getCompany() {
      return company;
    }

    @JavascriptInterface
    public String getKefuQQ() {
      return kefuQQ;
    }

  }

  @Override
  public void init() {
    if(getIntent() != null) {
      type = getIntent().getIntExtra("type", 1);
    }
    LollipopFixedWebView webView = findViewById(R.id.webView);

    webView.setBackgroundColor(Color.TRANSPARENT);
    // The bridge is registered under the name DuanZiObject before any page loads, so page scripts
    // can call its three getters. Script can reach only the methods marked @JavascriptInterface.
    webView.addJavascriptInterface(new PrivacyJsBridge(this, AppConfig.getAppName(this), AppConfig.getMetaData(this,"COMPANY_NAME"),
        AppConfig.getMetaData(this,"KEFU_QQ")), "DuanZiObject");
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    settings.setLoadWithOverviewMode(true);
    settings.setDatabaseEnabled(true);
    settings.setGeolocationEnabled(true);
    settings.setDomStorageEnabled(true);
    // Removes any objects registered under these names so that page script cannot call them.
    webView.removeJavascriptInterface("searchBoxJavaBridge_");
    webView.removeJavascriptInterface("accessibility");
    webView.removeJavascriptInterface("accessibilityTraversal");
    // Type 1 loads the local asset. Type 2 builds the remote address with the app name and the
    // company and kefuQQ metadata appended, the latter passed through replace first. Any other
    // type loads no page but still sets the ad.
    if(type == 1) {
      setCustomTitle("用户协议");
      webView.loadUrl("file:///android_asset/user_agreement.html");
    } else if(type == 2) {
      setCustomTitle("隐私政策");
      webView.loadUrl("https://privacy.example/privacy.html?n=" + AppUtils.getAppName() + "&gs=" + AppUtils.getMetaData("COMPANY_NAME") + "&qq=" + AppUtils.getMetaData("KEFU_QQ").replace("QQ",""));
    }
    adControl.addAd(viewBinding.addLine, this);
  }

  @Override
  public boolean isUserADControl() {
    return true;
  }
}
