// Stand-in for the GL camera/filter library's filter picker (a renderer), not that library: a row of the filters'
// names; a tap selects one and tells the listener.
package com.net.meetu.redirect.resolverB.interface4.gl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FilterSelector extends LinearLayout {
    public interface FilterSelectListener {
        void onFilterSelected(GPUCamImgOperator.GPUImgFilterType type);
    }

    private FilterSelectListener listener;

    public FilterSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (final GPUCamImgOperator.GPUImgFilterType type : GPUCamImgOperator.GPUImgFilterType.values()) {
            TextView name = new TextView(context);
            name.setText(FilterNameMapper.getFilterName(type));
            name.setPadding(24, 24, 24, 24);
            name.setTextColor(0xFFFFFFFF);
            name.setBackgroundColor(0x00000000);
            name.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    for (int i = 0; i < getChildCount(); i++) {
                        getChildAt(i).setSelected(getChildAt(i) == v);
                        getChildAt(i).setBackgroundColor(getChildAt(i) == v ? 0xFFE91E63 : 0x00000000);
                    }
                    if (listener != null) listener.onFilterSelected(type);
                }
            });
            addView(name);
        }
    }

    public void setFilterSelectListener(FilterSelectListener listener) {
        this.listener = listener;
    }
}
