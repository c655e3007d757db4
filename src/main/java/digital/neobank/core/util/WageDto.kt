/*
 * Holds one wage (fee) option: hint display data, a mutable selection flag, line items and payment
 * totals. It is kept intact by code shrinking through @Keep, and `empty()` gives a placeholder
 * instance.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class WageDto(
    val hintDisplay: Boolean=false,
    val hintText: String?,
    val description: String?,
    val hintValue: Double?,
    var isSelected: Boolean = false,
    val id: String?,
    val items: List<WageItemDto?>?,
    val totalPaymentAmount: Double?,
    val userWalletBalance: Double?,
    val submissionTitle: String?,
    val submissionDescription: String?,
) {
    companion object {
        /**
         * Builds a placeholder with the hint hidden, the option unselected and every other
         * nullable field null, apart from hintText.
         */
        fun empty(): WageDto = WageDto(
            hintDisplay = false,
            hintText = "",
            description = null,
            hintValue = null,
            isSelected = false,
            id = null,
            items = null,
            totalPaymentAmount = null,
            userWalletBalance = null,
            submissionTitle = null,
            submissionDescription = null,
        )
    }
}
