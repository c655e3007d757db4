/*
 * Carries a stopped session's ID, number, activity flow and duration.
 */
package ir.dorravo.session

data class SessionStop(val sessionId: String, val sessionNum: Int, val activityFlow: List<String>, val duration: Long)
