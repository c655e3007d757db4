/*
 * Response carrying an optional upload video URL, null when absent.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.annotation.Keep

@Keep
data class UploadSatnaPlusVideoResponseDto(
    val uploadVideoUrl : String?=null
)
