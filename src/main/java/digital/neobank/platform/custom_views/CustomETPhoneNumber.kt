/*
 * Phone-number field that inserts grouping spaces as characters are typed and shows a validation
 * icon once digits are entered. phoneType, read from the type attribute at construction, selects
 * mobile grouping (spaces at lengths 5, 9 and 14) or prefix grouping (one space after three
 * digits). It also selects the length limit and the rules used by validatePhoneNumber. Tapping the
 * left icon clears both the icon and the text. trimmedText strips the inserted spaces before any
 * length check.
 */
package digital.neobank.platform.custom_views

import android.content.Context
import android.content.res.TypedArray
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.widget.EditText
import androidx.core.content.ContextCompat
import digital.neobank.core.extentions.setOnTextChangeListener
import digital.neobank.core.util.Either
import kotlin.math.roundToInt
import digital.neobank.R

class CustomETPhoneNumber : EditText {
    constructor(ctx: Context) : super(ctx) { setupView(null) }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) { setupView(attrs) }
    constructor(context: Context?, attrs: AttributeSet?, i: Int) : super(context, attrs, i) { setupView(attrs) }

    /**
     * 0 means mobile and any other value means landline, with a 3-digit prefix. It can later be
     * changed through setTeleComeNumber.
     */
    var phoneType: Int = 0
        private set

    private fun setupView(attrs: AttributeSet?) {

        val attributes: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.custom_edit_text)

        if (attributes.hasValue(R.styleable.custom_edit_text_attr_type))
            phoneType = attributes.getInt(R.styleable.custom_edit_text_attr_type, 0)
        attributes.recycle()
        maxLines = 1
        inputType = InputType.TYPE_CLASS_PHONE
        gravity = Gravity.RIGHT
        // 14 holds "0912 345 6789" (13 chars) and 12 holds "021 12345678". The limit is not
        // updated when phoneType changes.
        filters =
            arrayOf(LengthFilter(if (phoneType == 0) 14 else 12))
        val scale = resources.displayMetrics.density
        setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (compoundDrawables[0] != null && event.x <= (compoundDrawables[0].bounds.width())) {
                    setCompoundDrawables(null, null, null, null)
                    setText("")
                }
            }
            return@setOnTouchListener false
        }
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        this.setOnTextChangeListener {
            if (phoneType == 0) {
                // When the text ends in a space, no space is inserted, so deleting back to a
                // space does not add another one.
                if (text.toString().endsWith(" ")) {
                    return@setOnTextChangeListener
                } else {
                    // Insert a space before the last typed character at the group boundaries
                    if (text?.length == 5 || text?.length == 9 || text?.length == 14) {
                        // setText re-enters this listener with one more character, a length
                        // outside the trigger set, so it stops. Typing the fifth digit of "09123"
                        // gives "0912 3", and the ninth gives "0912 345 6".
                        setText(StringBuilder(text.toString()).insert(text.toString().length - 1, " ").toString())
                        setSelection(getText().length)
                    }
                }

                if (trimmedText.length > 1) {
                    val icon = ContextCompat.getDrawable(context, R.drawable.ic_validation)
                    // 15 dp converted to pixels, for example 30 px at density 2.0. After more than
                    // one digit, the icon is removed only by the clearing tap.
                    icon?.setBounds(0, 0, (15 * scale).roundToInt(), (15 * scale).roundToInt())
                    setCompoundDrawables(icon, null, null, null)
                }
            }
            else {
                // Once any space exists nothing more is inserted. A fourth character turns "0213"
                // into "021 3".
                if (text.toString().contains(" ")) {
                    return@setOnTextChangeListener
                } else {
                    if (text?.length == 4) {
                        setText(StringBuilder(text.toString()).insert(text.toString().length - 1, " ").toString())
                        setSelection(getText().length)
                    }
                }
                if (trimmedText.length > 1) {
                    val icon = ContextCompat.getDrawable(context, R.drawable.ic_validation)
                    icon?.setBounds(0, 0, (15 * scale).roundToInt(), (15 * scale).roundToInt())
                    setCompoundDrawables(icon, null, null, null)
                }
            }
        }
    }

    val trimPhoneNumber: String
        get() = text.trim().toString().replace(" ", "")

    /**
     * For phoneType 0 the result equals validatePhoneNumberStrict. Otherwise the text must start
     * with 0 and have at least 11 digits: "02112345678" passes, and a non-zero start gets the
     * national-code message.
     */
    fun validatePhoneNumber(): Either<String, Boolean> {
        if (phoneType == 0) {
            return when {
                trimmedText.isEmpty() -> Either.Left(resources.getString(R.string.phone_number_is_required))
                trimmedText.isNotEmpty() && trimmedText[0].toString().startsWith("0") -> {
                    when {
                        trimmedText.length >= 2 && trimmedText[1].toString().startsWith("9") -> {
                            if (trimmedText.isEmpty() || trimmedText.length < 11) {
                                Either.Left(resources.getString(R.string.phone_number_length_validate))
                            } else {
                                Either.Right(true )
                            }
                        }
                        else -> Either.Left(resources.getString(R.string.phone_number_invalid))
                    }
                }
                else -> Either.Left(resources.getString(R.string.phone_number_invalid))
            }
        } else {
            return when {
                trimmedText.isEmpty() -> Either.Left(resources.getString(R.string.landline_number_is_required))
                trimmedText.isNotEmpty() && trimmedText[0].toString().startsWith("0") -> {
                    when {
                        trimmedText.isEmpty() || trimmedText.length < 11 -> Either.Left(
                            resources.getString(
                                R.string.phone_number_length_validate
                            )
                        )
                        else -> Either.Right(true)
                    }
                }
                else -> Either.Left(resources.getString(R.string.national_national_code_invalid))
            }
        }
    }

    /**
     * Mobile rules apply whatever phoneType is: a "09" start and at least 11 chars. "0912345678"
     * fails on length.
     */
    fun validatePhoneNumberStrict(): Either<String, Boolean> {
        return when {
            trimmedText.isEmpty() -> Either.Left(resources.getString(R.string.phone_number_is_required))
            trimmedText.isNotEmpty() && trimmedText[0].toString().startsWith("0") -> {
                when {
                    trimmedText.length >= 2 && trimmedText[1].toString().startsWith("9") -> {
                        if (trimmedText.isEmpty() || trimmedText.length < 11) {
                            Either.Left(resources.getString(R.string.phone_number_length_validate))
                        } else {
                            Either.Right(true)
                        }
                    }
                    else -> Either.Left(resources.getString(R.string.phone_number_invalid))
                }
            }
            else -> Either.Left(resources.getString(R.string.phone_number_invalid))
        }

    }

    /**
     * Unlike the mobile-number field, no digit conversion is applied here. Only spaces are
     * removed, so the formatter's separators never count toward lengths.
     */
    val trimmedText: String
        get() = text?.trim().toString().replace(" ", "")


    fun setMaxLength(maxLength: Int) {
        filters = arrayOf(LengthFilter(maxLength))
    }

    /**
     * Affects formatting and validatePhoneNumber from the next call on, but not the length filter
     * chosen in setupView.
     */
    fun setTeleComeNumber(type: Int) {
        this.phoneType = type
    }
}
