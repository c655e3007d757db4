/*
 * Holds one saved transfer destination with its bank details and two UI flags, and derives a
 * two-character slice of its number.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class FavoriteDestiantionDto(
    val id: Long? = null,
    var bankId: Long? = null,
    val bankName: String,
    val holderName: String,
    val number: String,
    val type: DestinationType,
    var bankDto: BankDto?,
    var isCheck: Boolean = false,
    var isVisible: Boolean = false
) {

    val shebaCodePrefix: String
        get() {
            if (number.isNotEmpty()) {
                // Every "IR" is removed, then indices 3 and 4 are kept: "IR1234567" gives "45". A
                // remainder under five characters throws.
                return number.replace("IR", "").substring(3, 5)
            }
            return ""
        }
}
