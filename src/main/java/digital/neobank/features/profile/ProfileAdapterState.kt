package digital.neobank.features.profile

import digital.neobank.R


/**
 * Row model for the profile list. Defaults show the biometric indicator and changeShape unless
 * turned off, and a click falls back to DefaultOption.
 */
data class ProfileAdapterState(
    val row: Int = 0,
    val infoTitle: String = "",
    val infoImage: Int = 0,
    val info: String = "",
    val visibleDashLine: Boolean = false,
    val visibleSwitch: Boolean = false,
    val isChecked: Boolean = false,
    val isLast: Boolean = false,
    val isNotify: Boolean = false,
    val notifyCount: Int = 0,
    val visibleBioMetric: Boolean = true,
    val changeShape: Boolean = true,
    val textColor: Int = R.color.defaultTextColor,
    val onClick: ProfileSealedOption = ProfileSealedOption.DefaultOption
) {
    // The credit and collaterals rows (ProfileCreditAndCollateralsFragment) name the row, its title, its
    // value and its option so; every row of the list is clickable.
    constructor(id: Int, title: String, valueText: String = "", isClickable: Boolean, optionClick: ProfileSealedOption) :
        this(row = id, infoTitle = title, info = valueText, onClick = optionClick)
}
