/*
 * Holds one cheque's data; every field is nullable and defaults to null, so any subset can be set,
 * with its state given as a ChequeStatusType.
 */
package digital.neobank.features.collatral

import androidx.annotation.Keep

@Keep
data class ChequeRequest(
    val id: String? = null,
    val amount: Long? = null,
    val dueDate: String? = null,
    val holderIban: String? = null,
    val holderIdCode: String? = null,
    val holderName: String? = null,
    val issueDate: String? = null,
    val issuerIban: String? = null,
    val issuerIdCode: String? = null,
    val issuerName: String? = null,
    val issuerPhoneNumber: String? = null,
    val reason: String? = null,
    val sayadId: String? = null,
    val serialNo: String? = null,
    val seriesNo: String? = null,
    val statusType: ChequeStatusType? = null
)
