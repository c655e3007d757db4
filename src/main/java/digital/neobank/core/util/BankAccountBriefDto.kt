/*
 * Holds a brief bank account record whose sheba yields a two-character prefix, and empty() builds
 * an instance with every field blank.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class BankAccountBriefDto(val accountNo: String?, val bank: String, val sheba: String, val status: String, val title: String) {

    /**
     * Drops every "IR" and then takes characters 3 and 4, so "IR0123456" gives "34". An empty
     * sheba, as from empty(), gives "".
     */
    val shebaPrefix get() = if (sheba.isNotEmpty()) sheba.replace("IR", "").substring(3, 5) else ""

    companion object {
        fun empty(): BankAccountBriefDto {
            return BankAccountBriefDto("", "", "", "", "")
        }
    }
}
