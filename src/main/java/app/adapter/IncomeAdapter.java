/*
 * Shows income entries held as AccountData. Each row shows the entry's time, a message built from
 * the nickname, type and amount between fixed prefix and suffix literals, and the amount on its
 * own. A new row view is inflated for every position, and the holder is then built and stored as
 * that view's tag.
 */
package app.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.getset.AccountData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class IncomeAdapter extends BaseAdapter {
    private Context context;
    /**
     * Shared by all rows and reassigned on each getView call, so it only refers to the row most
     * recently bound.
     */
    private IncomeViewHolder holder;
    private ArrayList<AccountData> items;
    private DisplayImageOptions imageOptions;
    private Handler handler;

    public class IncomeViewHolder {
        private TextView money;
        private TextView msg;
        private TextView time;
    }

    public IncomeAdapter(ArrayList<AccountData> arrayList, Context context, Handler handler) {
        this.items = arrayList;
        this.context = context;
        this.handler = handler;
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

    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // The recycled convertView passed in is replaced by a freshly inflated row on every call.
        convertView = LayoutInflater.from(this.context).inflate(R.layout.income_listitem_01192,
                null);
        LogDetect.log(LogDetect.DataType.specialType, "加载页面call_listitem_01192", convertView);
        // Inflation yields a view, so control takes the else branch; the new view has no tag, so a
        // holder is built for it and the row is filled in.
        if (convertView == null) {
            this.holder = new IncomeViewHolder();
            this.holder.time = (TextView) convertView.findViewById(R.id.time);
            this.holder.msg = (TextView) convertView.findViewById(R.id.msg);
            this.holder.money = (TextView) convertView.findViewById(R.id.money);
            convertView.setTag(this.holder);
        } else {
            if (convertView.getTag() instanceof IncomeViewHolder) {
                this.holder = (IncomeViewHolder) convertView.getTag();
            } else {
                this.holder = new IncomeViewHolder();
                this.holder.time = (TextView) convertView.findViewById(R.id.time);
                this.holder.msg = (TextView) convertView.findViewById(R.id.msg);
                this.holder.money = (TextView) convertView.findViewById(R.id.money);
                convertView.setTag(this.holder);
            }
            LogDetect.log(LogDetect.DataType.specialType, "columnitem_01192", "适配器c");
            this.holder.time.setText(((AccountData) this.items.get(i)).getTime());
            // Parts are joined with no separators; for example, nickname "A", type "B" and amount
            // "5" give the prefix literal, then "AB+5", then the suffix literal. A null part
            // prints as "null".
            this.holder.msg.setText("接收" + ((AccountData) this.items.get(i)).getNickname() + ((AccountData) this.items.get(i)).getType() + "+" + ((AccountData) this.items.get(i)).getAmount() + "金币");
            this.holder.money.setText(((AccountData) this.items.get(i)).getAmount());
        }
        return convertView;
    }
}
