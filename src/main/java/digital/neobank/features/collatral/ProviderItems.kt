/*
 * Describes what a provider offers for one collateral type: the amount needed, its product items,
 * the issue button title, and whether issuing is enabled, with a message for when it is not.
 */
package digital.neobank.features.collatral

import androidx.annotation.Keep

@Keep
data class ProviderItems(
    val collateralType: CollateralType? = null,
    val neededCollateralAmount: Long? = null,
    val issueButtonTitle: String? = null,
    val items: ArrayList<ProviderCollateralProductItemResponse> = arrayListOf(),
    val enabled: Boolean? = null,
    val disabledMessage: String? = null,
    val hasUncompletedRequest: Boolean? = null,
    val collateralTypeTitle: String? = null,
    val enableCreditEnough: Boolean = false
)
