/*
 * Turns spending records into rows showing a sentence about what the coins paid for, the time, and
 * the amount with a minus sign. getView inflates or reuses a row with a PayHolder kept in the view
 * tag. It then picks the sentence's wording by matching the record's type string against eight
 * known values, mirroring the income adapter but with outgoing wording.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.getset.RecordData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

/**
 *@Description 支出明细适配器
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class PayAdapter extends BaseAdapter{

	private ArrayList<RecordData> payItems;
	private Context context;
	private DisplayImageOptions displayOptions;
	/**
	 * Shared across getView calls. It refers only to the holder of the row being bound.
	 */
	private PayHolder holder = null;

	public PayAdapter(ArrayList<RecordData> payItems, Context context) {
		this.context = context;
		this.payItems = payItems;
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(false).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		// Logs the record count once, when the adapter is built.
		LogDetect.log(LogDetect.DataType.basicType, "支出明细——list",payItems.size());

	}

	@Override
	public int getCount() {
		return payItems.size();
	}

	@Override
	public Object getItem(int position) {
		return payItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id.
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
			
		// With no recycled row, the layout is inflated and its three TextViews are looked up once
		// and tagged. A reused row gets them back from its tag.
		if (convertView == null) {
			holder = new PayHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.pay_list_01201, null);

			holder.msgView = (TextView) convertView.findViewById(R.id.msg);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.moneyView = (TextView) convertView.findViewById(R.id.money);

			convertView.setTag(holder);
		} else
			// 从缓存中取
			if (convertView.getTag() instanceof PayHolder) {
				holder = (PayHolder) convertView.getTag();
			}

		// 按支出类型拼接说明文字
		if ("视频通话".equals(payItems.get(position).getType())) {
			holder.msgView.setText("和" + payItems.get(position).getNickname()
					+ "视频通话 -" + payItems.get(position).getAmount() + "金币");
		} else if ("语音通话".equals(payItems.get(position).getType())) {
			holder.msgView.setText("和" + payItems.get(position).getNickname()
					+ "语音通话 -" + payItems.get(position).getAmount() + "金币");
		} else if ("发送消息".equals(payItems.get(position).getType())) {
			holder.msgView.setText("给" + payItems.get(position).getNickname()
					+ "发送消息 -" + payItems.get(position).getAmount() + "金币");
		} else if ("礼物打赏".equals(payItems.get(position).getType())) {
			holder.msgView.setText("给" + payItems.get(position).getNickname()
					+ "礼物打赏 -" + payItems.get(position).getAmount() + "金币");
		} else if ("查看手机".equals(payItems.get(position).getType())) {
			holder.msgView.setText("查看" + payItems.get(position).getNickname()
					+ "手机 -" + payItems.get(position).getAmount() + "金币");
		} else if ("查看微信".equals(payItems.get(position).getType())) {
			holder.msgView.setText("查看" + payItems.get(position).getNickname()
					+ "微信 -" + payItems.get(position).getAmount() + "金币");
		} else if ("查看qq".equals(payItems.get(position).getType())) {
			holder.msgView.setText("查看" + payItems.get(position).getNickname()
					+ "qq -" + payItems.get(position).getAmount() + "金币");
		} else if ("查看私密消息".equals(payItems.get(position).getType()))
			holder.msgView.setText("查看" + payItems.get(position).getNickname()
					+ "私密消息 -" + payItems.get(position).getAmount() + "金币");
		
		// Time and amount are set for every row, whatever the type. The amount column gets a
		// leading minus, so 3 shows as -3.
		holder.timeView.setText(payItems.get(position).getTime());
		holder.moneyView.setText("-" + payItems.get(position).getAmount());

		// Runs on every bind, so a line is logged each time a row scrolls into view.
		LogDetect.log(LogDetect.DataType.basicType, "pay_details_Adapter_01201加载数据",position);

		return convertView;
	}

	
	/**
	 * Holds a row's three TextViews so that a reused row skips the lookups.
	 */
	class PayHolder {
		private TextView msgView, timeView,
				moneyView;

	}
	
}
