/*
 * Wraps a session provider and a session ID provider, hands out the session start and stop relays,
 * and passes the ID and number listeners on to the ID provider.
 */
package ir.dorravo.session

import ir.dorravo.utils.common.rx.Relay

// Public interface to obtain metrix session related functionality
class Session(private val sessionProvider: SessionProvider, private val sessionIdProvider: SessionIdProvider) {

    fun isFirstSession(): Boolean {
        // A session number of zero or below counts as the first session.
        return sessionIdProvider.getSessionNumber() <= 0
    }

    fun onSessionStarted(): Relay<SessionStart> {
        return sessionProvider.sessionStartedRelay
    }

    fun onSessionStopped(): Relay<SessionStop> {
        return sessionProvider.sessionStoppedRelay
    }


    fun setSessionIdListener(listener: SessionIdListener) {
        sessionIdProvider.setSessionIdListener(listener)
    }

    fun setSessionNumberListener(listener: SessionNumberListener) {
        sessionIdProvider.setSessionNumberListener(listener)
    }

}
