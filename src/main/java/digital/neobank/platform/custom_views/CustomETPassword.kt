/*
 * Password field whose left drawable toggles between masked and plain text. The touch listener
 * flips passwordVisible and the transformation method. The text-change listener redraws the
 * matching icon on every edit. No drawable is set in setupView, so the toggle only appears and
 * works after the text has changed once.
 */
package digital.neobank.platform.custom_views

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import com.google.android.material.textfield.TextInputEditText
import digital.neobank.core.extentions.setOnTextChangeListener
import android.text.method.HideReturnsTransformationMethod
import digital.neobank.R

class CustomETPassword : TextInputEditText {

    constructor(ctx: Context) : super(ctx) { setupView() }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { setupView() }

    constructor(context: Context, attrs: AttributeSet?, i: Int) : super(context, attrs, i){ setupView() }

    private var passwordVisible = false

    private fun setupView() {
        maxLines = 1

        gravity = Gravity.RIGHT
        val scale = resources.displayMetrics.density

        // A finger lift within the left drawable's width, measured from the view's left edge
        // without padding, toggles the state. Both paths return false so normal touch handling
        // still runs.
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {

                if (compoundDrawables[0] != null && event.x <= (compoundDrawables[0].bounds.width())) {
                    if (!passwordVisible) {
                        passwordVisible = true
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_password_visible, 0, 0, 0)
                        transformationMethod = HideReturnsTransformationMethod.getInstance()
                        // Move the cursor back to the end once the new transformation is applied
                        postDelayed({ setSelection(length()) }, 50)

                        return@setOnTouchListener false
                    } else {

                        passwordVisible = false
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_password_invisible, 0, 0, 0)
                        transformationMethod = PasswordTransformationMethod()
                        postDelayed({ setSelection(length()) }, 50)
                    }
                }
            }
            return@setOnTouchListener false
        }
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

        // Until this listener has run once there is no left drawable, and the compoundDrawables[0]
        // check above keeps the toggle inactive.
        this.setOnTextChangeListener {

            if (passwordVisible)
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_password_visible, 0, 0, 0)
            else
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_password_invisible, 0, 0, 0)
        }

    }


    /**
     * Spaces anywhere in the text are removed.
     */
    val trimmedPassword: String
        get() = text?.trim().toString().replace(" ", "")
}
