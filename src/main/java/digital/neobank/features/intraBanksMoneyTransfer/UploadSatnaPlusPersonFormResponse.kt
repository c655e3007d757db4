/*
 * Nullable id, status and video sentence returned for a person form upload.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.annotation.Keep

@Keep
data class UploadSatnaPlusPersonFormResponse(
    val satnaPlusId: String?=null,
    val status: String?=null,
    val uploadVideoSentence: String?=null,
)
