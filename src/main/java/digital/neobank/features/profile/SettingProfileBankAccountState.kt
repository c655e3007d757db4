/*
 * Immutable state for one settings row; by default no colour change, spacer or waiting text is
 * shown and navigation is ProfileState.Success.
 */
package digital.neobank.features.profile

data class SettingProfileBankAccountState(
    val title: String = "",
    val changeColor: Boolean = false,
    val drawable: Int? = null,
    val waitingText: String? = null,
    val state: String? = null,
    val visibleSpacer: Boolean = false,
    val visibleWaitingText: Boolean = false,
    val navigation: ProfileState = ProfileState.Success,
) : NullableIntHolder(1)
