// Stand-in for the GL camera/filter library's sticker list (a renderer), not that library: each entry's name, the
// selected one marked; a tap goes to the item listener.
package com.net.meetu.redirect.resolverB.interface4.gl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public abstract static class OnItemClickListener {
        public abstract void onItemClick(View view, int view_type, int data_index, int floating_area_width);
    }

    public int selectedIndex;
    private final List<OptionItem> items;
    private final OnItemClickListener listener;

    public OptionAdapter(List<OptionItem> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView name = new TextView(parent.getContext());
        name.setPadding(24, 24, 24, 24);
        name.setTextColor(0xFFFFFFFF);
        return new RecyclerView.ViewHolder(name) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TextView name = (TextView) holder.itemView;
        name.setText(items.get(position).name);
        name.setSelected(position == selectedIndex);
        name.setBackgroundColor(position == selectedIndex ? 0xFFE91E63 : 0x00000000);
        name.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onItemClick(v, holder.getItemViewType(), holder.getAdapterPosition(), v.getWidth());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
