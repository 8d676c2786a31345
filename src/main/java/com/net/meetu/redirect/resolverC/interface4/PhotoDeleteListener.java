package com.net.meetu.redirect.resolverC.interface4;

import android.os.Message;
import android.view.View;

// Listener do botão de excluir foto: envia a posição ao handler do adaptador (what = 10)
class PhotoDeleteListener implements View.OnClickListener {
    /**
     * The position is fixed when the row is bound, so a row reused for another photo needs a new
     * listener.
     */
    private final int position;
    private final ReportPhotoAdapter adapter;

    PhotoDeleteListener(ReportPhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The int is boxed into msg.obj as an Integer, not msg.arg1, so the what-10 handler reads
        // obj.
        Message delete = adapter.handler.obtainMessage(10, position);
        adapter.handler.sendMessage(delete);
    }
}
