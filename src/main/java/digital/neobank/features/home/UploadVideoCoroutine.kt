/*
 * Reads the file at filePath, encodes it as Base64 without line breaks, and submits it as
 * "video/mp4" under the id of the protected result held in createProtectedResultLiveData. On
 * success uploadFlag is set and progress is cleared. On failure the error goes to onFailure
 * through UploadFailureRef.
 */
package digital.neobank.features.home

import android.util.Base64
import digital.neobank.core.util.CoreUiHelpers
import digital.neobank.core.util.CreateProtectedResultDto
import digital.neobank.core.util.ProtectedRequestUploadVideoDto
import java.io.File

internal class UploadVideoCoroutine(
    val filePath: String,
    val viewModel: HomeViewModel,
) {
    suspend fun runCoroutine() {

        // The encoder must return a non-null result, and the LiveData must hold a
        // CreateProtectedResultDto. Otherwise the !! or the cast throws before any request is
        // sent.
        CoreUiHelpers.encodeFileBase64(
            File(filePath),
            Base64.NO_WRAP
        )!!.let { base64File ->
            (viewModel.createProtectedResultLiveData.value!! as CreateProtectedResultDto).let { value ->
                viewModel.profileRepository.submitProtectedVideo(
                    ProtectedRequestUploadVideoDto(
                        base64File,
                        value.id.orEmpty(),
                        "video/mp4"
                    )
                ).fold(
                    UploadFailureRef(viewModel),
                    { finishUpload(viewModel, it) }
                )
            }
        }
    }

    companion object {
        /**
         * The response payload is ignored, and only reaching the success branch sets the flag.
         */
        private fun finishUpload(
            viewModel: HomeViewModel,
            p: Any?
        ): Unit {

            viewModel.uploadFlag.value = true
            viewModel.setProgressFlag(false)
        }
    }
}
