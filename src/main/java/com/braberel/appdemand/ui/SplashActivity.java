/*
 * Launch screen that runs once privacy consent is stored, then shows a splash ad and moves to
 * MainActivity. After consent, initAll posts a 7 s fallback message, starts analytics and
 * auto-login, and loads ads on a background thread. Handler messages 1 and 2 both end in
 * startActivity. jumpDelay posts message 1 after 1 s. The ad callbacks decide between jumping,
 * waiting or retrying. isOnStop and isToMain hold the jump back while the activity is stopped
 * until onResume.
 */
package com.braberel.appdemand.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lib.base.AppGlobals;
import com.lib.base.stats.StatisticsHelper;
import com.lib.base.listener.AdCallback;

import com.tencent.bugly.crashreport.CrashReport;
import com.braberel.appdemand.MyApplication;
import com.braberel.appdemand.databinding.ActivitySplLaunchBinding;
import com.braberel.appdemand.dialog.HttpDialog;
import com.braberel.appdemand.net.CacheUtils;
import com.braberel.appdemand.net.InterfaceManager.LoginNet;
import com.braberel.appdemand.net.NetManager;
import com.braberel.appdemand.net.event.AutoLoginEvent;
import com.braberel.appdemand.net.util.SharePreferenceUtils;
import com.yyddappdemandnew.appdemandnew.R;

import org.greenrobot.eventbus.Subscribe;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseActivity<ActivitySplLaunchBinding> {
 /**
  * Stops initAds from starting a second thread while one is running; showAd clears it once it has
  * posted the UI work.
  */
 private final AtomicBoolean isLoading = new AtomicBoolean(false);
 private boolean isClickAd = false;
 public boolean isOnStop = false;
 private boolean isToMain = false;
 /**
  * onAdFailed retries while the count is at most 3. Failures 1–3 retry and the 4th calls
  * jumpDelay, so there are at most four attempts.
  */
 private int failCount;
 private HttpDialog privacyPolicyDialog;

 @Subscribe(threadMode = ThreadMode.MAIN)
 public void loginEvent(AutoLoginEvent event) {
  if (event != null) {
   event.isSuccess();
  }
 }
 
 public AdCallback listener = new AdCallback() {
  @Override
  public void onAdClosed() {
   // After an ad click, closing does not jump. Message 2 is posted for 7 s, and onResume calls
   // jumpDelay when isClickAd is set.
   if (!isClickAd) {
    jumpDelay();
   } else {
    handler.sendEmptyMessageDelayed(2, 7000);
   }
  }
  
  @Override
  public void onAdFailed(String errorMessage) {
   failCount++;
   if (failCount > 3) {
    jumpDelay();
   } else {
    adControl.showSplash(SplashActivity.this, viewBinding.industryActivity, null, listener);
   }
  }
  
  @Override public void onAdCountdown(long sec) {
  }
  
  @Override public void onAdShown() {
   // Once an ad shows, the 7 s fallback is dropped, so the ad's own close or fail callback decides
   // when to leave.
   handler.removeMessages(2);
  }
  
  @Override public void onAdClick() {
   Log.i("RSplashActivity", "onAdClick");
   isClickAd = true;
  }
 };
 
 private void autoLogin() {
  String userName = CacheUtils.getUserPassword().getUserName();
 // With no cached user only configs are loaded; otherwise the stored name and password are sent to
 // log in.
 if (TextUtils.isEmpty(userName))
   LoginNet.loadConfigs();
  else {  
 String password = CacheUtils.getUserPassword().getPassword(); 
 
 NetManager.logNet(userName, password);
  }
 }
 
 private void showAd() {
  StatisticsHelper.recordEvent(this,"appstore","APP_REQUIREMENT");
  // showAd runs off the main thread, so the ad display and jumpDelay are posted to the UI thread.
  runOnUiThread(new Runnable() {
   @Override
   public void run() {
    if (StatisticsHelper.isAdEnabled()) {
     adControl.showSplash(SplashActivity.this, viewBinding.industryActivity, null, listener);
    } 
    else 
jumpDelay();
   }
  });
  isLoading.set(false);
 }
 
 private void initAds() {
  if (isLoading.get()) return;      
  isLoading.set(true);
  CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
  new Thread(() -> showAd()).start();
 }
 
 private void initAll() {
  // The fallback makes sure the main screen is reached within 7 s even if no ad callback arrives.
  handler.sendEmptyMessageDelayed(2, 7000);
  MyApplication.getInstance().initAnalytics();
  autoLogin();
  initAds();
 }

 
 private void jumpDelay() {
  SharedPreferences sharedPreferences = getSharedPreferences("userinfo", MODE_PRIVATE); 
 
AppGlobals.giveHaoping = sharedPreferences.getBoolean("ISGiveHaoping", false);
  // Removing a pending message 1 first leaves one jump queued when jumpDelay is called more than
  // once, for example from onAdClosed and onResume, and restarts the 1 s wait.
  handler.removeMessages(1);
  handler.sendEmptyMessageDelayed(1, 1000);
 }
 
 private void showPrivacyDialog() {
  // The dialog is built once and reused. Confirm stores the flag so later launches skip it; cancel
  // finishes the activity.
  if (privacyPolicyDialog == null) {
   privacyPolicyDialog = HttpDialog.create();
   privacyPolicyDialog.setListener(new HttpDialog.ResultListener() {
    @Override
  public void onConfirm() {
     SharePreferenceUtils.put("isReadPrivacy", true);
     initAll();
    }
    
    @Override
    public void onCancel() {
     finish();
    }
   });
  }
  privacyPolicyDialog.show(getSupportFragmentManager(),"HttpDialog");
 }
 
 /**
  * The message code is not checked, so messages 1 and 2 both navigate.
  */
 private final Handler handler = new Handler(Looper.getMainLooper()) {
  @Override
  public void handleMessage(@NonNull Message msg) {
   super.handleMessage(msg);
   startActivity();
  }
 };
  
 /**
  * isToMain is set before the stop check, so that a jump arriving while stopped is carried out by
  * onResume.
  */
 private void startActivity() {
  isToMain = true;
  if (isOnStop) {
   return;
  }
  startActivity(new Intent(this, MainActivity.class));
  finish();
 }
 
 @Override
 public void onCreate(Bundle savedInstanceState) {
  // requestWindowFeature must come before the content view is set, so both window calls precede
  // super.onCreate.
  requestWindowFeature(Window.FEATURE_NO_TITLE);
  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
  super.onCreate(savedInstanceState);
 }
 
 @Override
 public void init() {
  boolean isRead = (boolean) SharePreferenceUtils.get("isReadPrivacy", false);
  if (!isRead) {
   showPrivacyDialog();
  } else {
   initAll();
  }
 }
 
 @Override
 public int initContentView(Bundle savedInstanceState) {
  return R.layout.activity_spl_launch;
 }
 
 @Override
 public void onDestroy() {
  super.onDestroy();
  // Pending messages are removed so that no navigation starts after the activity is destroyed.
  handler.removeMessages(1);
  handler.removeMessages(2);
  handler.removeCallbacksAndMessages(null);
 }
 
 @Override
 public void onResume() {
  super.onResume();
  isOnStop = false;
  if (isToMain) {
   startActivity();
  } else {
   if (isClickAd) {
    jumpDelay();
   }
  }
 }
 
 @Override
 public void onStop() {
  super.onStop();
  isOnStop = true;
 }
 
 @Override
 public boolean isUserADControl() {
  return true;
 }
 
 @Override
 public boolean isUserEvent() {
  return true;
 }
}
