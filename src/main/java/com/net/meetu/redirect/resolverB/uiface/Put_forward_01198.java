/*
 * Withdrawal screen. onCreate wires the back, explanation, apply and online-service controls, then
 * starts a balance query in the background. Both that query and the withdrawal request run
 * RequestTask's runnable on a new thread and report to handler, a PutForwardHandler bound to this
 * activity. Apply checks the typed amount against balance and a minimum of 100 before it sends
 * "cashdraw_dou". The explanation button shows a centered popup built from percentage and dims the
 * window while it is open.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.uiface.Aipeng_lianxikefu_01215;

import app.data.model.RecordBean;
import app.recharge.bills.RequestTask;

import java.util.ArrayList;

/***
     * 提现页面
     */

    public class Put_forward_01198 extends Activity implements View.OnClickListener{
        private LinearLayout return_linear;
        private LinearLayout application;
        private LinearLayout explain;
        private TextView online_service;
        private int screenWidth;
        private int screenHeight;
        /**
         * Holds the most recent explanation popup; like the other package-private fields it can be
         * reached by helper classes in this package that are given this activity.
         */
        PopupWindow popupWindow;
        TextView account_balance;
        TextView can_forward;
        EditText input_money;
        ArrayList<RecordBean> contacts = new ArrayList<>();
        /**
         * Upper limit for a withdrawal. It starts at 0, so until a value is stored every positive
         * amount is rejected as too large.
         */
        double balance;
        int i;
        int k;
        /**
         * Split rate shown in the popup as percentage*100; with the default 0 the popup reads
         * "0.0%".
         */
        double percentage = 0;

    /**
     * One handler receives the replies to both the balance query and the withdrawal request.
     */
    private Handler handler = new PutForwardHandler(this);
        @Override
        protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.put_forward_01198);
            return_linear = (LinearLayout) findViewById(R.id.return_linear);
            return_linear.setOnClickListener(this);
            account_balance = (TextView) findViewById(R.id.account_balance);
            can_forward = (TextView) findViewById(R.id.can_forward);

            explain = (LinearLayout) findViewById(R.id.explain);
            explain.setOnClickListener(this);

            input_money = (EditText) findViewById(R.id.input_money);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Asks the input method to keep the keyboard closed for the amount field when the
            // screen first appears.
            imm.hideSoftInputFromWindow(input_money.getWindowToken(), 0);//强制隐藏键盘 ;

            application = (LinearLayout) findViewById(R.id.application);
            application.setOnClickListener(this);

            online_service = (TextView) findViewById(R.id.online_service);
            online_service.setOnClickListener(this);
           // The result comes back later through handler, so onCreate does not wait for the
           // network.
           loadBalance(); //提现界面请求查询余额
        }


        /**
         * Sends "search_basic_personal_details" with Util.userid as the only parameter, on a new
         * thread so the network call stays off the UI thread.
         */
        private void loadBalance() {
            String[] params = {Util.userid};
            RequestTask add = new RequestTask("search_basic_personal_details", params, handler);
            new Thread(add.requestRunnable).start();

        }



        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.return_linear:
                    finish();
                    break;
                case R.id.explain:
                    showPopupspWindow_maxprice(explain);  //说明
                    break;
                case R.id.application:
                    String str2 ;
                            // Checks run in this order: empty text, non-numeric text, amount above
                            // balance, amount below 100. Only 100 <= amount <= balance is sent;
                            // with balance 250, typing 50 shows the minimum message, 300 shows the
                            // too-large message, and 150 is sent.
                            String number = input_money.getText().toString();
                            if(!number.equals("")){
                                double amount;
                                try {
                                    amount = Double.parseDouble(number);
                                } catch (NumberFormatException e) {
                                    Toast.makeText(this, "请输入提现金额", Toast.LENGTH_SHORT).show();
                                    // Leaves the switch for text such as "12a", so none of the
                                    // later checks run.
                                    break;
                                }
                                // The negated test also accepts an amount exactly equal to the
                                // balance.
                                if(!(amount > balance)){// 余额

                                    if(!(amount < 100)){

                                        // The typed text is sent as entered, not the parsed
                                        // double, so "100.50" reaches the server unchanged.
                                        String[] params = {Util.userid,input_money.getText().toString()};
                                        RequestTask add = new RequestTask("cashdraw_dou", params, handler);
                                        new Thread(add.requestRunnable).start();
                                    }else {
                                        str2 = "提现金额不低于100元";
                                        Toast toast = Toast.makeText(this, str2, Toast.LENGTH_SHORT);
                                        toast.show();
                                    }

                                }else {
                                    str2 = "输入金额过大";
                                    Toast toast = Toast.makeText(this, str2, Toast.LENGTH_SHORT);
                                    toast.show();
                                }

                            }else {
                                str2 = "请输入提现金额";
                                Toast toast = Toast.makeText(this, str2, Toast.LENGTH_SHORT);
                                toast.show();
                            }
                              break;
                case R.id.online_service:
                    // Opens Aipeng_lianxikefu_01215 with an explicit intent and no extras.
                    Intent intent = new Intent();
                    intent.setClass(this, Aipeng_lianxikefu_01215.class);
                    startActivity(intent);
                    break;
            }

        }

    /**
     * 说明
     */
    public void showPopupspWindow_maxprice(View view) {
            // Inflating with a null parent ignores the layout root's own params; the size given to
            // the PopupWindow below decides the dimensions.
            View popupView = ((LayoutInflater) this
                    .getSystemService(this.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tixian_tips, null);
            TextView kaiqigps = (TextView) popupView.findViewById(R.id.kaiqigps);
            TextView maxp = (TextView) popupView.findViewById(R.id.maxp);
            TextView maxp1 = (TextView) popupView.findViewById(R.id.maxp1);
            // Example: percentage 0.5 shows "50.0%" here and "50.0" in the line below, since
            // concatenating a double keeps one decimal.
            maxp.setText("当前分成比例：" + ( percentage*100) +"%");
            maxp1.setText("比如：1000金豆可提现" + ( percentage*100)+"元");

            // The cancel text gets its own listener, which is given this activity so it can reach
            // popupWindow.
            kaiqigps.setOnClickListener(new PutForwardCancelListener(this));


        popupWindow = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, true);
            // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景

            popupWindow.setFocusable(true);


            WindowManager.LayoutParams popuParams = getWindow().getAttributes();
            // Dims the whole activity window to 0.4 alpha while the popup is open.
            popuParams.alpha = 0.4f;
            getWindow().setAttributes(popuParams);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        /**** 分析显示的位置****/
            WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = manager.getDefaultDisplay();
            int xPos = display.getWidth() / 2;
            xPos = xPos - popupWindow.getWidth() / 2;
            // Gravity.CENTER with zero offsets centers the popup on the screen; the view passed in
            // only provides the window token.
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
            // Registered after showAtLocation, but it still runs on any later dismissal, whether
            // from the cancel text, Back or an outside touch.
            popupWindow.setOnDismissListener(new PutForwardDismissListener(this));
        }

    }
