/*
 * Wraps a mutable list of bill types; createDefault starts it with a new empty list.
 */
package digital.neobank.features.billPaymentNew

import androidx.annotation.Keep

@Keep
data class BillListResponseDto(
        var types: ArrayList<BillType>
) {
    companion object {
        fun createDefault(): BillListResponseDto {
            return BillListResponseDto(types = arrayListOf())
        }
    }
}
