/*
 * Shows a short-lived floating gift banner when the received intent carries a comma-separated
 * record whose first field is give_gift. Field 1 fills the name text and field 3 the gift text.
 * Fields 2, 4 and 5 are image URLs; 2 and 5 are cut at the first 卍. The banner is added directly
 * to the WindowManager, outside any activity layout, and a ViewRemover takes it away three seconds
 * later.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.interface4.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

class GiftPopupRunnable implements Runnable {

    private final Aipeng_fragement_01198.SendGiftReceiver holder;
    private final Intent intent;

    GiftPopupRunnable(Aipeng_fragement_01198.SendGiftReceiver holder, Intent intent) {
        this.holder = holder;
        this.intent = intent;
    }

    @Override
    public void run() {
        try {
            final WindowManager wm = (WindowManager) holder.fragment.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            String civ_liwu = intent.getStringExtra("sendliwu");
            LogDetect.b("01205", "收到礼物 ： "+civ_liwu);
            // A null extra, or a record with fewer than six fields, throws below and is caught by
            // the outer catch, which only logs it, so no banner appears.
            String[] as = civ_liwu.split(",");
            if (as[0].equals("give_gift")){//收到礼物
                final View view = View.inflate(holder.fragment.getApplicationContext(), R.layout.witem_gift_message, null);
                RoundImageView civ_myhead =  view.findViewById(R.id.avatar);
                RoundImageView civ_icon =  view.findViewById(R.id.zhuboimg);
                ImageView imageView = view.findViewById(R.id.gift_type);

                // Only the part before the first 卍 is used as the URL; if the field has no 卍, the
                // whole field is kept.
                ImageLoader.getInstance().displayImage(as[2].split("卍")[0],civ_myhead, holder.fragment.imageOptions );
                ImageLoader.getInstance().displayImage(as[4],civ_icon, holder.fragment.imageOptions );
                ImageLoader.getInstance().displayImage(as[5].split("卍")[0],imageView, holder.fragment.imageOptions );
                ((TextView) view.findViewById(R.id.name)).setText(as[1]);
                ((TextView) view.findViewById(R.id.gift_name)).setText("送给  "+as[3]);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.format = PixelFormat.TRANSLUCENT;
                // The window type depends on the API level: 26 and up use
                // TYPE_APPLICATION_OVERLAY, 25 uses TYPE_PHONE, and 24 or lower uses TYPE_TOAST.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                        params.type = WindowManager.LayoutParams.TYPE_PHONE;

                    } else {
                        params.type = WindowManager.LayoutParams.TYPE_TOAST;
                    }

                }
                params.gravity = Gravity.TOP | Gravity.LEFT;
                params.x = 30;
                params.y = 200;
                // FLAG_NOT_FOCUSABLE keeps key input going to the window underneath while the
                // banner is shown.
                params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                wm.addView(view, params);
                view.bringToFront();
                LogDetect.b("01205","送礼物弹窗 ： 状态 "+(view.getVisibility() == View.VISIBLE?"VISIBLE":"INVISIBLE"));
                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int height = view.getMeasuredHeight();
                int width = view.getMeasuredWidth();

                // new Handler() binds to the current thread's Looper, so this must run on a thread
                // that has one; the banner is removed after 3000 ms.
                new Handler().postDelayed(new ViewRemover(this, wm, view), 3000);
            }
        } catch (Exception e) {
            LogDetect.b(LogDetect.DataType.specialType, "ActivityLogin_01158:--json2 ", e);
        }

    }

}
