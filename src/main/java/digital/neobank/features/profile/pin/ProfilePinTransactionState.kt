/*
 * Immutable description of one pin settings row, whose fields the adapter binds and compares when
 * diffing.
 */
package digital.neobank.features.profile.pin

import android.graphics.drawable.Drawable

/**
 * With the defaults, the row is shown with an icon instead of a switch, has no click action and
 * keeps the layout's own background.
 */
data class ProfilePinTransactionState(
    val title: String = "",
    val subtitle: String? = null,
    val subtitleColor: Int? = null,
    val subtitleDrawable: Drawable? = null,
    val visibleSwitch: Boolean = false,
    val activeSwitch: Boolean = false,
    val deActiveContainer: Boolean = true,
    val changeShape: Boolean = true,
    val stateOnClick: ClickState = ClickState.NoClick,
    val stateBg: BackgroundState = BackgroundState.NoBackground,
    val visibleLine: Boolean = false,
)
