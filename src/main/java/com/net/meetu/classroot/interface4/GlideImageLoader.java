package com.net.meetu.classroot.interface4;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.meyou.pro.R;

public class GlideImageLoader implements com.bilibili.boxing.loader.IBoxingMediaLoader {

    @Override
    public void displayThumbnail(@NonNull ImageView imageView, @NonNull String path, int width, int height) {
        // 本地绝对路径需要添加 file:// 前缀
        String url = "file://" + path;
        // An IllegalArgumentException from building the request is ignored, and the view keeps
        // what it showed.
        try {
            Glide.with(imageView.getContext())
                    .load(url)
                    .placeholder(R.drawable.moren)
                    .centerCrop()
                    .crossFade()
                    .override(width, height)
                    .into(imageView);
        } catch (IllegalArgumentException e) {
        }

    }

    @Override
    public void displayRaw(@NonNull ImageView view, @NonNull String absPath, int width, int height, com.bilibili.boxing.loader.IBoxingCallback callback) {
        String url = "file://" + absPath;
        com.bumptech.glide.BitmapRequestBuilder<String, android.graphics.Bitmap> bitmap = Glide.with(view.getContext())
                .load(url)
                .asBitmap();// GIF 使用 Bitmap显示第一帧
        // The size is forced only when both sides are positive. Otherwise Glide sizes the bitmap
        // from the view.
        if (width > 0 && height > 0) {
            bitmap.override(width, height);
        }
        bitmap.listener(new BitmapLoadListener(this, callback, view)).into(view);
    }
}
