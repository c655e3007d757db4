/*
 * A six-box entry view for a one-digit-per-box PIN or OTP, built on a LinearLayout. Text listeners
 * on each box keep it to one character, move focus forward after a short delay when a digit lands,
 * and move it back when a box empties. Key listeners on boxes 2 to 6 step back on delete in an
 * empty box. Every text change reports completeness through otpFillLestener. The constructors must
 * run bindViews before any other method, because each box field is lateinit and is only set there.
 */
package digital.neobank.platform.custom_views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import digital.neobank.databinding.OtpPinBinding
import digital.neobank.R
import digital.neobank.core.extentions.addTextChangeListener
import digital.neobank.core.extentions.setUnderlineColor

class CustomOtpPinView : LinearLayout {

    /**
     * Each constructor inflates the layout attached to this view, then calls bindViews, which
     * reads the boxes from that binding; swapping the two steps would touch an uninitialised
     * binding.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        layoutInflater = LayoutInflater.from(context)
        view = OtpPinBinding.inflate(layoutInflater, this, true)
        bindViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        layoutInflater = LayoutInflater.from(context)
        view = OtpPinBinding.inflate(layoutInflater, this, true)
        bindViews()

    }

    constructor(context: Context) : super(context) {
        layoutInflater = LayoutInflater.from(context)
        view = OtpPinBinding.inflate(layoutInflater, this, true)
        bindViews()
    }

    /**
     * Public binding, set in each constructor before bindViews reads its six boxes.
     */
    lateinit var view: OtpPinBinding

    private lateinit var layoutInflater: LayoutInflater

    private lateinit var etPin1: EditText
    private lateinit var etPin2: EditText
    private lateinit var etPin3: EditText
    private lateinit var etPin4: EditText
    private lateinit var etPin5: EditText
    private lateinit var etPin6: EditText
    /**
     * Invoked after each text change in any box with the current isComplete value; defaults to a
     * no-op. When a second digit is truncated, setText re-enters the listener, so the same value
     * can arrive twice for one keystroke.
     */
    var otpFillLestener: (isComplete: Boolean) -> Unit = {}
    /**
     * Records which input type togglePinVisibility applied last; setHide changes only this flag
     * and leaves the boxes' input types as they are.
     */
    private var hidden = true

    /**
     * True only when each of the six boxes holds exactly one character, e.g. boxes
     * "1","2","3","4","5","" give false.
     */
    private val isComplete: Boolean
        get() = etPin1.length() == 1 &&
                etPin2.length() == 1 &&
                etPin3.length() == 1 &&
                etPin4.length() == 1 &&
                etPin5.length() == 1 &&
                etPin6.length() == 1

    /**
     * Joins the boxes in order; the leading "" makes the + operator build a String from the
     * Editable values. Empty boxes add nothing, so five filled boxes yield a five-character
     * string.
     */
    fun getPin(): String {
        return "" + etPin1.text + etPin2.text + etPin3.text + etPin4.text + etPin5.text + etPin6.text
    }

    /**
     * Flips between phone input, which shows the digits, and numeric password input, which masks
     * them. Afterwards moveFocus puts the cursor back on the last filled box.
     */
    fun togglePinVisibility() {
        if (hidden) {
            hidden =
                false
            etPin1.inputType =
                InputType.TYPE_CLASS_PHONE
            etPin2.inputType = InputType.TYPE_CLASS_PHONE
            etPin3.inputType = InputType.TYPE_CLASS_PHONE
            etPin4.inputType = InputType.TYPE_CLASS_PHONE
            etPin5.inputType = InputType.TYPE_CLASS_PHONE
            etPin6.inputType = InputType.TYPE_CLASS_PHONE
            moveFocus()
        } else {

            hidden =
                true
            etPin1.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            etPin2.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            etPin3.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            etPin4.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            etPin5.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            etPin6.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            moveFocus()
        }
    }

