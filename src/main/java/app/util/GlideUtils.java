package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.glide.GlideRoundTransform;

import com.bumptech.glide.Priority;
import com.yyddappdemandnew.appdemandnew.R;

import java.io.File;

public class GlideUtils {

    // 以圆角变换加载资源图片
    public static void loadImage(Context context, int resId, ImageView imageView, int corner) {
        c.b.a.o.e options= new c.b.a.o.e()
                .c()
                .V(R.mipmap.loading)
                .j(R.mipmap.loading)
                .X(Priority.HIGH)
                .g(c.b.a.k.j.h_2.a);
         // Rounded corners come from GlideRoundTransform with the given corner value.
         options = options.g0(new GlideRoundTransform(corner));

        c.b.a.b_2.t(context).q(resId).a(options).w0(imageView);
    }


    // 以 120dp 的尺寸将文件图片加载为 Bitmap
    public static void loadFileImage(Context context, File fileImage, ImageView imageView, int corner) {
        c.b.a.o.e options = new c.b.a.o.e()
                .j(R.mipmap.loading)
                .g(c.b.a.k.j.h_2.b)
                .f0(true);
        options = options.h();
        options = options.g0(new GlideRoundTransform(10));
        c.b.a.b_2.t(context)
                .j()
                .z0(fileImage)
                .a(options)
                .t0(new c.b.a.o.h.g_2<Bitmap>(PopupMenu.dp2px(context,120),PopupMenu.dp2px(context,120)) {
                    @Override
                    public void b(@NonNull Bitmap resource, @Nullable c.b.a.o.i.b_2<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                    }
                });

    }
}
