/*
 * Holds three nullable strings: a create date, an id and a status type.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class SubmitRenewCardResult(
    val createDate: String?,
    val id: String?,
    val statusType: String?,
) {
    companion object {
        /**
         * Gives an instance whose three fields are all null.
         */
        fun empty(): SubmitRenewCardResult {
            return SubmitRenewCardResult(
                createDate = null,
                id = null,
                statusType = null
            )
        }
    }
}
