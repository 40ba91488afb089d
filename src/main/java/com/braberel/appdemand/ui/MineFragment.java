/*
 * Shows the account page and keeps it in step with the cached login. updateLoginView switches
 * between the logged-in and logged-out layouts, depending on whether the cached user name is
 * empty. It runs on resume, after logout, and from main-thread EventBus subscribers when payment,
 * auto-login or account deletion succeeds. initView places a banner and wires taps to other
 * screens. It also wires two dialog flows: account deletion, which ends in onDeleteUserEvent, and
 * logout, which clears the cache and refreshes at once.
 */
package com.braberel.appdemand.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import common.module.app.util.ToastUtils;

import com.braberel.appdemand.databinding.FragmentMineBinding;
import com.braberel.appdemand.dialog.DialogCancel;
import com.braberel.appdemand.dialog.DialogHintLogout;
import com.braberel.appdemand.dialog.PublicDialog;
import com.braberel.appdemand.entity.IDialogCallBack;
import com.braberel.appdemand.net.CacheUtils;
import com.braberel.appdemand.net.InterfaceManager.LoginNet;
import com.braberel.appdemand.net.constants.FeatureEnum;
import com.braberel.appdemand.net.event.AutoLoginEvent;
import com.braberel.appdemand.net.event.DeleteUserEvent;
import com.braberel.appdemand.net.event.PayEvent;
import com.braberel.appdemand.net.event.PayResultEvent;
import com.yyddappdemandnew.appdemandnew.R;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<FragmentMineBinding> {
 
 public static MineFragment newInstance() {
  return new MineFragment();
 }
 
 /**
  * Decides the state only from the cached user name. A non-empty name shows it and the account
  * layout and hides both login controls; an empty name does the reverse and sets prompt text. It
  * reads viewBinding, so it needs the view to exist.
  */
 public final void updateLoginView() {
  CacheUtils.canUse(FeatureEnum.APP_REQUIREMENT);
  String userName = CacheUtils.getUserPassword().getUserName();   
 
 if (!TextUtils.isEmpty(userName)) {
   viewBinding.userNameText.setText(CacheUtils.getUserPassword().getUserName());
   viewBinding.loginButton.setVisibility(View.GONE);
   viewBinding.accountLayout.setVisibility(View.VISIBLE);
   viewBinding.loginLayout.setVisibility(View.GONE);
  } else {
   viewBinding.loginButton.setVisibility(View.VISIBLE);
   viewBinding.loginLayout.setVisibility(View.VISIBLE);
   viewBinding.userNameText.setText("登录/注册"); 
 viewBinding.accountLayout.setVisibility(View.GONE);  }
 }
 
 /**
  * Refreshes only when the event reports success; a null or failed event leaves the page as it is.
  * Exceptions from the refresh are printed, not rethrown.
  */
 @Subscribe(threadMode = ThreadMode.MAIN)
 public void onPayResultEvent(PayResultEvent payResultEvent) {
  try {  
  if (payResultEvent != null) { 
   if (payResultEvent.isSuccess()) {
     updateLoginView(); }
  }
  }
  catch (Exception ex) {ex.printStackTrace();}
 }
 
 /**
  * Same refresh as onPayResultEvent. A null event ends in the catch and is only logged.
  */
 @Subscribe(threadMode = ThreadMode.MAIN)
 public void onPayEvent(PayEvent payEvent) {
  try {
  if (payEvent.isSucceed()) {
     updateLoginView();
  }
  }
  catch (Exception ex) {ex.printStackTrace();}
  }
 
 /**
  * Same as calling updateLoginView on the given instance; the logout callback uses it.
  */
 public static void refreshLogin(MineFragment   mineFragment){   mineFragment.updateLoginView(); }
 
 /**
  * Refreshes only on a non-null, successful auto-login; any exception during the refresh is
  * printed.
  */
 @Subscribe(threadMode = ThreadMode.MAIN)
 public void onAutoLoginEvent(AutoLoginEvent event) {
  if (event != null) {
   if (event.isSuccess()) {
    try {
    updateLoginView(); }
    catch (Exception ex) {ex.printStackTrace();}
   }
  }
 }
 
 /**
  * The loading dialog is hidden before anything else, so the spinner from the deletion flow closes
  * on success, failure and even a null event.
  */
 @Subscribe(threadMode = ThreadMode.MAIN)
 public void onDeleteUserEvent(DeleteUserEvent event) {
  hideLoadDialog();
  if (event != null) {
   if (event.isSuccess()) {
    Toast.makeText(requireActivity(), "注销成功", Toast.LENGTH_SHORT).show();
    updateLoginView();
   } else {
    // On failure the server message is shown if it is non-empty; otherwise a fixed retry text is
    // shown.
    if (!TextUtils.isEmpty(event.getMsg()))
     Toast.makeText(requireActivity(), "" + event.getMsg(), Toast.LENGTH_SHORT).show();
    else
     Toast.makeText(requireActivity(), "注销失败，请重试！", Toast.LENGTH_SHORT).show();
   }
  }
 }
 
 /**
  * Refreshing on each resume picks up a login or logout made in another screen, such as the login
  * activity.
  */
 @Override
 public void onResume() {
  super.onResume();
  try {
  updateLoginView(); }
  catch (Exception ex) {
            ex.printStackTrace();
        }
 }
 
 @Override
 public void initView() {
  super.initView();

  adControl.showBanner(viewBinding.adContainer, requireActivity()); 
 
 // This handler and the ones on loginButton, userNameText and avatar open the login screen only
 // while no user name is cached; once logged in, taps on them do nothing.
 viewBinding.loginLayout.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    if(TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) 
 startActivity(new Intent(requireActivity(), LoginDH19Activity.class));
   }
  });
  
  viewBinding.historyRecord.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
 startActivity(new Intent(requireActivity(), HistoryRecordActivity.class));
   }
  });
  
  viewBinding.feedback.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
 startActivity(new Intent(requireActivity(), FeekCommitActivity.class)); 
 }
  });

  viewBinding.loginButton.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    if(TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName()))
 startActivity(new Intent(requireActivity(), LoginDH19Activity.class));
   }
  });

  viewBinding.userNameText.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    if(TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName()))
 startActivity(new Intent(requireActivity(), LoginDH19Activity.class));
   }
  });
  
  viewBinding.avatar.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    if(TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName()))
     startActivity(new Intent(requireActivity(), LoginDH19Activity.class));
   }
  });

  // Privacy policy and user agreement open the same activity and differ only in the int passed: 2
  // here, 1 below.
  viewBinding.privacyPolicy.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
 HttpPrivacy3Activity.startIntent(requireActivity(), 2);
   }
  });
  
  viewBinding.userAgreement.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    HttpPrivacy3Activity.startIntent(requireActivity(), 1);
   }
  });
  
  viewBinding.shareApp.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    startActivity(new Intent(requireActivity(), ShareAppActivity.class));
   }
  });

  viewBinding.aboutUs.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    startActivity(new Intent(requireActivity(), AboutMeActivity.class));
   }
  });
  
  // Deletion takes two steps. The first dialog collects a non-empty input and the second confirms
  // it; only then is the request sent with that input. The loading dialog shown here is hidden in
  // onDeleteUserEvent.
  viewBinding.deleteAccount.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    DialogCancel dialogCancel =     DialogCancel.create();
