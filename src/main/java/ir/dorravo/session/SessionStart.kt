/*
 * Carries the ID and number of a session that has just started.
 */
package ir.dorravo.session

data class SessionStart(val sessionId: String, val sessionNum: Int)
