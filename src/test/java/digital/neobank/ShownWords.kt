package digital.neobank

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

/** The words a user reads under [view]: each shown text view's text that is not empty (buttons and boxes too), in layout order. */
fun shownWords(view: View): List<String> = shownTextViews(view).map { it.text.toString() }.filter { it.isNotEmpty() }

/** The buttons a user sees under [view], by their words (a blank button shows as ""). */
fun shownButtons(view: View): List<String> = shownTextViews(view).filterIsInstance<Button>().filter { it !is android.widget.CompoundButton }.map { it.text.toString() }

private fun shownTextViews(view: View): List<TextView> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view)
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTextViews(view.getChildAt(it)) }
    else -> emptyList()
}
