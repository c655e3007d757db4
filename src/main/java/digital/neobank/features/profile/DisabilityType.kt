/*
 * Turns a name string into a disability type, with DEAF the only known value.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
enum class DisabilityType {
    DEAF;

    companion object {
        /**
         * Matches the exact text, so "deaf", any other name or null gives null.
         */
        fun fromName(name: String?): DisabilityType? {
            return when (name) {
                "DEAF" -> DEAF
                else -> null
            }
        }
    }
}
