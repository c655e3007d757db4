/*
 * Collects Kotlin extension helpers for Android text views and input fields. They format amounts
 * with grouped thousands, mark parts of text with colour, bold or size spans, show or hide views
 * based on their text, copy and share text, and check phone-number and national-code input. Most
 * helpers are stateless and change the receiver once per call. The validation helpers instead
 * install focus and text-change listeners that keep running, read the field through
 * getNormalizedText on each event, and report either through an output callback or through the
 * TextInputLayout's error text and stroke colour. setFilterWithMaxLength puts filterCharacterTypes
 * ahead of an optional length filter.
 */
package digital.neobank.core.extentions

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import digital.neobank.core.util.Either
import digital.neobank.core.util.Either.Left
import digital.neobank.core.util.Either.Right
import digital.neobank.features.broker.IncomeType
import digital.neobank.features.home.AlignmentType
import digital.neobank.R
import digital.neobank.core.util.normalizeNumber
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.Format

/**
 * Converts through amount.toString() so BigDecimal gets the decimal text rather than the exact
 * binary value. The pattern has no fraction digits, so the value is rounded to a whole number and
 * grouped in threes with the default locale's separator, e.g. 1234567.4 gives "1,234,567".
 */
fun formatDoubleAmount(amount: Double): String {
    val amount2 = BigDecimal(amount.toString())
    val formatter: Format = DecimalFormat("###,###,###,###,###,###")
    return formatter.format(amount2).toString()
}

fun TextInputEditText.getTextWithoutSpaces(): String {
    // Trims outer whitespace, then removes every ASCII space inside, e.g. " 0912 345 " gives
    // "0912345".
    return text?.trim().toString().replace(" ", "")
}

/**
 * Colours every case-insensitive match of pair.second in the TextView pair.first. The receiver
 * must be a TextView or the cast throws.
 */
private fun highlightSearchTerm(pair: Pair<View, String>) {
    val text = (pair.first as TextView).text.toString()
    val searchTerm = pair.second
    // The spannable is built from the plain string, so any spans the view already had are dropped
    // when it is written back.
    val spannable = SpannableString(text)

    var startIndex = text.indexOf(searchTerm, 0, true)
    // An empty term skips the loop, which would otherwise never advance. Matches do not overlap
    // because the next search starts at the end of the current one: "banana" searched for "ana"
    // marks only index 1 to 4.
    while (searchTerm.isNotEmpty() && startIndex >= 0) {
        val endIndex = startIndex + searchTerm.length
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    (pair.first as TextView).context,
                    R.color.highlight
                )
            ),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        startIndex = text.indexOf(searchTerm, startIndex + searchTerm.length, true)
    }

    (pair.first as TextView).text = spannable
}

/**
 * Same matching as highlightSearchTerm, but colorId is a colour resource chosen by the caller
 * instead of the fixed highlight colour.
 */
fun Pair<View, String>.highlightSearchTermWithColor(colorId: Int) {
    val text = (this.first as TextView).text.toString()
    val searchTerm = this.second
    val spannable = SpannableString(text)

    var startIndex = text.indexOf(searchTerm, 0, true)
    while (searchTerm.isNotEmpty() && startIndex >= 0) {
        val endIndex = startIndex + searchTerm.length
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    (this.first as TextView).context,
                    colorId
                )
            ),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        startIndex = text.indexOf(searchTerm, startIndex + searchTerm.length, true)
    }

    (this.first as TextView).text = spannable
}

fun EditText.consumeEnterKey() {
    // Returns true only for the key-down of Enter, which stops that event from reaching the field.
    // Enter's key-up and every other key return false and pass through, and a null event also
    // gives false.
    setOnKeyListener { _, keyCode, event ->
        event?.let {
            //If the keyevent is a key-down event on the "enter" button
            if (it.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                true // Consume event
            } else {
                false
            }
        } ?: false
    }
}

