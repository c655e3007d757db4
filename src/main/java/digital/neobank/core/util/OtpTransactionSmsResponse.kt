/*
 * @Parcelize lets these SMS OTP details travel in a Bundle; only remainingTime has no default, and
 * it accepts null.
 */
package digital.neobank.core.util

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OtpTransactionSmsResponse(
    val createDate: String = "",
    val expirationDate: String = "",
    val remainingTime: Long?,
    val securePhoneNumber: String = ""
) : Parcelable
