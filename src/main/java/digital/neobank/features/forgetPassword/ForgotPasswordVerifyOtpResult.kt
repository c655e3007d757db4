/*
 * Holds one nullable state string, plus an empty-state placeholder built by empty().
 */
package digital.neobank.features.forgetPassword

import androidx.annotation.Keep

@Keep
data class ForgotPasswordVerifyOtpResult (
    val state: String?,
){
    companion object {
        fun empty() = ForgotPasswordVerifyOtpResult("")
    }
}
