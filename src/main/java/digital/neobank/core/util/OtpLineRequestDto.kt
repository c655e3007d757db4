/*
 * Wraps a single OtpLine value as a request payload.
 */
package digital.neobank.core.util

import androidx.annotation.Keep
import digital.neobank.features.profile.OtpLine

@Keep
data class OtpLineRequestDto(
    val otpLine: OtpLine
)
