/*
 * Immutable record of one transaction, with a Long amount and every other field a string, kept by
 * @Keep under shrinking.
 */
package digital.neobank.features.reports

import androidx.annotation.Keep

@Keep
data class TransActionDto(
    val amount: Long,
    val accountId: String,
    val serviceTitle: String,
    val sign: String,
    val tranDate: String,
    val tranTime: String,
    val tranTypeTitle: String,
    val tranKey: String,
)
