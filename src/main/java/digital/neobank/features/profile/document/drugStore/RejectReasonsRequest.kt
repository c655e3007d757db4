/*
 * Request body with an optional list of rejection reasons, null by default.
 */
package digital.neobank.features.profile.document.drugStore

import androidx.annotation.Keep

@Keep
data class RejectReasonsRequest(val reasons: ArrayList<String>? = null)
