package digital.neobank.core.extentions

import android.widget.TextView

/** Shows [messages] one under another (a blank line between them when [doubleLine]), each after a dot when [startWithDot]. */
fun TextView.setNoticeList(vararg messages: String, startWithDot: Boolean = true, doubleLine: Boolean = false) {
    text = messages.joinToString(if (doubleLine) "\n\n" else "\n") { if (startWithDot) "\u2022 $it" else it }
}
