/* Stand-in for PRDownloader's error value (see PRDownloader.java); its caller reads nothing from it. */
package com.downloader;

public final class Error {
}
