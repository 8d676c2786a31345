/*
 * Builds paged face-picker grids and turns face codes into inline images. createFacePage slices
 * the name list from getFaceList by the page size that pageCount also uses. Each tap inserts a
 * code, already rendered by buildFaceText, into the EditText. faceId resolves every image by
 * drawable name at runtime.
 */
package com.net.meetu.redirect.resolverB.openfire.interface4;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情：表情图片名为 face_01 … face_20（drawable），在文字里写作 [face_01]，显示时换成图片。
 */
public class ChatPagingUtil {
    private static final int FACE_COUNT = 20;
    /**
     * The pattern accepts any number of digits, so [face_7] also matches, but it becomes an image
     * only if a drawable with that exact name exists.
     */
    private static final Pattern FACE = Pattern.compile("\\[(face_\\d+)\\]");

    public static List<String> getFaceList(Context context) {
        List<String> faces = new ArrayList<String>();
        for (int i = 1; i <= FACE_COUNT; i++) {
            // Zero padding to two digits turns 1 into face_01.
            faces.add(String.format("face_%02d", i));
        }
        return faces;
    }

    // 页数：每页 columns × rows 个
    public static int pageCount(int size, int columns, int rows) {
        int perPage = columns * rows;
        // This is ceiling division: 20 faces at 24 per page give (20 + 23) / 24 = 1 page, and 25
        // faces give 2. A columns or rows value of 0 would divide by zero.
        return (size + perPage - 1) / perPage;
    }

    // 第 page 页的表情格子，点一个表情就把它插入输入框
    public static View createFacePage(final Context context, int page, List<String> faces, int columns, int rows,
                                      final EditText input) {
        int perPage = columns * rows;
        // The page's slice is a subList view of faces. Page 0 at 24 per page over 20 faces covers
        // indexes 0 to 19. Structural changes to faces afterwards make the view unusable.
        final List<String> pageFaces = faces.subList(page * perPage, Math.min(faces.size(), (page + 1) * perPage));
        GridView grid = new GridView(context);
        grid.setNumColumns(columns);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return pageFaces.size();
            }

            @Override
            public Object getItem(int position) {
                return pageFaces.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = new ImageView(context);
                image.setImageResource(faceId(context, pageFaces.get(position)));
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String code = "[" + pageFaces.get(position) + "]";
                // getSelectionStart returns -1 when there is no selection, so the insert point is
                // clamped to 0.
                int start = Math.max(input.getSelectionStart(), 0);
                // Inserting the spanned text instead of the raw code shows the face as an image in
                // the input at once.
                input.getText().insert(start, buildFaceText(context, input, code));
            }
        });
        return grid;
    }

    // 文字中的 [face_xx] 换成表情图片
    public static SpannableStringBuilder buildFaceText(Context context, TextView view, String content) {
        SpannableStringBuilder text = new SpannableStringBuilder(content);
        Matcher m = FACE.matcher(content);
        // Faces are drawn at 1.3 times the text size, so 40 px text gives 52 px square images.
        int size = (int) (view.getTextSize() * 1.3f);
        while (m.find()) {
            int id = faceId(context, m.group(1));
            // getIdentifier returns 0 when no drawable has the name, so such codes stay plain
            // text.
            if (id != 0) {
                Drawable d = context.getResources().getDrawable(id);
                d.setBounds(0, 0, size, size);
                text.setSpan(new ImageSpan(d), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }

    private static int faceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
