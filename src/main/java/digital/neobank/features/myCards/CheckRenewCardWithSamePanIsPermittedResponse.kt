/*
 * Both fields default to null, so an instance may carry neither value.
 */
package digital.neobank.features.myCards

import androidx.annotation.Keep

@Keep
data class CheckRenewCardWithSamePanIsPermittedResponse(
    val description: String? = null,
    val isPermitted: Boolean? = null
)
