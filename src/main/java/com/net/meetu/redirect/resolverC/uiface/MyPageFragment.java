/*
 * Builds a profile page that shows the signed-in user's own data and routes taps to other screens
 * or to server requests. onCreateView inflates the layout and binds the views, sending most taps
 * to the single onClick. Each load method sends one named request, with Util.userid as its first
 * parameter, on a new thread, and gives it the shared handler for the reply; onResume fires six of
 * these requests each time the page returns. The chat switches flip a 0/1 flag and send it through
 * modifySetting, while the price labels open a picker popup whose confirm button sends the chosen
 * value. Every popup dims the host activity's window while it is open, stores itself in one shared
 * popupWindow field, and restores full opacity when it is dismissed.
 */
package com.net.meetu.redirect.resolverC.uiface;

import static android.content.Context.LAYOUT_INFLATER_SERVICE;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.core.AnimDialog;
import com.net.meetu.redirect.resolverA.getset.User_01196;
import com.net.meetu.redirect.resolverA.interface3.UsersRequest;
import com.net.meetu.redirect.resolverA.interface4.PickView;
import com.net.meetu.redirect.resolverA.uiface.Identity_approve_01196;
import com.net.meetu.redirect.resolverA.uiface.My_follow_01196A;
import com.net.meetu.redirect.resolverA.uiface.My_likeme_01196A;
import com.net.meetu.redirect.resolverA.uiface.My_togetherlike_01196A;
import com.net.meetu.redirect.resolverA.uiface.My_visitor_01196A;
import com.net.meetu.redirect.resolverB.interface4.agora.host.MeiyanSet_zhubo;
import com.net.meetu.redirect.resolverB.uiface.renzheng_nvshen_01182;
import com.net.meetu.redirect.resolverB.uiface.system_setup_girl_01182;
import com.net.meetu.redirect.resolverC.getset.AccountData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import app.adapter.MissCallRequest;
import app.adapter.MsgRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Registering the fragment itself as the click listener means one onClick, switching on the view
 * id, serves every view bound with setOnClickListener(this) in onCreateView.
 */
public class MyPageFragment extends Fragment implements OnClickListener {

    Context context;
    private View rootview;
    AnimDialog animDialog;
    TextView autoText;
    ImageView headPhoto;
    TextView incomeTodayText;
    TextView balanceText;
    TextView voiceText1;
    TextView voiceText2;
    TextView voiceText3;
    ImageView voiceOnSwitch;
    ImageView videoOnSwitch;
    ImageView wordOnSwitch;
    ImageView voiceOffSwitch;
    ImageView videoOffSwitch;
    ImageView wordOffSwitch;
    ImageView iconImage1;
    ImageView iconImage2;
    ImageView iconImage3;
    ImageView iconImage4;
    private LinearLayout visitorLayout;
    private LinearLayout likeMeLayout;
    private LinearLayout followLayout;
    private LinearLayout togetherLayout;
    RelativeLayout missShowLayout;
    TextView missNumText;
    private LinearLayout personLayout;
    private RelativeLayout editLayout;
    TextView nicknameText;
    TextView idNumText;
    RelativeLayout becomeLayout;
    Intent kefuIntent;
    ArrayList<User_01196> users;

    private LinearLayout walletLayout;
    private LinearLayout vipLayout;
    private LinearLayout promoteLayout;
    private LinearLayout beautyLayout;
    private LinearLayout settingsLayout;
    private LinearLayout identLayout;

