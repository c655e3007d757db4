/*
 * Mutable holder of top and bottom margins and a height, all zero by default.
 */
package app.prefs

data class AutoTextPosition(
    var bottomMargin: Int = 0,
    var topMargin: Int = 0,
    var height: Int = 0,
)