    /**
     * Gray underline for an empty box, accent for a filled one. The text colour is then reset to
     * accent for all six boxes, which clears the warning colours set by showError on the next text
     * change.
     */
    fun updateColors() {
        if (etPin1.text.length == 0) {
            etPin1.setUnderlineColor(R.color.colorLightGray)
        } else {
            etPin1.setUnderlineColor(R.color.colorAccentDark)
        }
        if (etPin2.text.length == 0) {
            etPin2.setUnderlineColor(R.color.colorLightGray)
        } else {
            etPin2.setUnderlineColor(R.color.colorAccentDark)
        }
        if (etPin3.text.length == 0) {
            etPin3.setUnderlineColor(R.color.colorLightGray)
        } else {
            etPin3.setUnderlineColor(R.color.colorAccentDark)
        }
        if (etPin4.text.length == 0) {
            etPin4.setUnderlineColor(R.color.colorLightGray)
        } else {
            etPin4.setUnderlineColor(R.color.colorAccentDark)
        }
        if (etPin5.text.length == 0) {
            etPin5.setUnderlineColor(R.color.colorLightGray)
        } else {
            etPin5.setUnderlineColor(R.color.colorAccentDark)
        }
        if (etPin6.text.length == 0) {
            etPin6.setUnderlineColor(R.color.colorLightGray)
        } else {
            etPin6.setUnderlineColor(R.color.colorAccentDark)
        }

        etPin1.setTextColor(ContextCompat.getColor(context, R.color.colorAccentDark))
        etPin2.setTextColor(ContextCompat.getColor(context, R.color.colorAccentDark))
        etPin3.setTextColor(ContextCompat.getColor(context, R.color.colorAccentDark))
        etPin4.setTextColor(ContextCompat.getColor(context, R.color.colorAccentDark))
        etPin5.setTextColor(ContextCompat.getColor(context, R.color.colorAccentDark))
        etPin6.setTextColor(ContextCompat.getColor(context, R.color.colorAccentDark))
    }

    /**
     * Clearing a box fires its text listener with length 0, which for boxes 2 to 6 moves focus one
     * box back and reports false to otpFillLestener. The final requestFocus makes sure focus ends
     * on box 1.
     */
    fun clearPin() {
        etPin1.text.clear()
        etPin2.text.clear()
        etPin3.text.clear()
        etPin4.text.clear()
        etPin5.text.clear()
        etPin6.text.clear()
        etPin1.requestFocus()
    }

