/*
 * A @Keep data class holding an optional expiry in seconds, which createDefault sets to zero.
 */
package digital.neobank.features.register

import androidx.annotation.Keep

@Keep
data class SignUpResultDto(
    val expireInSeconds: Int?
) {
    companion object {
        fun createDefault(): SignUpResultDto = SignUpResultDto(
            0
        )
    }
}
