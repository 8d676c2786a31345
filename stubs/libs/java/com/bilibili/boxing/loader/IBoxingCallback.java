// stubs/ replacement of Bilibili Boxing's loading callback, not the library.
package com.bilibili.boxing.loader;

public interface IBoxingCallback {
    void onSuccess();

    void onFail(Throwable t);
}
