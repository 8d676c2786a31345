/*
 * Backs a GridView with a list of image strings: each row shows one picture, loaded asynchronously
 * by ImageLoader with memory and disk caching, plus a delete icon. Strings that contain "http" are
 * used as full URLs; any other string is treated as a file name under the server's image folder. A
 * tap on the delete icon does not change the list here. Instead, PhotoClickListener posts the row
 * position to the handler passed in, which both classes share through the protected field.
 */
package app.call.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.DisplayMetrics;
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

public class PhotoGridAdapter extends BaseAdapter {

    private Context context;
    private GridView gridView;
    private Activity activity;
    private List<String> imageUrls;
    /**
     * A single holder field is shared by all rows and is overwritten on every getView call. It is
     * not kept per row.
     */
    private ViewHolder viewHolder = null;
    /**
     * Protected so that PhotoClickListener in the same package can read it and post delete clicks
     * through it.
     */
    protected Handler handler;
    private Intent launchIntent;
    private DisplayImageOptions displayOptions;

    class ViewHolder {
        private ImageView photoView;
        private ImageView deleteView;
    }

    public PhotoGridAdapter(Context context, GridView gridView, Activity activity, List<String> list, Handler handler) {
        LogDetect.log(LogDetect.DataType.specialType, "GridViewAdapter适配器: ", "Bills_ListAdapter_01198()");
        this.context = context;
        this.activity = activity;
        this.gridView = gridView;
        this.imageUrls = list;
        this.handler = handler;
        // Images are cached in memory and on disk and decoded as RGB_565. That format uses 2 bytes
        // per pixel instead of the 4 of ARGB_8888, which halves bitmap memory.
        this.displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Makes the photo square at half the screen width minus 50 px; for example, a 1080 px wide
     * screen gives 540 - 50 = 490, so 490 × 490. It needs the layout params that the inflated item
     * layout gives photoView.
     */
    private void adjustItemSize(ViewHolder holder) {

        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        int width = metric.widthPixels; // 宽度（像素）
        ViewGroup.LayoutParams params = holder.photoView.getLayoutParams();
        int size = width / 2 - 50;
        params.width = size;
        params.height = size;
        holder.photoView.setLayoutParams(params);

    }

    @Override
    public int getCount() {
        // The count follows the list passed to the constructor. Changes to that list appear only
        // after the grid asks the adapter again, for example through notifyDataSetChanged.
        return imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position, so ids shift when items are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its two image views are stored in the tag, so recycled rows
        // skip findViewById. With a null parent, the root's XML layout_ params are not applied.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.report_photo_iteam_01182, null);
            viewHolder.photoView = (ImageView) convertView.findViewById(R.id.report_photo);
            viewHolder.deleteView = (ImageView) convertView.findViewById(R.id.delete_photo);
            convertView.setTag(viewHolder);
        } else {
            // If the tag is not a ViewHolder, viewHolder keeps whatever the previous call left in
            // it.
            if (convertView.getTag() instanceof ViewHolder) {
                viewHolder = (ViewHolder) convertView.getTag();
            }
        }
        // 异步显示图片
        LogDetect.log(LogDetect.DataType.specialType, "图片地址------------------:", imageUrls.get(position).toString());
        // The test looks for "http" anywhere in the string, not just at the start. For a string
        // without it, such as "a.jpg", the URL is built from the server address, port 8090 and the
        // head-picture folder, followed by "a.jpg".
        if (imageUrls.get(position).toString().contains("http")) {
            ImageLoader.getInstance().displayImage(imageUrls.get(position).toString(), viewHolder.photoView, displayOptions);
        } else {
            ImageLoader.getInstance().displayImage("http://" + Util.serverIP + ":8090/img/imgheadpic/" + imageUrls.get(position).toString(), viewHolder.photoView, displayOptions);
        }
        LogDetect.log(LogDetect.DataType.specialType, "Report_photo_Adapter_01182", imageUrls.get(position).toString());
        // The listener is replaced on every bind, so a recycled view reports the position it now
        // shows, not the one it was created for.
        viewHolder.deleteView.setOnClickListener(new PhotoClickListener(this, position));
        return convertView;
    }

}
