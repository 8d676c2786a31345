package com.net.meetu.redirect.resolverC.interface4;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.invite.XmppInviteSender;

import com.meyou.pro.R;
import com.net.meetu.redirect.resolverA.core.AnimDialog;

// Listener do botão de saudação: envia a saudação, marca no SharedPreferences,
// deixa o botão cinza e mostra um diálogo que fecha após 800ms.
class SayHiListener implements View.OnClickListener {
    /**
     * These are package-visible so that SayHiRemoveListener and DismissDialogTask can reach the
     * handler and the row position.
     */
    final NearbyPeopleAdapter adapter;
    final int position;
    private final RecyclerView.ViewHolder viewHolder;

    SayHiListener(NearbyPeopleAdapter adapter, int position, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // Envia a saudação ao usuário
        XmppInviteSender xmppchat = new XmppInviteSender(this.adapter.context, adapter.users.get(position).getUserId(), adapter.users.get(position).getPhoto(), adapter.users.get(position).getNickname());
        xmppchat.sendNothing("打招呼");

        // Marca que a saudação foi enviada (chave: id + "_hello")
        SharedPreferences.Editor editor = adapter.context.getSharedPreferences("personal", Activity.MODE_PRIVATE).edit();
        editor.putInt(adapter.users.get(position).getUserId() + "_hello", 1);
        // commit() writes synchronously, so the "_hello" flag is stored before the row is next
        // bound. At that point onBindViewHolder shows the gray button.
        editor.commit();

        // Deixa o botão cinza e troca o listener
        ((NearbyPeopleAdapter.UserHolder) viewHolder).sayHiButton.setBackgroundResource(R.drawable.home_btn_sayhi_gray);
        ((NearbyPeopleAdapter.UserHolder) viewHolder).sayHiButton.setOnClickListener(new SayHiRemoveListener(this));

        // Mostra o diálogo e o fecha após 800ms
        final AnimDialog vmdialog = new AnimDialog(adapter.context);
        vmdialog.show();
        // new Handler() uses the calling thread's looper. onClick runs on the main thread, so the
        // dismiss task runs there after 800 ms.
        Handler handler = new Handler();
        handler.postDelayed(new DismissDialogTask(this, vmdialog), 800);
    }
}
