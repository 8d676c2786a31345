/*
 * Task that opens the download, sizes the progress bar to the content length, and saves the file
 * under DCIM/bili/boxing. Progress flows through DownloadProgressCallback to the stored Handler.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.os.Handler;

import app.update.download.ApkDownloader;

class DownloadStartRunnable implements Runnable {

    private final DownloadActivityApk activity;
    private final String url;
    private final String fileName;
    /**
     * Package-visible so that DownloadProgressCallback can obtain messages from it.
     */
    final Handler handler;

    DownloadStartRunnable(DownloadActivityApk activity, String url, String fileName, Handler handler) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
        this.handler = handler;
    }

    @Override
    public void run() {
        ApkDownloader downloader = new ApkDownloader(url);
        activity.progressBar.setMax(downloader.getContentLength());
        downloader.download("DCIM/bili/boxing", fileName, new DownloadProgressCallback(this, downloader));
    }
}
