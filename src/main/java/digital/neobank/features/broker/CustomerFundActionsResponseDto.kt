/*
 * Wraps one page of fund actions with total element and page counts; empty() builds a page with no
 * items and both totals zero.
 */
package digital.neobank.features.broker

import androidx.annotation.Keep

@Keep
data class CustomerFundActionsResponseDto(
    val items: List<CustomerFundActionsItem>,
    val totalElements: Int,
    val totalPages: Int,
){
    companion object{
        fun empty(): CustomerFundActionsResponseDto{
            return CustomerFundActionsResponseDto(
                emptyList(),
                0,
                0
            )
        }
    }
}
