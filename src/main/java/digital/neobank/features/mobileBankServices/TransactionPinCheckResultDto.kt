/*
 * Carries whether a transaction PIN exists, and empty() defaults that flag to false.
 */
package digital.neobank.features.mobileBankServices

import androidx.annotation.Keep

@Keep
data class TransactionPinCheckResultDto(
    val exist: Boolean,
){
    companion object{
        fun empty() :TransactionPinCheckResultDto{
            return TransactionPinCheckResultDto(false)
        }
    }
}
