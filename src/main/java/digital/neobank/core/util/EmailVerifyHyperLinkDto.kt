/*
 * A hyperlink model subtype carrying a single verification code string.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class EmailVerifyHyperLinkDto(
    val verificationCode: String
) : MainHyperLinkModel()
