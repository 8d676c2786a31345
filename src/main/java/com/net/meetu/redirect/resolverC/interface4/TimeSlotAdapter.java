/*
 * Shows a grid or list of time slots from StatusData items. onBindViewHolder picks each slot's
 * background and clickability from its status and sets its time text. A tap on a selectable slot
 * makes TimeSlotClickListener send message 200 with the position to the handler given to the
 * constructor. Selection itself is held in each StatusData's isSelected, which this adapter only
 * reads.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meyou.pro.R;
import com.net.meetu.redirect.resolverC.getset.StatusData;

import java.util.ArrayList;
import java.util.List;

public class TimeSlotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<StatusData> slots;
    /**
     * Package-visible so that TimeSlotClickListener can post to it.
     */
    Handler handler;

    public TimeSlotAdapter(Handler handler,Context context, ArrayList<StatusData> slots) {
        this.context = context;
        this.slots =slots;
        this.handler = handler;
    }

    @Override
    public int getItemCount() {
        return slots.size();
    }

    /**
     * 替代getView，返回包含时间段控件的ViewHolder
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {



        // The item is inflated with a null parent, so layout params set on the XML root are not
        // applied.
        RecyclerView.ViewHolder holde = new TimeSlotViewHolder(LayoutInflater.from(context).inflate(R.layout.appoint_item_01066, null));
        return holde;
    }

    /**
     *
     * 适配时间段
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Status 0 shows the plain border and clears the listener, status 1 is described next, and
        // any other value shows the red border with no listener. The listener must be cleared in
        // those branches because a recycled holder would otherwise keep one from a status-1 slot.
        if (holder instanceof TimeSlotViewHolder) {

            //状态为0或1以外时不可点击，只有状态1可点击
            if (slots.get(position).getStatus()==0){
                ((TimeSlotViewHolder) holder).timeText.setBackgroundResource(R.drawable.biankuangback_01066);
                ((TimeSlotViewHolder) holder).timeText.setOnClickListener(null);
            }
            else {

                // A status-1 slot shows the green border when selected and the normal border
                // otherwise. Its listener is rebuilt on each bind so it carries the current
                // position.
                if (slots.get(position).getStatus() == 1) {
                    ((TimeSlotViewHolder) holder).timeText.setBackgroundResource(slots.get(position).isSelected()?R.drawable.biankuanggreen_01066:R.drawable.biankuang_01066);
                    ((TimeSlotViewHolder) holder).timeText.setOnClickListener(new TimeSlotClickListener(this, position));

                } else {
                    ((TimeSlotViewHolder) holder).timeText.setOnClickListener(null);
                    ((TimeSlotViewHolder) holder).timeText.setBackgroundResource(R.drawable.biankuangred_01066);
                }
            }

            ((TimeSlotViewHolder) holder).timeText.setText(slots.get(position).getTime());
        }
    }



    /**
     * Holds the single time TextView, looked up once when the holder is created.
     */
    class TimeSlotViewHolder extends RecyclerView.ViewHolder {
        private TextView timeText;

        public TimeSlotViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.shijianduan);

        }

    }

}
