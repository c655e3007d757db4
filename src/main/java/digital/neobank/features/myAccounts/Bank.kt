/*
 * Pairs a bank name with a numeric shebaId stored as Long.
 */
package digital.neobank.features.myAccounts

import androidx.annotation.Keep

@Keep
data class Bank (val name: String, val shebaId: Long)
