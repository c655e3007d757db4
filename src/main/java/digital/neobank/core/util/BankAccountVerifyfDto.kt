/*
 * Holds an account number, bank name and display name; empty() gives an all-blank placeholder.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class BankAccountVerifyfDto(
    val accountNo: String?,
    val bankName: String?,
    val displayName: String?,
) {

    companion object {
        fun empty(): BankAccountVerifyfDto =
            BankAccountVerifyfDto("", "", "")
    }
}
