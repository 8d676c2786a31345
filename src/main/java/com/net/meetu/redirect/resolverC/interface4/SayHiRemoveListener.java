package com.net.meetu.redirect.resolverC.interface4;

import android.view.View;

// Listener do botão de saudação já usado: envia a mensagem 2002 com a posição ao handler
class SayHiRemoveListener implements View.OnClickListener {
    private final SayHiListener holder;

    SayHiRemoveListener(SayHiListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Sends the same what 2002 as SayHiDisabledListener, so a just-greeted row acts like one
        // greeted earlier.
        holder.adapter.handler.sendMessage(holder.adapter.handler.obtainMessage(2002, holder.position));
    }
}
