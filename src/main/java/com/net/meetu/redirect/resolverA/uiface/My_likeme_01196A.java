package com.net.meetu.redirect.resolverA.uiface;

import android.view.Gravity;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.getset.User_01196;
import com.net.meetu.redirect.resolverA.interface3.UsersRequest;
import com.net.meetu.redirect.resolverA.interface4.UserGridAdapter;
import com.net.meetu.redirect.resolverB.uiface.renzheng_nvshen_01182;
import com.net.meetu.redirect.resolverC.uiface.my_wallet_01182;
import app.adapter.TeamRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

/**
 * 谁喜欢我
 */
public class My_likeme_01196A extends Activity implements View.OnClickListener {


    Intent intent;
    private LinearLayout backLayout;

    RelativeLayout openVipLayout;

    GridView gridView;
    UserGridAdapter adapter;
    private RelativeLayout alreadyVipLayout;
    TextView likeNumText;
    DisplayImageOptions imageOptions;
    ImageView userPhoto;
    private LinearLayout loginLayout;

    private String tipMessage = "";
    String gender = "";
    private String isNvshen = "";
    String myPhoto = "";
    ArrayList<User_01196> users = new ArrayList<>();
    ArrayList<User_01196> likers = new ArrayList<>();
    private TextView tipText1;
    private TextView tipText2;
    private Handler vipStatusHandler = new VipInfoHandler(this);
    PopupWindow popupWindow;

    Handler likeMeHandler = new LikeMeHandler(this);

    /**
     * Fills the grid with five placeholder users.
     */
    private void loadSampleUsers() {
        User_01196 user;
        String userPhoto;
        for (int j = 0; j < 5; j++) {
            user = new User_01196();
            switch (j) {
                case 0:
                    userPhoto = "res://2131624352";
                    user.setUser_photo(userPhoto);
                    break;
                case 1:
                    userPhoto = "res://2131624353";
                    user.setUser_photo(userPhoto);
                    break;
                case 2:
                    userPhoto = "res://2131624349";
                    user.setUser_photo(userPhoto);
                    break;
                case 3:
                    userPhoto = "res://2131624350";
                    user.setUser_photo(userPhoto);
                    break;
                case 4:
                    userPhoto = "res://2131624351";
                    user.setUser_photo(userPhoto);
                    break;
            }
            this.users.add(user);
        }
        this.likeNumText.setText("5 ");
        this.adapter = new UserGridAdapter(this, gridView, this.users, this.likeMeHandler);
        this.gridView.setAdapter(this.adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                if ("女".equals(this.gender)) {
                    this.startActivity(new Intent(this, renzheng_nvshen_01182.class));
                }
                if ("男".equals(this.gender)) {
                    Intent walletIntent = new Intent(this, my_wallet_01182.class);
                    walletIntent.putExtra("style", "vip");
                    this.startActivity(walletIntent);
                    return;
                }
                return;
            case R.id.returnback:
                this.finish();
                return;
        }
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.a_likeme_01196);

        this.backLayout = this.findViewById(R.id.returnback);
        this.backLayout.setOnClickListener(this);
        this.openVipLayout = this.findViewById(R.id.open_vip);
        this.alreadyVipLayout = this.findViewById(R.id.is_already_vip);

        this.intent = this.getIntent();
        this.gender = this.intent.getStringExtra("gender");
        this.gridView = this.findViewById(R.id.gdview);
        this.gridView.setOnItemClickListener(new ItemClickListener(this));
        this.likeNumText = this.findViewById(R.id.likenum);
        this.tipText1 = this.findViewById(R.id.text_tishi1);
        this.tipText2 = this.findViewById(R.id.text_tishi2);
        this.loginLayout = (LinearLayout) this.findViewById(R.id.login);
        this.loginLayout.setOnClickListener(this);
        this.userPhoto = (ImageView) this.findViewById(R.id.user_photo);

        if ("男".equals(this.gender)) {
            if ("0".equals(Util.vip)) {
                LogDetect.logData(LogDetect.DataType.specialType, "vip-------------------vip：", Util.vip);
                this.loginLayout.setVisibility(View.VISIBLE);
                this.tipText2.setVisibility(View.VISIBLE);
                this.tipText2.setText(R.string.who_likeme_viptips);
            } else {
                this.alreadyVipLayout.setVisibility(View.INVISIBLE);
            }
        }
        if ("女".equals(this.gender)) {
            this.isNvshen = this.intent.getStringExtra("is_nvshen");
            if ("1".equals(this.isNvshen)) {
                this.loginLayout.setVisibility(View.GONE);
                this.tipText2.setVisibility(View.GONE);
            } else {
                this.loginLayout.setVisibility(View.VISIBLE);
                this.tipText2.setVisibility(View.VISIBLE);
                this.tipText2.setText("成为女神查看喜欢你的人");
            }
            this.tipText1.setText("位男生喜欢你");
        }

        if ("0".equals(Util.vip)) {
            this.loadSampleUsers();
        } else {
            String[] information1 = new String[]{Util.userid, "0"};
            UsersRequest usersRequest1 = new UsersRequest("findall_targets", information1, this.likeMeHandler);
            Thread thread = new Thread(usersRequest1.runnable);
            thread.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Util.vip.equals("0")) {
            Util.getInstance().ShowLoadingDialog(this);
            String[] information = new String[]{Util.userid, Util.userid};
            TeamRequest vpStatusRequest = new TeamRequest("vipstatus", information, this.vipStatusHandler);
            Thread thread = new Thread(vpStatusRequest.taskRunner.get());
            thread.start();
        }
    }

    public void showPopupspWindow_no_vip(View parent) {
        View contentView = ((LayoutInflater) this.getSystemService("layout_inflater")).inflate(R.layout.a_not_vip_pop_01196, null);
        TextView r_back = contentView.findViewById(R.id.r_back);
        TextView select_wallet = contentView.findViewById(R.id.select_vip);

        r_back.setOnClickListener(new LikeMeDismissListener(this));
        select_wallet.setOnClickListener(new VipWalletClickListener(this));

        this.popupWindow = new PopupWindow(contentView, -1, -2, true);
        this.popupWindow.setFocusable(false);
        this.popupWindow.setOutsideTouchable(false);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = 0.4f;
        this.getWindow().setAttributes(lp);
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        int xPos = ((WindowManager) this.getSystemService("window")).getDefaultDisplay().getWidth() / 2 - (this.popupWindow.getWidth() / 2);
        this.popupWindow.showAtLocation(parent, Gravity.CENTER, 252, 0);
        this.popupWindow.setOnDismissListener(new LikemeDismissListener(this));
    }

    public void showPopupspWindow_not_nvshen(View parent) {
        View contentView = ((LayoutInflater) this.getSystemService("layout_inflater")).inflate(R.layout.a_not_nvhsne_pop_01196, null);
        TextView r_back = contentView.findViewById(R.id.r_back);
        TextView select_vip = contentView.findViewById(R.id.select_vip);

        r_back.setOnClickListener(new LikemeDismissClickListener(this));
        select_vip.setOnClickListener(new NoopMyLikemeClickListener(this));

        this.popupWindow = new PopupWindow(contentView, -1, -2, true);
        this.popupWindow.setFocusable(true);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = 0.4f;
        this.getWindow().setAttributes(lp);
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        int xPos = ((WindowManager) this.getSystemService("window")).getDefaultDisplay().getWidth() / 2 - (this.popupWindow.getWidth() / 2);
        this.popupWindow.showAtLocation(parent, Gravity.CENTER, 252, 0);
        this.popupWindow.setOnDismissListener(new LikemeDismissListener(this));
    }
}
