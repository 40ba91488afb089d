/* Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal, not served): one image from the system picker, cropped with uCrop. */
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

/**
 * Picks one image with the system picker, crops it with uCrop into the app cache, then reports the
 * cropped File. The two activities are started for result by a headless fragment.
 */
public class RxGalleryFinalApi {
    private static final String TAG = "RxGalleryFinal";
    private final PickCropFragment fragment;

    private RxGalleryFinalApi(PickCropFragment fragment) {
        this.fragment = fragment;
    }

    /** The activity must be a FragmentActivity. */
    public static RxGalleryFinalApi getInstance(Activity activity) {
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        PickCropFragment fragment = (PickCropFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PickCropFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return new RxGalleryFinalApi(fragment);
    }

    /** Opens the picker; the result event goes to {@code result} once the crop is done. */
    public RxGalleryFinalApi openGalleryRadioImgDefault(RxBusResultDisposable<ImageRadioResultEvent> result) {
        fragment.result = result;
        fragment.pick();
        return this;
    }

    /** The cropped File goes to {@code listener.cropAfter}. */
    public RxGalleryFinalApi onCropImageResult(IRadioImageCheckedListener listener) {
        fragment.listener = listener;
        return this;
    }

    /** Headless fragment: picker result (copied to the cache) → uCrop → listeners. */
    @SuppressWarnings("deprecation")
    public static class PickCropFragment extends Fragment {
        private static final int REQUEST_PICK = 68;
        RxBusResultDisposable<ImageRadioResultEvent> result;
        IRadioImageCheckedListener listener;

        void pick() {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            if (resultCode != Activity.RESULT_OK || data == null) {
                return;
            }
            Context context = requireContext();
            if (requestCode == REQUEST_PICK && data.getData() != null) {
                File source = new File(context.getCacheDir(), "gallery_pick");
                try (InputStream in = context.getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(source)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    Log.w(TAG, "cannot read the picked image", e);
                    return;
                }
                File target = new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
                startActivityForResult(UCrop.of(Uri.fromFile(source), Uri.fromFile(target)).getIntent(context),
                        UCrop.REQUEST_CROP);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                Uri output = UCrop.getOutput(data);
                File file = output == null ? null : new File(output.getPath());
                if (result != null) {
                    result.onNext(new ImageRadioResultEvent(file));
                }
                if (listener != null) {
                    listener.cropAfter(file);
                }
            }
        }
    }
}
