/*
 * Drives a RecyclerView of strings followed by one footer row. The item count is the list size
 * plus one, and getItemViewType marks the last position as the footer. onCreateViewHolder and
 * onBindViewHolder then build and fill either a text row or the footer. setLoadState switches the
 * footer between "pull to load more", "loading" and hidden, and prependItems and appendItems
 * change the caller's list in place. Each of these three methods calls notifyDataSetChanged
 * afterwards, so every row is rebound.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meyou.pro.R;

import java.util.List;

public class RefreshAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * View types returned by getItemViewType: 0 for a text row, 1 for the trailing footer.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Load states passed to setLoadState; only these three values change the footer in
     * onBindViewHolder.
     */
    public static final int PULL_LOAD_MORE = 0;
    public static final int LOADING_MORE = 1;
    public static final int LOADING_END = 2;
    Context context;
    /**
     * The caller's list is stored by reference and changed directly by prependItems and
     * appendItems.
     */
    List<String> items;
    LayoutInflater inflater;
    private int loadState = PULL_LOAD_MORE;

    public RefreshAdapter(Context context, List<String> items)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount()
    {
        // One more than the list size, for the footer, so an empty list still yields a count of 1
        // with only the footer.
        return items.size()+1;
    }

    @Override
    public int getItemViewType(int position)
    {
        // 最后一个item设置为footerView
        if (position + 1 == getItemCount()) {
            // With three items the count is 4, so position 3 is the footer and positions 0 to 2
            // are text rows.
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }

    }

    /**
     * 代替getView方法 需要返回一个ViewHolder
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        //判断是否是普通布局
        if(viewType == TYPE_ITEM){
            // Passing the parent with attachToRoot false applies the parent's layout params while
            // leaving it to RecyclerView to add the view.
            View layout = inflater.inflate(R.layout.item_refresh_recylerview,parent, false);
            RecyclerView.ViewHolder holder = new ItemViewHolder(layout);
            return holder;
            //判断是否是最后一个（脚布局）
        }else if (viewType == TYPE_FOOTER){
            View layout = inflater.inflate(R.layout.load_more_footview_layout,parent,false);
            RecyclerView.ViewHolder holder = new FooterViewHolder(layout);
            return holder;
        }
        // Reached only for a view type other than the two that getItemViewType returns.
        return null;
    }

    /**
     * 数据绑定
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        //判断当前holder是自定义内部类
        if(holder instanceof ItemViewHolder){
            ItemViewHolder vh = (ItemViewHolder) holder;
            // The footer never takes this branch, so position here is always below items.size().
            String item = items.get(position);
            vh.mTvContent.setText(item);
            //判断当前holder是脚布局
        }else if (holder instanceof FooterViewHolder){
            FooterViewHolder vh = (FooterViewHolder)holder;
            // PULL_LOAD_MORE and LOADING_MORE show the footer layout and set the text, and
            // LOADING_END hides the footer layout. Any other value leaves the footer as it was.
            switch (loadState)
            {
                case PULL_LOAD_MORE:
                    vh.mLoadLayout.setVisibility(View.VISIBLE);
                    vh.mTvLoadText.setText("上拉加载更多...");


                    break;

                case LOADING_MORE:
                    vh.mLoadLayout.setVisibility(View.VISIBLE);
                    vh.mTvLoadText.setText("正加载更多...");

                    break;

                case LOADING_END:
                    vh.mLoadLayout.setVisibility(View.GONE);
                    break;
                default:
                    break;

            }
        }

    }


    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // A full notifyDataSetChanged rebinds every row, including the footer, so the new state
        // shows at once.
        notifyDataSetChanged();
    }

    /**
     * 刷新的方法
     * @param newItems
     */
    public void prependItems(List<String> newItems){
        // Inserting at index 0 shifts the existing items down. A full refresh is used, not a range
        // notification, so all positions are rebound.
        items.addAll(0,newItems);
        notifyDataSetChanged();
    }

    /**
     * 添加加载更多
     * @param newItems
     */
    public void appendItems(List<String> newItems){
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * 通用的ViewHolder
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
       @BindView(R.id.tvContent) TextView mTvContent;
        public ItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields; they are null until this call returns.
            ButterKnife.bind(this, itemView);
            setupClick(itemView);
        }

        private void setupClick(View itemView)
        {
            // The listener receives the holder itself rather than a fixed position.
            itemView.setOnClickListener(new PositionClickListener(this));

        }


    }

    /**
     * 最后一个的脚步局的ViewHolder
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder{
       @BindView(R.id.pbLoad) ProgressBar mPbLoad;
       @BindView(R.id.tvLoadText) TextView mTvLoadText;
       @BindView(R.id.loadLayout) LinearLayout mLoadLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
