/*
 * Selects which background drawable, if any, the adapter puts behind a pin settings row.
 */
package digital.neobank.features.profile.pin

sealed class BackgroundState {
    object ActiveBackground : BackgroundState()

    object NoBackground : BackgroundState()

    object AlertBackground : BackgroundState()

    object PrimaryBackground : BackgroundState()
}
