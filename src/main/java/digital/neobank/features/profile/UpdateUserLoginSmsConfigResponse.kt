/*
 * Holds a configuration type, its enabled state and an update date string, with a placeholder
 * instance.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class UpdateUserLoginSmsConfigResponse(
    val configType: String,
    val enabled: Boolean,
    val updateDate: String,
) {
    companion object {
        /**
         * The placeholder reports enabled = true, with a blank type and date.
         */
        fun empty(): UpdateUserLoginSmsConfigResponse {
            return UpdateUserLoginSmsConfigResponse(
                configType = "",
                enabled = true,
                updateDate = ""
            )
        }
    }
}
