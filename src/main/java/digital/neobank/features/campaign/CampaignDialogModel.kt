/*
 * Mutable nullable campaign dialog display fields, which @Keep preserves during code shrinking.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class CampaignDialogModel(
    var campaignId: String? = "",
    var lastShowedTime: Long? = 0,
    var nextDayForShow: Int? = 0,
    var singleShowing: Boolean? = true
)
