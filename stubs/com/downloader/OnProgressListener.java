/* Stand-in for PRDownloader's listener (see PRDownloader.java). */
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