    ArrayList<AccountData> accounts;
    ImageView goddessImage;
    ImageView missedCallIcon;
    TextView missedCallText;
    /**
     * priceValue1 is shared by the voice and video pickers, and priceValue2 belongs to the message
     * picker. Each picker resets its value to entry 0 when it opens, so a value left over from
     * another picker is never sent.
     */
    String priceValue1 = "0";
    String priceValue2 = "0";
    /**
     * The three chat flags start at 0 and are only flipped in onClick, going from 0 to 1 and from
     * any other value to 0. The on switch and the off switch of a channel flip the same flag.
     */
    int voiceChatOn = 0;
    int videoChatOn = 0;
    int wordChatOn = 0;
    int missCallNum111 = 0;
    int missCallNum350 = 0;
    int missCallNum = 0;
    /**
     * This value is passed unchanged as the is_nvshen extra to the visitor and like-me screens,
     * and it stays "0" unless other code assigns it.
     */
    String isNvshen = "0";
    String textValue1;
    String textValue2;
    String textValue3;
    String textValue4;
    String textValue5;
    String textValue6;
    JSONObject resultJson;

    private DisplayImageOptions imageOptions;
    /**
     * Starts empty and is passed as the myphoto extra to the visitor and like-me screens, so those
     * screens receive an empty string until something sets it.
     */
    private String photoUrl = "";
    /**
     * Every request started by this fragment is given this one handler, so all of their replies
     * arrive at the same object.
     */
    private Handler handler = new UiMessageHandler(this);
    /**
     * The max-price popup prints this minute count in its message, and it starts at 0.
     */
    int callMinutes = 0;
    /**
     * Each show method overwrites this field with its new popup. The confirm, cancel and close
     * handlers call dismiss on whatever the field holds when they run, not on the popup they were
     * created with.
     */
    PopupWindow popupWindow;
    Dialog dialog;
    Intent intent;
    String selectedCity;
    String inputValue;

    /**
     * Restores clickability on all six chat switches. Each toggle case in onClick turns off
     * clickability on the switch that was tapped, and that switch stays inert until this method
     * runs.
     */
    public void enableSwitches()
	{
		voiceOnSwitch.setClickable(true);
		voiceOffSwitch.setClickable(true);
		videoOnSwitch.setClickable(true);
		videoOffSwitch.setClickable(true);
		wordOnSwitch.setClickable(true);
		wordOffSwitch.setClickable(true);
	}

    /**
     * Requests the missed-call count for Util.userid on a new thread, and the reply is delivered
     * to the shared handler.
     */
    public void loadMissedCalls()
	{
		String[] json_value2 = new String[]{Util.userid};
		MissCallRequest missCallRequest = new MissCallRequest("miss_call_num",
				json_value2, handler);
		new Thread(missCallRequest.taskRunner).start();
	}

    /**
     * Same pattern as the other loads: a one-element parameter array holding the user id, and a
     * request run on its own thread.
     */
    public void loadBalance()
	{
		String[] params = new String[] { Util.userid };
		MsgRequest msgRequest = new MsgRequest("sum_balance", params,
				handler);
		new Thread(msgRequest.taskRunner).start();
	}
	/**
	 * Asks for today's income with only the user id as its parameter.
	 */
	public void loadIncomeToday()
	{
		String[] params = new String[] { Util.userid };
		MsgRequest msgRequest = new MsgRequest("search_income_today",
				params, handler);
		new Thread(msgRequest.taskRunner).start();
	}
	/**
	 * Asks for the user's profile info. onResume calls this first each time the page comes back.
	 */
	public void loadUserInfo()
	{
		String[] params = new String[] { Util.userid };
		MsgRequest msgRequest = new MsgRequest("search_info", params,
				handler);
		new Thread(msgRequest.taskRunner).start();
	}

    /**
     * UsersRequest exposes its work as runnable rather than taskRunner, but it starts a new thread
     * with the shared handler just as the MsgRequest loads do.
     */
    public void loadLikers()
	{
		String[] params2 = new String[]{Util.userid};
		UsersRequest userRequest = new UsersRequest(
				"search_likeme", params2, handler);
		new Thread(userRequest.runnable).start();
	}

