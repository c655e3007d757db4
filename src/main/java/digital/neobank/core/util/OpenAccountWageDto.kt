/*
 * Describes open-account fees as a description plus a list of wage configurations.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class OpenAccountWageDto(
    val description: String = "",
    val openAccountConfigurations: List<WageDto>
) {
    companion object {
        /**
         * Builds an instance with a blank description and no configurations.
         */
        fun createEmpty() = OpenAccountWageDto("", emptyList())
    }
}
