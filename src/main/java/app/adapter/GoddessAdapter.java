/*
 * Binds RecordData records into ranked rows showing rank, nickname, a weekly figure and a head
 * photo loaded through Universal Image Loader. getView either inflates a new row or reuses a
 * recycled one, keeping the row's child views in a GoddessHolder stored as the view's tag, and
 * then attaches a GoddessItemClickListener for that row. The listener reads the package-visible
 * goddessItems, context and intent fields to open a details screen for the tapped user.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.getset.RecordData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * @Description 女神记录适配器
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class GoddessAdapter extends BaseAdapter{

	/**
	 * Package-visible so GoddessItemClickListener can look up the tapped record by position. The
	 * adapter keeps the caller's list reference, so the list is read as it stands at each bind and
	 * each click.
	 */
	ArrayList<RecordData> goddessItems;
	Context context;
   
	/**
	 * Only GoddessItemClickListener writes this, replacing it on every click just before starting
	 * the activity.
	 */
	Intent intent;
	private DisplayImageOptions displayOptions;
	/**
	 * Shared across getView calls. It only points at the holder of the row currently being bound.
	 */
	private GoddessHolder holder = null;
	
	public GoddessAdapter(ArrayList<RecordData> goddessItems, Context context) {
		this.context = context;
		this.goddessItems = goddessItems;

		// Photos are cached on disk but not in memory, and are decoded as RGB_565 (two bytes per
		// pixel, no alpha) to keep each row's bitmap small.
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(false)
				.cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		

	}
	
	@Override
	public int getCount() {
		return goddessItems.size();
	}

	@Override
	public Object getItem(int position) {
		return goddessItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the slot, not the record.
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A null convertView means no recycled row is available. The layout is inflated and its
		// five child views are looked up once; later reuse reads them back from the tag.
		if (convertView == null) {
			holder = new GoddessHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.goddessitem_01178, null);
			
			
			holder.clickLayout = (LinearLayout) convertView.findViewById(R.id.linear_haoyouitem_click);
			holder.nicknameView = (TextView) convertView.findViewById(R.id.nickname);
			holder.rankingView = (TextView) convertView.findViewById(R.id.paiming);
			holder.headPhotoView = (ImageView) convertView.findViewById(R.id.touxiang);
			holder.weekInOutView = (TextView) convertView.findViewById(R.id.week_inout);
			
			convertView.setTag(holder);
		} else
			// 从缓存中取
			if (convertView.getTag() instanceof GoddessHolder) {
				holder = (GoddessHolder) convertView.getTag();
			}

		// Only positions 0 to 6 get rank, text and photo bound. The rank shown is position plus 4,
		// so position 0 shows 4 and position 6 shows 10.
		if (position < 7) {
		// 列表排名从第4名开始
	    holder.rankingView.setText((position+4)+"");
		holder.nicknameView.setText(goddessItems.get(position)
				.getNickname());
		holder.weekInOutView.setText(goddessItems.get(position)
				.getWeekInOut());
		
		
		if (goddessItems.get(position)
				.getHeadPhoto().toString().contains("http")) {
			ImageLoader.getInstance().displayImage(
					goddessItems.get(position)
							.getHeadPhoto(), holder.headPhotoView,
					displayOptions);
		} else {
			ImageLoader.getInstance().displayImage(
					"http://" + Util.serverIP + ":8090/img/imgheadpic/"
							+ goddessItems.get(position).getHeadPhoto(),
					holder.headPhotoView, displayOptions);
		}
		
		}

		// A new listener is attached on every bind, so a recycled row's click carries its current
		// position rather than the one from its previous use.
		holder.clickLayout
				.setOnClickListener(new GoddessItemClickListener(this, position));

		return convertView;

	}

	/**
	 * Holds a row's child views so that reusing the row skips the findViewById lookups.
	 */
	class GoddessHolder {
		private ImageView headPhotoView;
		private TextView nicknameView, rankingView,weekInOutView;
		private LinearLayout clickLayout;
	}

}
