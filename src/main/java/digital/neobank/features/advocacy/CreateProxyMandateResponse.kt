/*
 * Describes a proxy mandate by its id, merchant, status, type and creation, confirmation and
 * revocation dates, each nullable.
 */
package digital.neobank.features.advocacy

import androidx.annotation.Keep

@Keep
data class CreateProxyMandateResponse(
    val id: Long? = null,
    val merchantId: String? = null,
    val status: String? = null,
    val mandateType: MandateTypeStatus? = null,
    val rejectionReasons: ArrayList<String> = arrayListOf(),
    val creationDate: String? = null,
    val confirmationDate: String? = null,
    val revocationDate: String? = null
)
