/*
 * Holds one scheduled payment entry from the calendar response; every field is nullable and
 * defaults to null, so any of them may be absent.
 */
package digital.neobank.features.standingOrder

import androidx.annotation.Keep

@Keep
data class StandingOrderCalendarTransaction(
    val amount: Double? = null,
    val cancelDate: String? = null,
    val destinationAccountHolderName: String? = null,
    val id: String? = null,
    val paymentFailureDescription: String? = null,
    val scheduleType: String? = null,
    val scheduleTypeTitle: String? = null,
    val scheduledDate: StandingOrderTimestamp? = null,
    val standingOrderId: String? = null,
    val standingOrderTitle: String? = null,
    val status: String? = null,
)
