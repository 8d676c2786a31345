/*
 * Opens a swipeable full-size view of a list of image addresses, starting at image_index, with an
 * n / total indicator. Page changes are handled by BJImagePagerPageListener and deletions by
 * DeleteImageClickListener; both work on the activity's imageUrls and pager. When image_urls is
 * absent, it shows the single photo_album_name image instead.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meyou.pro.R;

import java.util.ArrayList;

/**
 * 相册大图浏览（可删除）：extras image_urls（图片地址列表）、image_index；删除最后一张时或返回时以结果码 111
 * 把剩下的地址（逗号分隔）放在 "newpath" 里交回。
 */
public class BJImagePagerActivity extends FragmentActivity {

    /**
     * The same list object is handed to the pager adapter, so removing an entry here also changes
     * what the adapter counts.
     */
    ArrayList<String> imageUrls;
    int pageIndex;
    int currentPosition;
    ViewPager pager;
    TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bj_image_detail_pager);
        imageUrls = getIntent().getStringArrayListExtra("image_urls");
        pageIndex = getIntent().getIntExtra("image_index", 0);
        if (imageUrls == null) {
            // view_photo_01230 是从资料页按单张图片名打开的
            imageUrls = new ArrayList<String>();
            imageUrls.add(getIntent().getStringExtra("photo_album_name"));
            pageIndex = 0;
        }
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(), imageUrls));
        indicator = (TextView) findViewById(R.id.indicator);
        pager.addOnPageChangeListener(new BJImagePagerPageListener(this));
        // The indicator is 1-based: pageIndex 2 with five images gives 3 and 5 as the format
        // arguments.
        indicator.setText(getString(R.string.viewpager_indicator, pageIndex + 1, imageUrls.size()));
        // This is set after the adapter is attached, because the pager can only move to a page its
        // adapter provides.
        pager.setCurrentItem(pageIndex);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.delete).setOnClickListener(new DeleteImageClickListener(this));
    }

    /** 从相册页（image_urls）打开时，把剩下的图片交回；按单张图片名打开的不交回 */
    @Override
    public void onBackPressed() {
        if (getIntent().hasExtra("image_urls")) {
            // The remaining addresses are joined with commas; for example, a list of a and b gives
            // "a,b".
            setResult(111, new Intent().putExtra("newpath", TextUtils.join(",", imageUrls)));
        }
        finish();
    }

    class ImagePagerAdapter extends FragmentStatePagerAdapter {
        final ArrayList<String> urls;

        ImagePagerAdapter(FragmentManager fm, ArrayList<String> urls) {
            super(fm);
            this.urls = urls;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of throwing.
            return urls == null ? 0 : urls.size();
        }

        @Override
        public Fragment getItem(int position) {
            return ImageDetailFragment.newInstance(urls.get(position));
        }
    }
}
