/*
 * BaseAdapter that shows every gift in its list with an image, a name and an "x" plus count label.
 * Images load through the Universal Image Loader singleton. Rows are inflated from
 * liwugui_item_01162 once and reused through a ListGiftViewHolder stored as the view tag.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.redirect.resolverA.getset.GiftItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ListGiftAdapter
        extends BaseAdapter
{
    private Context context;
    private DisplayImageOptions imageOptions;
    private ArrayList<GiftItem> gifts;
    /**
     * Holder for the row being bound; it is overwritten on each getView call.
     */
    private ListGiftViewHolder tempHolder;


    public ListGiftAdapter(ArrayList<GiftItem> paramArrayList, Context paramContext)
    {
        this.gifts = paramArrayList;
        this.context = paramContext;
        // Images are cached in memory and on disk and decoded as RGB_565, two bytes per pixel with
        // no alpha channel.
        this.imageOptions = new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    public int getCount()
    {
        // No cap, unlike GridGiftAdapter; GiftListHandler passes a list with zero-count gifts
        // already removed.
        return this.gifts.size();
    }

    public Object getItem(int paramInt)
    {
        return this.gifts.get(paramInt);
    }

    public long getItemId(int paramInt)
    {
        return paramInt;
    }

    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        // A recycled view is reused only if its tag is this adapter's holder type; otherwise a new
        // row is inflated.
        if (paramView != null && (paramView.getTag() instanceof ListGiftViewHolder))
        {
            this.tempHolder = ((ListGiftViewHolder)paramView.getTag());
        }
        else
        {
            // Inflating with a null parent means the row root's layout params from XML are not
            // applied.
            paramView = LayoutInflater.from(this.context).inflate(R.layout.liwugui_item_01162, null);
            this.tempHolder = new ListGiftViewHolder();
            this.tempHolder.giftImage = ((ImageView)paramView.findViewById(R.id.gift));
            this.tempHolder.giftName = ((TextView)paramView.findViewById(R.id.gift_name));
            this.tempHolder.giftNumText = ((TextView)paramView.findViewById(R.id.gift_num));
            paramView.setTag(this.tempHolder);
        }
        ImageLoader.getInstance().displayImage(((GiftItem)this.gifts.get(paramInt)).getImageUrl(), this.tempHolder.giftImage, this.imageOptions);
        this.tempHolder.giftName.setText(((GiftItem)this.gifts.get(paramInt)).getName());
        // The count shows as "x" plus the raw string, for example "x3".
        this.tempHolder.giftNumText.setText("x" + ((GiftItem)this.gifts.get(paramInt)).getNum());
        return paramView;
    }

    class ListGiftViewHolder
    {
        private TextView giftNumText;
        private ImageView giftImage;
        private TextView giftName;

        ListGiftViewHolder()
        {
        }
    }
}
