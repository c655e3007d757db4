/*
 * Immutable record with the same kinds of fields as the request result plus a nullable
 * resetPhoneNumberRequired flag; token defaults to empty and userDisabilityType to null when
 * omitted.
 */
package digital.neobank.features.forgetPassword

import androidx.annotation.Keep

@Keep
data class RequestLastForgotPasswordResult(
    val id: String,
    val state: ForgotPassState?,
    val securePhoneNumber: String?,
    val videoSentence: String?,
    val reviewComments: List<String>?,
    val uploadVideoUrl: String?,
    val expirationDate: Long?,
    val expireInSeconds: Int?,
    val resetPhoneNumberRequired: Boolean?,
    val token: String = "",
    val userDisabilityType: String? = null
)
