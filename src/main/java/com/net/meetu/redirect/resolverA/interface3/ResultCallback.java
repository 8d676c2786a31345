/*
 * An abstract PagerAdapter whose pages are built in code. Each page is a FrameLayout with a
 * full-size, centre-cropped ImageView and a TextView pinned bottom-centre. Subclasses fill both
 * through bindImage and bindText for the item at that position. A click anywhere on a page reports
 * its position to the CarouselListener. setData replaces the list and calls notifyDataSetChanged
 * so the pager recounts pages.
 */
package com.net.meetu.redirect.resolverA.interface3;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图适配器：每页一张图片和一行文字，由子类绑定；点击一页通知 CarouselListener。
 */
public abstract class ResultCallback<T> extends PagerAdapter {

    public interface CarouselListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final CarouselListener listener;
    private List<T> data = new ArrayList<T>();

    public ResultCallback(Context context, CarouselListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public abstract void bindImage(ImageView image, int position, T item);

    public abstract void bindText(TextView text, int position, T item);

    public void setData(List<T> data) {
        // The list is stored as given, not copied. Later changes the caller makes to it need
        // another setData or notifyDataSetChanged before the pager sees them. A null list makes
        // getCount throw.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        FrameLayout page = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT. The image fills the page, and
        // the text keeps its own size at the bottom centre.
        page.addView(image, new FrameLayout.LayoutParams(-1, -1));
        TextView text = new TextView(context);
        page.addView(text, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        bindImage(image, position, data.get(position));
        bindText(text, position, data.get(position));
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the page is built. The listener passed to the
                // constructor must not be null, or every click throws.
                listener.onItemClick(position);
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same page view that instantiateItem added and returned.
        container.removeView((View) object);
    }
}
