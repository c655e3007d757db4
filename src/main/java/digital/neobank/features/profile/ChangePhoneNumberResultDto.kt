/*
 * Holds an expiry in seconds that may be null; createDefault builds one with zero seconds.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class ChangePhoneNumberResultDto(val expireInSeconds: Int?) {
    companion object {
        fun createDefault(): ChangePhoneNumberResultDto =
            ChangePhoneNumberResultDto(
                expireInSeconds = 0
            )
    }
}
