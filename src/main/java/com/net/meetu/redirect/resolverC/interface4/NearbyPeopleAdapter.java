/*
 * Binds a list of UserProfile entries into RecyclerView rows for nearby people, with an optional
 * header view at position 0. Each row shows a circle-cropped photo, a shortened nickname, age,
 * signature, a gender badge and a distance bucket. Each row also gets click listeners that open
 * the profile, send a greeting, or add or cancel a follow. Those listeners read the
 * package-visible context, handler and users fields, so that state is shared with them. Greeting
 * and follow flags come from the personal SharedPreferences file, so a button's state depends on
 * both the profile and what this device has stored.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.getset.UserProfile;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

import com.net.meetu.classroot.interface4.CircleCropTransformation;

public class NearbyPeopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These fields are package-visible because the listener classes in this package read context,
     * handler and users directly.
     */
    Context context;
    /**
     * Receives message 2001 from DismissDialogTask and message 2002 from SayHiDisabledListener and
     * SayHiRemoveListener, each with the row position as obj.
     */
    Handler handler;
    /**
     * Kept by reference, not copied. It is indexed by header-adjusted position, and changes show
     * only after the RecyclerView is notified.
     */
    List<UserProfile> users;

    private List<String> titles;
    private DisplayImageOptions imageOptions;

    // Tipo de visualização
    private int viewTypeNone = 0;
    private int viewTypeItem = viewTypeNone;
    private int viewTypeHeader = viewTypeNone + 2;
    private int viewTypeFooter = viewTypeNone + 1;

    private boolean loadMore = true;

    /**
     * When non-null, every user row moves down by one: getItemCount adds one and onBindViewHolder
     * subtracts one before indexing users.
     */
    private View headerView = null;
    // Indica se a lista chegou ao fim (mostra o aviso no rodapé)
    private boolean reachedEnd = false;
    protected boolean loading = false;

    /**
     * The list and handler are stored by reference and shared with every listener created in
     * onBindViewHolder.
     */
    public NearbyPeopleAdapter(List<String> titles, Context context, boolean loadMore, List<UserProfile> users, Handler handler) {
        this.titles = titles;
        this.context = context;
        this.loadMore = loadMore;
        this.users = users;
        this.handler = handler;

        // Opções do Universal Image Loader
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public int getItemCount() {
        // Example: 20 users with a header gives 21 rows; without a header it gives 20.
        return this.headerView == null ? users.size() : users.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay stable across inserts or removals.
        return position;
    }

    // Define a view de cabeçalho exibida no topo
    public void setHeaderView(View headerView) {
        // Only stores the view and makes no notify call. Set it before attaching the adapter, or
        // notify afterwards so counts and types are recomputed.
        this.headerView = headerView;
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header every position is a user row; with one, only position 0 is the header.
        if (this.headerView == null) {
            return viewTypeItem;
        }

        if (position == 0)
            return viewTypeHeader;

        return viewTypeItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than viewTypeItem yields a HeaderHolder wrapping headerView.
        if (viewType == viewTypeItem) return new UserHolder(LayoutInflater.from(context).inflate(R.layout.chat_boy_nearby_list_iteam_01198, null));
        return new HeaderHolder(this.headerView);
    }

    /**
     * Picks the branch by holder class: HeaderHolder is left unchanged, and UserHolder gets the
     * full row binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HeaderHolder) {

        } else if (holder instanceof UserHolder) {
            if (this.headerView != null) {
                // Converts to the users index: with a header, adapter position 3 shows
                // users.get(2). Every listener created below receives this adjusted value.
                position--;
                LogDetect.log(LogDetect.DataType.specialType, "mHeaderView ——（11）返回数据 : ", position);
            } else {
                LogDetect.log(LogDetect.DataType.specialType, "mHeaderView ——（）返回数据 : ", position);
            }

            // Carrega a foto com Glide (cache do resultado e transformação da imagem)
            Glide.with(this.context).load(this.users.get(position).getPhoto()).placeholder(R.drawable.nv).diskCacheStrategy(DiskCacheStrategy.RESULT).bitmapTransform(new CircleCropTransformation(this.context)).into(((UserHolder) holder).photo);

            // Apelido com mais de 9 caracteres é cortado com "...", depois idade e assinatura
            String nick = this.users.get(position).getNickname().toString();
            LogDetect.log(LogDetect.DataType.specialType, "totlePage----01215-----", nick);
            // Example: a 12-character nickname shows its first 9 characters plus "..."; a
            // 9-character one is shown unchanged.
            if (nick.length() > 9) {
                String nick_trim = nick.substring(0, 9);
                ((UserHolder) holder).nicknameView.setText(nick_trim + "...");
            } else {
                ((UserHolder) holder).nicknameView.setText(this.users.get(position).getNickname());
            }
            ((UserHolder) holder).ageView.setText(this.users.get(position).getAge());
            this.users.get(position).getSignature().toString();
            ((UserHolder) holder).signatureView.setText(this.users.get(position).getSignature());

            // Muda o fundo para representar diferentes genders
            if (this.users.get(position).getGender().equals("女")) {
                ((UserHolder) holder).genderLayout.setBackgroundResource(R.drawable.girlfangjiao_01198);
                ((UserHolder) holder).genderIcon.setBackgroundResource(R.mipmap.ic_gender_girl_white);
            } else {
                ((UserHolder) holder).genderLayout.setBackgroundResource(R.drawable.boyfangjiao_01198);
                ((UserHolder) holder).genderIcon.setBackgroundResource(R.mipmap.ic_gender_man_white);
            }

            // Mostra a faixa de distância (valor em km convertido para metros)
            Double distance = (Double.parseDouble(this.users.get(position).getDistance().toString()) * 1000);
            // Branches are upper bounds checked in order, and the first match wins. For example,
            // 0.6 becomes 600, misses <=500, hits <=750 and shows 750m, while 12 becomes 12000 and
            // falls through to >10km. Text that is not a number makes parseDouble throw
            // NumberFormatException.
            if (distance <= 500) {
                ((UserHolder) holder).distanceView.setText("<500m");
            } else if (distance <= 750) {
                ((UserHolder) holder).distanceView.setText("750m");
            } else if (distance <= 1000) {
                ((UserHolder) holder).distanceView.setText("1km");
            } else if (distance <= 1500) {
                ((UserHolder) holder).distanceView.setText("1.5km");
            } else if (distance <= 2000) {
                ((UserHolder) holder).distanceView.setText("2km");
            } else if (distance <= 2500) {
                ((UserHolder) holder).distanceView.setText("2.5km");
            } else if (distance <= 3000) {
                ((UserHolder) holder).distanceView.setText("3km");
            } else if (distance <= 5000) {
                ((UserHolder) holder).distanceView.setText("5km");
            } else if (distance <= 6000) {
                ((UserHolder) holder).distanceView.setText("6km");
            } else if (distance <= 7000) {
                ((UserHolder) holder).distanceView.setText("7km");
            } else if (distance <= 8000) {
                ((UserHolder) holder).distanceView.setText("8km");
            } else if (distance <= 9000) {
                ((UserHolder) holder).distanceView.setText("9km");
            } else if (distance <= 10000) {
                ((UserHolder) holder).distanceView.setText("10km");
            } else ((UserHolder) holder).distanceView.setText(">10km");

            ((UserHolder) holder).detailsLayout.setOnClickListener(new OpenDetailsListener(this, position));

            // Flags are stored per user under userId + "_hello" and userId + "_attention", and a
            // missing key reads as 0. SayHiListener writes 1 to the hello key after sending a
            // greeting.
            SharedPreferences setting = this.context.getSharedPreferences("personal", Context.MODE_PRIVATE);
            int helloInt = setting.getInt(this.users.get(position).getUserId() + "_hello", 0);
            int attentionInt = setting.getInt(this.users.get(position).getUserId() + "_attention", 0);

            // Saudação: habilitada se permitida e ainda não enviada; senão o botão fica cinza
            if (this.users.get(position).isSayHi() == true && helloInt == 0) {
                ((UserHolder) holder).sayHiButton.setBackgroundResource(R.drawable.home_btn_sayhi);
                ((UserHolder) holder).sayHiButton.setOnClickListener(new SayHiListener(this, position, holder));
            } else {
                ((UserHolder) holder).sayHiButton.setBackgroundResource(R.drawable.home_btn_sayhi_gray);
                ((UserHolder) holder).sayHiButton.setOnClickListener(new SayHiDisabledListener(this, position));
            }

            // Atenção: se já segue, botão cinza que cancela; senão botão que adiciona
            if (this.users.get(position).isAttention() == true && attentionInt == 1) {
                // Reached only when the profile reports a follow and the stored attention value is
                // exactly 1; if either fails, the add button is shown. Each bind sets a listener
                // on both buttons, so a recycled holder never keeps a previous row's listener.
                android.util.Log.v("ATTETION", "已关注 id:" + this.users.get(position).getUserId());
                ((UserHolder) holder).chatButton.setBackgroundResource(R.mipmap.home_btn_tochat_gray);
                ((UserHolder) holder).chatButton.setOnClickListener(new CancelAttentionListener(this, position));
            } else {
                android.util.Log.v("ATTETION", "末关注 id:" + this.users.get(position).getUserId());
                ((UserHolder) holder).chatButton.setBackgroundResource(R.mipmap.home_btn_tochat);
                ((UserHolder) holder).chatButton.setOnClickListener(new AddAttentionListener(this, position));
            }
        } else {
            // Mostra o texto do rodapé
            ((FooterHolder) holder).footerText.setVisibility(View.VISIBLE);
            // Ao chegar ao fim, mostra o aviso de fim da lista
            if (this.reachedEnd) ((FooterHolder) holder).footerText.setText("——我也是有底线的——");
        }

    }

    /*****************************
     * Header
     ***************************/
    class HeaderHolder extends RecyclerView.ViewHolder {
        private TextView headerText;

        public HeaderHolder(View arg0) {
            super(arg0);
        }
    }

    /*****************************
     * Item Holder
     ***************************/
    class UserHolder extends RecyclerView.ViewHolder {
        private RelativeLayout detailsLayout;

        private ImageView photo;
        private ImageView genderIcon;
        private LinearLayout genderLayout;
        ImageView sayHiButton;
        private ImageView chatButton;

        private TextView nicknameView;
        private TextView ageView;
        private TextView distanceView;
        private TextView signatureView;

        /**
         * Looks up all row views once per inflated layout, so each bind only sets content.
         * sayHiButton is package-visible because SayHiListener restyles it after a greeting.
         */
        public UserHolder(View arg0) {
            super(arg0);

            this.detailsLayout = (RelativeLayout) arg0.findViewById(R.id.personal_details);
            this.photo = (ImageView) arg0.findViewById(R.id.user_photo);
            this.genderIcon = (ImageView) arg0.findViewById(R.id.gender);
            this.genderLayout = (LinearLayout) arg0.findViewById(R.id.genderl);
            this.sayHiButton = (ImageView) arg0.findViewById(R.id.hi);
            this.chatButton = (ImageView) arg0.findViewById(R.id.chat);

            this.nicknameView = (TextView) arg0.findViewById(R.id.nickname);
            this.ageView = (TextView) arg0.findViewById(R.id.age);
            this.distanceView = (TextView) arg0.findViewById(R.id.mileage);
            this.signatureView = (TextView) arg0.findViewById(R.id.signature);

        }
    }


    /*****************************
     * FooterHolder
     ***************************/
    class FooterHolder extends RecyclerView.ViewHolder {
        private TextView footerText;

        public FooterHolder(View arg0) {
            super(arg0);
        }
    }

    /**
     * Read when a FooterHolder is bound: when true, the footer shows its end-of-list text. No row
     * is refreshed here.
     */
    public void setReachedEnd(boolean bool) {
        this.reachedEnd = bool;
    }

    public void setLoading(boolean bool) {
        this.loading = bool;
    }

    public boolean isReachedEnd() {
        return this.reachedEnd;
    }

}
