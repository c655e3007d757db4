/*
 * After a 250 ms pause, shows a success or failure message with a matching icon on the home
 * fragment. Only success also records a tracking event.
 */
package digital.neobank.features.home

import digital.neobank.R

import digital.neobank.core.util.AttributionTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ShowResultMessageCoroutine(
    private val success: Boolean,
    private val fragment: HomeFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        execute()
    }

    suspend fun execute() {
        // delay suspends the coroutine for 250 ms without blocking its thread.
        delay(250)
        if (success) {
            fragment.showMessage(R.drawable.ic_success, fragment.getString(R.string.successMessage))
            AttributionTracker.trackEvent("djkfv")
        } else {
            fragment.showMessage(R.drawable.ic_failed, fragment.getString(R.string.failureMessage))
        }
    }
}
