/*
 * Holds credit and collateral figures for a provider's products: overall credit amounts with two
 * flags, three consumer bound amounts each paired with an is-enough flag, and four lists of
 * collateral and provider entries whose elements may themselves be null. Every scalar defaults to
 * null and every list to an empty list, so any field may be omitted.
 */
package digital.neobank.features.collatral

import androidx.annotation.Keep

/**
 * Keeps the class and its property names from being removed or renamed by code shrinking, which
 * matters if they are matched by name at runtime.
 */
@Keep
data class ProviderCollateralProductsResponse(
    val creditAmount: Long? = null,
    val usedCreditAmount: Long? = null,
    val unusedCreditAmount: Long? = null,
    val availableCreditAmount: Long? = null,
    val unavailableCreditAmount: Long? = null,
    val neededCreditAmount: Long? = null,
    val isCreditEnough: Boolean? = null,
    val isAllowedToPurchase: Boolean? = null,

    val consumerUsageBoundAmount: Long? = null,
    val isConsumerUsageBoundEnough: Boolean? = null,

    val consumerGuaranteedUsageBoundAmount: Long? = null,
    val isConsumerGuaranteedUsageBoundEnough: Boolean? = null,


    val consumerGuaranteeBoundAmount: Long? = null,
    val isConsumerGuaranteeBoundEnough: Boolean? = null,

    val consumerBoundUsageCollaterals: List<ConsumerBoundUsageCollaterals?> = mutableListOf(),
    val consumerNotGuaranteedBoundUsageCollaterals: List<ConsumerNotGuaranteedBoundUsageCollaterals?> = mutableListOf(),
    val consumerBoundGuaranteeCollaterals: List<ConsumerBoundGuaranteeCollaterals?> = mutableListOf(),
    val providerItems: List<ProviderItems?> = mutableListOf()
)
