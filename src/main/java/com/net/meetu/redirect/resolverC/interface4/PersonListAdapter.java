/*
 * Feeds a list-style BaseAdapter from a list of UserProfile objects, with one row per user. Each
 * row shows an avatar loaded through the Universal Image Loader without memory caching, a
 * shortened nickname and the age. Rows are recycled through an ItemHolder kept in the view's tag.
 * Each bind attaches a ChatItemDetailsListener, which reads the package-visible context, users and
 * intent fields to open the profile screen.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverC.getset.UserProfile;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.logging.Handler;

// Adaptador da lista de pessoas: foto, apelido e idade; tocar no item abre os detalhes do perfil.
@TargetApi(16)
@SuppressLint("NewApi")
public class PersonListAdapter extends BaseAdapter {

    Context context;
    /**
     * Held by reference, not copied; getCount and getView read it live, so call
     * notifyDataSetChanged after changing it.
     */
    ArrayList<UserProfile> users;
    protected Handler handler;

    private ImageView avatars[] = new ImageView[10];
    private String tags[];
    private ListView listView;
    private Activity activity;
    private int count;

    private DisplayImageOptions imageOptions;

    /**
     * Scratch field that getView reassigns on each call, so it only refers to the row currently
     * being bound.
     */
    private ItemHolder holder = null;
    private PopupWindow popup;

    /**
     * Replaced by ChatItemDetailsListener on every click, just before the activity starts.
     */
    Intent intent;

    public PersonListAdapter(ArrayList<UserProfile> users, Context context) {
        this.context = context;
        this.users = users;
        this.intent = new Intent();
        this.handler = handler;

        // Opções do Universal Image Loader (sem cache em memória)
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public int getCount() {
        // One row per user, with no header or footer rows.
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row inflates the layout, caches its views in an ItemHolder and stores that holder
        // as the tag. A recycled row takes the holder from its tag instead of looking the views up
        // again.
        if (convertView == null) {
            holder = new ItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.chat_boy_kuailiao_list_iteam_01198, null);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.personal_details);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.user_photo);
            holder.genderView = (ImageView) convertView.findViewById(R.id.gender);
            holder.nicknameView = (TextView) convertView.findViewById(R.id.nickname);
            holder.ageView = (TextView) convertView.findViewById(R.id.age);
            convertView.setTag(holder);
        } else if (convertView.getTag() instanceof ItemHolder) {
            holder = (ItemHolder) convertView.getTag();
        }

        // Se o endereço da foto já contém http usa direto; senão monta o endereço no servidor
        if (users.get(position).getPhoto().toString().contains("http")) {
            // contains("http") matches anywhere in the string, not only as a prefix, so any path
            // holding that text is used as a full URL.
            ImageLoader.getInstance().displayImage(users.get(position).getPhoto().toString(), holder.avatarView, imageOptions);
        } else {
            ImageLoader.getInstance().displayImage("http://" + Util.serverIP + ":8090/img/imgheadpic/" + users.get(position).getPhoto().toString(), holder.avatarView, imageOptions);
        }

        // Apelido com mais de 5 caracteres fica com os 4 primeiros e "..."
        String nick = users.get(position).getNickname().toString();
        LogDetect.log(LogDetect.DataType.specialType, "totlePage----01215-----", nick);
        // Example: "abcdefg" (7 characters) shows "abcd..." and "abcde" (5) is shown unchanged.
        // The cut keeps 4 characters, one fewer than the length limit.
        if (nick.length() > 5) {
            String nick_trim = nick.substring(0, 4);
            holder.nicknameView.setText(nick_trim + "...");
        } else {
            holder.nicknameView.setText(users.get(position).getNickname());
        }

        holder.ageView.setText(users.get(position).getAge());

        // A new listener is attached on every bind, so a recycled row always opens the user at its
        // current position.
        holder.itemLayout.setOnClickListener(new ChatItemDetailsListener(this, position));

        return convertView;
    }

    class ItemHolder {
        private RelativeLayout itemLayout;
        private ImageView avatarView;
        private ImageView genderView;
        private TextView nicknameView;
        private TextView ageView;
    }
}
