/*
 * Models the reply to a forgotten-password request. It carries an id, state, secure phone number,
 * expiry as both a date and seconds, a token and a disability type; Factory builds a placeholder
 * instance.
 */
package digital.neobank.features.forgetPassword

import androidx.annotation.Keep
import java.util.Date

@Keep
data class RequestForgotPasswordResult(
    val id: String,
    val state: ForgotPassState?,
    val securePhoneNumber: String?,
    val expirationDate: Date?,
    val expireInSeconds: Int?,
    val token: String = "",
    val userDisabilityType: String? = null
) {
    companion object Factory {
        /**
         * Each call builds a new instance with NEW_TOKEN state, empty strings, zero seconds and
         * expirationDate set to the current time.
         */
        fun createDefault(): RequestForgotPasswordResult{
            return RequestForgotPasswordResult(
                id = "",
                state = ForgotPassState.NEW_TOKEN,
                securePhoneNumber = "",
                expirationDate = Date(),
                expireInSeconds = 0,
                token = "",
                userDisabilityType = null
            )
        }
    }
}
