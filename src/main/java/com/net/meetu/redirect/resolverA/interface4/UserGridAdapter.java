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

/**
 * 谁喜欢我的用户网格适配器
 *
 */
public class  UserGridAdapter extends BaseAdapter {
	private GridView gridView;
	private Context context;
	private List<User_01196> users;

	private Activity activity;
	private DisplayImageOptions imageOptions;
	private Intent intent;
	private Handler handler;

	public UserGridAdapter(Context context, GridView gridView,ArrayList<User_01196> users, Handler handler) {

		this.context = context;
		this.gridView = gridView;
		this.users = users;
		this.handler = handler;

		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	/**
	 * This is a shared field, not a local, so each getView call overwrites it and it only
	 * describes the cell bound by the current call.
	 */
	private ViewHolder holder = null;

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LogDetect.b(LogDetect.DataType.specialType, "技能应邀订单_01196A",
				"适配器开始++++++++++");
		// A null convertView, or one whose tag is not a ViewHolder, gets a newly inflated cell
		// with its views cached in the tag; only a tagged cell skips inflation and findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.a_likeme_gridview_01196, null);

			holder.followTime = (TextView) convertView.findViewById(R.id.target_follow_time);
			holder.photo = (ImageView) convertView.findViewById(R.id.user_photo);

			convertView.setTag(holder);
		} else {
			if (convertView.getTag() instanceof ViewHolder) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.a_likeme_gridview_01196, null);
				holder.followTime = (TextView) convertView.findViewById(R.id.target_follow_time);
				holder.photo = (ImageView) convertView.findViewById(R.id.user_photo);
				convertView.setTag(holder);
			}
		}
		LogDetect.b(LogDetect.DataType.specialType, "Skill_manage_adapter",
				"适配器++++++++++");

		// The follow time string is shown unchanged, with no date formatting.
		holder.followTime.setText(users.get(position).getTarget_follow_time());
		LogDetect.b(LogDetect.DataType.specialType, "谁喜欢我--My_likeme_gridview_adapter_01196:", users.get(position).getTarget_follow_time());
		LogDetect.b(LogDetect.DataType.specialType, " xxxxxxxxxxxxxxx--Util.vip--xxxxxxxxxxxxxxx", Util.vip);

		// Blur applies when the viewer is a male non-VIP (vip "0", gender "男") or a female with
		// iszhubo "0"; e.g. gender "女" with iszhubo "1" takes the else branch and gets only the
		// circle crop.
		if(("0".equals(Util.vip)&&"男".equals(Util.gender))||("0".equals(Util.iszhubo)&&"女".equals(Util.gender))){
			// contains("http") matches anywhere in the string, so such a value is loaded as given;
			// the blur (radius 6, sampling 4) runs before the circle crop.
			if(users.get(position).getUser_photo().contains("http")){
				// The moren drawable shows while loading and on failure; DiskCacheStrategy.RESULT
				// stores the transformed image on disk rather than the source.
				com.bumptech.glide.Glide.with(context)
						.load(users.get(position).getUser_photo())
						.placeholder(R.drawable.moren).error(R.drawable.moren).diskCacheStrategy(DiskCacheStrategy.RESULT)
						.bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.BlurTransformation(context, 6, 4),new CircleCropTransformation(context)})
						.into(holder.photo);
			}else if(!users.get(position).getUser_photo().contains("res://")){
				com.bumptech.glide.Glide.with(context)
						.load("http://"+Util.serverIP+":8090/img/imgheadpic/"+users.get(position).getUser_photo())
						.placeholder(R.drawable.moren).error(R.drawable.moren).diskCacheStrategy(DiskCacheStrategy.RESULT)
						.bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.BlurTransformation(context, 6, 4),new CircleCropTransformation(context)})
						.into(holder.photo);
			}else{
				int i=Integer.parseInt(users.get(position).getUser_photo().replace("res://",""));
				com.bumptech.glide.Glide.with(context)
						.load(Integer.valueOf(i))
						.placeholder(R.drawable.moren).error(R.drawable.moren).diskCacheStrategy(DiskCacheStrategy.RESULT)
						.into(holder.photo);
			}
		}else{
			// This is the same three-way source choice without blur, so network photos get only
			// the circle crop.
			if(users.get(position).getUser_photo().contains("http")){
				com.bumptech.glide.Glide.with(context)
						.load(users.get(position).getUser_photo())
						.placeholder(R.drawable.moren).error(R.drawable.moren).diskCacheStrategy(DiskCacheStrategy.RESULT)
						.bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CircleCropTransformation(context)})
						.into(holder.photo);
			}else if(!users.get(position).getUser_photo().contains("res://")){
				com.bumptech.glide.Glide.with(context)
						.load("http://"+Util.serverIP+":8090/img/imgheadpic/"+users.get(position).getUser_photo())
						.placeholder(R.drawable.moren).error(R.drawable.moren).diskCacheStrategy(DiskCacheStrategy.RESULT)
						.bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CircleCropTransformation(context)})
						.into(holder.photo);
			}else{
				int i=Integer.parseInt(users.get(position).getUser_photo().replace("res://",""));
				com.bumptech.glide.Glide.with(context)
						.load(Integer.valueOf(i))
						.placeholder(R.drawable.moren).error(R.drawable.moren).diskCacheStrategy(DiskCacheStrategy.RESULT)
						.into(holder.photo);
			}

		}



		return convertView;
	}

	/**
	 * Caches a cell's follow-time text and photo views so that recycled cells skip findViewById.
	 */
	class ViewHolder {
		private TextView followTime;
		private ImageView photo;
	}
}
