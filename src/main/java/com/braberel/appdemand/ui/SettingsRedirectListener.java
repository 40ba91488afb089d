/*
 * Confirm button of the manual-permission dialog shown by PermissionResultHandler. It follows the
 * handler chain back to PushDevActivity and opens the app details settings with request code 9007;
 * cancel does nothing.
 */
package com.braberel.appdemand.ui;

import app.tips.TipsDialog;

public class SettingsRedirectListener implements TipsDialog.TipsDialogListener {
    public final PermissionResultHandler permissionHandler;

    public SettingsRedirectListener(PermissionResultHandler permissionHandler) {
        this.permissionHandler = permissionHandler;
    }

    @Override
    public void onConfirm() {
        PushDevActivity.goActivityIntentSetting(
                permissionHandler.storageRequest.pictureDialogCallback.activity,
                9007);
    }

    @Override
    public void onCancel() {
// 用户取消请求
    }
}
