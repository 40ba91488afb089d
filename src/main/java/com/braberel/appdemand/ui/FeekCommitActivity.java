/*
 * Collects free-text feedback capped at MAX_NUM characters and shows a live character count. The
 * watcher enforces the cap and updates countText on every edit. Clicking clickLayout runs
 * submitFeedback, which checks that the trimmed text is non-empty before showing a toast and
 * closing the screen.
 */
package com.braberel.appdemand.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.braberel.appdemand.databinding.ActivityFeedBackBinding;
import com.yyddappdemandnew.appdemandnew.R;

/**
 * 意见反馈
 */
public class FeekCommitActivity extends BaseActivity<ActivityFeedBackBinding> {

  private static final int MAX_NUM = 200;

  public TextWatcher watcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable edt) {
      // Text pasted past the cap is cut back: for example, 250 characters become 200 and the
      // counter reads 200/200. The delete re-enters this method, where the length check then fails
      // and only the count is refreshed.
      if (edt.length() > MAX_NUM) {
        edt.delete(MAX_NUM, edt.length());
      }
      viewBinding.countText.setText(edt.length() +"/" + MAX_NUM);
  }
  };

  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_feed_back;
  }

  private void submitFeedback(View view) {
    String remark = viewBinding.remarkEditText.getEditableText().toString().trim();
    // Whitespace-only input counts as empty after trim, so the screen stays open with a prompt
    // toast.
    if (!TextUtils.isEmpty(remark)) {
      Toast.makeText(FeekCommitActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
      finish();
    } else {
      Toast.makeText(FeekCommitActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
    }
  }

  private void clicks() {
    viewBinding.clickLayout.setOnClickListener(view -> submitFeedback(view));
  }
  @Override
  public void init() {
    setCustomTitle("意见反馈");
    viewBinding.remarkEditText.addTextChangedListener(watcher);
    clicks();
    adControl.addAd(viewBinding.adLayout, this);
  }

  @Override
  public boolean isUserADControl() {
    return true;
  }

}
