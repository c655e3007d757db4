/*
 * A no-argument function that does nothing, for callers that need some callback.
 */
package digital.neobank.features.openAccount.identityInfo

internal class NoOpCallback : () -> Unit {

    override fun invoke() {
        doNothing()
    }

    fun doNothing() {
        // do nothing.
    }

}
