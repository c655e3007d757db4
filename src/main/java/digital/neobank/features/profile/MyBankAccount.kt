/*
 * Plain record for one bank account: id, bank name, bank image, account id and the kycValid flag.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class MyBankAccount(
    val id: Long,
    val bankName: String,
    val bankImage: String,
    val accountId: String,
    val kycValid: Boolean
)
