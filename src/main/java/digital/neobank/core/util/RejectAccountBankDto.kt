/*
 * Holds four response strings; empty() builds an instance with every field empty, and as a data
 * class two such instances compare equal.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class RejectAccountBankDto(
    val clazz: String,
    val message: String,
    val responseId: String,
    val status: String
) {
    companion object{
        fun empty(): RejectAccountBankDto {
            return RejectAccountBankDto("","","","")
        }
    }
}
