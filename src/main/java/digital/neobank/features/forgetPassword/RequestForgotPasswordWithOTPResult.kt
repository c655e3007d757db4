/*
 * Immutable, @Keep-protected record of a forgot-password request's state, review comments, video
 * sentence and upload link, expiry values and phone number; only id and token are non-null, with
 * token defaulting to an empty string.
 */
package digital.neobank.features.forgetPassword

import androidx.annotation.Keep

@Keep
data class RequestForgotPasswordWithOTPResult(
    val id: String,
    val state: ForgotPassState?,
    val reviewComments: List<String>?,
    val videoSentence: String?,
    val uploadVideoUrl: String?,
    val expirationDate: Long?,
    val expireInSeconds: Int?,
    val securePhoneNumber: String?,
    val token: String = "",
    val userDisabilityType: String? = null
) {
    companion object DefaultFactory {
        fun create(): RequestForgotPasswordWithOTPResult {
            // Placeholder with an empty id and NEW_TOKEN state; every other field is null except
            // token, which takes its empty default.
            return RequestForgotPasswordWithOTPResult(
                "", ForgotPassState.NEW_TOKEN, null, null,
                null, null, null, null
            )
        }
    }
}
