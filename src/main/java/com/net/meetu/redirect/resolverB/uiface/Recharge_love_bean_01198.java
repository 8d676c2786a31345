/*
 * Shows the account balance and a list of recharge tiers, then lets the user pick a payment method
 * and pay. onCreate wires the title buttons, shows a loading dialog and starts two RequestTask
 * lookups on background threads, whose replies come back through dataHandler. A broadcast receiver
 * registered here and removed in onDestroy reacts to a finished payment by reloading the user
 * details. The no-balance prompt and the payment-method popup both store themselves in
 * popupWindow, so only the most recent popup can be reached through that field.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.PayUtil;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.uiface.Activity_web_01162;
import app.data.model.RecordBean;
import app.recharge.bills.RechargeAdapter;
import app.recharge.bills.RequestTask;

import java.util.ArrayList;

/**
 * 充值爱豆
 */

public class Recharge_love_bean_01198 extends Activity implements View.OnClickListener, PayUtil.OnPayCallPack {
    private LinearLayout titleBackLayout;
    private LinearLayout recordLayout;
    /**
     * These fields are package-private so that the listener, runnable and handler classes built
     * with this activity can reach them.
     */
    TextView balanceText;
    ListView listView;
    RechargeAdapter rechargeAdapter;
    Intent intent;
    PopupWindow popupWindow;
    ArrayList<RecordBean> pendingItems = new ArrayList<RecordBean>();
    ArrayList<RecordBean> rechargeItems = new ArrayList<RecordBean>();
    /**
     * Starts at "10" and is placed as the price parameter in the web-payment URL built in
     * OnOpenPayTmWebPage.
     */
    String amount = "10";
    /**
     * Set in onCreate and cleared in onDestroy; the null check there means the receiver is
     * unregistered at most once.
     */
    ChargeResultReceiver chargeReceiver = null;
    int selectedPosition = 0;
    /**
     * Receives the replies of every RequestTask started here and is also given to RechargeAdapter,
     * so both the lookups and the list rows report through it.
     */
    Handler dataHandler = new RechargeHandler(this);
    private Handler loveBeanHandler = new PayResultHandler(this);
    private static final int STATE_ONE = 1;
    private static final int STATE_TWO = 2;
    /**
     * The lint warning is silenced because the handler is an instance field tied to this activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new RechargeLoveBeanHandler(this);
    int retryCount = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_love_bean_01198);
        this.titleBackLayout = (LinearLayout) findViewById(R.id.return_linear);
        this.titleBackLayout.setOnClickListener(this);
        this.recordLayout = (LinearLayout) findViewById(R.id.recharge_record);
        this.recordLayout.setOnClickListener(this);
        this.balanceText = (TextView) findViewById(R.id.account_balance);
        this.listView = (ListView) findViewById(R.id.listView);

        // The loading dialog is shown before the two lookups start, so it is already visible when
        // their replies arrive.
        Util.getInstance().ShowLoadingDialog(Recharge_love_bean_01198.this);
        loadUserDetails();
        loadLoveBeanDetails();
        // When opened with fromGuke set, a RechargeRunnable is posted 500 ms later with valinfo,
        // or 10 if that extra is absent, which gives the layout time to settle first.
        if (getIntent().getBooleanExtra("fromGuke", false)) {
            int val = getIntent().getIntExtra("valinfo", 10);
            new Handler().postDelayed(new RechargeRunnable(this, val), 500L);
        }
        this.chargeReceiver = new ChargeResultReceiver();
        // The receiver only hears intents whose action is exactly the string "2".
        IntentFilter intentFilter = new IntentFilter("2");
        // From Android 13 the export flag can be passed; RECEIVER_NOT_EXPORTED stops other apps
        // from delivering to this receiver. Older releases take the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(this.chargeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.chargeReceiver, intentFilter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Builds three fixed tiers: attrA holds "1" to "3", attrW holds 2500, 6000 or 10000, attrY
     * holds 100, 200 or 300, and only the second tier gets the "  hot  " tag in attrX. The attrW
     * values are the same amounts that showPaymentPopup maps to products.
     */
    private void loadRechargeItems() {
        this.rechargeItems = new ArrayList<RecordBean>();
        RecordBean bean;
        for (int i = 1; i < 4; i++) {
            bean = new RecordBean();
            bean.setAttrA(i + "");
            switch (i) {
                case 1:
                    bean.setAttrW("2500");
                    bean.setAttrX("");
                    bean.setAttrY("100");
                    break;
                case 2:
                    bean.setAttrW("6000");
                    bean.setAttrX("  hot  ");
                    bean.setAttrY("200");
                    break;
                case 3:
                    bean.setAttrW("10000");
                    bean.setAttrX("");
                    bean.setAttrY("300");
                    break;
            }
            rechargeItems.add(bean);
        }
        // The adapter must be set before fitListViewHeight runs, since that method returns early
        // when the list has no adapter.
        this.rechargeAdapter = new RechargeAdapter(this, this.listView, this, this.rechargeItems, this.dataHandler);
        this.listView.setAdapter(this.rechargeAdapter);
        fitListViewHeight(this.listView);
    }

