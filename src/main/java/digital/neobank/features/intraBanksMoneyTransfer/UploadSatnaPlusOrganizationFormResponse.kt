/*
 * Every field defaults to null, so an instance can be built with any subset of them present.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.annotation.Keep

@Keep
data class UploadSatnaPlusOrganizationFormResponse(
    val satnaPlusId: String? = null,
    val status: String? = null,
    val uploadVideoSentence: String? = null,
)
