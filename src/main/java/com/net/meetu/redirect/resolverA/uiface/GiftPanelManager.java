/*
 * Fetches the current user's gift list on a worker thread, then shows it in a bottom popup of
 * four-column grid pages with one dot per page. The send button is wired to GiftSendClickListener,
 * which gives or asks depending on showBalance. Every reply reaches messageHandler on the main
 * looper: what 8 builds the panel, what 9 routes the give result, and what 12 sends the ask
 * message to the peer. The activity, peer, list and selected index all live on one shared
 * instance, and each rewardRedPacket call overwrites them, so a panel must be opened before its
 * replies are handled.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.chat.send.XmppMessageSender;
import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverA.getset.GiftItem;
import com.net.meetu.redirect.resolverA.interface3.UsersRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物面板：分页的礼物格子（每页 8 个）+ 圆点 + 余额。男方赠送（give_gift → 9），女方求赏（ask_gift → 12）；
 * 余额不足弹出充值窗口。通话界面和私信界面通过 getInstance().rewardRedPacket 打开，个人详情用 requestGiftCount。
 */
public class GiftPanelManager {
    /**
     * Created by the first getInstance call and reused for every later one, so fields left over
     * from one panel carry into the next.
     */
    static GiftPanelManager instance;
    private static final int PAGE_SIZE = 8;

