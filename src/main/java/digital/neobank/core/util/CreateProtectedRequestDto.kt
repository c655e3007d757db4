/*
 * Pairs a nullable protected-request action with an OtpLine; only the action may be null.
 */
package digital.neobank.core.util

import androidx.annotation.Keep
import digital.neobank.features.profile.OtpLine

@Keep
data class  CreateProtectedRequestDto(
    val action: CreateProtectedRequestAction?,

    val otpLine: OtpLine
)
