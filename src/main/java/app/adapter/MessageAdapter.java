/*
 * Adapts a list of AccountData entries into message rows showing nickname, message text, time and
 * a head photo loaded through Universal Image Loader. Unlike the other adapters here, getView
 * inflates a fresh row on every call rather than keeping the recycled one. It then finds the row's
 * child views, stores them in a MessageHolder as the tag, and fills them from the entry at that
 * position.
 */
package app.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.getset.AccountData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class MessageAdapter extends BaseAdapter {

	private ArrayList<AccountData> messageItems;
	private Context context;
	private DisplayImageOptions displayOptions;
	private Handler handler;
	/**
	 * Shared across getView calls. It refers to the holder of the row being bound.
	 */
	private MessageHolder holder;

	public MessageAdapter(ArrayList<AccountData> messageItems,
			Context context, Handler handler) {
		this.messageItems = messageItems;
		this.context = context;
		this.handler = handler;
		
	}

	@Override
	public int getCount() {
		return messageItems.size();
	}

	@Override
	public Object getItem(int position) {
		return messageItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// 每次都重新加载布局，不复用缓存的视图
		convertView =View.inflate(context, R.layout.msg_listitem_01192, null);
			
		if (convertView == null) {
			holder = new MessageHolder();
			
			holder.headPhotoView = (ImageView) convertView.findViewById(R.id.headphoto);
			holder.nicknameView = (TextView) convertView.findViewById(R.id.nickname);
			holder.msgView = (TextView) convertView.findViewById(R.id.msg);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);

			convertView.setTag(holder);
			
		} else
			// 从缓存中取
			if (convertView.getTag() instanceof MessageHolder) {
			// Taken only if the inflated row already carries a MessageHolder as its tag.
			holder = (MessageHolder) convertView.getTag();

			} else {
				
			// 初始化
			holder = new MessageHolder();

			holder.headPhotoView = (ImageView) convertView.findViewById(R.id.headphoto);
			holder.nicknameView = (TextView) convertView.findViewById(R.id.nickname);
			holder.msgView = (TextView) convertView.findViewById(R.id.msg);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);

			convertView.setTag(holder);
			
			}

		LogDetect.log(LogDetect.DataType.specialType, "columnitem_01192","适配器c");
		holder.nicknameView.setText(messageItems.get(position).getNickname());
		holder.msgView.setText(messageItems.get(position).getMessage());
		holder.timeView.setText(messageItems.get(position).getTime());
		if(!"".equals(messageItems.get(position).getHeadPhoto())){
			if (messageItems.get(position).getHeadPhoto().contains("http://")) {
				ImageLoader.getInstance().displayImage(messageItems.get(position).getHeadPhoto(),
						holder.headPhotoView, displayOptions);
			} else {
				ImageLoader.getInstance().displayImage("http://"+Util.serverIP+":8090/img/imgheadpic/"+messageItems.get(position).getHeadPhoto(), holder.headPhotoView, displayOptions);
	
			}
			
		}

		return convertView;
	}

	/**
	 * Holds a row's photo view and its three TextViews.
	 */
	public class MessageHolder {
		private ImageView headPhotoView;
		private TextView nicknameView, msgView, timeView;

	}

}