// Strips every character that is neither an English nor a Persian digit
fun EditText.acceptDigitsOnly() {
    val englishDigits = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "0")
    val persianDigits = arrayOf(
        "\u06f1", "\u06f2", "\u06f3", "\u06f4", "\u06f5", "\u06f6", "\u06f7", "\u06f8", "\u06f9",
        "\u06f0"
    )
    // Holds the last value this listener wrote. If the next change normalizes to the same string,
    // the listener returns at once, so its own setText calls are not filtered again.
    var lastText = ""
    addTextChangeListener {
        if (getNormalizedText() == lastText) return@addTextChangeListener
        val current = text.toString()
        // Loops over the text captured before any edit. Each disallowed character removes all of
        // its copies from the normalized text, and the field is rewritten once per such character
        // found.
        for (char in current) {
            if (!englishDigits.contains(char.toString()) && !persianDigits.contains(char.toString())) {
                lastText = getNormalizedText().replace(char.toString(), "")
                setText(lastText)
            }
        }
    }
}

/**
 * Inserts a space when the raw length reaches 5, 9 or 14, placing it before the character just
 * typed, e.g. "09123" becomes "0912 3". It then checks the normalized text: it must start with
 * "09" and have at least 11 characters to return Right(true). Otherwise it returns Left with a
 * message.
 */
fun TextInputEditText.validatePhoneNumber(): Either<String, Boolean> {
    var inputPhoneNumber = this.text.toString()
    val count = this.text?.length
    // Text that ends in a space stops here with an empty Left, before any reformatting or checks.
    if (inputPhoneNumber.endsWith(" ")) return Left("")
    else if (count == 5 || count == 9 || count == 14) {
        val leftHand = inputPhoneNumber.substring(0, inputPhoneNumber.length - 1)
        val rightHand = " "
        inputPhoneNumber = StringBuilder(inputPhoneNumber).insert(
            leftHand.length,
            rightHand
        ).toString()
        // Resetting the text moves the cursor, so it is put back at the end so typing can
        // continue.
        this.setText(inputPhoneNumber)
        this.text?.let { text ->
            this.setSelection(text.length)
        }
    }

    if (getNormalizedText().length == 0)
        return Left(
            this.resources.getString(
                R.string.phoneNumberRequired
            )
        )
    // First character not '0' gives the prefix error. A '0' followed by anything but '9' also
    // gives the prefix error. "09" with fewer than 11 characters gives the incomplete message.
    return if (getNormalizedText().isNotEmpty() && getNormalizedText()[0].toString() == "0")
        if (getNormalizedText().length >= 2 && getNormalizedText()[1].toString() == "9")
            if (getNormalizedText().isEmpty() || getNormalizedText().length < 11)
                Left(
                    this.resources.getString(
                        R.string.phoneNumberIncomplete
                    )
                )
            else
                Right(true)
        else
            Left(
                this.resources.getString(
                    R.string.phoneNumberInvalidPrefix
                )
            )
    else
        Left(this.resources.getString(R.string.phoneNumberInvalidPrefix))
}

/**
 * Walks the view tree depth-first and highlights searchText in each TextView it reaches, EditText
 * included since it is a TextView. Views of other kinds are ignored.
 */
fun View.highlightTextInViews(searchText: String) {
    when (this) {
        is ViewGroup -> {
            for (i in 0 until this.childCount) {
                val child = this.getChildAt(i)
                child.highlightTextInViews(searchText)
            }
        }

        is TextView -> {
            highlightSearchTerm(Pair(this, searchText))
        }
    }
}

fun TextView.applyAlignment(alignmentType: AlignmentType) {
    // FIRST_STRONG lets the first strong character set the direction, so Persian and English text
    // each read their own way while gravity sets the side.
    this.textDirection = View.TEXT_DIRECTION_FIRST_STRONG
    this.gravity = when (alignmentType) {
        AlignmentType.LEFT -> Gravity.LEFT
        AlignmentType.RIGHT -> Gravity.RIGHT
        AlignmentType.CENTER -> Gravity.CENTER
    }
}

