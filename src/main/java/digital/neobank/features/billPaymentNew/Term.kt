/*
 * Holds one bill term's payment details as text, plus a paid flag and status; empty() gives a
 * blank, unpaid placeholder.
 */
package digital.neobank.features.billPaymentNew

import androidx.annotation.Keep

@Keep
data class Term(
    val amount: String,
    val billId: String,
    val paymentId: String,
    val expirationDate: String?,
    val message: String,
    val paid: Boolean,
    val status: Int
){companion object {
    fun empty(): Term {
        return Term("", "", "", "", "", false,0)
    }
}
}
