/*
 * Binds a list of ProfileBean entries to blacklist rows, each showing nickname, head photo, gender
 * styling, age and distance. getView inflates or reuses a row, fills it from the bean at that
 * position and attaches two listeners. FriendClickListener sends the row's user id to the Handler
 * given to the constructor, and ProfileClickListener opens the user's detail screen. Those
 * listeners read the bean list, context and handler through package-visible fields at click time,
 * so the list must still match the positions the rows were bound with.
 */
package app.call.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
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
import com.net.meetu.classroot.interface4.RoundImageView;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverB.uiface.blacklist_01182;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import app.data.model.ProfileBean;

public class BlacklistAdapter extends BaseAdapter {
    protected Handler handler;

    Context context;
    /**
     * Photos are cached on disk but not in memory, and decoded as RGB_565, which uses two bytes
     * per pixel instead of four.
     */
    private DisplayImageOptions imageOptions;
    List<ProfileBean> items;
    /**
     * Receives the message that FriendClickListener builds when a row's remove area is tapped.
     */
    Handler messageHandler;
    Resources resources;

    public BlacklistAdapter(List<ProfileBean> paramList, Context paramContext,
                            Handler paramHandler) {
        // The list is stored as given, not copied, so later changes made by the caller are what
        // getCount and getView see.
        this.items = paramList;
        this.context = paramContext;
        this.messageHandler = paramHandler;
        this.resources = paramContext.getResources();
        this.imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int paramInt) {
        return this.items.get(paramInt);
    }

    public long getItemId(int paramInt) {
        // Row ids are just positions, so an id names a different profile once the list changes.
        return paramInt;
    }

    public View getView(final int paramInt, View paramView,
                        ViewGroup paramViewGroup) {
        // A null convertView means there is no row to recycle, so one is inflated and its child
        // views are cached in a ViewHolder stored as the view's tag; otherwise the tag's holder is
        // reused, so findViewById runs only once per row view.
        if (paramView == null) {

            holder = new ViewHolder();
            // Inflated without a parent, so the root's layout attributes from the XML are not
            // applied.
            paramView = LayoutInflater.from(this.context).inflate(
                    R.layout.blacklist_item_01182, null);
            LogDetect
                    .b(LogDetect.DataType.specialType,
                            "xuqiuguanli_Adapter_01182:ddddddd ", paramView);

            holder.userLayout = ((LinearLayout) paramView
                    .findViewById(R.id.lin_user));
            holder.removeLayout = ((LinearLayout) paramView
                    .findViewById(R.id.jiechu));
            holder.photo = ((RoundImageView) paramView
                    .findViewById(R.id.user_photo));
            holder.boyIcon = ((ImageView) paramView
                    .findViewById(R.id.gender_boy));
            holder.girlIcon = ((ImageView) paramView
                    .findViewById(R.id.gender_girl));
            holder.ageText = ((TextView) paramView.findViewById(R.id.age));
            holder.distanceText = ((TextView) paramView
                    .findViewById(R.id.mileage));
            holder.nicknameText = ((TextView) paramView
                    .findViewById(R.id.nickname));
            holder.backgroundLayout = ((LinearLayout) paramView
                    .findViewById(R.id.lin_bck));
            holder.badge = ((RoundImageView) paramView.findViewById(R.id.guan));
            holder.vipImage = ((RoundImageView) paramView
                    .findViewById(R.id.vip_img));
            LogDetect.b(LogDetect.DataType.specialType,
                    "xuqiuguanli_Adapter_01182: ", "linerout");
            paramView.setTag(holder);
        } else if ((paramView.getTag() instanceof ViewHolder)) {
            holder = (ViewHolder) paramView.getTag();
        }
        holder.nicknameText.setText(this.items.get(paramInt).getAttrB()
                .toString());
        LogDetect.b(LogDetect.DataType.specialType,
                "xuqiuguanli_Adapter_01182: ", "linerout");
        ImageLoader imageLoader;
        String uri;
        if (this.items.get(paramInt).getAttrS().toString().contains("http:")) {
            imageLoader = ImageLoader.getInstance();
            uri = this.items.get(paramInt).getAttrS().toString();
        } else {
            imageLoader = ImageLoader.getInstance();
            uri = "http://" + Util.serverIP + ":8090/img/imgheadpic/"
                    + this.items.get(paramInt).getAttrS().toString();
        }

        imageLoader.displayImage(uri, this.holder.photo, this.imageOptions);
        // Only the two exact gender strings are handled. The first sets the blue background, the
        // boy icon and the VIP icon from attrG equal to "1"; the second sets the red background,
        // the girl icon and the badge from attrH. Any other value leaves those views as a recycled
        // row had them.
        if ("男".equals(this.items.get(paramInt).getAttrD().toString())) {
            holder.backgroundLayout
                    .setBackgroundResource(R.drawable.yuanjiao_blue_01182);
            holder.boyIcon.setVisibility(View.VISIBLE);
            holder.girlIcon.setVisibility(View.GONE);
            // 判断是否vip用户
            if ("1".equals(this.items.get(paramInt).getAttrG().toString())) {
                holder.vipImage.setVisibility(View.VISIBLE);
            } else {
                holder.vipImage.setVisibility(View.GONE);
            }
        }
        if ("女".equals(this.items.get(paramInt).getAttrD().toString())) {
            holder.backgroundLayout
                    .setBackgroundResource(R.drawable.yuanjiao_red_blacklist_01182);
            holder.boyIcon.setVisibility(View.GONE);
            holder.girlIcon.setVisibility(View.VISIBLE);
            // 判断是否认证
            if ("1".equals(this.items.get(paramInt).getAttrH().toString())) {
                holder.badge.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the badge's space in the layout.
                holder.badge.setVisibility(View.INVISIBLE);
            }
        }
        holder.ageText
                .setText(this.items.get(paramInt).getAttrE().toString());
        holder.distanceText.setText(this.items.get(paramInt).getAttrT()
                .toString());

        // New listeners are attached on every bind so they carry the current position; otherwise a
        // recycled row would act on the profile it showed before.
        holder.removeLayout.setOnClickListener(new FriendClickListener(this,
                paramInt));
        holder.userLayout.setOnClickListener(new ProfileClickListener(this,
                paramInt));
        return paramView;
    }

    private blacklist_01182 blacklistScreen;
    private Activity activity;
    private ListView listView;
    /**
     * One holder is shared by the adapter and reassigned at the start of each getView call before
     * the row is filled.
     */
    private BlacklistAdapter.ViewHolder holder = null;

    /**
     * Caches a row's child views; its private fields are still read and written by the enclosing
     * adapter, as Java allows for nested classes.
     */
    public class ViewHolder {
        private ImageView boyIcon;
        private RoundImageView badge;
        private LinearLayout backgroundLayout;
        private LinearLayout removeLayout;
        private LinearLayout userLayout;

        private RoundImageView vipImage;
        private TextView ageText;
        private TextView distanceText;
        private TextView nicknameText;
        private ImageView girlIcon;
        private RoundImageView photo;
    }
}
