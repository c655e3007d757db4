/*
 * Holds one advocacy plan's details. Every field is nullable and defaults to null except
 * rejectionReasons, which defaults to an empty list, and all dates are plain strings.
 */
package digital.neobank.features.advocacy

import androidx.annotation.Keep

@Keep
data class AdvocacyPlanDetailsResponse(
    var id: Long? = null,
    var status: AdvocacyStatus? = null,
    val mandateType: MandateTypeStatus? = null,
    var rejectionReasons: List<String>? = emptyList(),
    var planStartDate: String? = null,
    var planExpirationDate: String? = null,
    var creationDate: String? = null,
    var revocationDate: String? = null,
    var revocationRequestDate: String? = null,
    var confirmationDate: String? = null,
    var confirmationRequestDate: String? = null,
    var requiredMinimumBalance: Long? = null,
    var blockAmount: Long? = null,
    var merchantId: String? = null,
    var merchantName: String? = null,
    var planName: String? = null,
    var planId: String? = null
)
