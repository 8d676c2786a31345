/*
 * Shows the VIP membership screen. It inflates the VIP layout, hides the user and VIP views, and
 * asks the server for the user's VIP status on a background thread whose result is handled by
 * vipStatusHandler. Tapping the year, ji or yue row opens a payment-method popup that dims the
 * activity window until AlphaRestoreDismissListener restores it. A broadcast receiver registered
 * in onCreateView and unregistered in onDestroyView repeats the status request when an intent with
 * action "2" arrives.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.adapter.TeamRequest;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.PayUtil;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.ResultCallback;
import com.net.meetu.redirect.resolverA.uiface.Activity_web_01162;
import com.net.meetu.redirect.resolverC.getset.SettingsData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

/**
 * Is both the click listener for the three VIP rows and the PayUtil callback that opens payment
 * web pages.
 */
public class VipCenterFragment extends Fragment implements View.OnClickListener, PayUtil.OnPayCallPack {
    private View rootView;
    ImageView userPhoto;
    TextView usernameText;
    Context context;
    private LinearLayout vipYearLayout;
    private LinearLayout vipJiLayout;
    private LinearLayout vipYueLayout;
    TextView vip1Text;
    TextView vip2Text;
    TextView valueYearText;
    TextView valueJiText;
    TextView valueYueText;
    private ImageView vip222Image;

    /**
     * Holds the most recent payment popup; each call to showPaymentMethodPopup replaces it with a
     * new one.
     */
    PopupWindow paymentPopup;
    //判断用户选择支付类型
    private static final int PAY_TYPE_ONE = 1;
    private static final int PAY_TYPE_TWO = 2;
    /**
     * Starts at 0 before any payment method is assigned.
     */
    int selectedPayType = 0;
    DisplayImageOptions imageOptions;


    /**
     * Shared two-slot parameter array; each status request overwrites both slots with Util.userid
     * before use.
     */
    String[] requestParams = new String[2];

    TeamRequest vipStatusRequest, userInfoRequest;
    Thread vipStatusThread, userInfoThread;
    String requestType = "";
    /**
     * Receives the results of the vipstatus requests started in onCreateView and in
     * VipRechargeReceiver.
     */
    Handler vipStatusHandler = new ResponseHandler(this);
    //本地数据
    ArrayList<SettingsData> vipItemList;
    private ArrayList<SettingsData> vipItemListCache;

    private Handler userInfoHandler = new VipCenterHandler(this);
    ImageView vipImage;
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new PayResultHandler(this);
    private ResultCallback<String> payCallback;

