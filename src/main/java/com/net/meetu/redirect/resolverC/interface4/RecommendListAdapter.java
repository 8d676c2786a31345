/*
 * Backs a RecyclerView of user cards from a caller-owned list of UserProfile records, with an
 * optional header view placed at position 0. getItemCount, getItemViewType and onBindViewHolder
 * all shift by one when a header is set, so adapter position p maps to list index p minus one.
 * Each bound card shows the avatar, a shortened nickname, the age, gender styling, a rough
 * last-active label and one of three action layouts chosen by the profile's order state. The click
 * listeners receive the list index, not the adapter position.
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

import androidx.recyclerview.widget.RecyclerView;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.interface4.RoundImageView;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.getset.UserProfile;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 用户列表适配器，可添加头部View
 */
public class RecommendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list itself; every card is read from it by index at bind time.
     */
    List<UserProfile> items;
    private List<String> names;
    private List<UserProfile> cachedItems;
    private DisplayImageOptions imageOptions;
    Handler handler;
    Context context;
    /**
     * View-type codes returned by getItemViewType; TYPE_BLANK has the same value as TYPE_NORMAL,
     * so the two cannot be told apart.
     */
    private int TYPE_NORMAL = 0;
    private int TYPE_FOOTER = 1;
    private int TYPE_BLANK = 0;
    private int TYPE_HEADER = 2;//头部
    /**
     * When non-null, the header takes adapter position 0 and adds one to the item count.
     */
    private View headerView = null;//头部View
    private boolean visible = true;
    private boolean showBottomLine = false;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    protected boolean hasMore = false;
    public RecommendListAdapter(List<String> needRemoveNames, Context context, boolean visible, List<UserProfile> items, Handler handler) {
        this.names = needRemoveNames;
        this.handler = handler;
        this.context = context;
        this.visible = visible;
        this.items = items;

        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public int getItemCount() {
        // With a header the count is one more than the list, so 5 profiles plus a header give 6
        // positions.
        if (headerView == null) return items.size();
        return items.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Wraps the header view, which has nothing to bind.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        private TextView emptyText;
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * 初始化条目view
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout detailsLayout;
        private RoundImageView photoView;
        private ImageView genderIcon;
        private TextView nicknameView;
        private TextView ageView;
        private LinearLayout genderLayout;
        private RelativeLayout greetLayout;
        private RelativeLayout grabLayout;
        private RelativeLayout priceLayout;
        private TextView timeView;
        private ImageView callTypeIcon;
        private ImageView callModeIcon;
        private TextView priceView;
        private TextView labelText;
        private TextView labelSubText;
        private ImageView leftImage;
        private ImageView rightImage;
        /**
         * Looks up the card's sub-views once per holder, so onBindViewHolder can set them without
         * repeating findViewById.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            detailsLayout= (RelativeLayout) itemView.findViewById(R.id.personal_details);
            photoView = (RoundImageView) itemView.findViewById(R.id.user_photo);
            genderIcon = (ImageView) itemView.findViewById(R.id.gender);
            nicknameView = (TextView) itemView.findViewById(R.id.nickname);
            ageView = (TextView) itemView.findViewById(R.id.age);
            genderLayout = (LinearLayout) itemView.findViewById(R.id.genderl);
            greetLayout= (RelativeLayout) itemView.findViewById(R.id.dazhaohu);
            grabLayout= (RelativeLayout) itemView.findViewById(R.id.qiangdan);
            priceLayout= (RelativeLayout) itemView.findViewById(R.id.shangprice);
            timeView= (TextView) itemView.findViewById(R.id.time);
            callTypeIcon= (ImageView) itemView.findViewById(R.id.qiutype);
            callModeIcon= (ImageView) itemView.findViewById(R.id.qiuorrecom);
            priceView= (TextView) itemView.findViewById(R.id.qiuprice);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        private TextView footerText;
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Only stores the view and sends no change notification; getItemCount, getItemViewType and
     * onBindViewHolder all read the field directly.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }
    @Override
    /**
     * 判断当前布局是头布局还是item布局
     * @param position 当前展示View的位置
     */
    public int getItemViewType(int position) {
        // Without a header the last position is reported as TYPE_FOOTER, so with 4 profiles
        // position 3 gets type 1; with a header only position 0 differs from TYPE_NORMAL.
        if (this.headerView==null){
            if (position == getItemCount() - 1) {
                //最后一个,应该加载Footer
                return TYPE_FOOTER;
            }
            return TYPE_NORMAL;
        }//不为空
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // With a header, every type other than TYPE_NORMAL gets a holder wrapping headerView itself,
        // so that view is used as it is and is never bound.
        if (viewType == TYPE_NORMAL || this.headerView == null) {
            // Without a header even the footer type gets an ordinary card holder, so the last
            // position is still bound as a profile card.
            holder = new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_boy_kuailiao_list_iteam_01198, null));
        }else {
            holder=new EmptyViewHolder(this.headerView);
        }
        return holder;
    }

    @Override
    /**
     * 如果是头部布局,不需要设值
     * ,如果不是需要设值
     * @param holder
     * @param position 当前条目的位置
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With a header, position 0 carries an EmptyViewHolder and returns here before any index
        // arithmetic or list access.
        if(holder instanceof EmptyViewHolder){
            /**
             * 头部不需要设值
             * */
            return;
        }else if (holder instanceof ItemViewHolder) {
            // Turns the adapter position into a list index: with a header, adapter position 3
            // reads profile 2. Everything below, including the click listeners, uses this index.
            if (headerView!=null){
                //当headview不为空的时候,使用减去头部后的实际位置
                position--;
                LogDetect.log(LogDetect.DataType.specialType,"mHeaderView ——（11）返回数据 : ",position);
            }else {
                LogDetect.log(LogDetect.DataType.specialType,"mHeaderView ——（）返回数据 : ",position);
            }
            if (items.get(position).getPhoto().toString().contains("http")) {
                ImageLoader.getInstance().displayImage(
                        items.get(position).getPhoto().toString(), ((RecommendListAdapter.ItemViewHolder) holder).photoView,
                        imageOptions);
            } else {
                ImageLoader.getInstance().displayImage(
                        "http://" + Util.serverIP + ":8090/img/imgheadpic/"
                                + items.get(position).getPhoto().toString(), ((RecommendListAdapter.ItemViewHolder) holder).photoView,
                        imageOptions);
            }
            String totlePage= items.get(position).getNickname().toString();
            LogDetect.log(LogDetect.DataType.specialType,"totlePage----01215-----", totlePage);
            // Names longer than eight characters are cut to their first eight and followed by
            // "...", so a ten-character name shows eight characters plus the ellipsis; shorter
            // names are shown whole.
            if(totlePage.length()>8){
                totlePage=totlePage.substring(0,8);
                ((RecommendListAdapter.ItemViewHolder) holder).nicknameView.setText(totlePage+"...");
            }else {
                ((RecommendListAdapter.ItemViewHolder) holder).nicknameView.setText(items.get(position).getNickname());
            }
            ((RecommendListAdapter.ItemViewHolder) holder).ageView.setText(items.get(position).getAge());
            //性别
            if (items.get(position).getGender().equals("女"))
            {
                ((RecommendListAdapter.ItemViewHolder) holder).genderLayout.setBackgroundResource(R.drawable.girlfangjiao_01198);
                ((RecommendListAdapter.ItemViewHolder) holder).genderIcon.setBackgroundResource(R.mipmap.ic_gender_girl_white);
            }else {
                ((RecommendListAdapter.ItemViewHolder) holder).genderLayout.setBackgroundResource(R.drawable.boyfangjiao_01198);
                ((RecommendListAdapter.ItemViewHolder) holder).genderIcon.setBackgroundResource(R.mipmap.ic_gender_man_white);
            }
            //时间显示
            String t1 = items.get(position).getActiveMinutes().toString();
            // Minutes 0 to 5 get exact labels here; the numeric ranges below replace the label
            // only for values above 5.
            if ("0".equals(t1)) {
                ((RecommendListAdapter.ItemViewHolder) holder).timeView.setText("刚刚");
            } else if ("1".equals(t1)) {
                ((RecommendListAdapter.ItemViewHolder) holder).timeView.setText("1分钟");
            } else if ("2".equals(t1)) {
                ((RecommendListAdapter.ItemViewHolder) holder).timeView.setText("2分钟");
            } else if ("3".equals(t1)) {
                ((RecommendListAdapter.ItemViewHolder) holder).timeView.setText("3分钟");
            } else if ("4".equals(t1)) {
                ((RecommendListAdapter.ItemViewHolder) holder).timeView.setText("4分钟");
            } else if ("5".equals(t1)) {
                ((RecommendListAdapter.ItemViewHolder) holder).timeView.setText("5分钟");
            }
            // The value must parse as a whole number, or this throws NumberFormatException. The
            // ranges round up to a bucket: 7 shows 10分钟前, 45 shows 1小时前, 150 shows 3小时前, and
            // anything over 180 shows 4小时前.
            int t1Int = Integer.parseInt(t1);
            if (t1Int > 5 && t1Int <= 10) {
                ((RecommendListAdapter.ItemViewHolder) holder).timeView.setText("10分钟前");
            } else if (t1Int > 10 && t1Int <= 30) {
                ((RecommendListAdapter.ItemViewHolder) holder).timeView.setText("30分钟前");
            } else if (t1Int > 30 && t1Int <= 60) {
                ((RecommendListAdapter.ItemViewHolder) holder).timeView.setText("1小时前");
            } else if (t1Int > 60 && t1Int <= 120) {
                ((RecommendListAdapter.ItemViewHolder) holder).timeView.setText("2小时前");
            } else if (t1Int > 120 && t1Int <= 180) {
                ((RecommendListAdapter.ItemViewHolder) holder).timeView.setText("3小时前");
            } else if (t1Int > 180) {
                ((RecommendListAdapter.ItemViewHolder) holder).timeView.setText("4小时前");
            }
            ((RecommendListAdapter.ItemViewHolder) holder).detailsLayout.setOnClickListener(new PersonalDetailsClickListener(this, position));

            // Order state 1 shows the grab and price layouts with a video or call icon and the
            // per-minute price. State 0 shows the greet layout wired to
            // RecommendGreetClickListener. Any other value shows the greet layout wired to
            // GreetClickListener and makes the mode icon invisible while it keeps its space.
            if (items.get(position).getOrderState() == 1){
                //显示抢单图标
                ((RecommendListAdapter.ItemViewHolder) holder).greetLayout.setVisibility(View.GONE);
                ((RecommendListAdapter.ItemViewHolder) holder).priceLayout.setVisibility(View.VISIBLE);
                ((RecommendListAdapter.ItemViewHolder) holder).grabLayout.setVisibility(View.VISIBLE);
                // Call type 0 selects the video icon; every other value selects the voice call
                // icon.
                if (items.get(position).getCallType()==0)
                {
                    ((RecommendListAdapter.ItemViewHolder) holder).callTypeIcon.setImageResource(R.mipmap.news_icon_video);
                }else {
                    ((RecommendListAdapter.ItemViewHolder) holder).callTypeIcon.setImageResource(R.mipmap.news_icon_call);
                }
                ((RecommendListAdapter.ItemViewHolder) holder).priceView.setText(items.get(position).getPrice()+"金币/分");
                ((RecommendListAdapter.ItemViewHolder) holder).grabLayout.setOnClickListener(new GrabClickListener(this, position));
                ((RecommendListAdapter.ItemViewHolder) holder).callModeIcon.setVisibility(View.VISIBLE);
                ((RecommendListAdapter.ItemViewHolder) holder).callModeIcon.setImageResource(R.drawable.home_icon_chat);
            }else if (items.get(position).getOrderState()==0){
                ((RecommendListAdapter.ItemViewHolder) holder).greetLayout.setVisibility(View.VISIBLE);
                ((RecommendListAdapter.ItemViewHolder) holder).priceLayout.setVisibility(View.GONE);
                ((RecommendListAdapter.ItemViewHolder) holder).grabLayout.setVisibility(View.GONE);
                ((RecommendListAdapter.ItemViewHolder) holder).greetLayout.setOnClickListener(new RecommendGreetClickListener(this, position));
                ((RecommendListAdapter.ItemViewHolder) holder).callModeIcon.setVisibility(View.VISIBLE);
                ((RecommendListAdapter.ItemViewHolder) holder).callModeIcon.setImageResource(R.drawable.home_icon_recommend);
            }else {
                ((RecommendListAdapter.ItemViewHolder) holder).greetLayout.setVisibility(View.VISIBLE);
                ((RecommendListAdapter.ItemViewHolder) holder).priceLayout.setVisibility(View.GONE);
                ((RecommendListAdapter.ItemViewHolder) holder).grabLayout.setVisibility(View.GONE);
                ((RecommendListAdapter.ItemViewHolder) holder).greetLayout.setOnClickListener(new GreetClickListener(this, position));
                ((RecommendListAdapter.ItemViewHolder) holder).callModeIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            ((FooterViewHolder) holder).footerText.setVisibility(View.VISIBLE);
            // The bottom-line text is set only when showBottomLine is on; turning the flag off
            // does not clear text already shown.
            if (showBottomLine) {
                ((FooterViewHolder) holder).footerText.setText("——我也是有底线的——");
            }
        }
    }
    /**
     * Read only by the footer branch of onBindViewHolder; this setter triggers no refresh.
     */
    public void setShowBottomLine(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
    }
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
    public boolean getShowBottomLine() {
        return showBottomLine;
    }
}
