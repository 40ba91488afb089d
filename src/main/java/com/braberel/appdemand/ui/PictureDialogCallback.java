/*
 * Receives the choice from PictureDialog and makes sure the storage read and write permissions are
 * held before PushDevActivity.camera(tag) runs. When either permission is missing on Android 6 (M)
 * or later, it shows an explanation dialog. That dialog's StoragePermissionRequest carries this
 * callback and the tag forward; otherwise ok calls camera directly.
 */
package com.braberel.appdemand.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.util.AppUtils;

import com.braberel.appdemand.entity.IDialogCallBack;

public class PictureDialogCallback implements IDialogCallBack {

    public final PushDevActivity activity;

    public PictureDialogCallback(PushDevActivity activity) {
        this.activity = activity;
    }

    @Override
    public void ok(String tag) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            // 权限不足，进行权限申请
            AppUtils.showTipsDialog("权限申请", "请授予应用存储权限，否则您无法正常使用保存图片功能，谢谢您的支持。", "去授权", "暂不", new StoragePermissionRequest(this, tag), activity);
        } else {
            activity.camera(tag);
        }
    }

}
