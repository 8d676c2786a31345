package com.net.meetu.redirect.resolverC.uiface;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.meyou.pro.R;
import com.net.meetu.redirect.resolverC.interface4.FragmentTabNoDestroyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包: 爱豆 (0), VIP 中心 (1) and the pay page (2) in one pager. The extra "style" picks the first
 * page: "vip" opens the VIP tab, "钱包" or none the coins tab.
 */
public class my_wallet_01182 extends FragmentActivity implements View.OnClickListener {
    Intent intent;
    PopupWindow quitPopup;
    ArrayList<Fragment> fragments;
    TextView titleText;
    ViewPager viewPager;
    private List<TextView> tabTexts = new ArrayList<TextView>();
    private List<View> tabIndicators = new ArrayList<View>();
    /** Title per page, in the order of fragments. */
    private final int[] titles = {R.string.wallet_title_name, R.string.vip_title_name, R.string.pay_title_name};
    /** 300 from a plan: fill the pay page and show it. */
    Handler handler = new WalletMessageHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_wallet_01182);
        findViewById(R.id.return_linear).setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title);
        LinearLayout L1 = (LinearLayout) findViewById(R.id.L1);
        LinearLayout L2 = (LinearLayout) findViewById(R.id.L2);
        L1.setOnClickListener(this);
        L2.setOnClickListener(this);
        tabTexts.add((TextView) findViewById(R.id.t1));
        tabTexts.add((TextView) findViewById(R.id.t2));
        tabIndicators.add(findViewById(R.id.v1));
        tabIndicators.add(findViewById(R.id.v2));

        // The order is the page index used by selectTab and WalletMessageHandler ([2] = pay page).
        fragments = new ArrayList<Fragment>();
        fragments.add(new AidouFragment());
        fragments.add(new VipCenterFragment());
        fragments.add(new PaySelectFragment());
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentTabNoDestroyAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new WalletPageListener(this));

        int index = "vip".equals(getIntent().getStringExtra("style")) ? 1 : 0;
        viewPager.setCurrentItem(index);
        selectTab(index);
        // 支付初始化
        handler.post(new WalletInitRunnable(this));
    }

    /** Marks tab index (the pay page has no tab) and shows its title. */
    final void selectTab(int index) {
        for (int i = 0; i < tabTexts.size(); i++) {
            tabIndicators.get(i).setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
            tabTexts.get(i).setTextColor(Color.parseColor(i == index ? "#FCD010" : "#000000"));
        }
        titleText.setText(titles[index]);
    }

    /** Asks before leaving the wallet; the window is dimmed while it shows. */
    private void showQuitPopup(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.quit_info_011981, null);
        contentView.findViewById(R.id.kxxnow).setOnClickListener(new MyWalletMineClickListener(this));
        contentView.findViewById(R.id.kxxccc).setOnClickListener(new MyWalletCancelClickListener(this));
        quitPopup = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        quitPopup.setOutsideTouchable(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        quitPopup.setBackgroundDrawable(new BitmapDrawable(null, ""));
        quitPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
        quitPopup.setOnDismissListener(new MyWalletDismissListener(this));
    }

    @Override
    public void onBackPressed() {
        showQuitPopup(titleText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_linear:
                showQuitPopup(titleText);
                break;
            case R.id.L1:
                viewPager.setCurrentItem(0);
                selectTab(0);
                break;
            case R.id.L2:
                viewPager.setCurrentItem(1);
                selectTab(1);
                break;
        }
    }
}
