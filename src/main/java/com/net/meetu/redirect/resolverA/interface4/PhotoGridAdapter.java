/*
 * Supplies a fixed nine-cell grid of selectable pictures taken from a list of GiftItem entries.
 * getView inflates or recycles a cell and reads the item at that cell's position. It sets the
 * cell's corner icon from the item's isChecked state, then passes the item's image address to the
 * shared Universal Image Loader instance, with memory and disk caching on. getCount never consults
 * the list, so the grid stays at nine cells whatever list is passed in. The checked state lives in
 * the items themselves, so the adapter has to be notified before a changed selection is redrawn.
 */
package com.net.meetu.redirect.resolverA.interface4;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.redirect.resolverA.getset.GiftItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {
	
	 /**
	  * Shared by every getView call and overwritten on each one, so it only describes the cell
	  * currently being bound.
	  */
	 ViewHolder holder = null;
	private DisplayImageOptions imageOptions;
	List<GiftItem> items = new ArrayList<GiftItem>();
    private int pageSize = 8;
	
	private int offset = 0;
	
	
	class ViewHolder{
		private TextView titleView;//标题
		private TextView subtitleView;//子标题
		private RelativeLayout container;


		private YuanJiaoImageView avatarView;//图片头像
		private ImageView checkIcon;//用来表示是否选中

	}

	
	
    Context  context;

    public PhotoGridAdapter(Context context,  List<GiftItem> items) {
    	this.items = items;
    	this.context = context;
    	// RGB_565 uses two bytes per pixel instead of four, which halves thumbnail memory but
    	// drops alpha.
    	this.imageOptions = new DisplayImageOptions.Builder()
		.cacheOnDisc(true)
		.cacheInMemory(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
    }

    @Override
    public int getCount() {
    	//固定显示9项
    	 return 9;
    }

    @Override
    public GiftItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
       return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if(convertView == null){
        	 LayoutInflater inflater = LayoutInflater.from(context);
        	 holder = new ViewHolder();
             convertView = inflater.inflate(R.layout.tuijian_item, null);
             holder.avatarView = (YuanJiaoImageView) convertView.findViewById(R.id.img);
             holder.checkIcon = (ImageView) convertView.findViewById(R.id.isseecttj);
             // Storing the holder as the view's tag lets a recycled cell skip the findViewById
             // lookups in the else branch.
             convertView.setTag(holder);
        }else{
        	 holder = (ViewHolder)convertView.getTag();
        }
        GiftItem item = getItem(position);
     
        
        // Both branches set the icon because a recycled cell may still show the previous item's
        // state.
        if(item.isChecked()){
        	holder.checkIcon.setBackgroundResource(R.drawable.content_icon_gouxuan);
        }else{
        	holder.checkIcon.setBackgroundResource(R.drawable.content_icon_moren);
        }
        
      
        ImageLoader.getInstance().displayImage(item.getImageUrl(), holder.avatarView, imageOptions);

        return convertView;
    }

    
}
