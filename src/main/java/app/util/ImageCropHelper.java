/*
 * Runs a take-photo-then-crop flow through one shared instance. startCapture picks an output file
 * and launches the camera with CAMERA_REQUEST_CODE. The host activity must pass its
 * onActivityResult into handleActivityResult. On camera success that method launches
 * UCropActivity, which reads the captured file and writes a new one; it then reports the cropped
 * Uri, a cancel or an error through the callback. setCallback must come first, because every step
 * takes its activity from the callback.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yyddappdemandnew.appdemandnew.R;

import java.io.File;

public class ImageCropHelper {

    /**
     * Private request code for the camera intent; a RESULT_OK carrying any other request code than
     * these two is ignored.
     */
    private static final int CAMERA_REQUEST_CODE = 1111;
    /**
     * Reuses uCrop's own request code, so UCrop.getOutput can read the crop result intent.
     */
    public static final int CROP_REQUEST_CODE = UCrop.REQUEST_CROP;


    /**
     * The singleton holds one callback at a time; a later setCallback replaces the earlier one.
     */
    public ImageCropCallback callback = null;

    public Uri photoUri = null;
    /**
     * The file the camera writes into. It is kept from startCapture until the camera result so
     * that it can become the crop input.
     */
    public File cropFile;

    public interface ImageCropCallback {
        void onCropped(@Nullable Uri uri);

        void onCancel();

        void onError(@NonNull String message);

        @NonNull
        AppCompatActivity getActivity();
    }

    /**
     * The holder class loads on the first getInstance call and creates the single instance then.
     */
    public static final class SingletonHolder {
        public static final ImageCropHelper instance = new ImageCropHelper();

        public static ImageCropHelper getInstance() {
            return instance;
        }
    }

    public static ImageCropHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Each call asks AppUtils for a new time-stamped path, using the callback's activity as the
     * context.
     */
    public File getCropFile() {
        return AppUtils.createImageFile(callback.getActivity());
    }

    public ImageCropHelper setCallback(ImageCropCallback callback) {
        this.callback = callback;
        return this;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        // Switches on resultCode first. RESULT_OK then branches on which request finished, while a
        // cancel or a uCrop error is reported whatever the request code was.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case CROP_REQUEST_CODE:
                        callback.onCropped(UCrop.getOutput(intent));
                        break;
                    case CAMERA_REQUEST_CODE:
                        Intent intentCrop = new Intent();
                        Bundle bundle = new Bundle();
                        // Extras use uCrop's own key strings: the input is the captured file and
                        // the output is a fresh path from getCropFile.
                        bundle.putParcelable("com.yalantis.ucrop.InputUri", Uri.fromFile(cropFile));
                        bundle.putParcelable("com.yalantis.ucrop.OutputUri", Uri.fromFile(getCropFile()));
                        intentCrop.setClass(callback.getActivity(), UCropActivity.class);
                        // The status bar, toolbar, toolbar widget and title text colours are
                        // parsed from hex strings into ARGB ints.
                        bundle.putInt("com.yalantis.ucrop.StatusBarColor", Color.parseColor("#242F3E"));
                        bundle.putInt("com.yalantis.ucrop.ToolbarColor", Color.parseColor("#242F3E"));
                        bundle.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", Color.parseColor("#ffffff"));
                        bundle.putInt("com.yalantis.ucrop.UcropToolbarCropDrawable", R.drawable.take_filter_confirm_btn_skin_flat);
                        bundle.putInt("com.yalantis.ucrop.UcropToolbarCancelDrawable", R.drawable.gallery_default_toolbar_close_image);
                        bundle.putInt("com.yalantis.ucrop.UcropToolbarTitleText", Color.parseColor("#ffffff"));
                        intentCrop.putExtras(bundle);
                        // The crop result comes back to the activity under CROP_REQUEST_CODE and
                        // then passes through this method again.
                        callback.getActivity().startActivityForResult(intentCrop, CROP_REQUEST_CODE);
                        break;
                }
                break;
            case Activity.RESULT_CANCELED:
                callback.onCancel();
                break;
            case UCrop.RESULT_ERROR:
                // A null intent is reported as an album-image error, and a null Throwable as an
                // unknown crop error.
                if (intent != null) {
                    final Throwable e = UCrop.getError(intent);
                    if (e != null) {
                        callback.onError(e.getMessage());
                    } else {
                        callback.onError("裁剪出现未知错误");
                    }
                } else {
                    callback.onError("获取相册图片出现错误");
                }
                break;
        }
    }

    public void startCapture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // cropFile is null when createImageFile cannot make a path.
        cropFile = getCropFile();
        // Below API 24 a file Uri is passed directly. From API 24 a content Uri comes from
        // FileProvider.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        } else {
            if (cropFile != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoUri = FileProvider.getUriForFile(callback.getActivity(), "com.braberel.appdemand.fileProvider", cropFile);
                } else {
                    photoUri = Uri.fromFile(cropFile);
                }
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        }
        // Started from the callback's activity, so the result reaches that activity's
        // onActivityResult.
        callback.getActivity().startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }
}
