/*
 * Builds the VIP checkout page. onCreateView binds the price views, wires the three buy buttons to
 * showPayPopup with their VIP type, and starts a background vipstatus request that vipHandler
 * answers. showPayPopup opens a bottom popup with four payment rows, preselects the first row
 * through choose, and passes the VIP type to VipPurchaseClickListener. choose records the picked
 * row in selectedIndex, a field the listener classes given this fragment can read.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.getset.SettingsData;

import app.adapter.TeamRequest;

import java.util.ArrayList;

/**
 * VIP 收银台（钱包页的一页）：按 vipstatus 显示月度、季度、年度会员价格；选一档后在弹窗里选支付方式
 * （0 Google Play，1–3 网页支付），由 VipPurchaseClickListener 下单。
 */
public class ComplaintActivity extends Fragment {

    Context appContext;
    /**
     * Index of the payment row ticked in the open popup, from 0 to 3. It is reset to 0 each time
     * the popup opens.
     */
    int selectedIndex = 0;
    /**
     * Replaced on every showPayPopup call, so it only ever refers to the latest popup.
     */
    PopupWindow paymentPopup;
    ArrayList<SettingsData> rechargeItems;
    LinearLayout vipOneTab;
    LinearLayout vipTwoTab;
    ImageView vipImage;
    TextView oneMonthPriceText, threeMonthPriceText, yearPriceText;
    TextView monthForOneText, monthForThreeText, monthForYearText;
    Handler vipHandler = new VipInfoHandler(this);
    Handler payHandler = new PayResultHandler2(this);
    Handler messageHandler = new MeMessageHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appContext = getActivity();
        View rootView = inflater.inflate(R.layout.vip_checkout_01182, container, false);
        vipOneTab = (LinearLayout) rootView.findViewById(R.id.vip_one);
        vipTwoTab = (LinearLayout) rootView.findViewById(R.id.vip_two);
        vipImage = (ImageView) rootView.findViewById(R.id.vip_image);
        oneMonthPriceText = (TextView) rootView.findViewById(R.id.one_month_price);
        threeMonthPriceText = (TextView) rootView.findViewById(R.id.three_month_price);
        yearPriceText = (TextView) rootView.findViewById(R.id.year_price);
        monthForOneText = (TextView) rootView.findViewById(R.id.month_for_one);
        monthForThreeText = (TextView) rootView.findViewById(R.id.month_for_three);
        monthForYearText = (TextView) rootView.findViewById(R.id.month_for_year);
        // 0 月度、2 季度、1 年度，与 VipPurchaseClickListener 的价格对应
        rootView.findViewById(R.id.buy_month).setOnClickListener(v -> showPayPopup(v, 0));
        rootView.findViewById(R.id.buy_season).setOnClickListener(v -> showPayPopup(v, 2));
        rootView.findViewById(R.id.buy_year).setOnClickListener(v -> showPayPopup(v, 1));
        // The current user id is sent as both parameters.
        TeamRequest request = new TeamRequest("vipstatus", new String[]{Util.userid, Util.userid}, vipHandler);
        new Thread(request.taskRunner.get()).start();
        return rootView;
    }

    /** 已是会员时只留会员标识，不再显示开通入口 */
    void hideVipViews() {
        // This reads vipImage's current visibility, so it has an effect only after that visibility
        // reflects the VIP state.
        if (vipImage.getVisibility() == View.VISIBLE) {
            vipTwoTab.setVisibility(View.GONE);
        }
    }

    private void showPayPopup(View anchor, int vipType) {
        View view = LayoutInflater.from(appContext).inflate(R.layout.vip_pay_type_01182, null);
        ImageView first = (ImageView) view.findViewById(R.id.complaint_first_img);
        ImageView second = (ImageView) view.findViewById(R.id.complaint_second_img);
        ImageView third = (ImageView) view.findViewById(R.id.complaint_third_img);
        ImageView fourth = (ImageView) view.findViewById(R.id.complaint_fourth_img);
        // Entries line up with rows by index. The first two tick their own row through choose; the
        // last two are listener classes given the same four images.
        View.OnClickListener[] pick = {
                v -> choose(0, first, second, third, fourth),
                v -> choose(1, second, first, third, fourth),
                new ComplaintOptionListener(this, first, second, third, fourth),
                new OptionSelectClickListener(this, first, second, third, fourth)};
        int[] rows = {R.id.complaint_first, R.id.complaint_second, R.id.complaint_third, R.id.complaint_fourth};
        for (int i = 0; i < rows.length; i++) {
            view.findViewById(rows[i]).setOnClickListener(pick[i]);
        }
        // The first payment method is preselected every time the popup opens, so an earlier choice
        // is not carried over.
        choose(0, first, second, third, fourth);
        view.findViewById(R.id.pay).setOnClickListener(new VipPurchaseClickListener(this, vipType));
        // The popup is focusable so it takes key and touch input ahead of the activity.
        paymentPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        paymentPopup.setFocusable(true);
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Dims the activity window to 40% opacity while the popup shows; MePopupDismissListener is
        // attached to handle the dismiss.
        lp.alpha = 0.4f;
        getActivity().getWindow().setAttributes(lp);
        // A non-null background lets the popup close on outside touches on older Android versions.
        paymentPopup.setBackgroundDrawable(new BitmapDrawable(null, ""));
        paymentPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        paymentPopup.setOnDismissListener(new MePopupDismissListener(this));
    }

    /** 选中第 index 种支付方式：chosen 打勾，其余不勾 */
    private void choose(int index, ImageView chosen, ImageView... others) {
        selectedIndex = index;
        chosen.setBackgroundResource(R.mipmap.complaint_choose_act);
        for (ImageView other : others) {
            if (other != chosen) {
                other.setBackgroundResource(R.mipmap.complaint_choose_nor);
            }
        }
    }
}
