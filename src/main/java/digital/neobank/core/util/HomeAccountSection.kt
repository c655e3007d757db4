/*
 * Section variant carrying one BankAccount, which may be null.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class HomeAccountSection(
    var account: BankAccount?
) : Section()