dialogCancel.setCallback(input -> {

 // Empty input only shows a toast; the confirm dialog is not opened, so no request is sent.
 if (TextUtils.isEmpty(input)) 
 ToastUtils.showToast(requireActivity(),"请输入内容");
   else {
    DialogHintLogout dialog = DialogHintLogout.create();
dialog.setCallback(new IDialogCallBack() {
     // The confirm dialog's own inputContent is ignored; the request uses the input captured from
     // the first dialog.
     @Override
     public void ok(String inputContent) {
      showLoadDialog(false);
      LoginNet.logoutAccount(input);
     }
    });
  dialog.show(requireActivity().getSupportFragmentManager(),"DialogHintLogout");
   }
   }) ;
    dialogCancel.show(requireActivity().getSupportFragmentManager(), "DialogCancel");
   }
  });

  //退出登录
  viewBinding.logout.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    PublicDialog exitDialog = PublicDialog.create(12); 
exitDialog.setCallback(new IDialogCallBack() {
     @Override 
public void ok(String inputContent) {
      // The cache is cleared before the refresh so that updateLoginView sees an empty user name
      // and shows the logged-out layout.
      CacheUtils.exitLogin();
      refreshLogin(MineFragment.this);
     }
    });
 exitDialog.show(requireActivity().getSupportFragmentManager(),"PublicDialog");  }
  });
 }
 
 @Override
 public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
  return R.layout.fragment_mine;
 } 
  
 @Override
 public boolean isUserEvent() {
  return true;
 }
 
 @Override
 public boolean isUserADControl() {
  return true;
 }
}
