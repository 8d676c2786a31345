/*
 * Binds a list of RecordBean recharge records to rows showing the amount paid, the time and what
 * was credited. Rows are inflated once and then recycled through a RechargeRecordHolder kept in
 * the view tag. On each getView call, the single holder field is pointed at the current row's
 * holder.
 */
package app.recharge.bills;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.data.model.RecordBean;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class RechargeRecordAdapter extends BaseAdapter {
	private Context context;
	private Activity activity;
	private ListView listView;
	private List<RecordBean> items;
	protected Handler handler;
	private DisplayImageOptions imageOptions;
	private Intent intent;

	private RechargeRecordHolder holder = null;

	public RechargeRecordAdapter(Context applicationContext, ListView lv,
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

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new RechargeRecordHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.recharge_record_iteam_01198, null);

			holder.priceView = (TextView) convertView.findViewById(R.id.recharge_price);
			holder.timeView = (TextView) convertView.findViewById(R.id.recharge_time);
			holder.numView = (TextView) convertView.findViewById(R.id.recharge_num);

			convertView.setTag(holder);
		} else {
			if (convertView.getTag() instanceof RechargeRecordHolder) {
				RechargeRecordHolder itemViewHolder = (RechargeRecordHolder) convertView.getTag();
				holder = itemViewHolder;
			}
		}

		LogDetect.b(LogDetect.DataType.specialType,"充值记录: ", items.get(position).getAttrA());
		// extraD is shown as it is after a yuan sign, so "30" becomes ￥30.
		holder.priceView.setText("￥"+ items.get(position).getExtraD());
		holder.timeView.setText(items.get(position).getExtraE());

		// When extraC is not empty it is shown as credited coins, so "100" becomes +100金币; an
		// empty extraC falls back to the text of extraG. Only the empty string is tested, so a
		// null extraC still takes the first branch.
		if (!"".equals(items.get(position).getExtraC())) {
			holder.numView.setText("+" + items.get(position).getExtraC() + "金币");
		} else {
			holder.numView.setText(items.get(position).getExtraG().toString());
		}
		
		return convertView;
	}

	public class RechargeRecordHolder {
		private TextView priceView;
		private TextView timeView;
		private TextView numView;
	}
}