fun EditText.setRtlAlignment(isRtl: Boolean) {
    // isRtl=true gives end alignment with LTR direction. false gives start alignment with ANY_RTL
    // direction.
    val align = if (isRtl) View.TEXT_ALIGNMENT_TEXT_END else View.TEXT_ALIGNMENT_TEXT_START
    val direction = if (isRtl) View.TEXT_DIRECTION_LTR else View.TEXT_DIRECTION_ANY_RTL
    this.textAlignment = align
    this.textDirection = direction
}


/**
 * Character.isDigit matches any Unicode decimal digit, so Persian digits are bolded too. Each
 * digit gets its own one-character span, and spans set earlier on the text are lost when it is
 * replaced.
 */
fun TextView.boldDigits() {
    val text = this.text.toString()
    val spannable = SpannableString(text)

    for (i in text.indices) {
        if (Character.isDigit(text[i])) {
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                i,
                i + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    this.text = spannable
}


/**
 * The default false restores the normal stroke. The same colour is applied to both the box stroke
 * and the hint so they stay in step.
 */
fun TextInputLayout.updateBoxStrokeColor(isError: Boolean = false) {

    val color = if (isError) {
        ContextCompat.getColor(this.context, R.color.errorStroke)
    } else {
        ContextCompat.getColor(this.context, R.color.defaultStroke)
    }
    this.boxStrokeColor = color
    this.hintTextColor = color.toColorStateList()
}


/**
 * Same rounding and grouping as formatDoubleAmount, written as a Double receiver.
 */
fun Double.formatDoubleAmountText(): String {
    val amount2 = BigDecimal(this.toString())
    val formatter: Format = DecimalFormat("###,###,###,###,###,###")
    return formatter.format(amount2).toString()
}

fun TextView.setFormattedAmount(value: Double) {
    val amount2 = BigDecimal(value.toString())
    val formatter: Format = DecimalFormat("###,###,###,###,###,###")
    text = formatter.format(amount2).toString()
}

fun TextView.setPrefixedAmount(value: Double) {
    val amount = BigDecimal(value.toString())
    val formatter: Format = DecimalFormat("###,###,###,###,###,###")

    // The prefix resource is placed before the formatted number, with nothing added between them.
    text =
        this.resources.getString(R.string.amountPrefix) + formatter.format(amount)
}

fun TextView.setPrefixedAmountAlt(value: Double) {
    val amount = BigDecimal(value.toString())
    val formatter: Format = DecimalFormat("###,###,###,###,###,###")

    text =
        this.resources.getString(R.string.amountPrefixAlternative) + formatter.format(amount)
}


/**
 * The checks are not exclusive. When both isIncome and isRequired are true, the income format is
 * written last and wins. The plain amountFormat is used only when both flags are false.
 */
fun TextView.setAmountWithState(
    value: Double,
    isIncome: Boolean = false,
    isRequired: Boolean = false
) {
    val amount = BigDecimal(value.toString())
    val formatter: Format = DecimalFormat("###,###,###,###,###,###")
    if (isRequired) {
        text =
            this.resources.getString(R.string.amountRequiredFormat, formatter.format(amount).toString())
    }
    if (isIncome) {
        text =
            this.resources.getString(R.string.amountIncomeFormat, formatter.format(amount).toString())
    }
    if (!isIncome && !isRequired) {
        text =
            this.resources.getString(R.string.amountFormat, formatter.format(amount).toString())
    }


}

fun TextView.setHighlightedHtml(
    mainTextId: Int,
    highlightTextId: Int,
    color: String = "#FF8C22"
) {
    val normalText = context.getString(mainTextId)
    val highlightText = context.getString(highlightTextId)
    // The main and highlight strings are merged by buildHighlightedHtml and rendered through
    // Html.fromHtml, so any HTML characters in the resources are read as markup.
    text = Html.fromHtml(
        buildHighlightedHtml(
            normalText,
            highlightText,
            color
        )
    )
}

fun TextView.setHighlightedText(
    mainText: String,
    highLightText: String,
    color: String = "#FF8C22"
) {
    text = Html.fromHtml(
        buildHighlightedHtml(
            mainText,
            highLightText,
            color
        )
    )
}


/**
 * When shouldShow is false the message is cleared as well as hidden, so a later true call must
 * pass the text again.
 */
fun TextInputLayout.setErrorIf(shouldShow: Boolean, errorText: String?) {
    this.error = if (shouldShow) errorText else null
    this.isErrorEnabled = shouldShow
}

fun TextView.setLongAmount(value: Long) {
    // BigDecimal.valueOf(Long) is exact, so no rounding happens here. The amount is grouped and
    // then placed in the amountFormat template.
    val amount2 = BigDecimal.valueOf(value)
    val formatter: Format = DecimalFormat("###,###,###,###,###,###")
    text = this.resources.getString(R.string.amountFormat, formatter.format(amount2).toString())
}

fun TextView.setIntAmount(value: Int) {
    // Integers need no BigDecimal step, e.g. 1500000 gives "1,500,000".
    text = DecimalFormat("###,###,###,###,###,###").format(value).toString()
}

fun TextView.setLongAmountPlain(value: Long) {
    text = DecimalFormat("###,###,###,###,###,###").format(value).toString()
}

fun TextView.setNullableText(value: String?) {
    // Only null hides the view. An empty string still counts as present.
    setVisible(value != null)
    setText(value)
}

fun String.addLineBreaksAfterDots(): String {
    // Every '.' gets a line break after it, decimal points included, so "1.5" becomes "1.\n5".
    return this.replace(".", ".\n")
}

fun TextView.setOptionalText(value: String?) {
    // Unlike setNullableText, an empty string counts as absent here too.
    setVisibleOrGone(!value.isNullOrEmpty())
    text = value
}


/**
 * For FIXED and VARIABLE the title and a label resource are joined with a space. The 1.2x size
 * span covers index 0 up to the first '(' in the combined text, so that '(' and everything after
 * it keep their normal size. Any other type shows the plain title.
 */
fun TextView.setIncomeTypeTitle(title: String, type: IncomeType) {
    when (type) {
        IncomeType.FIXED -> {
            val spannable = SpannableString("$title ${this.rootView.context.getString(R.string.fixedIncomeLabel)}")
            val relativeSize = RelativeSizeSpan(1.2f)

            // Finds the first '(' in the joined string. It may sit in the title itself, not only
            // in the label.
            val parenIndex = run {
                var idx = -1
                for (i in spannable.indices) {
                    if (spannable[i] == '(') {
                        idx = i
                        break
                    }
                }
                idx
            }

            // EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take the larger size too.
            spannable.setSpan(
                relativeSize,
                0,
                parenIndex,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )

            text = spannable
        }

        IncomeType.VARIABLE -> {
            val spannable =
                SpannableString("$title ${this.rootView.context.getString(R.string.variableIncomeLabel)}")
            val relativeSize = RelativeSizeSpan(1.2f)

            val parenIndex = run {
                var idx = -1
                for (i in spannable.indices) {
                    if (spannable[i] == '(') {
                        idx = i
                        break
                    }
                }
                idx
            }

            spannable.setSpan(
                relativeSize,
                0,
                parenIndex,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )

            text = spannable
        }

        else -> {
            text = title
        }
    }
}


fun Activity.shareText(content: String, chooserTitle: String = "Share Via") {
    // Opens the system chooser with a plain-text share intent that carries content.
    ShareCompat.IntentBuilder.from(this).setType("text/plain").setChooserTitle(chooserTitle).setText(content)
        .startChooser()
}

fun TextView.setVisibleTextOrGone(text: CharSequence?) {
    // Null or empty hides the view and leaves its old text in place.
    if (text.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        setText(text)
    }
}

fun TextView.setVisibleIfNotBlank(text: String?) {
    // Also hides text made only of whitespace, which setVisibleTextOrGone would still show.
    if (text.isNullOrBlank()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        this.text = text
    }
}

/** Sets the text colour from a colour resource. */
fun TextView.setTextColorRes(colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

/** Sets the text to the string [before] followed by the string [text]. */
fun TextView.setTextResources(before: Int, text: Int) {
    this.text = context.getString(before) + context.getString(text)
}

/** Sets the text from a string resource; 0 (no resource) leaves the text as it is. */
fun TextView.setTextResource(resId: Int) {
    // Android never gives a real resource the id 0, so 0 works as a "no text" marker.
    if (resId != 0) setText(resId)
}

fun TextView.setTextAppearanceCompat(@StyleRes resId: Int) {
    // The one-argument setTextAppearance exists from API 23. Older versions need the deprecated
    // form that takes a Context.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setTextAppearance(resId)
    } else {
        @Suppress("DEPRECATION")
        setTextAppearance(context, resId)
    }
}

fun TextView.setMaskedText(otp: String?) {
    // A null value returns early and leaves the current text unchanged.
    val otpSafe = otp ?: return
    val maskedPin = otpSafe.maskMiddle()
    text = resources.getString(R.string.maskedValueFormat, "\u200e" + maskedPin)
}

fun EditText.getNormalizedText(): String {
    // Returns "" when the field has no text. Otherwise it trims, then passes the result to
    // normalizeNumber.
    return text?.toString()?.trim()?.normalizeNumber() ?: ""
}

fun EditText.clearLeadingZero() {
    val text = this.editableText.toString()
    // A lone "0" is kept. Longer text that starts with '0' clears the whole field, e.g. "05"
    // becomes "".
    if (text.length > 1 && text.startsWith("0")) {
        this.setText("")
    }
}

fun String.maskMiddle(): String {
    // Keeps the first four and last three characters around a fixed "****", e.g. "09123456789"
    // gives "0912****789". Needs at least four characters for substring(0, 4).
    val first = substring(0, 4)
    val last = substring(length - 3)
    return first + "****" + last
}

fun Context.copyToClipboard(text: String, message: String = "\u06a9\u067e\u06cc \u0634\u062f") {
    // Empty text is skipped, so an empty string never replaces the clipboard's current clip.
    if (text.isNotEmpty()) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("SampleBank", text)
        clipboard.setPrimaryClip(clip)
    }
}

fun TextView.copyViewText(message: String = "\u06a9\u067e\u06cc \u0634\u062f") {
    val text = this.text
    if (text.isNotEmpty()) {
        val clipboard =
            this.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the view's CharSequence rather than a String, so it passes whatever the view
        // currently holds.
        val clip = ClipData.newPlainText("SampleBank", this.text)
        clipboard.setPrimaryClip(clip)
    }
}


/**
 * Replaces any filters already on the field. A maxLength of 0 or less adds no length limit.
 */
fun EditText.setFilterWithMaxLength(maxLength: Int = 0) {
    val sequenceFilter = InputFilter { source, start, end, dest, dstart, dend ->
        filterCharacterTypes(source, start, end, dest, dstart, dend)
    }
    if (maxLength > 0) {
        val lengthFilter = InputFilter.LengthFilter(maxLength)
        // The type filter runs first, so a rejected chunk reaches the length filter as empty and
        // takes up none of the limit.
        filters = arrayOf(sequenceFilter, lengthFilter)
    } else
        filters = arrayOf(sequenceFilter)
}

/**
 * Follows the InputFilter contract: returning "" drops the whole inserted chunk from start to end,
 * and returning null accepts it unchanged. Look-ahead only sees the current chunk, so a mark that
 * arrives in a later insert is not checked against the character before it.
 */
fun filterCharacterTypes(
    source: CharSequence,
    start: Int,
    end: Int,
    dest: Spanned,
    dstart: Int,
    dend: Int
): CharSequence? {
    for (i in start until end) {
        val type: UByte = Character.getType(source[i]).toUByte()

        // Compares Int values of Character.getType against category constants. Categories not
        // listed fall through and the loop goes on.
        when (type.toInt()) {
            // Reject when followed by a non-spacing mark
            Character.LOWERCASE_LETTER.toInt()
            -> {
                if (i + 1 < end && Character.getType(source[i + 1]).toUByte().toInt() ==
                    Character.NON_SPACING_MARK.toInt()
                ) return ""
            }
            // Reject when followed by a non-spacing mark
            Character.OTHER_PUNCTUATION.toInt()
            -> {
                if (i + 1 < end && Character.getType(source[i + 1]).toUByte().toInt() ==
                    Character.NON_SPACING_MARK.toInt()
                ) return ""
            }
            // Reject when followed by a non-spacing mark
            Character.MATH_SYMBOL.toInt()
            -> {
                if (i + 1 < end && Character.getType(source[i + 1]).toUByte().toInt() ==
                    Character.NON_SPACING_MARK.toInt()
                ) return ""
            }
            // Reject a digit followed by a non-spacing mark and an enclosing mark
            Character.DECIMAL_DIGIT_NUMBER.toInt() -> {
                // The i + 1 < end check is already implied by i + 2 < end. Both guard the two
                // look-ahead reads.
                if (i + 1 < end && i + 2 < end && Character.getType(source[i + 1]).toUByte().toInt() ==
                    Character.NON_SPACING_MARK.toInt() &&
                    Character.getType(source[i + 2]).toUByte().toInt() ==
                    Character.ENCLOSING_MARK.toInt()
                ) return ""
            }
            // Disable completely by returning empty string
            Character.SURROGATE.toInt(),
            // Disable completely by returning empty string
            Character.OTHER_SYMBOL.toInt(),
            // Disable completely by returning empty string
            42 ->
                return ""
        }
    }

    return null
}

fun EditText.setOnTextChangeListener(onTextChange: Editable?.() -> Unit = {}) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val text = s.toString()
            // isValidInput is checked on the whole text. When it fails, only the last character is
            // deleted, on the assumption that the newest input caused it. onTextChange is called
            // in every branch, with the Editable after any deletion.
            if (text.isNotEmpty()) {
                if (!text.isValidInput()) {
                    val start = text.length - 1
                    // Editing the Editable here starts afterTextChanged again with the shorter
                    // text.
                    s?.delete(start, text.length)
                    onTextChange.invoke(s)
                } else onTextChange.invoke(s)
            } else onTextChange.invoke(s)
        }
    })
}

