/*
 * Bank account record, kept by @Keep, with bank branding and a kycValid flag.
 */
package digital.neobank.features.withDraw

import androidx.annotation.Keep

@Keep
data class MyBankAccount(
    val id: Long,
    val bankName: String,
    val bankImage: String,
    val accountId: String,
    val kycValid: Boolean
)
