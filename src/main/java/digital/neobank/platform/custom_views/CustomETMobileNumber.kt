/*
 * Phone-style text field that rebuilds typed input into space-separated digit groups, takes over
 * paste to pass clipboard digits to registered callbacks, and validates the result. The type
 * attribute read at construction picks the mode: 0 gives a 4-3-4 mobile layout, and any other
 * value gives a 3-digit prefix followed by the rest. One TextWatcher strips every non-digit and
 * regroups the digits whenever the text breaks the expected pattern. trimmedText removes those
 * spaces again, so validators and callbacks count digits only.
 */
package digital.neobank.platform.custom_views

import android.content.ClipboardManager
import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.textfield.TextInputEditText
import digital.neobank.core.components.TextCallback
import digital.neobank.core.extentions.toEnglishDigits
import digital.neobank.core.util.Either
import digital.neobank.R

class CustomETMobileNumber : TextInputEditText {

    /**
     * The length filter is fixed from this value at construction. The watcher and
     * validateMobileNumber read it on each call, so assigning it later changes formatting and
     * validation but not the maximum length.
     */
    var teleComeNumber: Int = 0

    constructor(ctx: Context) : super(ctx) {
        initAttributes(null)
        listeners = arrayListOf()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)
        listeners = arrayListOf()
    }


    constructor(context: Context, attrs: AttributeSet?, i: Int) : super(context, attrs, i) {
        initAttributes(attrs)
        listeners = arrayListOf()
    }


    lateinit var listeners: ArrayList<TextCallback>

    private fun initAttributes(attrs: AttributeSet?) {
        val attributes: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.custom_edit_text)
        if (attributes.hasValue(R.styleable.custom_edit_text_attr_type)) {
            teleComeNumber = attributes.getInt(R.styleable.custom_edit_text_attr_type, 0)!!
        }
        attributes.recycle()
        // 13 fits an 11-digit mobile number with its two spaces, such as "0912 345 6789". 12 fits
        // "021 12345678". The filter also applies to the watcher's replace, so spaces count toward
        // the limit.
        var maxInputLength = 13
        if (teleComeNumber != 0) {
            maxInputLength = 12
        }
        maxLines = 1
        inputType = InputType.TYPE_CLASS_PHONE
        filters = arrayOf(LengthFilter(maxInputLength))


        // A finger lift over the left drawable (its width plus left padding, measured from the
        // view's edge) clears both the drawable and the text. Returning false lets normal focus
        // and cursor handling still run.
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP
                && compoundDrawables[0] != null
                && event.x <= (compoundDrawables[0].bounds.width()) + paddingLeft
            ) {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                setText("")
            }



            return@setOnTouchListener false
        }


        setCompoundDrawables(null, null, null, null)
        addTextChangedListener(object : TextWatcher {


            // first and second are 1-based positions that must hold the separator during
            // validation. The two SeparatorPos values are 1-based positions after which
            // formatDigits inserts one. The prefix branch overwrites first and thirdSeparatorPos.
            private val maxLength = 31
            private val maxDigits = 24
            private var first = 5
            private val second = 9
            private var thirdSeparatorPos = 4
            private val fourthSeparatorPos = 7
            private val separator = (0x0020).toChar()


            override fun afterTextChanged(editable: Editable) {

                // In the mobile layout, indexes 4 and 8 must be spaces and everything else digits.
                // Typing "09123" fails at index 4 and is rebuilt as "0912 3".
                if (teleComeNumber == 0) {

                    if (!isValidFormat(editable, maxLength, first, second, separator)) {
                        val output = formatDigits(
                            extractDigits(editable, maxDigits),
                            thirdSeparatorPos,
                            fourthSeparatorPos,
                            separator
                        )
                        // The replace re-enters afterTextChanged. The rebuilt text matches the
                        // pattern, so the second call leaves it unchanged and the recursion ends.
                        editable.replace(0, editable.length, output, 0, output.length)
                    }
                } else {

                    // In the prefix layout only index 3 must be a space, so "0211" becomes "021
                    // 1". The same position is passed twice, which gives a single separator.
                    first = 4
                    thirdSeparatorPos = 3
                    if (!isValidFormat(editable, maxLength, 4, 4, separator)) {
                        val output = formatDigits(
                            extractDigits(editable, maxDigits),
                            thirdSeparatorPos,
                            thirdSeparatorPos,
                            separator
                        )
                        editable.replace(0, editable.length, output, 0, output.length)
                    }
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }


            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }


            // Empty text is valid. Character.isDigit also accepts non-ASCII decimal digits, so
            // these survive formatting unchanged.
            private fun isValidFormat(
                editable: Editable,
                maxLength: Int,
                first: Int,
                second: Int,
                separator: Char
            ): Boolean {
                var valid = editable.length <= maxLength
                for (i in 0 until editable.length) {
                    valid = valid and
                            if (i > 0 && ((i + 1) == first || (i + 1) == second)) {
                                separator == editable[i]
                            } else {
                                Character.isDigit(editable[i])
                            }
                }
                return valid
            }

            // Unused slots keep the zero char default, which formatDigits skips.
            private fun extractDigits(editable: Editable, maxDigits: Int): CharArray {
                val digits = CharArray(maxDigits)
                var index = 0
                var i = 0
                while (i < editable.length && index < maxDigits) {
                    val ch = editable[i]
                    if (Character.isDigit(ch)) {
                        digits[index++] = ch
                    }
                    i++
                }
                return digits
            }


            // With pos 4 and 7, "09123456789" gives "0912 345 6789". Output can end in a separator
            // when the digits stop at a boundary, for example four digits give "0912 ".
            private fun formatDigits(
                digits: CharArray,
                pos1: Int,
                pos2: Int,
                separator: Char
            ): String {
                val sb = StringBuilder()
                for (i in digits.indices) {
                    if (digits[i].code != 0) {
                        sb.append(digits[i])

                        if (i > 0 && i < digits.size - 1) {
                            if (i + 1 == pos1 || i + 1 == pos2) {
                                sb.append(separator)
                            }
                        }
                    }
                }
                return sb.toString()
            }
        })
    }

    /**
     * Returning true marks paste as handled, so the default paste does not also run. Without
     * callbacks, the default paste runs.
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste && listeners.isNotEmpty()) {
            pasteFromClipboard()
            return true
        }
        return super.onTextContextMenuItem(id)
    }



    /**
     * This runs once per listener. It replaces the text with the digits from the first clip item
     * and moves the cursor to the end. Listeners are told only when at least 11 digits are
     * present, and they get just the first 11.
     */
    private fun pasteFromClipboard() {
        listeners.forEach { listener ->
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?


            if (clipboard != null && clipboard.primaryClip != null) {
                val clip = clipboard.primaryClip
                val pastedText =
                    clip!!.getItemAt(0).text?.toString()?.filter { it.isDigit() }?.toString()
                // setText runs the length filter and the formatting watcher synchronously, so
                // trimmedText below already holds the filtered digits without spaces.
                setText(pastedText)
                setSelection(text.toString().length)


                if (trimmedText.length >= 11) {
                    listener.onTextChanged(
                        TextUtils.substring(
                            trimmedText,
                            0,
                            11
                        )
                    )
                }
            }
        }
    }


    val trimPhoneNumber: String
        get() = text?.trim().toString().toEnglishDigits().replace(" ", "")


    fun addListener(listener: TextCallback) {
        try {
            listeners.add(listener)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * In mobile mode only emptiness and the "09" start are tested: "0", "09" and "0912" pass,
     * while "0812" fails. In the other mode empty text passes, and non-empty text must start with
     * a single 0, not "00".
     */
    fun validateMobileNumber(): Either<String, Boolean> {
        return if (teleComeNumber == 0) {
            if (trimmedText.isEmpty()) {
                return Either.Left(resources.getString(R.string.mobile_number_is_required))
            } else if (trimmedText.length >= 2 && !trimmedText.startsWith("09")) {
                Either.Left(resources.getString(R.string.phone_number_invalid))
            } else {
                Either.Right(true)
            }

        } else if (trimmedText.isNotEmpty() && trimmedText[0].toString() != "0") {
            Either.Left(resources.getString(R.string.national_national_code_invalid))
        } else if (trimmedText.isNotEmpty() && trimmedText.startsWith("00")) {
            Either.Left(resources.getString(R.string.national_national_code_invalid))
        } else {
            Either.Right(true)
        }
    }

    /**
     * Mobile rules apply whatever teleComeNumber is. "0912345678" (10 chars) gets the length
     * message, "09123456789" passes, and "0" alone is invalid because the length-2 test fails
     * first.
     */
    fun validateMobileNumberStrict(): Either<String, Boolean> {
        return when {
            trimmedText.isEmpty() -> {
                Either.Left(resources.getString(R.string.phone_number_is_required))
            }
            trimmedText.isNotEmpty() && trimmedText[0].toString().startsWith("0") -> {
                if (trimmedText.length >= 2
                    && trimmedText[1].toString().startsWith("9")
                ) {
                    if (trimmedText.isEmpty() || trimmedText.length < 11) {
                        Either.Left(resources.getString(R.string.phone_number_length_validate))
                    } else {
                        Either.Right(true)
                    }
                } else {
                    Either.Left(resources.getString(R.string.phone_number_invalid))
                }
            }
            else -> {
                Either.Left(resources.getString(R.string.phone_number_invalid))
            }
        }
    }

    val trimmedText: String
        get() = text?.trim().toString().toEnglishDigits().replace(" ", "")


    /**
     * Replaces every filter, including the one chosen at construction.
     */
    fun setMaxLength(maxLength: Int) {
        filters = arrayOf(LengthFilter(maxLength))
    }





}
