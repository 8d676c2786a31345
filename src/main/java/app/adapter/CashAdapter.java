/*
 * Shows cash records held as RecordData, and reuses recycled row views through a holder stored as
 * the view tag. Each row shows an amount message, the record's time and its status text. The
 * negative cash amount and its companion label appear only when the status equals the literal
 * checked in getView; for every other status they are hidden.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.redirect.resolverC.getset.RecordData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

@SuppressLint({"NewApi"})
@TargetApi(16)
public class CashAdapter extends BaseAdapter {
    private Context context;
    // Shared across rows and reassigned in getView, so it refers to the holder of the row most
    // recently bound.
    private CashViewHolder holder = null;
    private ArrayList<RecordData> items;
    private DisplayImageOptions imageOptions;

    class CashViewHolder {
        private TextView aidou;
        private TextView cash;
        private TextView msg;
        private TextView status;
        private TextView time;

        CashViewHolder() {
        }
    }

    public CashAdapter(ArrayList<RecordData> arrayList, Context context) {
        this.context = context;
        this.items = arrayList;
        // Images are cached on disk but not in memory, and are decoded as RGB_565.
        this.imageOptions =new DisplayImageOptions.Builder().cacheInMemory(false)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int i) {
        return this.items.get(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    @SuppressLint({"NewApi"})
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A null convertView means a new row, so it is inflated and its five views are cached in a
        // holder set as its tag. A recycled row that carries the holder reuses it.
        if (convertView == null) {
            this.holder = new CashViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.cash_01201, null);
            this.holder.msg = (TextView) convertView.findViewById(R.id.msg);
            this.holder.time = (TextView) convertView.findViewById(R.id.time);
            this.holder.status = (TextView) convertView.findViewById(R.id.stat);
            this.holder.cash = (TextView) convertView.findViewById(R.id.cash);
            this.holder.aidou = (TextView) convertView.findViewById(R.id.aidou);
            convertView.setTag(this.holder);
        } else if (convertView.getTag() instanceof CashViewHolder) {
            this.holder = (CashViewHolder) convertView.getTag();
        }
        // The literal comes first so that a null status counts as no match and hides the amount
        // views instead of throwing. INVISIBLE keeps the space those views take, so the row does
        // not change size.
        if ("提现成功".equals(this.items.get(i).getStatus())) {
            this.holder.cash.setVisibility(View.VISIBLE);
            this.holder.aidou.setVisibility(View.VISIBLE);
            // For example, an amount of "50" is shown as "-50".
            this.holder.cash.setText("-" + this.items.get(i).getAmount());
        } else {
            this.holder.cash.setVisibility(View.INVISIBLE);
            this.holder.aidou.setVisibility(View.INVISIBLE);
        }
        // Amount is printed as given, e.g. "50" as 50 and "50.5" as 50.5.
        this.holder.msg.setText("申请提现  -" + this.items.get(i).getAmount() + "元");
        this.holder.time.setText(((RecordData) this.items.get(i)).getTime());
        this.holder.status.setText(((RecordData) this.items.get(i)).getStatus());
        return convertView;
    }
}
