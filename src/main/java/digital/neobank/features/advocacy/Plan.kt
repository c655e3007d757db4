/*
 * Describes one advocacy plan: its merchant, plan identity, type, dates and balance amounts, with
 * every field mutable, nullable and null by default.
 */
package digital.neobank.features.advocacy

import androidx.annotation.Keep

@Keep
data class Plan(
    var merchantId: String? = null,
    var merchantName: String? = null,
    var merchantLogoUrl: String? = null,
    var planId: String? = null,
    var planName: String? = null,
    var startDate: String? = null,
    var type: AdvocacyPlanType? = null,
    var expirationDate: String? = null,
    var requiredMinimumBalance: Double? = null,
    var blockAmount: Double? = null,
)
