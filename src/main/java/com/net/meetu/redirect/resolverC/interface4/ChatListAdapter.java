/*
 * Shows a list of UserProfile entries as chat cards in a RecyclerView, with an optional header
 * view at the top and a load-more footer at the bottom. Whether setHeaderView was called decides
 * both the item count and the view type of each position. With a header, onBindViewHolder moves
 * positions back by one before reading items. It also alternates the card margins by even or odd
 * index, then fills in the nickname, price, video icon and avatar. setFooterState picks the footer
 * text and rebinds everything.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meyou.pro.R;
import com.net.meetu.redirect.resolverC.getset.UserProfile;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<String> urls;

	Context context;
	List<UserProfile> items;

	private DisplayImageOptions displayOptions;

	private boolean loadMoreEnabled = true;// 本轮加载更充
	private boolean loading = false;
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Footer mode read by the switch in onBindViewHolder: 0 and 1 pick a text, 2 keeps the text
	 * hidden. It changes only through setFooterState.
	 */
	private int footerState = 0;

	protected boolean scrollEnabled = false;


	public ChatListAdapter(List<String> urls, Context context, boolean _loadMoreEnabled,List<UserProfile> items) {
		this.urls = urls;
		this.context = context;
		this.loadMoreEnabled = _loadMoreEnabled;
		this.items=items;

		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.displayer(new RoundedBitmapDisplayer(20)).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getItemCount() {
		if(headerView==null)
		{
			return items.size();
		}
		// With a header there are two extra slots, the header at position 0 and the footer at the
		// last position. For example, 3 items give 5 positions: header 0, items 1 to 3, footer 4.
		return items.size() + 2;
	}

	@Override
	public long getItemId(int position) {
		// The id is the adapter position, so it follows the slot and not the profile shown in it.
		return position;
	}

	public static final int VIEW_TYPE_ITEM = 0;
	public static final int VIEW_TYPE_FOOTER = 1;
	public static final int VIEW_TYPE_HEADER = 2;


	private int itemType = 0;
	private int footerType = 1;
	private int emptyType = 0;
	private int headerType=2;

	View headerView=null;
	public void setHeaderView(View headerView){
		this.headerView=headerView;
	}



	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		// The span lookup is set only if the RecyclerView already has a GridLayoutManager when
		// this adapter is attached. A layout manager set later does not get it.
		if (layoutManager instanceof GridLayoutManager) {
			((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridSpanSizeLookup(this));
		}
	}

	@Override
	public int getItemViewType(int position) {
		if(headerView==null)
		{
			// Without a header there is no footer slot, so every position is an item.
			return itemType;

		}else{
			// Tracing 3 items (count 5): position 0 is the header, position 4 is the footer
			// because 4+1==5, and positions 1 to 3 are items.
			return position==0?headerType:position+1==this.getItemCount()?footerType:itemType;

		}

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


		// Any view type other than the item and header types gets the footer holder. emptyType has
		// the same value as itemType, so it also builds a chat card.
		if (viewType == itemType) {
			View view = LayoutInflater.from(context).inflate(R.layout.chat_boy_active_list_iteam_01198, null);
			return new ChatViewHolder(view);
		}
		else if(viewType==headerType)
		{
			// The single headerView instance is wrapped as given, not inflated, so it must not
			// already have a parent.
			return new HeaderViewHolder(headerView);

		}
		else  {
			View view = LayoutInflater.from(context).inflate(R.layout.load_more_footview_layout, null);
			return new LoadMoreViewHolder(view);
		}

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		if (holder instanceof HeaderViewHolder) {
			return;
		}else if (holder instanceof ChatViewHolder) {


			// With a header, item positions are shifted by one
			if (headerView != null) {
				// After the shift, position 1 maps to items index 0. The first two items (indices
				// 0 and 1) get a 10dp top margin.
				--position;
				if (position == 0 || position == 1) {
					((ChatViewHolder) holder).setTopMargin(10);
				}
			}

			// Even indices get 10dp on the left and 5dp on the right, odd indices the reverse.
			// These margins are changed in place on the card's layout params.
			if(position%2==0){
				((ChatViewHolder) holder).setLeftMargin(10);
				((ChatViewHolder) holder).setRightMargin(5);
			}else{
				((ChatViewHolder) holder).setRightMargin(10);
				((ChatViewHolder) holder).setLeftMargin(5);
			}

			String nameStr = items.get(position).getNickname().toString();

			// A name longer than 5 characters is cut to its first 4 characters plus "...", so
			// "Alexander" shows as "Alex...". A 5-character name is shown whole.
			if (nameStr.length() > 5) {
				String nameSub = nameStr.substring(0, 4);
				((ChatViewHolder) holder).nicknameText.setText(nameSub + "...");
			} else {
				((ChatViewHolder) holder).nicknameText.setText(items.get(position).getNickname());
			}

			// Only the value "2" shows the video icon. getShowvurl must not be null here.
			if (items.get(position).getShowvurl().equals("2")) {
				((ChatViewHolder) holder).videoIcon.setVisibility(View.VISIBLE);
			} else {
				((ChatViewHolder) holder).videoIcon.setVisibility(View.GONE);
			}

			((ChatViewHolder) holder).priceText.setText(items.get(position).getPrice() + "km");
			// The avatar's tag holds the URL last loaded into this holder, so Picasso loads again
			// only when a recycled holder gets a different photo.
			if (!items.get(position).getPhoto().equals(((ChatViewHolder) holder).avatarImage.getTag())) {
				((ChatViewHolder) holder).avatarImage.setTag(items.get(position).getPhoto().toString());

				Picasso.with(context).load(items.get(position).getPhoto().toString()).into(((ChatViewHolder) holder).avatarImage);

			}
			((ChatViewHolder) holder).avatarImage.setOnClickListener(new JumpClickListener(this,
					position));
		} else {
			((LoadMoreViewHolder) holder).loadText.setVisibility(View.GONE);
			// Each state value first hides the text; states 0 and 1 then set its wording, state 2
			// leaves it hidden, and any other value leaves the earlier text hidden.
			switch (footerState) {

				case 0:
					((LoadMoreViewHolder) holder).loadText.setText("上拉加载更多...");
					break;

				case 1:
					((LoadMoreViewHolder) holder).loadText.setText("正加载更多...");

					break;
				case 2:
					((LoadMoreViewHolder) holder).loadText.setVisibility(View.GONE);
					break;
			}

		}

	}

	class ChatViewHolder extends RecyclerView.ViewHolder {

		private RelativeLayout bubbleLayout;
		private TextView  priceText;
		private ImageView videoIcon;
		private ImageView avatarImage;
		private ImageView typeIcon;
		private TextView nicknameText;
		private String placeholder="";
		private LinearLayout container;

		public ChatViewHolder(View view) {
			super(view);


			bubbleLayout = (RelativeLayout) view.findViewById(R.id.wikuang);
			avatarImage = (ImageView) view.findViewById(R.id.img);
			typeIcon = (ImageView)view.findViewById(R.id.chattype);
			nicknameText = (TextView) view.findViewById(R.id.nickname);
			priceText= (TextView) view.findViewById(R.id.price);
			videoIcon = (ImageView)view.findViewById(R.id.showvideo_play);

		}

		/**
		 * Multiplies by screen density and adds 0.5 before truncating, to round. For example, 10dp
		 * at density 2.75 gives 27.5 + 0.5 = 28 px.
		 */
		public int dp2px(Context context, float dpValue) {
			final float scale = context.getResources().getDisplayMetrics().density;
			return (int) (dpValue * scale + 0.5f);
		}


		public void setBottomMargin(float _height){
			// These setters change the card's existing layout params in place and add an alignment
			// rule to them. Rules added earlier are never removed, so left and right alignment can
			// both end up set.
			RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) bubbleLayout.getLayoutParams();
			rl.bottomMargin = dp2px(context, _height);
			rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		}

		public void setLeftMargin(float _height){
			RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) bubbleLayout.getLayoutParams();
			rl.leftMargin = dp2px(context, _height);
			rl.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

		}

		public void setRightMargin(float _height){
			RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) bubbleLayout.getLayoutParams();
			rl.rightMargin = dp2px(context, _height);
			rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		}

		public void setTopMargin(float _height){
			RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) bubbleLayout.getLayoutParams();
			rl.topMargin = dp2px(context, _height);
			rl.addRule(RelativeLayout.ALIGN_PARENT_TOP);


		}


	}

	class HeaderViewHolder extends RecyclerView.ViewHolder {
		private TextView placeholderText;

		public HeaderViewHolder(View view) {

			super(view);

		}
	}

	class LoadMoreViewHolder extends RecyclerView.ViewHolder {

		private TextView loadText;

		public LoadMoreViewHolder(View view) {
			super(view);
			// The footer's root view is hidden as soon as it is created.
			view.setVisibility(View.GONE);
			loadText = (TextView) view.findViewById(R.id.tvLoadText);

		}
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	public void setScrollEnabled(boolean val){
		scrollEnabled=val;
	}

	public boolean isLoading() {
		return loading;
	}

	/**
	 * Calls notifyDataSetChanged, so every row is rebound and not just the footer.
	 */
	public void setFooterState(int state) {
		footerState = state;
		this.notifyDataSetChanged();
	}
}
