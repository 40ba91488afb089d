/*
 * Listener for the storage explanation dialog from PictureDialogCallback, carrying that callback
 * and the picker tag. Confirm asks for both external storage permissions through RxPermissions,
 * which emits one Boolean that is true only when both are granted, and passes it to
 * PermissionResultHandler. Cancel leaves everything unchanged.
 */
package com.braberel.appdemand.ui;

import android.Manifest;

import com.tbruyelle.rxpermissions3.RxPermissions;

import app.tips.TipsDialog;

public class StoragePermissionRequest implements TipsDialog.TipsDialogListener {

    public final PictureDialogCallback pictureDialogCallback;
    /**
     * Holds the picker tag passed to camera() ("1" for album).
     */
    public final String tag;

    public StoragePermissionRequest(PictureDialogCallback pictureDialogCallback, String tag) {
        this.pictureDialogCallback = pictureDialogCallback;
        this.tag = tag;
    }

    @Override
    public void onConfirm() {
        new RxPermissions(pictureDialogCallback.activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new PermissionResultHandler(this));
    }

    @Override
    public void onCancel() {
// 用户取消请求
    }
}