    /**
     * Inflates the page, looks up each view by id, and registers the fragment as the click
     * listener on the interactive ones. The layout is inflated with a null parent and is returned
     * as this fragment's view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this.getActivity();
        rootview = inflater.inflate(
                R.layout.personal_page_g_01192, null);
        nicknameText = (TextView) rootview.findViewById(R.id.nickname);
        idNumText = (TextView) rootview.findViewById(R.id.idnum);
        autoText = (TextView) rootview.findViewById(R.id.auto);
        headPhoto = (ImageView) rootview.findViewById(R.id.headphoto);
        // The head photo, the personmsg row and the edit row all open the same personal
        // information screen in onClick.
        headPhoto.setOnClickListener(this);
        incomeTodayText = (TextView) rootview.findViewById(R.id.income_today);
        balanceText = (TextView) rootview.findViewById(R.id.balance);
        voiceText1 = (TextView) rootview.findViewById(R.id.voicetext1);
        voiceText1.setOnClickListener(this);
        voiceText2 = (TextView) rootview.findViewById(R.id.voicetext2);
        voiceText2.setOnClickListener(this);
        voiceText3 = (TextView) rootview.findViewById(R.id.voicetext3);
        voiceText3.setOnClickListener(this);
        // Each chat channel has a pair of image switches, with ids ending _g and _g_of. onClick
        // handles both members of a pair the same way, flipping the shared flag.
        voiceOnSwitch = (ImageView) rootview.findViewById(R.id.switchbtn1_g);
        voiceOnSwitch.setOnClickListener(this);
        videoOnSwitch = (ImageView) rootview.findViewById(R.id.switchbtn2_g);
        videoOnSwitch.setOnClickListener(this);
        wordOnSwitch = (ImageView) rootview.findViewById(R.id.switchbtn3_g);
        wordOnSwitch.setOnClickListener(this);
        voiceOffSwitch = (ImageView) rootview.findViewById(R.id.switchbtn1_g_of);
        voiceOffSwitch.setOnClickListener(this);
        videoOffSwitch = (ImageView) rootview.findViewById(R.id.switchbtn2_g_of);
        videoOffSwitch.setOnClickListener(this);
        wordOffSwitch = (ImageView) rootview.findViewById(R.id.switchbtn3_g_of);
        wordOffSwitch.setOnClickListener(this);
        // The four icons, missShowLayout, missNumText and goddessImage get no listener here, so
        // they are only held for display updates.
        iconImage1 = (ImageView) rootview.findViewById(R.id.imageView);
        iconImage2 = (ImageView) rootview.findViewById(R.id.imageView1);
        iconImage3 = (ImageView) rootview.findViewById(R.id.imageView2);
        iconImage4 = (ImageView) rootview.findViewById(R.id.imageView3);
        visitorLayout = (LinearLayout) rootview.findViewById(R.id.skgw);
        visitorLayout.setOnClickListener(this);
        likeMeLayout = (LinearLayout) rootview.findViewById(R.id.sxhw);
        likeMeLayout.setOnClickListener(this);
        followLayout = (LinearLayout) rootview.findViewById(R.id.wxhs);
        followLayout.setOnClickListener(this);
        togetherLayout = (LinearLayout) rootview.findViewById(R.id.xhxh);
        togetherLayout.setOnClickListener(this);
        missShowLayout = (RelativeLayout) rootview.findViewById(R.id.miss_show);
        missNumText = (TextView) rootview.findViewById(R.id.miss_num);
        personLayout = (LinearLayout) rootview.findViewById(R.id.personmsg);
        personLayout.setOnClickListener(this);
        editLayout = (RelativeLayout) rootview.findViewById(R.id.edit);
        editLayout.setOnClickListener(this);
        becomeLayout = (RelativeLayout) rootview.findViewById(R.id.becomgg);
        becomeLayout.setOnClickListener(this);
        LogDetect.b(LogDetect.DataType.specialType, "进入  我的页面", "01192");
        walletLayout = (LinearLayout) rootview.findViewById(R.id.mwallet);
        walletLayout.setOnClickListener(this);
        promoteLayout = (LinearLayout) rootview.findViewById(R.id.promot);
        promoteLayout.setOnClickListener(this);
        settingsLayout = (LinearLayout) rootview.findViewById(R.id.xitongshezhi);
        settingsLayout.setOnClickListener(this);
        identLayout = (LinearLayout) rootview.findViewById(R.id.iden);
        identLayout.setOnClickListener(this);
        vipLayout = (LinearLayout) rootview.findViewById(R.id.vip);
        vipLayout.setOnClickListener(this);
        // This row is kept only in a local variable, since its tap is handled by id in onClick and
        // nothing else here needs the reference.
        LinearLayout kefuLayout = (LinearLayout) rootview.findViewById(R.id.keful);
        kefuLayout.setOnClickListener(this);
        beautyLayout = (LinearLayout) rootview.findViewById(R.id.girl_beauty);
        beautyLayout.setOnClickListener(this);
        goddessImage = (ImageView) rootview.findViewById(R.id.goddes_peugeot);
        missedCallIcon = (ImageView) rootview.findViewById(R.id.missed_call);
        missedCallText = (TextView) rootview.findViewById(R.id.missed_call_text);
        // This call also runs again in onResume, which follows onCreateView, so the missed-call
        // count is requested twice when the page first appears.
        loadMissedCalls();
        // The toggle cases in onClick call animDialog.show(). It is created before the view is
        // returned, so it already exists by the time the first click can arrive.
        animDialog = new AnimDialog(context);
        return rootview;
    }

    /**
     * Shows a message that no higher price can be set, including the current call minutes. Its
     * only button just dismisses the popup.
     */
    public  void showMaxPricePopup(View view, int choose)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        // choose selects the layout: 0 gives videomaxprice, 1 gives voicemaxprice, and any other
        // value, such as 2 or -1, gives msgmaxprice.
        View popview = choose == 0?inflater.inflate(R.layout.videomaxprice,null): choose == 1?inflater.inflate(R.layout.voicemaxprice, null):inflater.inflate(R.layout.msgmaxprice, null);
        TextView openText = popview.findViewById(R.id.kaiqigps);
        TextView whole = popview.findViewById(R.id.maxp);
        // The minutes are joined into the text as a plain number. For example, with callMinutes =
        // 0 the message reads "...0分钟...".
        whole.setText("您当前通话时长："+callMinutes+"分钟"+"  无法设置更高价格");
        openText.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // MATCH_PARENT width and WRAP_CONTENT height make the popup as wide as the screen and as
        // tall as its content. The last argument makes it focusable.
        popupWindow = new PopupWindow(popview, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        // Lowering the activity window's alpha to 0.4 dims the page behind the popup. The dismiss
        // listener below puts it back to 1.
        lp.alpha = 0.4f;
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager manager=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        int mWidth = manager.getDefaultDisplay().getWidth();
        int width = popupWindow.getWidth() / 2;
        // Gravity.CENTER with zero offsets centres the popup in the window that holds the anchor
        // view, whatever view was passed in.
        popupWindow.showAtLocation(view, Gravity.CENTER, (0), 0);
        // The listener is attached right after the popup is shown, and it restores the activity's
        // opacity however the popup closes: by a button or by dismissal from outside.
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Sends one setting change as [userid, key, value] under the mod_is_type method. For example,
     * turning voice chat on sends [userid, "is_voicechat", "1"].
     */
    public void modifySetting(String key, String value)
    {
        String[] params;
        MsgRequest msgRequest;
        params = new String[] { Util.userid, key,
                value };
        msgRequest = new MsgRequest("mod_is_type",
                params, handler);
        new Thread(msgRequest.taskRunner).start();
    }

	/**
	 * Loads the users this user likes, using the same one-parameter pattern as loadLikers.
	 */
	public void loadLikedByMe()
	{
		String[] params2 = new String[]{Util.userid};
		UsersRequest userRequest = new UsersRequest(
				"search_likew", params2, handler);
		new Thread(userRequest.runnable).start();
	}

    /**
     * Loads the search_other list. onResume calls it along with the other user lists.
     */
    public void loadOthers()
    {
        String[] params2 = new String[]{Util.userid};
        UsersRequest userRequest = new UsersRequest(
                "search_other", params2, handler);
        new Thread(userRequest.runnable).start();
    }

	/**
	 * Loads the visitor list on its own thread, with the reply going to the shared handler.
	 */
	public void loadVisitors()
    {
        String[] params2 = new String[]{Util.userid};
        UsersRequest userRequest = new UsersRequest(
                "search_visitor", params2, handler);
        new Thread(userRequest.runnable).start();
    }

	/**
	 * Dispatches on the id of the tapped view. Most cases start an activity, the voicetext cases
	 * open price pickers, and the switch cases send a setting change. An id not listed here does
	 * nothing.
	 */
	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
        case R.id.skgw:
        {
            // Logs the current photoUrl before passing it on, so an empty value can be seen in the
            // log.
            LogDetect.b(LogDetect.DataType.specialType, "谁看过我myphoto............................................",  photoUrl);

            intent = new Intent();
            intent.setClass(context,
                    My_visitor_01196A.class);
            // The visitor and like-me screens get the same three extras: photoUrl, isNvshen and
            // the literal gender value.
            intent.putExtra("myphoto", photoUrl);
            intent.putExtra("is_nvshen", isNvshen);
            intent.putExtra("gender","女");
            startActivity(intent);
            break;
        }
        case R.id.sxhw:{

            intent = new Intent();
            intent.setClass(context,
                    My_likeme_01196A.class);
            intent.putExtra("myphoto", photoUrl);
            intent.putExtra("is_nvshen", isNvshen);
            intent.putExtra("gender","女");
            startActivity(intent);
            break;}

        // The follow and together-like screens are started without any extras.
        case R.id.wxhs:{

            intent = new Intent();
            intent.setClass(context,
                    My_follow_01196A.class);
            startActivity(intent);
            break;}

        case R.id.xhxh:{

            intent = new Intent();
            intent.setClass(context,
                    My_togetherlike_01196A.class);
            startActivity(intent);
            break;}

        case R.id.headphoto:{

            intent = new Intent();
            intent.setClass(context,
                    personal_information_01215.class);
            startActivity(intent);
            break;}

        case R.id.personmsg:{

            intent = new Intent();
            intent.setClass(context,
                    personal_information_01215.class);
            startActivity(intent);
            break;}

        case R.id.edit:{

            intent = new Intent();
            intent.setClass(context,
                    personal_information_01215.class);
            startActivity(intent);
            break;}

        case R.id.becomgg:{

            intent = new Intent();
            intent.setClass(context, renzheng_nvshen_01182.class);
            startActivity(intent);
            break;}

        case R.id.vip:{

            // The destination depends on the text shown in missedCallText. If it equals the
            // literal 成为女神, the certification screen opens; any other text, including empty text,
            // opens Missed_call_01198.
            if ("成为女神".equals(missedCallText.getText().toString())) {
                intent = new Intent();
                intent.setClass(context, renzheng_nvshen_01182.class);
            } else {
                intent = new Intent();
                intent.setClass(context,Missed_call_01198.class);
            }
            startActivity(intent);
            break;}

        case R.id.mwallet:{

            intent = new Intent();
            intent.setClass(context,
                    my_aidou_nvhao_01182.class);
            startActivity(intent);
            break;}

        case R.id.promot:{

            intent = new Intent();
            intent.setClass(context,
                    promote_page_01192.class);
            startActivity(intent);
            break;}

        case R.id.xitongshezhi:{

            intent = new Intent();
            intent.setClass(context,
                    system_setup_girl_01182.class);
            startActivity(intent);
            break;}

        case R.id.iden:{

            intent = new Intent();
            intent.setClass(context,
                    Identity_approve_01196.class);
            startActivity(intent);
            break;}

        case R.id.girl_beauty:{

            intent = new Intent();
            intent.setClass(context,
                    MeiyanSet_zhubo.class);
            startActivity(intent);
            break;}

        // This case keeps the intent in the kefuIntent field as well as in the local variable
        // before starting the screen.
        case R.id.keful:{
            kefuIntent = new Intent();
            kefuIntent.setClass(context,
                    Aipeng_lianxikefu_01215.class);
            intent = kefuIntent;
            startActivity(intent);
            break;}

        case R.id.voicetext1:{

            // The picker opens only when the label text does not contain 已关闭, so a closed channel
            // ignores taps on its price. voicetext1 opens the voice picker, voicetext2 the video
            // picker and voicetext3 the message picker.
            if (!voiceText1.getText().toString().contains("已关闭")) {
                showVoicePrice(view);
            }
            break;}
        case R.id.voicetext2:{

            if (!voiceText2.getText().toString().contains("已关闭")) {
                showVideoPrice(view);
            }
            break;}
        case R.id.voicetext3:{

            if (!voiceText3.getText().toString().contains("已关闭")) {
                showMessagePrice(view);
            }
            break;}

        // Each switch case follows the same order: flip the flag, show animDialog, send the new
        // value through modifySetting, and make the tapped switch unclickable so a repeated tap
        // cannot send again before enableSwitches runs.
        case R.id.switchbtn1_g:{

            // For example, with voiceChatOn = 0 a tap sets it to 1 and sends "1". A second tap
            // after the switch is re-enabled sets it back to 0 and sends "0".
            if (voiceChatOn == 0) {
                voiceChatOn = 1;
            } else {
                voiceChatOn = 0;
            }
            animDialog.show();
            modifySetting("is_voicechat", voiceChatOn+"");
            voiceOnSwitch.setClickable(false);
            break;}

        case R.id.switchbtn2_g:{

            if (videoChatOn == 0) {
                videoChatOn = 1;
            } else {
                videoChatOn = 0;
            }
            animDialog.show();
            modifySetting("is_videochat", videoChatOn+"");
            videoOnSwitch.setClickable(false);
            break;}

        case R.id.switchbtn3_g:{

            if (wordChatOn == 0) {
                wordChatOn = 1;
            } else {
                wordChatOn = 0;
            }
            animDialog.show();
            modifySetting("is_wordchat", wordChatOn+"");
            wordOnSwitch.setClickable(false);
            break;}

        case R.id.switchbtn1_g_of:{

            if (voiceChatOn == 0) {
                voiceChatOn = 1;
            } else {
                voiceChatOn = 0;
            }
            animDialog.show();
            modifySetting("is_voicechat", voiceChatOn+"");
            voiceOffSwitch.setClickable(false);
            break;}

        // Here setClickable(false) runs before modifySetting, unlike the other cases. The request
        // runs on its own thread, so both orders disable the switch before any reply can arrive.
        case R.id.switchbtn2_g_of:{

            if (videoChatOn == 0) {
                videoChatOn = 1;
            } else {
                videoChatOn = 0;
            }
            animDialog.show();
            videoOffSwitch.setClickable(false);
            modifySetting("is_videochat", videoChatOn+"");
            break;}

        case R.id.switchbtn3_g_of:{

            if (wordChatOn == 0) {
                wordChatOn = 1;
            } else {
                wordChatOn = 0;
            }
            animDialog.show();
            modifySetting("is_wordchat", wordChatOn+"");
            wordOffSwitch.setClickable(false);
            break;}}}

    /**
     * Opens the voice price picker with 11 entries, from 0 to 50 in steps of 5. Confirming sends
     * priceValue1 through updateIPrice.
     */
    @RequiresApi(api = 5)
    public void showVoicePrice(View view)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        LogDetect.b(LogDetect.DataType.specialType, "showPopupspWindow2——01192A：", "弹出框1布局开始");
        View popview = inflater.inflate(R.layout.price_tanchuang_01192,null);

        // Entries are inserted at explicit indexes 0 to 10 in order, which gives the same list as
        // appending them one after another.
        PickView pv = (PickView) popview.findViewById(R.id.pickview);
        final List<String> list = new ArrayList<String>();
        list.add(0, "0");
        list.add(1, "5");
        list.add(2, "10");
        list.add(3, "15");
        list.add(4, "20");
        list.add(5, "25");
        list.add(6, "30");
        list.add(7, "35");
        list.add(8, "40");
        list.add(9, "45");
        list.add(10,"50");
        pv.setData(list);
        pv.setSelected(0);
        priceValue1 = list.get(0);
        // priceValue1 starts at the shown entry 0 and a scroll changes it, so confirming without
        // moving the picker sends the entry on screen.
        pv.setOnSelectListener(new PickView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                priceValue1 = text;
            }
        });
        TextView confirm = (TextView) popview.findViewById(R.id.confirm);
        confirm.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before the request starts. updateIPrice reads priceValue1
                // when it builds its parameters, so the last picked entry is sent.
                popupWindow.dismiss();
                updateIPrice();
            }
        });
        TextView cancel = (TextView) popview.findViewById(R.id.cancel);
        cancel.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(popview, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        // Price pickers dim the activity to 0.6, while the max-price and not-set popups dim it
        // further, to 0.4.
        lp.alpha = 0.6f;
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager manager=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        int mWidth = manager.getDefaultDisplay().getWidth();
        int width = popupWindow.getWidth() / 2;
        popupWindow.showAtLocation(view, Gravity.CENTER, (0), 0);
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        popview.setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                return false;
            }
        });
    }

    /**
     * Sends [userid, priceValue1] as update_Vprice. The video picker uses this, and it shares
     * priceValue1 with the voice picker.
     */
    public void updateVPrice()
    {
        String[] values = new String[]{Util.userid, priceValue1};
        MsgRequest msgRequest = new MsgRequest("update_Vprice", values, handler);
        new Thread(msgRequest.taskRunner).start();
    }
    /**
     * Sends [userid, priceValue2] as update_Mprice, which is the value set by the message picker.
     */
    public void updateMPrice()
    {
        String[] values = new String[]{Util.userid, priceValue2};
        MsgRequest msgRequest = new MsgRequest("update_Mprice", values, handler);
        new Thread(msgRequest.taskRunner).start();
    }

    /**
     * Sends [userid, priceValue1] as update_Iprice, which the voice picker calls on confirm.
     */
    public void updateIPrice()
    {
        String[] values = new String[]{Util.userid, priceValue1};
        MsgRequest msgRequest = new MsgRequest("update_Iprice", values, handler);
        new Thread(msgRequest.taskRunner).start();
    }

    /**
     * Uses the same layout as the voice picker but offers 13 entries, from 0 to 60 in steps of 5.
     */
    @RequiresApi(api = 5)
    public void showVideoPrice(View view)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        LogDetect.b(LogDetect.DataType.specialType, "showPopupspWindow2——01192A：", "弹出框1布局开始");
        View popview = inflater.inflate(R.layout.price_tanchuang_01192,null);

        PickView pv = (PickView) popview.findViewById(R.id.pickview);
        final List<String> list = new ArrayList<String>();
        list.add(0, "0");
        list.add(1, "5");
        list.add(2, "10");
        list.add(3, "15");
        list.add(4, "20");
        list.add(5, "25");
        list.add(6, "30");
        list.add(7, "35");
        list.add(8, "40");
        list.add(9, "45");
        list.add(10,"50");
        list.add(11,"55");
        list.add(12,"60");
        pv.setData(list);
        pv.setSelected(0);
        // Resetting priceValue1 here means a value picked earlier in the voice picker is not
        // carried into a video confirm that is made without scrolling.
        priceValue1 = list.get(0);
        pv.setOnSelectListener(new PickView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                priceValue1 = text;
            }
        });
        TextView confirm = (TextView) popview.findViewById(R.id.confirm);
        confirm.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // The video picker sends priceValue1 with update_Vprice, the voicetext1 (voice)
                // picker with update_Iprice, as on WalletPage.
                updateVPrice();
            }
        });
        TextView cancel = (TextView) popview.findViewById(R.id.cancel);
        cancel.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(popview, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        lp.alpha = 0.6f;
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager manager=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        int mWidth = manager.getDefaultDisplay().getWidth();
        int width = popupWindow.getWidth() / 2;
        popupWindow.showAtLocation(view, Gravity.CENTER, (0), 0);
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        popview.setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 不拦截触摸事件，点击外部区域时弹窗可以消失
                return false;
            }
        });
    }

    /**
     * Opens the message price picker with 6 entries, from 0 to 5 in steps of 1. It stores its
     * choice in priceValue2, so it never touches the voice and video value.
     */
    @RequiresApi(api = 5)
    public void showMessagePrice(View view)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        LogDetect.b(LogDetect.DataType.specialType, "showPopupspWindow2——01192A：", "弹出框1布局开始");
        View popview = inflater.inflate(R.layout.price_tanchuang_01192,null);

        PickView pv = (PickView) popview.findViewById(R.id.pickview);
        final List<String> list = new ArrayList<String>();
        list.add(0, "0");
        list.add(1, "1");
        list.add(2, "2");
        list.add(3, "3");
        list.add(4, "4");
        list.add(5, "5");
        pv.setData(list);
        pv.setSelected(0);
        // As with the other pickers, the stored value starts at the entry shown, so confirming at
        // once sends "0".
        priceValue2 = list.get(0);
        pv.setOnSelectListener(new PickView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                priceValue2 = text;
            }
        });
        TextView confirm = (TextView) popview.findViewById(R.id.confirm);
        confirm.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                updateMPrice();
            }
        });
        TextView cancel = (TextView) popview.findViewById(R.id.cancel);
        cancel.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(popview, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        lp.alpha = 0.6f;
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager manager=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        int mWidth = manager.getDefaultDisplay().getWidth();
        int width = popupWindow.getWidth() / 2;
        popupWindow.showAtLocation(view, Gravity.CENTER, (0), 0);
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        popview.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                return false;
            }
        });
    }

    /**
     * Tells the user that a price cannot be set yet. One button closes the popup, and the other
     * starts the certification screen and then dismisses.
     */
    public void  showNotSetPricePopup(View view)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        View popview = inflater.inflate(R.layout.not_set_price_01198,null);
        TextView lookText = (TextView) popview.findViewById(R.id.look);
        TextView becomeText = (TextView) popview.findViewById(R.id.become_goddess);
        lookText.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        becomeText.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // The activity is started before dismiss, so the dismiss listener restores this
                // activity's opacity while the new screen opens.
                Intent intent = new Intent();
                intent.setClass(context,renzheng_nvshen_01182.class);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(popview, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        lp.alpha = 0.4f;
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager manager=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        int mWidth = manager.getDefaultDisplay().getWidth();
        int width = popupWindow.getWidth() / 2;
        popupWindow.showAtLocation(view, Gravity.CENTER, (0), 0);
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Each time the page resumes, it starts six requests, each on its own thread. They run at the
     * same time, so their replies can reach the handler in any order.
     */
    @Override
    public void onResume()
    {
        loadUserInfo();
        loadVisitors();
        loadLikers();
        loadLikedByMe();
        loadOthers();
        loadMissedCalls();
        // super.onResume runs only after all six threads have been started. Starting a thread does
        // not wait for its request, so this call is not delayed by the network.
        super.onResume();
    }
}
