/*
 * Binds users to list rows showing nickname, age, signature, a gender-styled badge area and a
 * profile photo loaded through Universal Image Loader. getView styles each row by its gender
 * string, puts a default line in place of an empty signature, turns the photo value into a full
 * URL and attaches a UserClickListener to the row's user layout. That listener reads this
 * adapter's package-private context, users, intent and userId fields, so those must stay visible
 * within the package.
 */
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.getset.User_01196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户列表适配器
 */
public class UserListAdapter extends BaseAdapter {
    String userId;
	private ListView listView;
	/**
	 * This field is package-private, as are users and intent, so UserClickListener can reach them
	 * when a row is clicked.
	 */
	Context context;
	List<User_01196> users;

	private Activity activity;
	private DisplayImageOptions imageOptions;
    /**
     * Each click in UserClickListener replaces this intent before starting it.
     */
    Intent intent;

	private Handler handler;
	
	public UserListAdapter(Context context, ListView listView,
			ArrayList<User_01196> users, Handler handler) {

		this.context = context;
		this.listView = listView;
		this.users = users;
		this.handler = handler;

		// Images are cached in memory and on disk and decoded as RGB_565, which uses two bytes per
		// pixel and has no alpha.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	/**
	 * This holder is shared across calls, and each getView call overwrites it before binding.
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
		// A row is inflated only when convertView is null or is not tagged with this adapter's
		// ViewHolder; otherwise the cached views are reused.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.a_my_ilike_list_01196, null);

			holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
			holder.genderIcon = (ImageView) convertView.findViewById(R.id.gender);
			holder.badge=(ImageView)convertView.findViewById(R.id.biaozhi);
			holder.sexLayout=(LinearLayout)convertView.findViewById(R.id.sexyl);
			holder.age = (TextView) convertView.findViewById(R.id.age);
			holder.signature = (TextView) convertView.findViewById(R.id.signature);
			holder.photo = (ImageView) convertView.findViewById(R.id.user_photo);
			holder.userLayout=(LinearLayout)convertView.findViewById(R.id.user);
			convertView.setTag(holder);
		} else {
			if (convertView.getTag() instanceof ViewHolder) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.a_my_ilike_list_01196, null);

				holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
				holder.genderIcon = (ImageView) convertView.findViewById(R.id.gender);
				holder.badge=(ImageView)convertView.findViewById(R.id.biaozhi);
				holder.sexLayout=(LinearLayout)convertView.findViewById(R.id.sexyl);
				holder.age = (TextView) convertView.findViewById(R.id.age);
				holder.signature = (TextView) convertView.findViewById(R.id.signature);
				holder.photo = (ImageView) convertView.findViewById(R.id.user_photo);
				
				convertView.setTag(holder);
			}
		}
		// Only the exact string "男" gets the male background, icon and vip badge; any other value,
		// including an empty one, gets the female background, icon and crown.
		if(users.get(position).getGender().equals("男")){
			holder.sexLayout.setBackgroundResource(R.drawable.boyfangjiao_01198);
			holder.genderIcon.setImageResource(R.mipmap.icon_male);
			holder.badge.setImageResource(R.mipmap.vip);
		}else{
			holder.sexLayout.setBackgroundResource(R.drawable.a_redback_01196);
			holder.genderIcon.setImageResource(R.mipmap.icon_female);
			holder.badge.setImageResource(R.mipmap.crown);
		}
		LogDetect.b(LogDetect.DataType.specialType, "Skill_manage_adapter",
				"适配器++++++++++");
		holder.nickname.setText(users.get(position).getNickname());
		holder.age.setText(users.get(position).getAge());
		// An empty signature shows a fixed default line; the signature must not be null, since
		// isEmpty is called on it.
		if (users.get(position).getSignature().isEmpty()) {
			holder.signature.setText("本宝宝暂时没有想到个性的签名！~");
		} else {
			holder.signature.setText(users.get(position).getSignature());
		}

		// A value containing "http" is used as the URL; anything else is treated as a file name
		// under the server's head-picture path on port 8090.
		if(users.get(position).getUser_photo().contains("http")){
			ImageLoader.getInstance().displayImage(
					users.get(position).getUser_photo(),
					holder.photo, imageOptions);
		}else{
			ImageLoader.getInstance().displayImage("http://"+Util.serverIP+":8090/img/imgheadpic/"+
					users.get(position).getUser_photo(),
					holder.photo, imageOptions);
		}
		
		// Every bind attaches a new listener that holds this row's position, replacing the
		// listener from the row's previous position.
		holder.userLayout.setOnClickListener(new UserClickListener(this, position));//列表项点击打开用户详情
		return convertView;
	}

	class ViewHolder {
		private TextView nickname;
		private ImageView  genderIcon;
		private ImageView badge;
		private LinearLayout sexLayout;
		private TextView age,signature;
		private ImageView photo;
		private LinearLayout userLayout;
	}
}
