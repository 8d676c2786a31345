/*
 * Full-screen image pager: it reads a list of saypicts, a start index and a shop id from the
 * launching intent. It shows one ImageDetailFragment per picture URL in a HackyViewPager. A
 * restored instance state overrides the start index. Page changes go to
 * ImagePagerPageChangeListener, and the back row goes to ImagePagerCloseClick.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverA.getset.saypicts;
import com.net.meetu.redirect.resolverA.interface3.HackyViewPager;
import com.net.meetu.redirect.resolverA.interface3.ImageDetailFragment;

import java.util.ArrayList;

public class ImagePagerActivity extends FragmentActivity {

    private static final String STATE_POSITION_KEY = "STATE_POSITION";
    public static final String IMAGE_URLS_KEY = "image_urls";
    public static final String IMAGE_INDEX_KEY = "image_index";
    public static final String SHOP_ID_KEY = "shop_id";

    private HackyViewPager pager;
    private int currentIndex;
    private int shopId;
    private LinearLayout backButton;
    private TextView indicatorView;
    private TextView titleView;
    private ArrayList<saypicts> pictures;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_pager);
        backButton=(LinearLayout) findViewById(R.id.back);
        backButton.setOnClickListener(new ImagePagerCloseClick(this));
        // Defaults to the first page when the extra is absent.
        currentIndex = getIntent().getIntExtra(IMAGE_INDEX_KEY, 0);
        shopId = getIntent().getIntExtra(SHOP_ID_KEY, 0);
        // Null when the extra is missing; the adapter then reports zero pages.
        pictures = (ArrayList<saypicts>) getIntent().getSerializableExtra(IMAGE_URLS_KEY);

        pager = ((HackyViewPager) findViewById(R.id.pager));
        ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager(), pictures);
        pager.setAdapter(adapter);
        indicatorView=(TextView) findViewById(R.id.indicator);
        pager.setOnPageChangeListener(new ImagePagerPageChangeListener(this));

        // After recreation, the saved position takes precedence over the intent's index.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt(STATE_POSITION_KEY);
        }
        pager.setCurrentItem(currentIndex);
    }





    /**
     * FragmentStatePagerAdapter keeps only nearby page fragments alive and saves the state of the
     * rest, which keeps memory bounded for long image lists.
     */
    private class ImagePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

        public ArrayList<saypicts> pictures;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<saypicts> pictures) {
            super(fm);
            this.pictures = pictures;
        }

        @Override
        public int getCount() {
            return pictures == null ? 0 : pictures.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page's fragment is built from the URL of the picture at that position.
            String url = pictures.get(position).getPict();
            LogDetect.send(LogDetect.DataType.specialType,"url---------",url);
            return ImageDetailFragment.newInstance(url);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        outState.putInt(STATE_POSITION_KEY, pager.getCurrentItem());
    }
}
