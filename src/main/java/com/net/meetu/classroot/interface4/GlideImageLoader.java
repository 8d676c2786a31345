package com.net.meetu.classroot.interface4;

import android.widget.ImageView;

import androidx.annotation.G;

import com.bumptech.glide.Glide;
import com.meyou.pro.R;

public class GlideImageLoader implements com.bilibili.boxing.a.c_2 {

    /**
     * An IllegalArgumentException from Glide is swallowed here, so the view is left as it was
     * instead of crashing.
     */
    @Override
    public void a(@G ImageView imageView, @G String path, int width, int height) {
        // 本地绝对路径需要添加 file:// 前缀
        String url = "file://" + path;
        try {
            Glide.c(imageView.getContext())
                    .a(url)
                    .e(R.drawable.moren)
                    .d()
                    .e()
                    .d(width, height)
                    .a(imageView);
        } catch (IllegalArgumentException e) {
        }

    }

    @Override
    public void a(@G ImageView view, @G String absPath, int width, int height, com.bilibili.boxing.a.a_2 callback) {
        String url = "file://" + absPath;
        com.bumptech.glide.b_2 bitmap = Glide.c(view.getContext())
                .a(url)
                .k();// GIF 使用 Bitmap显示第一帧
        // A width or height of zero or less keeps Glide's own sizing and skips the override.
        if (width > 0 && height > 0) {
            bitmap.d(width, height);
        }
        bitmap.a(new BitmapLoadListener(this, callback, view)).a(view);
    }
}
