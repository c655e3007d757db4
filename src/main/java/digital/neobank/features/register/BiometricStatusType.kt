/*
 * Two biometric prompt modes; @Keep keeps their constant names through shrinking.
 */
package digital.neobank.features.register

import androidx.annotation.Keep

@Keep
enum class BiometricStatusType {
    SHOW_FOR_CONFIRM_AND_SET,
    SHOW_AND_RETRIEVE_PASS
}