fun TextInputEditText.setNationalCodeValidation(
    tvInputNationalCode: TextInputLayout,
    checkLength: Boolean = false,
    emptyValidation: Boolean = true,
    output: (String, isError: Boolean) -> Unit
) {
    // checkLength raises the required length from 10 to 11 characters.
    val maxLen = if (checkLength) 11 else 10

    // Errors show only when the field loses focus while holding too few characters. When a branch
    // yields null, the elvis falls back to the general message, and isErrorEnabled decides whether
    // any message is seen.
    this.setOnFocusChangeListener { _, hasFocus ->
        if (emptyValidation) {
            val shouldShowError =
                getNormalizedText().isNotEmpty() && !hasFocus && getNormalizedText().length < maxLen
            val isInValidationState = hasFocus && getNormalizedText().length < maxLen

            tvInputNationalCode.error =
                this.context.getString(
                    when {
                        shouldShowError -> if (checkLength) R.string.nationalCodeElevenDigitsError else R.string.nationalCodeTenDigitsError
                        isInValidationState -> null
                        else -> R.string.nationalCodeError
                    } ?: R.string.nationalCodeError
                )

            // Set after the error text, because assigning error to a TextInputLayout turns error
            // display on. This line then hides it again when no error applies.
            tvInputNationalCode.isErrorEnabled = shouldShowError
            tvInputNationalCode.updateBoxStrokeColor(shouldShowError)
        }
    }

    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Clearing the field resets stroke and error at once, without waiting for a focus
            // change.
            if (s.toString().isEmpty()) {
                tvInputNationalCode.updateBoxStrokeColor()
                tvInputNationalCode.error = null
                tvInputNationalCode.isErrorEnabled = false
            }

            // Reports isError=true until the normalized text reaches maxLen, e.g. with maxLen 10,
            // nine digits give true and ten give false.
            output(
                getNormalizedText(),
                !(getNormalizedText().length >= maxLen && getNormalizedText().isNotEmpty())
            )
        }
    })
}


