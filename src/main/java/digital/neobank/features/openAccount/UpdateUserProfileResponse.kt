/*
 * Holds four nullable strings returned for a profile update, with a factory that gives an instance
 * whose fields are all null.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class UpdateUserProfileResponse(
    val openAccountId: String?,
    val openAccountStep: String?,
    val statusType: String?,
    val updateDate: String?
) {
    companion object {
        fun createEmpty(): UpdateUserProfileResponse {
            return UpdateUserProfileResponse(null, null, null, null)
        }
    }
}
