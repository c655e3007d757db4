/*
 * Display values for one profile bank-account row, with defaults so callers pass only what
 * differs.
 */
package digital.neobank.features.profile

import digital.neobank.R


/**
 * Every instance passes 0 to NullableIntHolder, and visibleDashLine is the only field that can
 * change after construction.
 */
data class ProfileBankAccountState(
    val row: Int = 0,
    val infoTitle: String = "",
    val info: String = "",
    val infoTextColor: Int = R.color.defaultInfoText,
    var visibleDashLine: Boolean = false,
    val visibleLeftIcon: Boolean = true,
    val drawableLeftIcon: Int? = null,
    val isCopy: Boolean = false,
    val isLast: Boolean = false,
    val visibleTopView: Boolean = false,
    val visibleDownView: Boolean = false,
    val shape: ProfileSealedState = ProfileSealedState.StateFour
) : NullableIntHolder(0)
