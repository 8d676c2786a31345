/*
 * OkHttp callback with empty handlers, so the result of an enqueued call, success or failure, is
 * dropped; it only keeps a reference to its owner.
 */
package app.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class EmptyCallback implements Callback {
    final Object owner;
    EmptyCallback(Object owner) { this.owner = owner; }
    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) {
    }
}
