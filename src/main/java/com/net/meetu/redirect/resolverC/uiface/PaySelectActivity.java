/*
 * Shows a product and its price, then starts payment through the channel row the user taps.
 * onCreate reads paytype, price and num from the intent extras and shows or hides rows by Util
 * flags. updatePriceText and startPayment both pick their branch from those shared fields. Channel
 * 0 pays through PayUtil.DoGGPay with a product id, and channels 1 to 4 open Activity_web_01162 on
 * a pay URL. The back key and the return row open a confirm popup instead of leaving at once.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.PayUtil;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.uiface.Activity_web_01162;

public class PaySelectActivity extends AppCompatActivity implements View.OnClickListener {
	PopupWindow popup;
	/**
	 * Types 1, 2 and 3 use Util's year, season and month VIP prices, and types 4 to 6 use the gold
	 * count num and this.price.
	 */
	private int payType = 0;
	private int price = 0;
	private int num = 0;
	private int payChannel = 0;
	private TextView productNameView = null;
	private TextView titleView = null;
	private TextView priceView = null;
	private LinearLayout ggPayLayout = null;
	private LinearLayout upiLayout = null;
	private LinearLayout marketLayout = null;
	private LinearLayout netBankLayout = null;
	private LinearLayout paytmLayout = null;
	private ImageView saleImage = null;
	Intent intent;

    /**
     * Inflates the leave popup and wires its two buttons to PaySelectMyPageListener and
     * PopupCloseClickListener. It dims the window to 0.4 alpha before showing, and the listener
     * set at the end runs when the popup is dismissed.
     */
    private void showPopup(View view) {
		View contentView = LayoutInflater.from(this).inflate(R.layout.quit_info_011981, null);
		TextView confirmButton = (TextView) contentView.findViewById(R.id.kxxnow);
		TextView dismissButton = (TextView) contentView.findViewById(R.id.kxxccc);
		confirmButton.setOnClickListener(new PaySelectMyPageListener(this));
		dismissButton.setOnClickListener(new PopupCloseClickListener(this));
		popup = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
		// Focusable is turned off again after the constructor asked for true, and outside touches
		// do not reach it.
		popup.setFocusable(false);
		popup.setOutsideTouchable(false);

		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.alpha = 0.4f;
		this.getWindow().setAttributes(lp);
		popup.setBackgroundDrawable(new BitmapDrawable(null, ""));
		WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		popup.showAtLocation(view, Gravity.CENTER, 252, 0);
		popup.setOnDismissListener(new PaySelectPopupRestoreListener(this));
	}

	/**
	 * Returns early while the views are still unbound, so setPaymentInfo can be called before
	 * onCreate without touching views.
	 */
	public void updatePriceText()
	{
		if(productNameView == null || priceView == null)
			return;
		String price = "";

		switch (payType)
		{
			case 1:
			{
				titleView.setText(R.string.product_name);
				productNameView.setText(R.string.vip_price_year);
				// Builds the currency tag followed by Util's price string for this period.
				price = ""+this.getText(R.string.huobi_tag) + Util.vipyearprice;
			}
			break;
			case 2:
				titleView.setText(R.string.product_name);
				productNameView.setText(R.string.vip_price_season);
				price = ""+this.getText(R.string.huobi_tag) + Util.viptreeprice;
				break;
			case 3:
				titleView.setText(R.string.product_name);
				productNameView.setText(R.string.vip_price_month);
				price =""+this.getText(R.string.huobi_tag) +Util.vipmothprice;
				break;
			case 4:
				// With num 100, the title becomes "100 " plus the gold product name, and the price
				// is the currency tag followed by this.price. For example, a price of 99 shows the
				// tag followed by "99".
				titleView.setText(String.format("%d %s", num, this.getText(R.string.product_goldname)));
				productNameView.setText("");
				price = String.format("%s%d", this.getText(R.string.huobi_tag).toString(),this.price);
				break;
			case 5:
				titleView.setText(String.format("%d %s", num, this.getText(R.string.product_goldname)));
				productNameView.setText("");
				price = String.format("%s%d", this.getText(R.string.huobi_tag).toString(),this.price);
				break;
			case 6:
				titleView.setText(String.format("%d %s", num, this.getText(R.string.product_goldname)));
				productNameView.setText("");
				price = String.format("%s%d", this.getText(R.string.huobi_tag).toString(),this.price);
				break;
			// Any other type returns before the price line, so the old price text stays unchanged.
			default:
				return;
		}

		priceView.setText(price);
	}

	/**
	 * Stores all three values first so that updatePriceText reads a matching set.
	 */
	public void setPaymentInfo(int type, int price, int num)
	{
		this.payType = type;
		this.price = price;
		this.num = num;
		updatePriceText();
	}

	/**
	 * Chooses a product id and an amount from payType, then branches on the channel. Type 3 and
	 * any unknown type fall to the default branch, which keeps PID_VIP_280 and the monthly price.
	 */
	public void startPayment(int payChannel)
	{
		this.payChannel = payChannel;
		String ggpid = PayUtil.PID_VIP_280;
		double topay_price;

		switch (this.payType)
		{
			case 1:
			{
				// Throws NumberFormatException if Util's price string is not a whole number.
				topay_price = Long.parseLong(Util.vipyearprice);
				ggpid = PayUtil.PID_VIP_980;

			}
			break;
			case 2:
			{
				topay_price = Long.parseLong(Util.viptreeprice);
				ggpid = PayUtil.PID_VIP_580;
			}
			break;
			case 4:
				ggpid = PayUtil.PID_GOLD_99;
				// Gold types pay the price that came in the extras, not a Util value.
				topay_price = price;
				break;
			case 5:
				ggpid = PayUtil.PID_GOLD_199;
				topay_price = price;
				break;
			case 6:
				ggpid = PayUtil.PID_GOLD_299;
				topay_price = price;
				break;
			default:
				topay_price = Long.parseLong(Util.vipmothprice);
				break;
		}

		// If DoGGPay returns false, a failure toast appears and nothing else happens. If it
		// returns true, the method ends here too, because channel 0 is not above zero.
		if(payChannel == 0) {
			boolean paySuc = PayUtil.DoGGPay(this, ggpid);
			if(!paySuc) {
				Toast.makeText(this, R.string.webpay_fail, Toast.LENGTH_SHORT).show();
				return;
			}
		}

		if(payChannel > 0) {
			String paytype = "0";
			// Channels 1 to 4 each map to their own code string, and any other positive channel
			// sends "0".
			switch (payChannel) {
				case 1:
					paytype = "03";
					break;
				case 2:
					paytype = "00";
					break;
				case 3:
					paytype = "05";
					break;
				case 4:
					paytype = "9901";
					break;
				default:
					break;
			}
			Intent intent = new Intent();
			intent.setClass(this, Activity_web_01162.class);
			Bundle bundle = new Bundle();
			bundle.putString("photo_name", this.getString(R.string.title_web_pay));
			// Carries the amount chosen above, widened to double.
			bundle.putDouble("price", topay_price);
			String buytype = "" + this.payType;
			int price = 0;
			// Gold types (above 3) send the fixed gold buy type and this.price. VIP types send
			// their type number with price 0. For example, type 2 gives type=2&price=0, while type
			// 5 with a price of 199 gives the gold type, price=199 and buy_vip false.
			if(this.payType > 3) {
				buytype = "充值金币";
				price = this.price;
				bundle.putBoolean("buy_vip", false);
			}
			else
				bundle.putBoolean("buy_vip", true);
			// The query string joins Util.url, Util.userid, the buy type, the price and the
			// channel code, and num is always 0.
			bundle.putString("photo_item", Util.url + "/uiface/pay?mode=A-user-add&mode2=webH5pay&userid=" + Util.userid + "&type=" + buytype + "&price=" + price + "&wz=支付宝&num=0&pt=" + paytype);
			intent.putExtras(bundle);
			this.startActivity(intent);
		}
	}

	/**
	 * Does not call super, so the back key never closes the activity directly and shows the leave
	 * popup instead.
	 */
	@Override
	public void onBackPressed()
	{
		this.showPopup(titleView);
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		// Row-to-channel map: the gg row is 0, netbank 1, upi 2, market 3 and paytm 4.
		switch (id) {
			case R.id.linggpay:
				startPayment(0);
				break;
			case R.id.linupi:
				startPayment(2);
				break;
			case R.id.linemarket:
				startPayment(3);
				break;
			case R.id.linnetbank:
				startPayment(1);
				break;
			case R.id.linepaytm:
				startPayment(4);
				break;
			case R.id.return_linear:
				this.showPopup(titleView);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Lets this screen show over the lock screen, dismiss the keyguard, turn the screen on and
		// keep it on.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.setContentView(R.layout.my_payselect_01182);

		this.saleImage = (ImageView)findViewById(R.id.saleshow);
		View return_layout = findViewById(R.id.return_linear);
		return_layout.setOnClickListener(this);
		this.titleView = (TextView)findViewById(R.id.producttitle);
		this.productNameView = (TextView)findViewById(R.id.productname);
		this.priceView = (TextView)findViewById(R.id.priceval);
		this.ggPayLayout = (LinearLayout)findViewById(R.id.linggpay);
		this.upiLayout = (LinearLayout)findViewById(R.id.linupi);
		this.marketLayout = (LinearLayout)findViewById(R.id.linemarket);
		this.netBankLayout = (LinearLayout)findViewById(R.id.linnetbank);
		this.paytmLayout = (LinearLayout)findViewById(R.id.linepaytm) ;

		// Each Util flag shows its rows only when it equals 1, and any other value hides them.
		if(Util.saleswith != 1)
			this.saleImage.setVisibility(View.GONE);
		else
			this.saleImage.setVisibility(View.VISIBLE);

		if(Util.paytmswith != 1)
		{
			this.upiLayout.setVisibility(View.GONE);
			this.marketLayout.setVisibility(View.GONE);
			this.netBankLayout.setVisibility(View.GONE);
			this.paytmLayout.setVisibility(View.GONE);
		}
		else
		{
			this.upiLayout.setVisibility(View.VISIBLE);
			this.marketLayout.setVisibility(View.VISIBLE);
			this.netBankLayout.setVisibility(View.VISIBLE);
			this.paytmLayout.setVisibility(View.VISIBLE);
		}

		if(Util.payggswith != 1)
		{
			this.ggPayLayout.setVisibility(View.GONE);
		}
		else
		{
			this.ggPayLayout.setVisibility(View.VISIBLE);
		}

		// Listeners are set on hidden rows too, but rows set to GONE cannot be tapped.
		this.ggPayLayout.setOnClickListener(this);
		this.upiLayout.setOnClickListener(this);
		this.marketLayout.setOnClickListener(this);
		this.netBankLayout.setOnClickListener(this);
		this.paytmLayout.setOnClickListener(this);

		// Precondition: the intent must carry extras, because a null bundle fails here. Missing
		// keys read as 0, and payType 0 leaves the texts unchanged.
		Bundle extras = getIntent().getExtras();
		this.payType = extras.getInt("paytype");
		this.price = extras.getInt("price");
		this.num = extras.getInt("num");
		updatePriceText();

	}
}
