/*
 * Response wrapper adding nullable refer-and-reward details to the inherited GeneralBaseInfo.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class ReferAndReWardDetailsResponse(
    val details: ReferAndReWardDetails?
) : GeneralBaseInfo()
