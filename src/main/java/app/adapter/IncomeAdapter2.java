/*
 * Turns income records into rows showing a sentence about where the coins came from, the time, and
 * the amount with a plus sign. getView inflates or reuses a row with an IncomeHolder kept in the
 * view tag. It then chooses the sentence's wording by matching the record's type string against
 * eight known values.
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
 * @Description 收入明细适配器
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class IncomeAdapter2 extends BaseAdapter{

	private ArrayList<RecordData> incomeItems;
	private Context context;
	private DisplayImageOptions displayOptions;
	/**
	 * Shared across getView calls. It refers only to the holder of the row being bound.
	 */
	private IncomeHolder holder = null;

	public IncomeAdapter2(ArrayList<RecordData> incomeItems, Context context) {
		this.context = context;
		this.incomeItems = incomeItems;
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(false).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		// Logs the record count once, when the adapter is built; later changes to the list are not
		// logged here.
		LogDetect.log(LogDetect.DataType.basicType, "收入明细——list",incomeItems.size());

	}

	@Override
	public int getCount() {
		return incomeItems.size();
	}

	@Override
	public Object getItem(int position) {
		return incomeItems.get(position);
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
			holder = new IncomeHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.income_list_01201, null);

			holder.msgView = (TextView) convertView.findViewById(R.id.msg);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.moneyView = (TextView) convertView.findViewById(R.id.money);

			convertView.setTag(holder);
		} else
			// 从缓存中取
			if (convertView.getTag() instanceof IncomeHolder) {
				holder = (IncomeHolder) convertView.getTag();
			}

		// 按收入类型拼接说明文字
		if ("视频通话".equals(incomeItems.get(position).getType())) {
			holder.msgView.setText("接收" + incomeItems.get(position).getNickname()
					+ "视频通话 +" + incomeItems.get(position).getAmount() + "金币");
		} else if ("语音通话".equals(incomeItems.get(position).getType())) {
			holder.msgView.setText("接收" + incomeItems.get(position).getNickname()
					+ "语音通话 +" + incomeItems.get(position).getAmount() + "金币");
		} else if ("发送消息".equals(incomeItems.get(position).getType())) {
			holder.msgView.setText("接收" + incomeItems.get(position).getNickname()
					+ "消息 +"+ incomeItems.get(position).getAmount() + "金币");
		} else if ("礼物打赏".equals(incomeItems.get(position).getType())) {
			holder.msgView.setText("接收" + incomeItems.get(position).getNickname()
					+ "礼物打赏 +" + incomeItems.get(position).getAmount() + "金币");
		} else if ("查看手机".equals(incomeItems.get(position).getType())) {
			holder.msgView.setText("被" + incomeItems.get(position).getNickname()
					+ "查看手机 +" + incomeItems.get(position).getAmount() + "金币");
		} else if ("查看微信".equals(incomeItems.get(position).getType())) {
			holder.msgView.setText("被" + incomeItems.get(position).getNickname()
					+ "查看微信 +" + incomeItems.get(position).getAmount() + "金币");
		} else if ("查看qq".equals(incomeItems.get(position).getType())) {
			holder.msgView.setText("被" + incomeItems.get(position).getNickname()
					+ "查看qq +" + incomeItems.get(position).getAmount() + "金币");
		} else if ("查看私密消息".equals(incomeItems.get(position).getType()))
			holder.msgView.setText("被" + incomeItems.get(position).getNickname()
					+ "查看私密消息 +" + incomeItems.get(position).getAmount() + "金币");
		
		// Time and amount are set for every row, whatever the type. The amount column gets a
		// leading plus, so 5 shows as +5.
		holder.timeView.setText(incomeItems.get(position).getTime());
		holder.moneyView.setText("+" + incomeItems.get(position).getAmount());

		// Runs on every bind, so a line is logged each time a row scrolls into view.
		LogDetect.log(LogDetect.DataType.basicType, "income_details_Adapter_01201加载数据",position);

		return convertView;
	}

	/**
	 * Holds a row's three TextViews so that a reused row skips the lookups.
	 */
	class IncomeHolder {
		private TextView msgView, timeView,
				moneyView;

	}

}
