/*
 * Gives fragments a cached root view bound through data binding, an optional ad controller, an
 * optional EventBus registration and one loading dialog shown on the child fragment manager. The
 * view is inflated once and reused by later onCreateView calls. onViewCreated runs initView each
 * time, so initView must tolerate repeated calls on the same view.
 */
package com.braberel.appdemand.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.dialog.core.LoadingDialog;
import com.library.core.AdControl;

import com.mylhyl.circledialog.BaseCircleDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment {
    public BaseCircleDialog circleDialog;
    /**
     * Kept across view destruction, so the same view and binding come back when the fragment is
     * shown again.
     */
    public View rootView;
    public V viewBinding;
    public AdControl adControl;

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                        @Nullable Bundle savedInstanceState);

    public void initView() {
    }

    public boolean isUserADControl() {
        return false;
    }

    public boolean isUserEvent() {
        return false;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (rootView != null) {
            // A reused view may still be attached to its old container, and Android rejects adding
            // a view that already has a parent, so it is detached first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // Only the first call reaches initContentView, so the layout choice and adControl
            // creation happen once per fragment instance.
            int resourceId = initContentView(inflater, container, savedInstanceState);
            rootView = inflater.inflate(resourceId, container, false);
            // bind attaches a binding to the view already inflated, so getRoot below returns
            // rootView.
            viewBinding = DataBindingUtil.bind(rootView);
            if (isUserADControl()){
                adControl = new AdControl();
            }
        }
        if (isUserEvent()) {
            // the cached view may be reused, so the fragment can already be registered
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, including reuse of the cached view, so listeners and the ad
        // display are applied again.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyProgress();
        if (adControl != null){
            adControl.release();
            // Cleared after release so no later call can reach the released controller.
            adControl = null;
        }
        if (isUserEvent()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }


    public void destroyProgress() {
        // Only dismisses the dialog; unlike the activity version, the reference in circleDialog is
        // kept.
        hideLoadDialog();
    }


    public void showLoadDialog(boolean isCancelable) {
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
        LoadingDialog.LoadingBuilder builder = new LoadingDialog.LoadingBuilder();
        builder.dimAmount(0.5F);
        builder.cancelable(isCancelable);
        builder.canceledOnTouchOutside(isCancelable);
        builder.text("努力加载中");
        builder.style(1);
        // Uses the child fragment manager, which ties the dialog to this fragment rather than to
        // the host activity.
        circleDialog = builder.show(getChildFragmentManager());
    }

    public void hideLoadDialog() {
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        if (circleDialog != null) {
            circleDialog.dismiss();
        }

        LoadingDialog.LoadingBuilder builder = new LoadingDialog.LoadingBuilder();
        builder.dimAmount(0.5F);
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);
        builder.text("图片上传中...");
        builder.style(1);
        circleDialog = builder.show(getChildFragmentManager());
    }
}
