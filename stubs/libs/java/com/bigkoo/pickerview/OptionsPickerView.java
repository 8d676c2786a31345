// stubs/ replacement of the Android-PickerView library's options picker, not the library.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * A dialog with three linked columns (e.g. province, city, district): picking in one column
 * refills the columns after it, and 确定 hands the three chosen indexes to the listener.
 */
public class OptionsPickerView {
    private static final int SELECTED_BACKGROUND = 0xFFEEEEEE;
    private static final int BUTTON_COLOR = 0xFF057DFF;

    private final Builder builder;
    private final int[] selected = new int[3];
    private final Column[] columns = {new Column(), new Column(), new Column()};
    private List<?> options1 = Collections.emptyList();
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;
    private Dialog dialog;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        select(0, 0);
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    private void select(int level, int index) {
        selected[level] = index;
        for (int i = level + 1; i < 3; i++) {
            selected[i] = 0;
        }
        columns[0].items = options1;
        columns[1].items = child(options2, selected[0]);
        columns[2].items = child(child(options3, selected[0]), selected[1]);
        for (Column column : columns) {
            column.notifyDataSetChanged();
        }
    }

    private static List<?> child(List<?> list, int index) {
        return list == null || index >= list.size() ? Collections.emptyList() : (List<?>) list.get(index);
    }

    private Dialog createDialog() {
        Context context = builder.context;
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(context, "取消");
        cancel.setOnClickListener(v -> d.dismiss());
        TextView title = new TextView(context);
        title.setText(builder.titleText);
        title.setTextColor(builder.titleColor);
        title.setGravity(Gravity.CENTER);
        TextView submit = button(context, "确定");
        submit.setOnClickListener(v -> {
            d.dismiss();
            if (!options1.isEmpty()) {
                builder.listener.onOptionsSelect(selected[0], selected[1], selected[2], v);
            }
        });
        header.addView(cancel);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(submit);
        root.addView(header);

        // Each column here is a list whose items are tapped, not one of the library's scrolling
        // wheels.
        LinearLayout wheels = new LinearLayout(context);
        int height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220, context.getResources().getDisplayMetrics()));
        for (Column column : columns) {
            ListView list = new ListView(context);
            list.setAdapter(column);
            wheels.addView(list, new LinearLayout.LayoutParams(0, height, 1));
        }
        root.addView(wheels);

        d.setContentView(root);
        d.getWindow().setGravity(Gravity.BOTTOM);
        d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return d;
    }

    private static TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(BUTTON_COLOR);
        button.setPadding(40, 30, 40, 30);
        return button;
    }

    private class Column extends BaseAdapter {
        List<?> items = Collections.emptyList();

        private int level() {
            return columns[0] == this ? 0 : columns[1] == this ? 1 : 2;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            Object item = items.get(position);
            boolean chosen = selected[level()] == position;
            TextView text = new TextView(parent.getContext());
            text.setText(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, chosen ? builder.contentTextSize : builder.contentTextSize * 0.8f);
            text.setTextColor(chosen ? builder.centerTextColor : Color.GRAY);
            text.setBackgroundColor(chosen ? SELECTED_BACKGROUND : Color.TRANSPARENT);
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, 16, 0, 16);
            text.setOnClickListener(v -> select(level(), position));
            return text;
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText = "";
        private int titleColor = Color.BLACK;
        private int centerTextColor = Color.BLACK;
        private int contentTextSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setCenterTextColor(int centerTextColor) {
            this.centerTextColor = centerTextColor;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
