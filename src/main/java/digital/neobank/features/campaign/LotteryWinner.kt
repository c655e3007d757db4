/*
 * Holds a lottery winner's full name and phone number.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class LotteryWinner(
    val fullName: String,
    val phoneNumber: String,
)