    /**
     * 加载用户
     */
    private void loadUserDetails() {
        // Looks up the current user's details by Util.userid; the request runs on its own thread
        // and its reply is posted back through dataHandler.
        String[] args = new String[]{Util.userid};
        RequestTask userTask = new RequestTask("search_basic_personal_details", args, this.dataHandler);
        Thread userThread = new Thread(userTask.requestRunnable);
        userThread.start();
    }

    /**
     * 加载爱豆详情
     */
    private void loadLoveBeanDetails() {
        // Same pattern as loadUserDetails, but this lookup takes no arguments.
        String[] args = new String[0];
        RequestTask userTask = new RequestTask("search_love_bean_details", args, this.dataHandler);
        Thread userThread = new Thread(userTask.requestRunnable);
        userThread.start();
    }

    @Override
    public void OnOpenPayTmWebPage(String orderNo, String title) {

        // Opens Activity_web_01162 with a title under "photo_name" and a payment URL under
        // "photo_item".
        intent = new Intent();
        intent.setClass(Recharge_love_bean_01198.this, Activity_web_01162.class);
        Bundle bundle = new Bundle();

        bundle.putString("photo_name", Recharge_love_bean_01198.this.getString(R.string.title_pay_gold));
        // The URL carries Util.userid and the amount field, not the orderNo or title passed in, so
        // amount must be set before this is called.
        bundle.putString("photo_item", Util.url + "/uiface/pay?mode=A-user-add&mode2=dokypayh5&" + "userid=" + Util.userid + "&type=充值金币&price=" + amount + "&wz=支付宝&num=0");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Shows a centred prompt from the no_balance_011982 layout. Both its buttons get the same
     * RechargeDismissClickListener.
     */
    public void showNoBalancePopup(final View parent, final int val) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.no_balance_011982, null);
        TextView nob = (TextView) view.findViewById(R.id.select_cancel);
        TextView yes = (TextView) view.findViewById(R.id.select_charge);
        TextView ttx = (TextView) view.findViewById(R.id.ttx);
        ttx.setText(R.string.mail_tip10);
        nob.setOnClickListener(new RechargeDismissClickListener(this));
        yes.setOnClickListener(new RechargeDismissClickListener(this));
        this.popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // Unlike the payment popup, this one is neither focusable nor dismissed by outside
        // touches, so a button has to close it.
        this.popupWindow.setFocusable(false);
        this.popupWindow.setOutsideTouchable(false);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window to 40% opacity while the popup is shown.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);

        // A non-null background is set so the popup window gets a background to handle touches and
        // dismissal.
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int maxw = wm.getDefaultDisplay().getWidth() / 2;
        int hw = this.popupWindow.getWidth() / 2;
        this.popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // The dismiss listener is attached after the popup is shown, so it is in place before the
        // user can close it.
        this.popupWindow.setOnDismissListener(new RechargeDismissListener2(this));
    }

    public void showPaymentPopup(View parent, String type, int amount) {
        // A null or empty type shows nothing.
        if (type == null || type.isEmpty()) {
            return;
        } else {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.payment_method_select_01198, null);
            String pid = PayUtil.PID_GOLD_99;
            double selectPrice = 0;
            // The tier amount selects the product and price. For example, 6000 gives PID_GOLD_199
            // at 199. Any other amount keeps PID_GOLD_99 with a price of 0.
            switch (amount) {
                case 2500:
                    pid = PayUtil.PID_GOLD_99;
                    selectPrice = 99;
                    break;
                case 6000:
                    pid = PayUtil.PID_GOLD_199;
                    selectPrice = 199;
                    break;
                case 10000:
                    pid = PayUtil.PID_GOLD_299;
                    selectPrice = 299;
                    break;
            }
            RelativeLayout rr_pay_wechat = (RelativeLayout) view.findViewById(R.id.pay_wechat);
            RelativeLayout rr_pay_alipay = (RelativeLayout) view.findViewById(R.id.pay_alipay);
            RelativeLayout rr_pay_card = (RelativeLayout) view.findViewById(R.id.pay_card);
            RelativeLayout rr_pay_emarket = (RelativeLayout) view.findViewById(R.id.pay_emarket);
            LinearLayout l_pay_immediate = (LinearLayout) view.findViewById(R.id.pay_immediately);

            final ImageView m_wechat = (ImageView) view.findViewById(R.id.wechat_pay);
            final ImageView m_alipay = (ImageView) view.findViewById(R.id.alipay_pay);
            final ImageView m_card = (ImageView) view.findViewById(R.id.bank_card_pay);
            final ImageView m_emart = (ImageView) view.findViewById(R.id.emart_pay);

            // Unless Util.paytmswith is 1, only the first payment row stays visible.
            if (Util.paytmswith != 1) {
                rr_pay_alipay.setVisibility(View.GONE);
                rr_pay_card.setVisibility(View.GONE);
                rr_pay_emarket.setVisibility(View.GONE);
            } else {
                rr_pay_alipay.setVisibility(View.VISIBLE);
                rr_pay_card.setVisibility(View.VISIBLE);
                rr_pay_emarket.setVisibility(View.VISIBLE);
            }

            // Each row's listener is given all four check icons, so a click on one row can update
            // the marks on every row.
            rr_pay_wechat.setOnClickListener(new RechargeFirstOptionClick(this, m_wechat, m_alipay, m_card, m_emart));
            rr_pay_alipay.setOnClickListener(new RechargeSecondOptionClick(this, m_wechat, m_alipay, m_card, m_emart));
            rr_pay_card.setOnClickListener(new ComplaintChoice2Listener(this, m_wechat, m_alipay, m_card, m_emart));
            rr_pay_emarket.setOnClickListener(new ComplaintChoice3Listener(this, m_wechat, m_alipay, m_card, m_emart));
            // The pay button carries the product id, price and type worked out above.
            l_pay_immediate.setOnClickListener(new RechargeClickListener(this, pid, selectPrice, type));
            this.popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            // This popup is focusable, unlike the no-balance prompt, so it takes input while open.
            this.popupWindow.setFocusable(true);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.4f;
            getWindow().setAttributes(lp);
            this.popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            this.popupWindow.showAtLocation(parent, Gravity.CENTER, 252, 0);
            this.popupWindow.setOnDismissListener(new RechargeDismissListener2(this));

            // Preselects a default method once the popup is showing: the first row when only it is
            // visible, otherwise the fourth row.
            if (Util.paytmswith != 1) rr_pay_wechat.performClick();
            else rr_pay_emarket.performClick();
        }
    }

    @Override
    public void onClick(View v) {
        // Handles only the back row, which finishes the activity, and the record row, which opens
        // Recharge_record_01198.
        switch (v.getId()) {
            case R.id.return_linear:
                this.finish();
                break;
            case R.id.recharge_record:
                this.intent = new Intent();
                this.intent.setClass(Recharge_love_bean_01198.this, Recharge_record_01198.class);
                startActivity(this.intent);
                break;
        }
    }

    /**
     * On any broadcast with action "2", it confirms payment with a toast, reloads the user details
     * so the new balance can be shown, and sets Util.ispaymember to "1".
     */
    private class ChargeResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(Recharge_love_bean_01198.this, R.string.webpay_sucess, Toast.LENGTH_LONG).show();
            loadUserDetails();
            Util.ispaymember = "1";
        }
    }

    /**
     * Sizes the list to the full height of its rows, so it does not scroll on its own.
     */
    public void fitListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int count = listAdapter.getCount();
        for (int index = 0; index < count; index++) {
            // A fresh row view is built for each position because no convertView is passed in.
            View childView = listAdapter.getView(index, null, listView);
            // The spec value 1 has zero mode bits, which means UNSPECIFIED, so each row reports
            // its natural height.
            childView.measure(1, 1);
            totalHeight += childView.getMeasuredHeight();
        }
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        int divider = listView.getDividerHeight();
        int paddingTop = listView.getPaddingTop();
        int paddingBottom = listView.getPaddingBottom();
        // The total adds one divider between each pair of rows plus both paddings. For example,
        // three 100 px rows, a 2 px divider and 10 px padding at top and bottom give 300 + 4 + 20
        // = 324.
        layoutParams.height = totalHeight + (divider * (count - 1)) + paddingTop + paddingBottom;
        listView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the registerReceiver call in onCreate.
        if (this.chargeReceiver != null) {
            unregisterReceiver(this.chargeReceiver);
            this.chargeReceiver = null;
        }
        super.onDestroy();
    }
}
