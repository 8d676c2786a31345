/*
 * Shows a list of StatusData as time-slot labels in a RecyclerView. Each row's text comes from
 * getMessage and its border from isEnabled, and a click goes to a SlotClickListener built with
 * this adapter and the row position. The adapter keeps the caller's list by reference, so changes
 * to that list appear only after the adapter is notified and the rows rebind.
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

public class TimeSlotAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<StatusData> items;
    Handler handler;

    public TimeSlotAdapter2(Handler handler,Context context, ArrayList<StatusData> items) {
        this.context = context;
        this.items = items;
        this.handler=handler;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the root layout attributes in the row XML are
        // not applied as layout params.
        return new TimeSlotViewHolder(LayoutInflater.from(context).inflate(R.layout.appoint_item_01066, null));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TimeSlotViewHolder) {
            // Enabled items get the red border drawable and the rest get the plain one. It is set
            // on every bind because a recycled view keeps the previous row's background.
            if (items.get(position).isEnabled()) {
                ((TimeSlotViewHolder) holder).timeSlotView.setBackgroundResource(R.drawable.biankuangred_01066);
            } else {
                ((TimeSlotViewHolder) holder).timeSlotView.setBackgroundResource(R.drawable.biankuang_01066);
            }

            ((TimeSlotViewHolder) holder).timeSlotView.setText(items.get(position).getMessage());
            ((TimeSlotViewHolder) holder).timeSlotView.setOnClickListener(new SlotClickListener(this,position));
        }
    }

    class TimeSlotViewHolder extends RecyclerView.ViewHolder {
        private TextView timeSlotView;

        public TimeSlotViewHolder(View itemView) {
            super(itemView);
            timeSlotView = (TextView) itemView.findViewById(R.id.shijianduan);
        }
    }
}
