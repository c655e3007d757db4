/*
 * Holds one standing-order row's four nullable text values privately and exposes each unchanged
 * through its own read-only property.
 */
package digital.neobank.features.standingOrder

data class StandingOrderTask(
    private val title: String?,
    private val amount: String?,
    private val periodLabel: String?,
    private val standingOrderId: String?
) {
    val titleText: String? get() = title
    val amountText: String? get() = amount
    val periodLabelText: String? get() = periodLabel
    val standingOrderIdText: String? get() = standingOrderId
}
