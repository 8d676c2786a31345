/*
 * Lets the user report another user: five reason rows toggle check marks, and a text box adds free
 * comments. On submit, the checked labels are joined in row order and sent with the text as a
 * report_record_add request on a background thread, whose reply comes back through handler. The
 * reported user comes from the "others_id" extra and the reporter is Util.userid.
 * showPopupspWindow shows a confirmation popup whose button and touch listeners are built with
 * this activity.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.util.ToastUtil;
import app.recharge.bills.BlacklistRequest;

public class Report_01201B extends Activity implements View.OnClickListener {

    private Intent intent;
    PopupWindow popupWindow;
    private LinearLayout backLayout;
    private LinearLayout option1Layout;
    private LinearLayout option2Layout;
    private LinearLayout option3Layout;
    private LinearLayout option4Layout;
    private LinearLayout option5Layout;
    private RelativeLayout titleLayout;
    private ImageView check1;
    private ImageView check2;
    private ImageView check3;
    private ImageView check4;
    private ImageView check5;
    EditText contentEdit;
    private TextView label1;
    private TextView label2;
    private TextView label3;
    private TextView label4;
    private TextView label5;
    TextView submitView;
    TextView wordCount;
    String option1Text;
    String option2Text;
    String option3Text;
    String option4Text;
    String option5Text;
    /**
     * The option text fields hold the label of each reason last read at submit time;
     * selectedOptions and content hold the values sent.
     */
    StringBuffer buffer=new StringBuffer();
    String selectedOptions = "";
    String content = "";
    /**
     * Overwritten in onCreate with the intent extra and the current user id.
     */
    String reporterId = "3";
    String reportedId = "1";
    /**
     * Receives the reply of the report request started on submit.
     */
    private final Handler handler = new ReportResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_01201);
        LogDetect.log(LogDetect.DataType.specialType, "举报页面","到了");
        backLayout = (LinearLayout) findViewById(R.id.back);
        option1Layout = (LinearLayout) findViewById(R.id.L1);
        option2Layout = (LinearLayout) findViewById(R.id.L2);
        option3Layout = (LinearLayout) findViewById(R.id.L3);
        option4Layout = (LinearLayout) findViewById(R.id.L4);
        option5Layout = (LinearLayout) findViewById(R.id.L5);
        titleLayout=(RelativeLayout) findViewById(R.id.r1);
        check1 = (ImageView) findViewById(R.id.img1);
        check2 = (ImageView) findViewById(R.id.img2);
        check3 = (ImageView) findViewById(R.id.img3);
        check4 = (ImageView) findViewById(R.id.img4);
        check5 = (ImageView) findViewById(R.id.img5);
        contentEdit=(EditText)findViewById(R.id.edit);
        label1=(TextView)findViewById(R.id.t1);
        label2=(TextView)findViewById(R.id.t2);
        label3=(TextView)findViewById(R.id.t3);
        label4=(TextView)findViewById(R.id.t4);
        label5=(TextView)findViewById(R.id.t5);
        submitView=(TextView)findViewById(R.id.tijiao);
        wordCount=(TextView)findViewById(R.id.zishu);
        this.backLayout.setOnClickListener(this);
        this.option1Layout.setOnClickListener(this);
        this.option2Layout.setOnClickListener(this);
        this.option3Layout.setOnClickListener(this);
        this.option4Layout.setOnClickListener(this);
        this.option5Layout.setOnClickListener(this);
        this.submitView.setOnClickListener(this);
        this.intent=getIntent();
        // If the extra is absent, getStringExtra returns null, and that null is what is sent as
        // the reported id.
        this.reportedId=this.intent.getStringExtra("others_id");
        this.reporterId= Util.userid;
        // Attached after the views are found, so it sees every edit to the report text.
        this.contentEdit.addTextChangedListener(new WordCountWatcher(this));
    }

    /**
     * 显示举报的popupwindow
     * @param parent
     */
    public void showPopupspWindow(View parent) {
        // Uses the window_01201 layout; its "know" button gets a ReportFinishClickListener built
        // with this activity.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.window_01201, null);
        TextView yes = (TextView) view.findViewById(R.id.know);
        yes.setOnClickListener(new ReportFinishClickListener(this));
        // The popup is focusable and animated with the mystyle style.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mystyle);//设置动画
        // 这里设置背景色
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is dimmed to 40% opacity while the confirmation is shown.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        // 点击空白处时，隐藏掉popWindow
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        // 获得屏幕的宽度
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int maxw = wm.getDefaultDisplay().getWidth() / 2;// 屏幕宽度的１／２
        int hw = popupWindow.getWidth() / 2;
        // The dismiss listener and the view's touch listener are set after showing, and both get
        // this activity.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // PopupWindow消失的监听
        popupWindow.setOnDismissListener(new ReportDismissListener(this));
        view.setOnTouchListener(new OutsideTouchFinisher(this));
    }

    @Override
    public void onClick(View v) {
        // Clicks on reason rows only flip the visibility of the matching check icon; nothing is
        // recorded until submit reads those icons.
        switch(v.getId()){
            case R.id.back:
                this.finish();
                break;
            case R.id.L1:
                // The check icon's visibility is the only record of whether this reason is
                // selected.
                if(this.check1.getVisibility()==View.VISIBLE){
                    this.check1.setVisibility(View.GONE);
                }else{
                    this.check1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.L2:
                if(this.check2.getVisibility()==View.VISIBLE){
                    this.check2.setVisibility(View.GONE);
                }else{
                    this.check2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.L3:
                if(this.check3.getVisibility()==View.VISIBLE){
                    this.check3.setVisibility(View.GONE);
                }else{
                    this.check3.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.L4:
                if(this.check4.getVisibility()==View.VISIBLE){
                    this.check4.setVisibility(View.GONE);
                }else{
                    this.check4.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.L5:
                if(this.check5.getVisibility()==View.VISIBLE){
                    this.check5.setVisibility(View.GONE);
                }else{
                    this.check5.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tijiao:
                // Cleared first, so a second submit does not append to the previous selection.
                this.selectedOptions = "";
                if(this.check1.getVisibility()==View.VISIBLE) {
                    this.option1Text = this.label1.getText().toString();
                    this.selectedOptions=option1Text;
                }
                if(this.check2.getVisibility()==View.VISIBLE) {
                    this.option2Text = this.label2.getText().toString();
                    // A comma is added only when something is already collected. For example,
                    // ticking rows 2 and 4 gives "label2text,label4text".
                    if("".equals(this.selectedOptions)){
                        this.selectedOptions=option2Text;
                    }else {
                        this.selectedOptions=this.selectedOptions+","+option2Text;
                    }
                }
                if(this.check3.getVisibility()==View.VISIBLE) {
                    this.option3Text = this.label3.getText().toString();
                    if("".equals(this.selectedOptions)){
                        this.selectedOptions=option3Text;
                    }else {
                        this.selectedOptions=this.selectedOptions+","+option3Text;
                    }
                }
                if(this.check4.getVisibility()==View.VISIBLE) {
                    this.option4Text = this.label4.getText().toString();
                    if("".equals(this.selectedOptions)){
                        this.selectedOptions=option4Text;
                    }else {
                        this.selectedOptions=this.selectedOptions+","+option4Text;
                    }
                }
                if(this.check5.getVisibility()==View.VISIBLE) {
                    this.option5Text = this.label5.getText().toString();
                    if("".equals(this.selectedOptions)){
                        this.selectedOptions=option5Text;
                    }else {
                        this.selectedOptions=this.selectedOptions+","+option5Text;
                    }
                }
                this.content = this.contentEdit.getText().toString();
                // The request is blocked only when both the text and the reasons are empty; a
                // single reason or any typed text, even only spaces, is enough to send.
                if("".equals(this.content)&&"".equals(this.selectedOptions)){
                    ToastUtil.show(getApplicationContext(), this.getString(R.string.toushidefault));
                }else {
                    // The arguments are passed in the order reporter, reported, reasons, text.
                    String[] args = new String[]{this.reporterId, this.reportedId, this.selectedOptions, this.content};
                    BlacklistRequest request = new BlacklistRequest("report_record_add", args, this.handler);
                    // The request runs on a new thread, and its result is posted through handler.
                    Thread userThread = new Thread(request.task);
                    userThread.start();
                }
        }
    }
}
