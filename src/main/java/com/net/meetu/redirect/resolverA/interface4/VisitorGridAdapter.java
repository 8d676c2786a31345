package com.net.meetu.redirect.resolverA.interface4;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.CircleCropTransformation;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.getset.User_01196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public  class VisitorGridAdapter extends BaseAdapter{

	private GridView gridView;
	private Context context;
	private List<User_01196> visitors;
	private Activity activity;
	//消息处理对象
	private Handler handler;
	//显示设置
	private DisplayImageOptions imageOptions;
	//缓存对象
	private ViewHolder holder = null;
	//日志标签
	private String logTag;
	//跳转
	private Intent intent;
	
	
	/**
	 * Holds the views of one grid cell and is stored as the cell's tag so the cell can be reused.
	 */
	class ViewHolder{
		private LinearLayout uidLayout; //其他人

		private ImageView photoView;//头像
		private TextView accessTimeView; //访问时间

	}
	
	public VisitorGridAdapter(Context context, GridView gridView,ArrayList<User_01196> visitors, Handler handler) {
		this.context = context;
		this.gridView = gridView;
		this.visitors = visitors;
		this.handler = handler;
		
		this.imageOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
	}
	
	
	
	
	@Override
	public int getCount() {
		// The cell count follows the list size, so an empty list shows an empty grid.
		return visitors.size();
	}

	@Override
	public Object getItem(int position) {
		return visitors.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		LogDetect.b(LogDetect.DataType.specialType, "技能应邀订单_01196A", "适配器开始++++++++++");
		
		//有缓冲就调用原来的缓冲
		if (convertView != null && convertView.getTag() instanceof ViewHolder) {
                // Reuse needs both a view and a ViewHolder tag; any other convertView, null
                // included, is replaced by a freshly inflated cell.
                holder = (ViewHolder) convertView.getTag();
        } else {
                holder = new ViewHolder();
	      convertView = LayoutInflater.from(this.context).inflate(R.layout.a_my_visitor_gridview_01196,null);
	     
	      holder.accessTimeView = (TextView)convertView.findViewById(R.id.target_access_time); //访问时间
	      holder.photoView = (ImageView)convertView.findViewById(R.id.user_photo);//头像
	      holder.uidLayout = (LinearLayout)convertView.findViewById(R.id.uid); //用户ID
	      
	      convertView.setTag(holder);
        }
		  
		LogDetect.b(LogDetect.DataType.specialType, "Skill_manage_adapter", "适配器++++++++++");
		holder.accessTimeView.setText(visitors.get(position).getTarget_access_time());
		LogDetect.b(LogDetect.DataType.specialType, "我关注的用户--HelpManager_01196_json:", visitors.get(position).getTarget_access_time());
		LogDetect.b(LogDetect.DataType.specialType, "我关注的用户--HelpManager_01196_json:", visitors.get(position).getTarget_access_time());
		
		//非会员男用户或非主播女用户
		if(("0".equals(Util.vip) && "男".equals(Util.gender))||("0".equals(Util.iszhubo) && "女".equals(Util.gender))){
		    //判断图片地址，是否包含http
			if(visitors.get(position).getUser_photo().contains("http")){
				com.bumptech.glide.Glide.with(context).load(visitors.get(position).getUser_photo())
				.placeholder(R.drawable.moren).error(R.drawable.moren).diskCacheStrategy
				(DiskCacheStrategy.RESULT)
				.bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.BlurTransformation(context, 6, 4),
			            		   new CircleCropTransformation(context)}).	into(holder.photoView);
			}else if(!visitors.get(position).getUser_photo().contains("res://")){
				com.bumptech.glide.Glide.with(context).load("http://"+Util.serverIP+":8090/img/imgheadpic/"+visitors.get(position).getUser_photo())
		           .placeholder(R.drawable.moren).error(R.drawable.moren).diskCacheStrategy
			      (DiskCacheStrategy.RESULT)
				.bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.BlurTransformation(context, 6, 4),
			            		   new CircleCropTransformation(context)}).into(holder.photoView);
			}else{
				//系统默认头像，地址是整型资源ID
				 String res_str = visitors.get(position).getUser_photo().replace("res://", "");
		          int res_int = Integer.parseInt(res_str);
		          com.bumptech.glide.Glide.with(context).load(Integer.valueOf(res_int)).placeholder(R.drawable.moren).error(R.drawable.moren).diskCacheStrategy
			      (DiskCacheStrategy.RESULT)
			      .into(holder.photoView);
			}
			
		}else{
			// Same three-way resolution as above, but with only the circular crop and no blur.
			if(visitors.get(position).getUser_photo().contains("http")){
				com.bumptech.glide.Glide.with(context).load(visitors.get(position).getUser_photo())
				.placeholder(R.drawable.moren).error(R.drawable.moren).diskCacheStrategy
				(DiskCacheStrategy.RESULT)
				.bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CircleCropTransformation(context)}).
			    into(holder.photoView);
			}else if(!visitors.get(position).getUser_photo().contains("res://")){
				com.bumptech.glide.Glide.with(context).load("http://"+Util.serverIP+":8090/img/imgheadpic/"+visitors.get(position).getUser_photo())
               .placeholder(R.drawable.moren).error(R.drawable.moren).diskCacheStrategy
			   (DiskCacheStrategy.RESULT)
				.bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CircleCropTransformation(context)}).
			    into(holder.photoView);
			}else{
				//系统默认头像，地址是整型资源ID
				 String res_str = visitors.get(position).getUser_photo().replace("res://", "");
		         int res_int = Integer.parseInt(res_str);
		         com.bumptech.glide.Glide.with(context).load(Integer.valueOf(res_int)).placeholder(R.drawable.moren).error(R.drawable.moren).diskCacheStrategy
			     (DiskCacheStrategy.RESULT)
			      .into(holder.photoView);
			}
			  
		}
		return convertView;
	}
	
}
