/*
 * Acts on the storage permission result that StoragePermissionRequest asked for. A grant resumes
 * PushDevActivity.camera with the saved tag. A refusal shows a dialog whose
 * SettingsRedirectListener can open the app settings page.
 */
package com.braberel.appdemand.ui;

import app.util.AppUtils;

import io.reactivex.rxjava3.functions.Consumer;

public class PermissionResultHandler implements Consumer<Boolean> {
    public final StoragePermissionRequest storageRequest;

    public PermissionResultHandler(StoragePermissionRequest storageRequest) {
        this.storageRequest = storageRequest;
    }

    @Override
    public void accept(Boolean granted) throws Throwable {
        if (granted) {
            // 权限已授予
            storageRequest.pictureDialogCallback.activity.camera(storageRequest.tag);
        } else {
            // 权限未授予，弹出手动设置权限提示
            AppUtils.showTipsDialog("权限手动设置", "请在权限设置中授予应用 读写sd卡权限,否则该功能无法使用", "去授权", "暂不",
                    new SettingsRedirectListener(this), storageRequest.pictureDialogCallback.activity);
        }
    }
}
