/*
 * Binds a list of RecordBean coin packages to list rows and drives the payment flow from them.
 * Each row shows attrW as a coin count, attrX as an optional bonus and attrY as a price. Tapping
 * the price goes through PayItemClickListener to openPaySelect, which starts PaySelectActivity.
 * showPaymentPopup builds a separate payment-method popup whose row listeners write
 * selectedPayType. It dims the activity window while the popup is open and restores it on dismiss
 * through PopupDismissListener. Those listener classes read activity, items, paymentPopup and
 * selectedPayType directly, so these fields are package-private.
 */
package app.recharge.bills;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.data.model.RecordBean;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.uiface.PaySelectActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class RechargeAdapter extends BaseAdapter {
	private Context context;
	Activity activity;
	private ListView listView;
	List<RecordBean> items;
	protected Handler handler;
	private DisplayImageOptions imageOptions;
	/**
	 * One holder field shared by all getView calls; each call points it at the holder of the row
	 * being bound before writing to it.
	 */
	private RechargeBeanHolder holder = null;
	private Intent payIntent;
	PopupWindow paymentPopup;
	int selectedPayType = 0; // 0=微信, 1=支付宝, 2=银行卡

	public RechargeAdapter(Context applicationContext, ListView lv,
                           Activity context2, List<RecordBean> data, Handler handler2) {
		LogDetect.b(LogDetect.DataType.specialType,"ListAdapter适配器: ", "Bills_ListAdapter_01198()");
		this.context = applicationContext;
		this.activity = context2;
		this.listView = lv;
		this.items = data;
		this.handler = handler2;

		this.imageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();

	}
	/**
	 * Maps the coin count to a pay type and records the price string in the matching Util field
	 * before starting PaySelectActivity. For example, num 6000 with price "199" gives paytype 5,
	 * stores "199" in Util.gold199price and sends price 199 and num 6000. A count not in the
	 * switch keeps paytype 4 and writes no Util field. price must parse as a whole number, or
	 * Integer.parseInt throws NumberFormatException before anything is stored or started.
	 */
	public void openPaySelect(int num,String price) {
		int paytype=4;
		int price1=0;//具体金额
		int num1=0;//金币数
		num1=num;//金币数
		price1=Integer.parseInt(price);
		switch (num1){
			case 2500:
				paytype=4;
				Util.gold99price=price;//具体金额
				break;
			case 6000:
				paytype=5;
				Util.gold199price=price;//具体金额
				break;
			case 10000:
				paytype=6;
				Util.gold299price=price;//具体金额
				break;
		}
		payIntent = new Intent();
		payIntent.setClass(context, PaySelectActivity.class);
		payIntent.putExtra("paytype", paytype);
		payIntent.putExtra("price", price1);
		payIntent.putExtra("num", num1);
		context.startActivity(payIntent);
	}

	public void showPaymentPopup(View anchor, String orderId) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupView = inflater.inflate(R.layout.payment_method_select_01198, null);
		
		RelativeLayout payWechat = popupView.findViewById(R.id.pay_wechat);
		RelativeLayout payAlipay = popupView.findViewById(R.id.pay_alipay);
		RelativeLayout payCard = popupView.findViewById(R.id.pay_card);
		LinearLayout payImmediately = popupView.findViewById(R.id.pay_immediately);
		
		ImageView wechatPay = popupView.findViewById(R.id.wechat_pay);
		ImageView alipayPay = popupView.findViewById(R.id.alipay_pay);
		ImageView bankCardPay = popupView.findViewById(R.id.bank_card_pay);
		
		// The Alipay row shows only when Util.paytmswith is exactly 1; any other value hides it,
		// leaving WeChat and bank card.
		if(Util.paytmswith==1) {
			payAlipay.setVisibility(View.VISIBLE);
		}else {
			payAlipay.setVisibility(View.GONE);
		}
		payWechat.setOnClickListener(new WechatPayClickListener(this, wechatPay, alipayPay, bankCardPay));
		payAlipay.setOnClickListener(new AlipayClickListener(this, wechatPay, alipayPay, bankCardPay));
		payCard.setOnClickListener(new BankCardClickListener(this, wechatPay, alipayPay, bankCardPay));
		payImmediately.setOnClickListener(new DismissPopupListener(this));
		
		// The width fills the parent and the height wraps the layout, and the last argument makes
		// the popup focusable.
		paymentPopup = new PopupWindow(popupView, 
			ViewGroup.LayoutParams.MATCH_PARENT, 
			ViewGroup.LayoutParams.WRAP_CONTENT, 
			true);
		paymentPopup.setFocusable(true);
		
		// 设置背景变暗
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		// Alpha 0.4 fades the whole activity window behind the popup; PopupDismissListener sets it
		// back to 1 when the popup closes.
		lp.alpha = 0.4f;
		activity.getWindow().setAttributes(lp);
		
		paymentPopup.setBackgroundDrawable(new android.graphics.drawable.BitmapDrawable(null, ""));
		
		// 居中显示，水平偏移252，垂直偏移0
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		paymentPopup.showAtLocation(anchor, Gravity.CENTER, 252, 0);
		
		// 关闭时恢复背景亮度
		paymentPopup.setOnDismissListener(new PopupDismissListener(this));
		
		// 默认选中微信
		payWechat.performClick();
	}

	@Override
	public int getCount() {
		// The adapter keeps the list given to its constructor rather than a copy, so changes made
		// to that list show up in the count.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row inflates the layout and keeps its three TextViews in a holder stored as the
		// view's tag; a recycled row reuses the holder from its tag.
		if (convertView == null) {
			holder = new RechargeBeanHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.recharge_love_bean_iteam_01198, null);

			holder.beanNumView = (TextView) convertView.findViewById(R.id.bean_num);
			holder.giveBeanView = (TextView) convertView.findViewById(R.id.give_bean);
			holder.beanPriceView = (TextView) convertView.findViewById(R.id.bean_price);

			convertView.setTag(holder);
		} else {
			if (convertView.getTag() instanceof RechargeBeanHolder) {
				RechargeBeanHolder itemViewHolder = (RechargeBeanHolder) convertView.getTag();
				holder = itemViewHolder;
			}
		}

		LogDetect.b(LogDetect.DataType.specialType,"充值金币: ", items.get(position).getAttrA());
		holder.beanNumView.setText(items.get(position).getAttrW() + " "+context.getResources().getString(R.string.mywallet_gold));

		// The bonus line shows only when attrX is neither empty nor "0": "500" shows 500, while
		// "0" or "" hides the view. Hiding matters because a recycled row may have shown it for an
		// earlier item.
		if (!"".equals(items.get(position).getAttrX()) && !"0".equals(items.get(position).getAttrX())) {
			holder.giveBeanView.setVisibility(View.VISIBLE);
			holder.giveBeanView.setText(items.get(position).getAttrX());
		} else {
			holder.giveBeanView.setVisibility(View.GONE);
		}

		holder.beanPriceView.setText(context.getResources().getString(R.string.huobi_tag)+items.get(position).getAttrY());
		// A new listener is set on every bind, so a recycled row opens the package at its current
		// position, not the one it was first made for.
		holder.beanPriceView.setOnClickListener(new PayItemClickListener(this, position));

		return convertView;
	}

	public class RechargeBeanHolder {
		private TextView beanNumView;
		private TextView giveBeanView;
		private TextView beanPriceView;
	}

}
