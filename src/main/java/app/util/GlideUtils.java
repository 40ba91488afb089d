/*
 * Two Glide loaders that round the image corners. loadImage puts a drawable resource straight into
 * an ImageView, with a loading placeholder and full disk caching. loadFileImage decodes a local
 * file as a Bitmap at 120 dp square, skips both the memory and disk caches, and sets the result on
 * the view itself.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yyddappdemandnew.appdemandnew.R;

import java.io.File;

public class GlideUtils {

    // 以圆角变换加载资源图片
    public static void loadImage(Context context, int resId, ImageView imageView, int corner) {
        // The corner value is passed to RoundedCorners as a radius in pixels, not in dp.
        RequestOptions options= new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.loading)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
         // Rounded corners come from RoundedCorners with the given corner value.
         options = options.transform(new RoundedCorners(corner));

        Glide.with(context).load(resId).apply(options).into(imageView);
    }


    // 以 120dp 的尺寸将文件图片加载为 Bitmap
    public static void loadFileImage(Context context, File fileImage, ImageView imageView, int corner) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.loading)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        options = options.dontAnimate();
        options = options.transform(new RoundedCorners(corner));
        Glide.with(context)
                .asBitmap()
                .load(fileImage)
                .apply(options)
                .into(new SimpleTarget<Bitmap>(PopupMenu.dp2px(context,120),PopupMenu.dp2px(context,120)) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                    }
                });

    }
}
