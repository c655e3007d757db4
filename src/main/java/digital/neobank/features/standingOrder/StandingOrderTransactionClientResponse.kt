/*
 * Holds one standing order transaction as sent to the client. Every field has a default, so absent
 * values become null or false.
 */
package digital.neobank.features.standingOrder

import androidx.annotation.Keep

@Keep
data class StandingOrderTransactionClientResponse(
    val amount: Long? = null,
    val cancelDate: String? = null,
    val destinationAccountHolderName: String? = null,
    val id: String? = null,
    val paymentFailureDescription: String? = null,
    val scheduleType: ScheduleType? = null,
    val scheduleTypeTitle: String? = null,
    val scheduledDate: StandingOrderTimestamp? = null,
    val standingOrderId: String? = null,
    val standingOrderTitle: String? = null,
    val status: StandingOrderDisplayStatus? = null,
    val isEnable: Boolean = false,
    val standingOrderStatus: StandingOrderStatus? = null,
)
