/*
 * Wraps the Metrix analytics and attribution SDK: it forwards event tokens and keeps the latest
 * attribution so callers can wait for it. observeAttributionChanges must be registered for queued
 * whenAttributed callbacks to run. Its listener stores each update and, once the status is
 * anything other than NOT_ATTRIBUTED_YET, drains the queue of waiting callbacks. All reads and
 * writes of the queue and the stored value go through one lock, and callbacks run outside it.
 */
package digital.neobank.core.util

import io.sentry.Sentry
import ir.dorravo.analytics.MetrixAnalytics
import ir.dorravo.attribution.AttributionData
import ir.dorravo.attribution.AttributionStatus
import ir.dorravo.attribution.MetrixAttribution
import ir.dorravo.attribution.OnAttributionChangeListener
import ir.dorravo.attribution.UserIdListener

class AttributionTracker {

    companion object {
        const val EVENT_TOKEN_FUFUB = "fufub"
        const val EVENT_TOKEN_CTHDK = "cthdk"
        const val EVENT_TOKEN_PXZCC = "pxzcc"
        const val EVENT_TOKEN_DJKFV = "djkfv"
        const val EVENT_TOKEN_YRGFK = "yrgfk"
        const val EVENT_TOKEN_YNPXI = "ynpxi"
        const val EVENT_TOKEN_RWQAI = "rwqai"

        /**
         * Callbacks added by whenAttributed before a usable attribution arrived; each runs once
         * and is then removed.
         */
        private val pendingCallbacks = mutableListOf<(AttributionData) -> Unit>()
        private var currentAttribution: AttributionData? = null

        /**
         * Guards pendingCallbacks and currentAttribution between the SDK listener and callers of
         * whenAttributed.
         */
        private val lock = Any()

        fun trackEvent(eventName: String) {
            try {
                MetrixAnalytics.newEvent(eventName)
            } catch (ex: Exception) {
                    Sentry.captureMessage(ex.message.toString())
            }
        }

        fun observeAttributionChanges() {
            MetrixAttribution.setOnAttributionChangedListener(object : OnAttributionChangeListener {
                override fun onAttributionChanged(attributionData: AttributionData) {
                    val callbacksToNotify: List<(AttributionData) -> Unit>
                    synchronized(lock) {
                        currentAttribution = attributionData
                        // An unattributed update is still stored, but it leaves the queue waiting
                        // for a later change.
                        if (attributionData.attributionStatus == AttributionStatus.NOT_ATTRIBUTED_YET) {
                            callbacksToNotify = emptyList()
                        } else {
                            // The queue is copied and cleared under the lock and the copies run
                            // afterwards, so a callback that calls whenAttributed again neither
                            // changes the list being iterated nor runs while holding the lock.
                            callbacksToNotify = pendingCallbacks.toList()
                            pendingCallbacks.clear()
                        }
                    }
                    callbacksToNotify.forEach { it.invoke(attributionData) }
                }
            })
        }

        fun whenAttributed(attributionData: (AttributionData) -> Unit) {
            // Runs the callback now if attribution is known, otherwise queues it until it arrives.
            var calculatedAttribution: AttributionData? = null
            synchronized(lock) {
                calculatedAttribution = currentAttribution
                // A stored NOT_ATTRIBUTED_YET value counts as no attribution, so the callback is
                // queued rather than run.
                if (calculatedAttribution?.attributionStatus == AttributionStatus.NOT_ATTRIBUTED_YET) {
                    calculatedAttribution = null
                }
                if (calculatedAttribution == null) {
                    pendingCallbacks.add(attributionData)
                }
            }
            calculatedAttribution?.apply { attributionData.invoke(this) }
        }

        /**
         * Passes every user id the SDK reports to the given callback.
         */
        fun observeUserId(userId: (String?) -> Unit) {
            MetrixAttribution.setUserIdListener(object : UserIdListener {
                override fun onUserIdReceived(receivedUserId: String) {
                    userId.invoke(receivedUserId)
                }
            })
        }
    }
}