    /**
     * Called by PayUtil with a payment URL; opens the in-app web activity titled with a fixed
     * label, passing the URL under photo_item and item_name under photo_data.
     */
    @Override
    public void OnOpenPayTmWebPage(String url, String item_name) {
        Intent intent = new Intent();
        intent.setClass(context, Activity_web_01162.class);
        Bundle bundle = new Bundle();
        bundle.putString("photo_name", "充值会员");
        bundle.putString("photo_item", url);
        bundle.putString("photo_data", item_name);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Refreshes VIP status after a recharge broadcast by repeating the same vipstatus request that
     * onCreateView makes.
     */
    private class VipRechargeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Uses the fragment's stored context rather than the receiver's context parameter for
            // the toast.
            Toast.makeText(VipCenterFragment.this.context, "充值成功", Toast.LENGTH_LONG).show();
            //充值成功后更新vip待遇
            requestType = "vipstatus";
            requestParams[0] = Util.userid;
            requestParams[1] = Util.userid;
            userInfoRequest = new TeamRequest(requestType, requestParams, vipStatusHandler);
            // Runs the network task on a fresh thread so the broadcast callback on the main thread
            // is not blocked.
            vipStatusThread = new Thread(userInfoRequest.taskRunner.get());
            vipStatusThread.start();
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the hidden views keep their space and the layout does
     * not shift when they are shown again.
     */
    public void hideVipViews() {
        userPhoto.setVisibility(View.INVISIBLE);
        usernameText.setVisibility(View.INVISIBLE);
        vipImage.setVisibility(View.INVISIBLE);
        vip1Text.setVisibility(View.INVISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // Inflated without a parent, so the layout's root layout params are not resolved against
        // the container.
        rootView = inflater.inflate(R.layout.vip_center_01182, null);
        userPhoto = rootView.findViewById(R.id.user_photo);
        usernameText = rootView.findViewById(R.id.username);
        vipYearLayout = rootView.findViewById(R.id.vip_year);
        vipYearLayout.setOnClickListener(this);
        vipJiLayout = rootView.findViewById(R.id.vip_ji);
        vipJiLayout.setOnClickListener(this);
        vipYueLayout = rootView.findViewById(R.id.vip_yue);
        vipYueLayout.setOnClickListener(this);
        vip1Text = rootView.findViewById(R.id.vip1);
        vip2Text = rootView.findViewById(R.id.vip2);
        vipImage = rootView.findViewById(R.id.vip_img);
        vip222Image = rootView.findViewById(R.id.vip_222);

        valueYearText = rootView.findViewById(R.id.value_year);
        valueJiText = rootView.findViewById(R.id.value_ji);
        valueYueText = rootView.findViewById(R.id.value_yue);


        // Both slots carry the user id; the request is sent off-thread and answered through
        // vipStatusHandler.
        requestType = "vipstatus";
        requestParams[0] = Util.userid;
        requestParams[1] = Util.userid;
        userInfoRequest = new TeamRequest(requestType, requestParams, vipStatusHandler);
        vipStatusThread = new Thread(userInfoRequest.taskRunner.get());
        vipStatusThread.start();
        vipRechargeBroadcastReceiver = new VipRechargeReceiver();
        // Listens for broadcasts whose action is "2"; VipRechargeReceiver reacts to those.
        IntentFilter intentFilter = new IntentFilter("2");
        // Registered on the activity context, so it must be unregistered in onDestroyView to avoid
        // leaking the receiver.
        context.registerReceiver(vipRechargeBroadcastReceiver, intentFilter);
        // The views stay hidden at least until the status request's result is processed.
        hideVipViews();

        return rootView;
    }

    private VipRechargeReceiver vipRechargeBroadcastReceiver;

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView; calling this for a receiver that was never
        // registered throws IllegalArgumentException.
        context.unregisterReceiver(vipRechargeBroadcastReceiver);
        super.onDestroyView();
    }

    /**
     * Builds a fresh payment-method popup each time, with type 1, 2 or 3 coming from the tapped
     * row in onClick.
     */
    public void showPaymentMethodPopup(View v, int type) {
        // 利用layoutInflater获得View
        LayoutInflater layoutInflater
                = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.payment_method_select_01198, null);
        RelativeLayout pay_wechat = view.findViewById(R.id.pay_wechat);
        RelativeLayout pay_alipay = view.findViewById(R.id.pay_alipay);
        RelativeLayout pay_card = view.findViewById(R.id.pay_card);
        LinearLayout pay_immediately = view.findViewById(R.id.pay_immediately);

        ImageView wechat_pay = view.findViewById(R.id.wechat_pay);
        ImageView alipay_pay = view.findViewById(R.id.alipay_pay);
        ImageView bank_card_pay = view.findViewById(R.id.bank_card_pay);

        // Each option listener gets all three check images so it can update them together.
        pay_wechat.setOnClickListener(new ComplaintFirstOptionListener(this, wechat_pay, alipay_pay, bank_card_pay));
        pay_alipay.setOnClickListener(new ComplaintSecondOptionListener(this, wechat_pay, alipay_pay, bank_card_pay));
        pay_card.setOnClickListener(new ComplaintThirdOptionListener(this, wechat_pay, alipay_pay, bank_card_pay));
        // The membership type chosen in onClick is handed to the pay button's listener.
        pay_immediately.setOnClickListener(new PayOptionClickListener(this, type));
        // 创建一个PopuWidow对象
        paymentPopup = new PopupWindow(view, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
        paymentPopup.setFocusable(true);
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // Dims the whole activity window behind the popup; AlphaRestoreDismissListener sets alpha
        // back to 1.
        params.alpha = 0.4f;
        getActivity().getWindow().setAttributes(params);
        // A non-null background lets a touch outside the popup close it on older platform
        // versions.
        paymentPopup.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // 显示窗口
        paymentPopup.showAtLocation(v, Gravity.CENTER, 252, 0);
        // Set after showing; any dismissal, including touches outside, restores the window alpha.
        paymentPopup.setOnDismissListener(new AlphaRestoreDismissListener(this));
        // Fires pay_alipay's click listener, so the popup opens with that row's handling already
        // applied.
        pay_alipay.performClick();
    }

    @Override
    public void onClick(View v) {
        // Maps vip_year to type 1, vip_ji to 2 and vip_yue to 3; other ids are ignored.
        switch (v.getId()) {
            case R.id.vip_year:
                LogDetect.b(LogDetect.DataType.specialType, "vip_year: ", "vip_year");
                showPaymentMethodPopup(v, 1);
                LogDetect.b(LogDetect.DataType.specialType, "vip_year: ", "vip_year");
                break;
            case R.id.vip_ji:
                showPaymentMethodPopup(v, 2);
                break;
            case R.id.vip_yue:
                showPaymentMethodPopup(v, 3);
                break;
        }
    }
}
