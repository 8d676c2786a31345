/*
 * A LuoGLBaseView.ViewCallback whose two onEvent overloads have empty bodies, so GL view events
 * reach it and nothing follows.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import com.net.meetu.redirect.resolverB.interface4.gl.LuoGLBaseView;

class EmptyRenderListener implements LuoGLBaseView.ViewCallback {

    final VideoCallFragment owner;

    EmptyRenderListener(VideoCallFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(String message) {
    }

    @Override
    public void onEvent() {
    }
}
