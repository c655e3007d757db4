/*
 * Carries an id and a status type, each null unless set.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class SubmitOpenAccountResponse(
    val id : String? = null,
    val statusType : String? = null
)
