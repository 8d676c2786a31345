/*
 * Forwards each downloader progress value as arg1 of a message to the runnable's Handler.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.os.Message;

import app.update.download.ApkDownloader;

class DownloadProgressCallback extends ApkDownloader.ProgressListener {

    private final DownloadStartRunnable download;

    DownloadProgressCallback(DownloadStartRunnable download, ApkDownloader downloader) {
        // ProgressListener is an inner class of ApkDownloader, so this qualified super call binds
        // the listener to the given downloader instance.
        downloader.super();
        this.download = download;
    }

    @Override
    public void onProgress(int process) {
        Message msg = download.handler.obtainMessage();
        msg.arg1 = process;
        msg.sendToTarget();
    }
}
