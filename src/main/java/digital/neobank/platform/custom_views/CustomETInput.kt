/*
 * A single-line, right-aligned EditText that empties itself when a tap lands on its left compound
 * drawable. Every constructor calls init, which installs a touch listener that routes to
 * handleTouch and registers a ClearIconWatcher, built with the screen density, for text changes.
 */
package digital.neobank.platform.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import digital.neobank.core.extentions.onTextChange

class CustomETInput : EditText {
    constructor(ctx: Context) : super(ctx) {
        init()
    }

    constructor(context: Context?, set: AttributeSet?) : super(context, set) {
        init()
    }

    constructor(context: Context?, set: AttributeSet?, i: Int)
            : super(context, set, i) {
        init()
    }

    private fun init() {
        val displayMetrics = resources.displayMetrics
        val density = displayMetrics.density

        setMaxLines(1)
        setGravity(Gravity.RIGHT)

        setOnTouchListener { view, event -> handleTouch(this, view, event) }
        onTextChange(ClearIconWatcher(this, density))
    }

    fun getTextWithoutSpaces(): String {
        // Trims, then removes every remaining space; " 12 34 " becomes "1234".
        return text?.trim().toString().replace(" ", "")
    }

    companion object {
        @JvmStatic
        fun handleTouch(et: CustomETInput, v: View, event: MotionEvent): Boolean {
            return onClearDrawableTouch(et, v, event)
        }

        // Clears the field when the left compound drawable is tapped.
        private fun onClearDrawableTouch(et: CustomETInput, view: View, event: MotionEvent): Boolean {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (et.getCompoundDrawables()[0] != null) {
                    // Only the drawable's width is checked against x, measured from the view's
                    // left edge; with a 48 px drawable, a lift at x=30 clears the field, but one
                    // at x=60 does not.
                    if (event.getX() <= et.getCompoundDrawables()[0].getBounds().width()) {
                        et.setCompoundDrawables(null, null, null, null)
                        et.setText("")
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the EditText still handles the touch
            // itself.
            return false
        }
    }

}
