/*
 * Selects which listener callback, if any, a tap on a pin settings row triggers.
 */
package digital.neobank.features.profile.pin

sealed class ClickState {
    object ToggleClick : ClickState()

    object PrimaryClick : ClickState()

    object SecondaryClick : ClickState()

    object NoClick : ClickState()
}
