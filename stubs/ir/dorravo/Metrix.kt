package ir.dorravo

// Stand-in for the core of the attribution/analytics SDK (ir.dorravo), which no served package
// provides: the members that ir/dorravo/analytics/MetrixAnalytics and AttributionTracker call. With
// no analytics server here, it keeps what the app hands it (events, user attributes, the custom
// user id) in memory and sends nothing.
object Metrix {

    val events: MutableList<Pair<String, Map<String, Any>?>> = java.util.Collections.synchronizedList(mutableListOf())
    val userAttributes: MutableMap<String, Any> = java.util.concurrent.ConcurrentHashMap()

    @Volatile
    var userCustomId: String? = null
        private set

    private var userIdListener: ((String) -> Unit)? = null

    fun setUserIdListener(listener: (String) -> Unit) {
        userIdListener = listener
        userCustomId?.let(listener)
    }

    fun setUserCustomId(customId: String) {
        userCustomId = customId
        userIdListener?.invoke(customId)
    }

    fun deleteUserCustomId() {
        userCustomId = null
    }
}
