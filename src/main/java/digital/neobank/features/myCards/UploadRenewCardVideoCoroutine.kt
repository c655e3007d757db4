/*
 * Uploads a renewal video for a card. The file at filePath is read fully into memory,
 * Base64-encoded without line breaks and sent to the repository with the fixed MIME type
 * video/mp4. The success result is posted to pinLive and the progress flag cleared, while failures
 * go straight to the view model's onFailure.
 */
package digital.neobank.features.myCards

import android.util.Base64
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadRenewCardVideoCoroutine(
    private val filePath: String,
    private val viewModel: CardsViewModel,
    private val cardId: String,
) {
    suspend fun runCoroutine(coroutineScope: CoroutineScope) {
        val file = File(filePath)
        viewModel.setProgressFlag(true)
        // Opening the stream throws FileNotFoundException for a missing path before any request is
        // made; use closes the stream after readBytes, even if reading throws.
        val inputStream = FileInputStream(file)
        val buffer = withContext(Dispatchers.IO) { inputStream.use { it.readBytes() } }
        viewModel.setProgressFlag(true)
        // NO_WRAP keeps the output on one line. The file is held in memory both as bytes and as
        // text about 4/3 larger, so a 3 MB video becomes roughly 4 MB of Base64.
        val encoded =
            withContext(Dispatchers.IO) { Base64.encodeToString(buffer, Base64.NO_WRAP) }
        val result = viewModel.repository.uploadRenewCardVideo(
            cardId,
            RenewCardUploadVideoRequestDto(encoded, "video/mp4")
        )
        viewModel.setProgressFlag(true)
        // The view model's own onFailure is referenced directly rather than through a private
        // wrapper.
        result.fold(
            viewModel::onFailure,
            ::onVideoUploaded
        )
    }

    private fun onVideoUploaded(result: UploadRenewCardVideoResult) {
        viewModel.pinLive.value = result
        viewModel.setProgressFlag(false)
    }
}
