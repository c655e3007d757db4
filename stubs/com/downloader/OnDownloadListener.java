/* Stand-in for PRDownloader's listener (see PRDownloader.java). */
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