    fun bindViews() {
        etPin1 = view.etPin1
        etPin2 = view.etPin2
        etPin3 = view.etPin3
        etPin4 = view.etPin4
        etPin5 = view.etPin5
        etPin6 = view.etPin6

        // Asks for the soft keyboard on box 1 with SHOW_IMPLICIT as soon as the views are bound.
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(etPin1, InputMethodManager.SHOW_IMPLICIT)

        // Only boxes 2 to 6 get a delete handler, since box 1 has no box before it to step back
        // to.
        etPin2.setOnKeyListener { v, keyCode, event -> handleKeyPin2(this, v, keyCode, event) }
        etPin3.setOnKeyListener { v, keyCode, event -> handleKeyPin3(this, v, keyCode, event) }
        etPin4.setOnKeyListener { v, keyCode, event -> handleKeyPin4(this, v, keyCode, event) }
        etPin5.setOnKeyListener { v, keyCode, event -> handleKeyPin5(this, v, keyCode, event) }
        etPin6.setOnKeyListener { v, keyCode, event -> handleKeyPin6(this, v, keyCode, event) }

        etPin1.addTextChangeListener {
            updateColors()
            // A second character typed into box 1 replaces the first, e.g. "47" becomes
            // "7"; setText re-enters this listener with length 1, which then moves focus on to box
            // 2.
            if (it.length == 2) {
                etPin1.setText(it.substring(1, 2))
            } else if (it.length == 1) {
                // Posting the focus move defers it until after the current text-change callback
                // returns, with a 50 ms delay.
                postDelayed({ refocusPin2() }, 50)
            } else {
                // Box 1 emptied: only the underline changes, because there is no earlier box to
                // move to.
                etPin1.setUnderlineColor(R.color.colorLightGray)
            }
            otpFillLestener(
                isComplete
            )
        }
        etPin2.addTextChangeListener {
            updateColors()
            // Boxes 2 to 5 also keep the second character, so typing over a filled box replaces
            // its digit, e.g. "47" becomes "7"; the re-entry with length 1 then advances focus.
            if (it.length == 2) {
                etPin2.setText(it.substring(1, 2))
            } else if (it.length == 1) {
                postDelayed({ refocusPin3() }, 50)
            } else {
                // Box 2 emptied, e.g. by delete: focus returns to box 1 with the cursor after its
                // digit, so a further delete erases that digit. Boxes 3 to 6 below follow the same
                // pattern, each stepping back one box.
                etPin1.requestFocus()
                etPin1.setSelection(etPin1.text.length)
                etPin2.setUnderlineColor(R.color.colorLightGray)
            }
            otpFillLestener(
                isComplete
            )
        }
        etPin3.addTextChangeListener {
            updateColors()
            if (it.length == 2) {
                etPin3.setText(it.substring(1, 2))
            } else if (it.length == 1) {
                postDelayed({ refocusPin4() }, 50)
            } else {
                etPin2.requestFocus()
                etPin2.setSelection(etPin2.text.length)
                etPin3.setUnderlineColor(R.color.colorLightGray)
            }
            otpFillLestener(
                isComplete
            )
        }
        etPin4.addTextChangeListener {
            updateColors()
            if (it.length == 2) {
                etPin4.setText(it.substring(1, 2))
            } else if (it.length == 1) {
                postDelayed({ refocusPin5() }, 50)
            } else {
                etPin3.requestFocus()
                etPin3.setSelection(etPin3.text.length)
                etPin4.setUnderlineColor(R.color.colorLightGray)
            }
            otpFillLestener(
                isComplete
            )
        }
        etPin5.addTextChangeListener {
            updateColors()
            if (it.length == 2) {
                etPin5.setText(it.substring(1, 2))
            } else if (it.length == 1) {
                postDelayed({ focusPin6() }, 50)
            } else {
                etPin4.requestFocus()
                etPin4.setSelection(etPin4.text.length)
                etPin5.setUnderlineColor(R.color.colorLightGray)
            }
            otpFillLestener(
                isComplete
            )
        }
        // Box 6 is the last, so a single digit only colours its underline and focus stays put.
        etPin6.addTextChangeListener {
            updateColors()
            if (it.length == 2) {
                etPin6.setText(it.substring(1, 2))
                // After setText the cursor goes back after the kept digit, so the next digit typed
                // there again yields two characters and replaces it.
                etPin6.setSelection(etPin6.text.length)
            } else if (it.length == 1) {
                etPin6.setUnderlineColor(R.color.colorAccentDark)
            } else if (it.length == 0) {
                etPin5.requestFocus()
                etPin5.setSelection(etPin5.text.length)
                etPin6.setUnderlineColor(R.color.colorLightGray)
            }
            otpFillLestener(
                isComplete
            )
        }
    }

    /**
     * Each refocus helper moves focus to the next box with the cursor at its end and marks the
     * just-filled box's underline as accent.
     */
    private fun refocusPin2() {
        etPin2.requestFocus()
        etPin2.setSelection(etPin2.text.length)
        etPin1.setUnderlineColor(R.color.colorAccentDark)
    }

    private fun refocusPin3() {
        etPin3.requestFocus()
        etPin3.setSelection(etPin3.text.length)
        etPin2.setUnderlineColor(R.color.colorAccentDark)
    }

    private fun refocusPin4() {
        etPin4.requestFocus()
        etPin4.setSelection(etPin4.text.length)
        etPin3.setUnderlineColor(R.color.colorAccentDark)
    }

    private fun refocusPin5() {
        etPin5.requestFocus()
        etPin5.setSelection(etPin5.text.length)
        etPin4.setUnderlineColor(R.color.colorAccentDark)
    }

    /**
     * Unlike the other helpers, this one does not set a cursor position in box 6.
     */
    private fun focusPin6() {
        etPin6.requestFocus()
        etPin5.setUnderlineColor(R.color.colorAccentDark)
    }

    /**
     * Only the flag changes; the next togglePinVisibility applies the opposite of the value given
     * here, e.g. setHide(true) followed by a toggle switches the boxes to visible phone input.
     */
    fun setHide(hide: Boolean) {
        this.hidden = hide
    }

    fun isHidden(): Boolean {
        return this.hidden
    }

