package ir.dorravo.attribution

// Stand-in (see ir/dorravo/Metrix.kt in stubs/): the SDK's attribution API that
// AttributionTracker calls. No attribution service runs here, so no install is ever attributed:
// the listeners are kept and the user id is handed on when the app sets one.

import ir.dorravo.Metrix

enum class AttributionStatus { ATTRIBUTED, NOT_ATTRIBUTED_YET, ATTRIBUTION_NOT_NEEDED, UNKNOWN }

class AttributionData(val attributionStatus: AttributionStatus)

interface OnAttributionChangeListener {
    fun onAttributionChanged(attributionData: AttributionData)
}

interface UserIdListener {
    fun onUserIdReceived(receivedUserId: String)
}

object MetrixAttribution {

    @Volatile
    private var attributionListener: OnAttributionChangeListener? = null

    fun setOnAttributionChangedListener(listener: OnAttributionChangeListener) {
        attributionListener = listener
    }

    fun setUserIdListener(listener: UserIdListener) {
        Metrix.setUserIdListener(listener::onUserIdReceived)
    }
}