fun TextInputEditText.setPhoneNumberValidation(
    tvInputPhoneNumber: TextInputLayout,
    allowPartialLengthOnLoseFocus: Boolean = false,
    output: (String, isError: Boolean) -> Unit
) {
    // Checks run on every focus change. A red state is shown only after focus is lost, when the
    // text is under 11 characters or does not start with "09". allowPartialLengthOnLoseFocus turns
    // both off.
    this.setOnFocusChangeListener { _, hasFocus ->
        val shouldShowErrorAfterFocusLoss =
            !allowPartialLengthOnLoseFocus && getNormalizedText().isNotEmpty() && !hasFocus && getNormalizedText().length < 11

        val isInvalidAfterRequest =
            hasFocus && getNormalizedText().length < 11

        val isPattern09Validation =
            getNormalizedText().isNotEmpty() && !getNormalizedText().startsWith("09") && !hasFocus

        val isPatternStart09 =
            getNormalizedText().isNotEmpty() && hasFocus

        // Branches are tried in order, so a wrong prefix is reported before a short length. Each
        // null result falls back through the elvis to phoneNumberError.
        tvInputPhoneNumber.error =
            this.context.getString(
                when {
                    allowPartialLengthOnLoseFocus ->
                        if (!isPatternStart09) R.string.phoneNumberError else null

                    isPattern09Validation -> R.string.phoneNumberInvalidPrefix
                    isInvalidAfterRequest -> null
                    shouldShowErrorAfterFocusLoss -> R.string.phoneNumberTooShort
                    else -> R.string.phoneNumberError
                } ?: R.string.phoneNumberError
            )

        // The prefix error counts only when partial length is not allowed, matching the stroke
        // colour to the enabled state.
        val finalErrorState =
            shouldShowErrorAfterFocusLoss || (isPattern09Validation && !allowPartialLengthOnLoseFocus)

        tvInputPhoneNumber.updateBoxStrokeColor(finalErrorState)
        tvInputPhoneNumber.isErrorEnabled = finalErrorState
    }

    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (s.toString().isEmpty()) {
                tvInputPhoneNumber.updateBoxStrokeColor()
                tvInputPhoneNumber.error = null
                tvInputPhoneNumber.isErrorEnabled = false
            }

            // Partial mode accepts any three or more characters. Strict mode needs a "09" prefix
            // and at least 11 characters, e.g. "0912345678" reports an error and "09123456789"
            // does not.
            if (allowPartialLengthOnLoseFocus) {
                output(
                    getNormalizedText(),
                    when {
                        getNormalizedText().isNotEmpty() && getNormalizedText().length >= 3 -> false
                        else -> true
                    }
                )
            } else {
                output(
                    getNormalizedText(),
                    when {
                        getNormalizedText()
                            .startsWith("09") && getNormalizedText().length >= 11 && getNormalizedText().isNotEmpty() -> false

                        else -> true
                    }
                )
            }
        }
    })
}