    /**
     * Scans from box 6 down and focuses the last non-empty box with its cursor at the end; with
     * boxes 1 to 3 filled, box 3 gets focus, and with all boxes empty, box 1 does.
     */
    fun moveFocus() {
        when {
            etPin6.text.length > 0 -> {
                etPin6.requestFocus()
                etPin6.setSelection(etPin6.text.length)
            }
            etPin5.text.length > 0 -> {
                etPin5.requestFocus()
                etPin5.setSelection(etPin5.text.length)
            }
            etPin4.text.length > 0 -> {
                etPin4.requestFocus()
                etPin4.setSelection(etPin4.text.length)
            }
            etPin3.text.length > 0 -> {
                etPin3.requestFocus()
                etPin3.setSelection(etPin3.text.length)
            }
            etPin2.text.length > 0 -> {
                etPin2.requestFocus()
                etPin2.setSelection(etPin2.text.length)
            }
            else -> {
                etPin1.requestFocus()
                etPin1.setSelection(etPin1.text.length)
            }
        }
    }


    /**
     * Paints every box's underline and text in the warning colour; they keep it until a text
     * change runs updateColors, which restores accent text and per-box underlines.
     */
    fun showError() {
        etPin1.setUnderlineColor(R.color.colorWarning)
        etPin1.setTextColor(ContextCompat.getColor(context, R.color.colorWarning))
        etPin2.setUnderlineColor(R.color.colorWarning)
        etPin2.setTextColor(ContextCompat.getColor(context, R.color.colorWarning))
        etPin3.setUnderlineColor(R.color.colorWarning)
        etPin3.setTextColor(ContextCompat.getColor(context, R.color.colorWarning))
        etPin4.setUnderlineColor(R.color.colorWarning)
        etPin4.setTextColor(ContextCompat.getColor(context, R.color.colorWarning))
        etPin5.setUnderlineColor(R.color.colorWarning)
        etPin5.setTextColor(ContextCompat.getColor(context, R.color.colorWarning))
        etPin6.setUnderlineColor(R.color.colorWarning)
        etPin6.setTextColor(ContextCompat.getColor(context, R.color.colorWarning))
    }

    /**
     * The key handlers take the view as a parameter because the companion has no instance of its
     * own; being inside the class, they can still reach its private box fields.
     */
    companion object {

        /**
         * On delete in an empty box 2, focus jumps to box 1 with the cursor at its end. Returning
         * false leaves the event unconsumed, so normal key handling still runs.
         */
        private fun handleKeyPin2(
            pinView: CustomOtpPinView,
            v: View,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (pinView.etPin2.text.length == 0) {
                    pinView.etPin1.requestFocus()
                    pinView.etPin1.setSelection(pinView.etPin1.text.length)
                }
            }
            return false
        }

        /**
         * Same step-back rule for box 3: delete while it is empty focuses box 2.
         */
        private fun handleKeyPin3(
            pinView: CustomOtpPinView,
            v: View,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (pinView.etPin3.text.length == 0) {
                    pinView.etPin2.requestFocus()
                    pinView.etPin2.setSelection(pinView.etPin2.text.length)
                }
            }
            return false
        }

        /**
         * Same step-back rule for box 4: delete while it is empty focuses box 3.
         */
        private fun handleKeyPin4(
            pinView: CustomOtpPinView,
            v: View,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (pinView.etPin4.text.length == 0) {
                    pinView.etPin3.requestFocus()
                    pinView.etPin3.setSelection(pinView.etPin3.text.length)
                }
            }
            return false
        }

        /**
         * Same step-back rule for box 5: delete while it is empty focuses box 4.
         */
        private fun handleKeyPin5(
            pinView: CustomOtpPinView,
            v: View,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (pinView.etPin5.text.length == 0) {
                    pinView.etPin4.requestFocus()
                    pinView.etPin4.setSelection(pinView.etPin4.text.length)
                }
            }
            return false
        }

        /**
         * Same step-back rule for box 6: delete while it is empty focuses box 5. Box 6 has no
         * forward move, so this is its only focus change from a key.
         */
        private fun handleKeyPin6(
            pinView: CustomOtpPinView,
            v: View,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (pinView.etPin6.text.length == 0) {
                    pinView.etPin5.requestFocus()
                    pinView.etPin5.setSelection(pinView.etPin5.text.length)
                }
            }
            return false
        }
    }
}
