/*
 * Backs a ListView of search results. getView reuses the SearchViewHolder tagged on a recycled row
 * or builds one, then shows the nickname, city and photo of the UserProfile at that position. It
 * also attaches a PersonalPageClickListener to the details area, which reads this adapter's
 * context and items when clicked. The handler passed to the constructor is only stored here.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.RoundImageView;
import com.net.meetu.redirect.resolverC.getset.UserProfile;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SearchAdapter extends BaseAdapter {

	SearchViewHolder holder;
	List<UserProfile> items;
	Context context;
	private Handler handler;
	private PopupWindow popupWindow;
	private Activity activity;
	private DisplayImageOptions options;

	public SearchAdapter(List<UserProfile> items,Context context,Handler handler){
		this.items = items;
		this.context = context;
		this.handler = handler;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row whose tag is a SearchViewHolder is reused directly. Otherwise a new
		// holder is built, a layout is inflated only when there is no row at all, the views are
		// looked up and the holder is set as the tag.
		if (convertView != null && convertView.getTag() instanceof SearchViewHolder) {
			holder = (SearchViewHolder) convertView.getTag();
		} else {
			holder = new SearchViewHolder();
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.aipeng_search_iteam_01168, null);
			}
			holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
			holder.city = (TextView) convertView.findViewById(R.id.city);
			holder.photo = (RoundImageView) convertView.findViewById(R.id.user_photo);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.personal_details);

			convertView.setTag(holder);
		}
		// Appending "" turns the value into a String, so setText takes text rather than a resource
		// id. A null value becomes the text "null".
		holder.nickname.setText(items.get(position).getNickname()+"");
		holder.city.setText(items.get(position).getCity()+"");
		// The photo value is passed to ImageLoader as given, with no server prefix added as in the
		// nearby and active lists.
		ImageLoader.getInstance().displayImage(items.get(position).getPhoto(),holder.photo,options);
		// A new listener is built on every bind, so a recycled row opens the profile it is
		// currently showing.
		holder.container.setOnClickListener(new PersonalPageClickListener(this,position));
		return convertView;
	}

	class SearchViewHolder {
		private RoundImageView photo;
		private TextView nickname;
		private TextView city;
		private RelativeLayout container;
	}

}
