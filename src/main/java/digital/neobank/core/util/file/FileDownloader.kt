/*
 * Downloads a URL into a named file with the PRDownloader library and reports back through three
 * plain callbacks. Each startDownload call re-initializes the library with 30-second read and
 * connect timeouts and then starts the request. A start or resume reports 0, each progress event
 * reports a whole percentage, and completion or failure calls onFinish or onError.
 */
package digital.neobank.core.util.file

import android.content.Context
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.downloader.Progress

class FileDownloader(
    private val context: Context
) {

    fun startDownload(
        filePath: String,
        fileName: String,
        url: String,
        onProgress: (Int) -> Unit,
        onFinish: () -> Unit,
        onError: () -> Unit,
    ) {
        val config = PRDownloaderConfig.newBuilder()
            .setReadTimeout(30_000)
            .setConnectTimeout(30_000)
            .build()
        // Initialization runs on every startDownload call, not once per app.
        PRDownloader.initialize(context, config)

        PRDownloader.download(url, filePath, fileName)
            .build()
            .setOnStartOrResumeListener { reportStart(onProgress) }
            .setOnProgressListener { progress -> reportProgress(onProgress, progress) }
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    onFinish.invoke()
                }

                // The Error details are dropped, so callers learn only that the download failed.
                override fun onError(error: Error?) {
                    onError.invoke()
                }
            })


    }

    companion object {
        /**
         * A resumed download also reports 0 here, even if some bytes were already fetched.
         */
        private fun reportStart(onProgressListener: (Int) -> Unit) {
            publishStartProgress(onProgressListener)
        }

        /**
         * Example: 512 of 2048 bytes gives 512*100/2048 = 25. Integer division rounds down, and a
         * totalBytes of 0 or less yields 0 instead of dividing by zero.
         */
        private fun reportProgress(
            onProgressListener: (Int) -> Unit,
            progress: Progress
        ) {
            publishProgress(onProgressListener, progress)
        }

        private fun publishStartProgress(
            onProgressListener: (Int) -> Unit
        ) = onProgressListener(0)

        // Reports the downloaded share as a percentage
        private fun publishProgress(
            onProgressListener: (Int) -> Unit,
            progress: Progress
        ) = onProgressListener(
            if (progress.totalBytes > 0) ((progress.currentBytes * 100) / progress.totalBytes).toInt() else 0
        )
    }

}