    Activity activity;
    View anchorView;
    List<GiftItem> giftList = new ArrayList<GiftItem>();
    PopupWindow giftPopup;
    PopupWindow chargePopup;
    BaseAdapter[] gridAdapters;
    ViewGroup dotLayout;
    /**
     * Reset to 0 each time a panel is built, which matches the first dot being drawn as selected.
     */
    int lastPosition;
    int currentPage;
    /**
     * Index into giftList of the highlighted gift. It is reset to 0 when the panel opens and read
     * again when an ask reply (what 12) arrives, so at that moment it must still point at the gift
     * that was asked for.
     */
    int selectedIndex;
    /**
     * True opens the panel in give mode, with the balance and the wallet link. False hides both
     * and relabels the send button as an ask.
     */
    boolean showBalance;
    Intent intent;
    // 对方的 id、头像、昵称（XmppMessageSender 的参数顺序）
    String targetNickname;
    String targetExtra;
    String targetHead;
    /**
     * One options object is shared by every grid cell. It caches images on disk and in memory and
     * decodes them as RGB_565, which uses 2 bytes per pixel instead of 4.
     */
    private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565).build();

    /**
     * The handler is bound to the main looper, so handleMessage runs on the UI thread even when
     * messages are sent from the request threads.
     */
    Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 8) {
                //礼物列表（第一项带余额）
                giftList = (List<GiftItem>) msg.obj;
                // A null or empty list opens nothing. This also protects the get(0) calls in
                // showGiftPopup.
                if (giftList != null && giftList.size() > 0) {
                    showGiftPopup();
                }
            } else if (msg.what == 9) {
                LogDetect.logMessage("01205", " 赠送礼物反馈消息 " + msg.obj);
                try {
                    // The reply must be a JSON object with a success field. A non-JSON body or a
                    // missing field throws JSONException and ends in the same error toast as an
                    // unknown value.
                    String success = new JSONObject((String) msg.obj).getString("success");
                    if ("0".equals(success)) {
                        activity.runOnUiThread(new PayTipRunnable(GiftPanelManager.this));
                    } else if ("1".equals(success)) {
                        activity.runOnUiThread(new GiftSendTask(GiftPanelManager.this));
                    } else {
                        activity.runOnUiThread(new GiftErrorToast(GiftPanelManager.this));
                    }
                } catch (JSONException e) {
                    activity.runOnUiThread(new GiftErrorToast(GiftPanelManager.this));
                }
            } else if (msg.what == 12 && "1".equals(msg.obj)) {
                //求赏：把礼物发给对方，对方可以“送给他”
                GiftItem gift = giftList.get(selectedIndex);
                // The payload is id,name,price,image joined by commas, tagged msg_apply_gift. For
                // example, gift 3 named rose at price 10 with image u gives "3,rose,10,u".
                new XmppMessageSender(activity, targetNickname, targetExtra, targetHead).sendGift(gift.getGiftId() + "," + gift.getGiftName() + "," + gift.getGiftPrice() + "," + gift.getGiftImage(), "msg_apply_gift");
            }
        }
    };

    public GiftPanelManager() {
    }

    public static GiftPanelManager getInstance() {
        if (instance == null) {
            instance = new GiftPanelManager();
        }
        return instance;
    }

    /**
     * 收到（女）或送出（男）的礼物总数，结果 what 11 {"count":n} 发给 handler。
     */
    public static void requestGiftCount(String userId, boolean isMale, Handler handler) {
        // isMale maps to "0" and anything else to "1". The reply goes to the caller's handler, so
        // this static call touches no panel state.
        String[] params = new String[]{userId, isMale ? "0" : "1"};
        new Thread(new UsersRequest("gift_count", params, handler).runnable).start();
    }

    /**
     * 打开礼物面板。showBalance 为 true 时赠送（显示余额和充值），否则向对方求赏。
     */
    public void rewardRedPacket(Activity activity, View anchorView, String userId, String peerId, String peerName, String peerHead, boolean showBalance) {
        this.activity = activity;
        this.anchorView = anchorView;
        // The peer values are stored in the argument order that XmppMessageSender is built with at
        // what 12: targetNickname gets peerId, targetExtra gets peerHead and targetHead gets
        // peerName.
        this.targetNickname = peerId;
        this.targetExtra = peerHead;
        this.targetHead = peerName;
        this.showBalance = showBalance;
        // Only the list request is sent here. The panel appears later, when what 8 arrives with a
        // non-empty list.
        new Thread(new UsersRequest("reward_gift", new String[]{userId}, messageHandler).runnable).start();
    }

    void sendGift(String reserved, String userId, String peerId, String price, String giftId, Handler handler) {
        // The parameters are sent in the order user, peer, price, gift id. The result goes only to
        // the handler passed in.
        new Thread(new UsersRequest("give_gift", new String[]{userId, peerId, price, giftId}, handler).runnable).start();
    }

    void applyForGift(String userId, String peerId, String giftId, Handler handler) {
        // The parameters are sent in the order user, peer, gift id. A reply of what 12 with "1" on
        // messageHandler sends the ask message.
        new Thread(new UsersRequest("ask_gift", new String[]{userId, peerId, giftId}, handler).runnable).start();
    }

    private void showGiftPopup() {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_gift_01205, null);
        ViewPager pager = view.findViewById(R.id.gift_pager);
        dotLayout = view.findViewById(R.id.gift_dots);
        TextView balanceText = view.findViewById(R.id.gift_balance);
        TextView walletText = view.findViewById(R.id.gift_wallet);
        TextView sendText = view.findViewById(R.id.gift_send);
        if (showBalance) {
            // The balance is carried on the first gift item, so it is read from index 0.
            balanceText.setText(activity.getString(R.string.gift_balance) + giftList.get(0).getBalance());
            walletText.setOnClickListener(new WalletClickListener(this));
        } else {
            balanceText.setVisibility(View.GONE);
            walletText.setVisibility(View.GONE);
            sendText.setText(R.string.gift_ask);
        }
        sendText.setOnClickListener(new GiftSendClickListener(this));

        selectedIndex = 0;
        // The first gift is pre-selected so that send has a target before any tap.
        giftList.get(0).setSelected(true);
        // This is ceiling division: 19 gifts give (19 + 7) / 8 = 3 pages, and 16 gifts give 23 / 8
        // = 2.
        int pages = (giftList.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        gridAdapters = new BaseAdapter[pages];
        List<View> pageViews = new ArrayList<View>();
        for (int i = 0; i < pages; i++) {
            GridView grid = new GridView(activity);
            grid.setNumColumns(4);
            // Each page adapter gets the index of its first gift in giftList. For example, page 2
            // starts at 16.
            gridAdapters[i] = new GiftPageAdapter(i * PAGE_SIZE);
            grid.setAdapter(gridAdapters[i]);
            grid.setOnItemClickListener(new GiftItemClickListener(this));
            pageViews.add(grid);
            View dot = LayoutInflater.from(activity).inflate(R.layout.dot_gift_01205, dotLayout, false);
            // Only the first dot starts as selected, matching currentPage 0.
            dot.findViewById(R.id.v_dot).setBackgroundResource(i == 0 ? R.drawable.dot_selected : R.drawable.dot_normal);
            dotLayout.addView(dot);
        }
        lastPosition = 0;
        currentPage = 0;
        pager.setAdapter(new ViewPagerAdapter(pageViews, activity));
        pager.addOnPageChangeListener(new ViewPagerPageListener(this));
        pager.addOnPageChangeListener(new PageChangeListener(this));

        // The popup is focusable, full width and content height, and it is shown at the bottom of
        // anchorView's window.
        giftPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        giftPopup.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
        giftPopup.setOnDismissListener(new ResolverResetOnDismiss(this));
        giftPopup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 余额不足提示窗口
     */
    void showChargePopup(View anchor) {
        View view = LayoutInflater.from(activity).inflate(R.layout.no_balance_01198, null);
        view.findViewById(R.id.select_cancel).setOnClickListener(new CloseDialogClickListener(this));
        view.findViewById(R.id.select_charge).setOnClickListener(new OpenWalletClickListener(this));
        chargePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Dims the whole activity window to 40% alpha while the charge popup shows. The change
        // stays until something sets the alpha back.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.4f;
        activity.getWindow().setAttributes(params);
        chargePopup.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
        chargePopup.setOnDismissListener(new WalletPopupDismissListener(this));
        chargePopup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /**
     * 一页礼物；条目 id 是在 giftList 中的下标（GiftItemClickListener 按 id 选中）。
     */
    class GiftPageAdapter extends BaseAdapter {
        /**
         * Index of this page's first gift in giftList, always a multiple of PAGE_SIZE.
         */
        private final int offset;

        GiftPageAdapter(int offset) {
            this.offset = offset;
        }

        @Override
        public int getCount() {
            // Full pages report 8 and the last page reports the remainder. For example, 19 gifts
            // at offset 16 give min(8, 3) = 3.
            return Math.min(PAGE_SIZE, giftList.size() - offset);
        }

        @Override
        public Object getItem(int position) {
            return giftList.get(offset + position);
        }

        @Override
        public long getItemId(int position) {
            // Returns the gift's global index rather than its position on the page, so a click
            // handler can select by id without knowing the page.
            return offset + position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are reused; only a missing cell is inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.liwugui_item_01162, parent, false);
            }
            GiftItem gift = giftList.get(offset + position);
            ImageLoader.getInstance().displayImage(gift.getGiftImage(), (ImageView) convertView.findViewById(R.id.gift), imageOptions);
            ((TextView) convertView.findViewById(R.id.gift_name)).setText(gift.getGiftName());
            ((TextView) convertView.findViewById(R.id.gift_num)).setText(gift.getGiftPrice() + activity.getString(R.string.gift_coins));
            // Resource 0 removes the background, so a recycled cell never keeps a previous gift's
            // selected frame.
            convertView.setBackgroundResource(gift.isSelected() ? R.drawable.gift_selected : 0);
            return convertView;
        }
    }
}
