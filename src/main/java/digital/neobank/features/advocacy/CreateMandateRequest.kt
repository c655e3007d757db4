/*
 * Carries the merchant id and plan id for a new mandate, both null by default.
 */
package digital.neobank.features.advocacy

import androidx.annotation.Keep

@Keep
data class CreateMandateRequest(
    val merchantId: String? = null,
    val planId: String? = null
)
