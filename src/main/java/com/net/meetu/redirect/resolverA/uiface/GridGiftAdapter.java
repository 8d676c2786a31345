/*
 * BaseAdapter that shows at most the first five gifts of a list. Each gift appears as an image
 * loaded by the Universal Image Loader singleton and an "x" plus count label. Rows come from
 * liwugui_item_01066 and are reused through a GridGiftViewHolder kept as the view tag.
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

public class GridGiftAdapter
        extends BaseAdapter
{
    private Context context;
    private DisplayImageOptions imageOptions;
    private ArrayList<GiftItem> gifts;
    /**
     * Holder for the row being bound; it is replaced on every getView call, so it means something
     * only during that call.
     */
    private GridGiftViewHolder tempHolder;


    public GridGiftAdapter(ArrayList<GiftItem> paramArrayList, Context paramContext)
    {
        this.gifts = paramArrayList;
        this.context = paramContext;
        // Images are cached in memory and on disk and decoded as RGB_565, two bytes per pixel with
        // no alpha channel.
        this.imageOptions = new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    public int getCount()
    {
        // Caps the count at five: eight gifts show indexes 0 to 4, and three gifts show all three.
        if (this.gifts.size() > 5) {
            return 5;
        }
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
        // A recycled view is reused only if its tag is this adapter's holder type; any other view
        // is inflated fresh.
        if (paramView != null && (paramView.getTag() instanceof GridGiftViewHolder))
        {
            this.tempHolder = ((GridGiftViewHolder)paramView.getTag());
        }
        else
        {
            // Inflating with a null parent means the row root's layout params from XML are not
            // applied.
            paramView = LayoutInflater.from(this.context).inflate(R.layout.liwugui_item_01066, null);
            this.tempHolder = new GridGiftViewHolder();
            this.tempHolder.giftImage = ((ImageView)paramView.findViewById(R.id.gift));
            this.tempHolder.giftNumText = ((TextView)paramView.findViewById(R.id.gift_num));
            paramView.setTag(this.tempHolder);
        }
        ImageLoader.getInstance().displayImage(((GiftItem)this.gifts.get(paramInt)).getImageUrl(), this.tempHolder.giftImage, this.imageOptions);
        // The label is "x" followed by the raw count string, for example "x3".
        this.tempHolder.giftNumText.setText("x" + ((GiftItem)this.gifts.get(paramInt)).getNum());
        return paramView;
    }

    class GridGiftViewHolder
    {
        private TextView giftNumText;
        private ImageView giftImage;
        private TextView giftName;

        GridGiftViewHolder()
        {
        }
    }
}
