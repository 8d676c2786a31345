package com.net.meetu.redirect.resolverC.uiface;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.adapter.TeamRequest;
import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverB.uiface.Put_forward_01198;
import com.net.meetu.redirect.resolverB.uiface.Recharge_love_bean_01198;
import com.net.meetu.redirect.resolverC.getset.UserProfile;

import java.util.ArrayList;

/**
 * 女用户的钱包（我的 → 我的钱包）：金币余额和本月收入、支出、提现（myaidou，由 EarningsHandler 显示），
 * 各行打开明细、提现、充值，同男用户钱包的 AidouFragment。
 */
public class my_aidou_nvhao_01182 extends FragmentActivity implements View.OnClickListener {
    ArrayList<UserProfile> walletItems;
    TextView aidouText;
    TextView incomeText;
    TextView payText;
    TextView cashText;
    private Handler handler = new EarningsHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_aidou_01182);
        aidouText = (TextView) findViewById(R.id.aidou);
        incomeText = (TextView) findViewById(R.id.income);
        payText = (TextView) findViewById(R.id.pay);
        cashText = (TextView) findViewById(R.id.cash);
        for (int id : new int[]{R.id.linchongzhi, R.id.lintixiani, R.id.linincome, R.id.linpay, R.id.lincash}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 回到钱包（如提现之后）时重新查询
        TeamRequest loader = new TeamRequest("myaidou", new String[]{Util.userid, "女"}, handler);
        new Thread(loader.taskRunner.get()).start();
    }

    @Override
    public void onClick(View v) {
        Class<?> target;
        switch (v.getId()) {
            case R.id.linincome:
                target = income_detail_01201.class;
                break;
            case R.id.linpay:
                target = Pay_details_01201.class;
                break;
            case R.id.lincash:
                target = Cash_details_01201.class;
                break;
            case R.id.lintixiani:
                target = Put_forward_01198.class;
                break;
            default:
                target = Recharge_love_bean_01198.class;
                break;
        }
        startActivity(new Intent(this, target));
    }
}
