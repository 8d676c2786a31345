/*
 * Binds a list of User_01196 entries to list rows showing nickname, age, signature and photo, and
 * makes each row open that user's profile. getView recycles rows through a ViewHolder tag, fills
 * the text fields, resolves the photo address, and attaches a fresh UserClickListener2 holding the
 * row's position. context, users, logTag and intent have package access because that listener
 * reads and writes them directly; intent is replaced on every click.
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

public  class UserListAdapter2 extends BaseAdapter{

	private ListView listView;
	Context context;
	List<User_01196> users;
	private Activity activity;
	//消息处理对象
	private Handler handler;
	//显示设置
	private DisplayImageOptions imageOptions;
	//缓存对象
	private ViewHolder holder = null;
	//日志标签
	String logTag;
	//跳转
	Intent intent;
	
	
	/**
	 * Caches a row's child views so a recycled row skips findViewById.
	 */
	class ViewHolder {
		private LinearLayout userLayout; //其他人
		
		private ImageView photoView; //头像
		private TextView nicknameView;//昵称
		private TextView extraView; //未使用
		private TextView ageView;//年龄
		private TextView signatureView; //个性签名
	}
	
	public UserListAdapter2(Context context, ListView listView,ArrayList<User_01196> users, Handler handler) {
		this.context = context;
		this.listView = listView;
		this.users = users;
		this.handler = handler;
		
		// Same image settings as the grid adapters: memory and disk caching, with two-byte RGB_565
		// pixels.
		this.imageOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
	}

	@Override
	public int getCount() {
		// The row count follows the list size, so an empty list shows no rows.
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
		
		LogDetect.b(LogDetect.DataType.specialType, "技能应邀订单_01196A", "适配器开始++++++++++");
		//有缓冲就调用原来的缓冲
		if (convertView == null) {
			
			holder = new ViewHolder();
			// 按性别加载的布局未被使用
            if("男".equals(Util.gender)){
    			LayoutInflater.from(this.context).inflate(R.layout.a_togetherlike_list_01196,null); 
    		}else{
    			LayoutInflater.from(this.context).inflate(R.layout.a_togetherlike_list1_01196,null); 
    		}
            // The row actually returned always comes from a_togetherlike_list_01196, whichever
            // branch ran above.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.a_togetherlike_list_01196,null);
            
            holder.nicknameView = (TextView)convertView.findViewById(R.id.nickname);
            holder.ageView = (TextView)convertView.findViewById(R.id.age);
            holder.signatureView = (TextView)convertView.findViewById(R.id.signature); //个性签名
            holder.photoView = (ImageView)convertView.findViewById(R.id.user_photo);
            holder.userLayout = (LinearLayout)convertView.findViewById(R.id.user);
            
            convertView.setTag(holder);
            
        } else if (convertView.getTag() instanceof ViewHolder) {
                // Reaching the next else means the recycled view carries a tag that is not a
                // ViewHolder, so that view is dropped and a new row is inflated and tagged.
                holder = (ViewHolder) convertView.getTag();
        } else {
                holder = new ViewHolder();
                
                convertView = LayoutInflater.from(this.context).inflate(R.layout.a_togetherlike_list_01196,null);
                
                holder.nicknameView = (TextView)convertView.findViewById(R.id.nickname);
                holder.ageView = (TextView)convertView.findViewById(R.id.age);
                holder.signatureView = (TextView)convertView.findViewById(R.id.signature); //个性签名
                holder.photoView = (ImageView)convertView.findViewById(R.id.user_photo);
                
                convertView.setTag(holder);
        }

		LogDetect.b(LogDetect.DataType.specialType, "Skill_manage_adapter", "适配器++++++++++");
		holder.nicknameView.setText(users.get(position).getNickname());//昵称
		holder.ageView.setText(users.get(position).getAge());//年龄
		holder.signatureView.setText(users.get(position).getSignature());//个性签名
	
		if(users.get(position).getUser_photo().contains("http")){
			ImageLoader.getInstance().displayImage(users.get(position).getUser_photo(), holder.photoView, imageOptions);
		}else{
			ImageLoader.getInstance().displayImage("http://"+Util.serverIP+":9808/img/imgheadpic/"+users.get(position).getUser_photo(),holder.photoView, imageOptions);
		}
		//添加监听事件-点击进入该用户详情
		holder.userLayout.setOnClickListener(new UserClickListener2(UserListAdapter2.this,position));

		return convertView;  
	}
	
}
