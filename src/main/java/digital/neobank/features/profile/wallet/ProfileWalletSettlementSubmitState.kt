/*
 * Holds what one summary row shows. Every field has a default, so callers name only what differs,
 * and shape defaults to StateFour, which gets the middle-row background.
 */
package digital.neobank.features.profile.wallet

import digital.neobank.features.profile.ProfileSealedState

data class ProfileWalletSettlementSubmitState(
    val row: Int = 0,
    val infoTitle: String = "",
    val info: String = "",
    val visibleDashLine: Boolean = false,
    val visibleLeftIcon: Boolean = false,
    val drawableLeftIcon: Int? = null,
    val uri: String? = null,
    val isLast: Boolean = false,
    val shape: ProfileSealedState = ProfileSealedState.StateFour
)
