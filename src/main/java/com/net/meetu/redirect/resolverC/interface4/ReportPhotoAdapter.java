/*
 * Shows a grid of report photos from a list of path strings, loading each through the Universal
 * Image Loader with memory and disk caching. Cells are recycled through a PhotoHolder stored in
 * the view tag. Each bind attaches a PhotoDeleteListener that posts message 10 with the cell
 * position to the caller's handler. The adapter itself changes nothing on a delete tap; the
 * handler's owner decides what happens.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

// Adaptador da grade de fotos do relatório: mostra cada imagem com um botão de exclusão.
public class ReportPhotoAdapter extends BaseAdapter {

    private Context context;
    private Activity activity;
    private GridView gridView;
    private DisplayImageOptions imageOptions;
    /**
     * The caller's list is used directly, so additions or removals appear only after
     * notifyDataSetChanged, which also rebinds the positions captured by the delete listeners.
     */
    private java.util.List<String> photos;

    /**
     * Protected, which also gives package access, so PhotoDeleteListener in this package can post
     * to it.
     */
    protected Handler handler;
    /**
     * Scratch field that getView reassigns on every call, so it only refers to the cell being
     * bound.
     */
    private PhotoHolder holder = null;

    private Intent intent;

    /**
     * The handler must be non-null, because every delete tap calls obtainMessage on it.
     */
    public ReportPhotoAdapter(Context context, GridView gridView, Activity activity, List<String> photos, Handler handler) {

        LogDetect.log(LogDetect.DataType.specialType, "GridViewAdapter适配器: ", "Bills_ListAdapter_01198()");

        this.context = context;
        this.activity = activity;
        this.gridView = gridView;
        this.photos = photos;
        this.handler = handler;

        // Opções do Universal Image Loader
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    // Ajusta a foto para um quadrado de metade da largura da tela menos 50px
    private void setItemSize(PhotoHolder holder) {
        int columnWidth = (context.getResources().getDisplayMetrics().widthPixels);
        int imageWidth = columnWidth / 2 - 50;

        ViewGroup.LayoutParams params = holder.photoView.getLayoutParams();
        params.width = imageWidth;
        params.height = imageWidth;

        holder.photoView.setLayoutParams(params);
    }

    @Override
    public int getCount() {
        // One cell per photo path.
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new cell inflates its layout and caches both image views in a PhotoHolder tag. A
        // recycled cell reuses the tagged holder.
        if (convertView == null) {
            holder = new PhotoHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.report_photo_iteam_01215, null);
            holder.photoView = (ImageView) convertView.findViewById(R.id.report_photo);
            holder.deleteView = (ImageView) convertView.findViewById(R.id.delete_photo); //botão de exclusão
            convertView.setTag(holder);
        } else if (convertView.getTag() instanceof PhotoHolder) {
            holder = (PhotoHolder) convertView.getTag();
        }

        // Se o endereço já contém http usa direto; senão monta o endereço da imagem no servidor
        LogDetect.log(LogDetect.DataType.specialType, "图片地址------------------:", photos.get(position).toString());
        if (photos.get(position).toString().contains("http")) {
            ImageLoader.getInstance().displayImage(photos.get(position).toString(), holder.photoView, imageOptions);
        } else {
            ImageLoader.getInstance().displayImage("http://" + Util.serverIP + ":8090/img/imgheadpic/" + photos.get(position).toString(), holder.photoView, imageOptions);
        }

        LogDetect.log(LogDetect.DataType.specialType, "Report_photo_Adapter_01182", photos.get(position).toString());

        // O botão de exclusão avisa o handler com a posição da foto
        holder.deleteView.setOnClickListener(new PhotoDeleteListener(this, position));
        return convertView;
    }

    /**
     * Cached per inflated cell in the view tag, so recycled cells skip the findViewById lookups.
     */
    class PhotoHolder {
        private ImageView photoView;
        private ImageView deleteView;
    }
}
