package digital.neobank.core.extentions

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import digital.neobank.core.util.normalizeNumber
import digital.neobank.platform.custom_views.ThrottledClickListener

/** Shows the view, or removes it from the layout (GONE) when [visible] is false. */
infix fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisibleOrGone(visible: Boolean) = setVisible(visible)

/** Lets the user edit the field, or shows it read-only. */
fun View.setEditable(editable: Boolean) {
    isEnabled = editable
}

/** This text followed by [other] (a resource's text after a given prefix). */
fun String.combineWith(other: String): String = this + other

/** A day or month of a date in two digits (5 -> 05). */
fun String.formatDatePart(): String = padStart(2, '0')

/** Keeps the characters a free-text field accepts (the app's text filter, no length limit). */
fun EditText.setTextFilter() = setFilterWithMaxLength()

fun View.setDebouncedClickListener(
    delayTime: Long = 500,
    action: () -> Unit
) {
    // Clicks within `delayTime` ms of the previous one (500 by default) are dropped by the
    // throttled listener.
    val listener = object : ThrottledClickListener(delayTime) {
        override fun onThrottledClick(v: View?) {
            action()
        }
    }
    // A ConstraintLayout Group draws nothing: its click goes to the views it groups (as Group.setOnClickListener).
    if (this is Group) referencedIds.forEach { rootView.findViewById<View>(it)?.setOnClickListener(listener) }
    else setOnClickListener(listener)
}

fun View.setOnDebouncedClickListener(action: () -> Unit) = setDebouncedClickListener(action = action)

fun View.setOnSafeClick(action: () -> Unit) = setOnDebouncedClickListener(action)

/** Enables or disables a button (its colours follow the enabled state). */
fun View.setButtonEnabled(enabled: Boolean) = setEnabledSelected(enabled)

/** Calls [action] with the field's whole text after each change. */
fun EditText.onTextChange(action: (String) -> Unit) = addTextChangeListener(action)

/** The field's whole text. */
fun EditText.getString(): String = text.toString()

/** The length of the field's text without its surrounding blanks and separators. */
fun EditText.getTrimmedETLength(): Int = getNormalizedText().length

/** Makes the field a password field: hidden characters, no suggestions. */
fun EditText.applyPasswordStyle(context: Context) {
    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    transformationMethod = PasswordTransformationMethod.getInstance()
}

/** Tints the field's underline (its background) with the given colour resource. */
fun EditText.setUnderlineColor(@ColorRes color: Int) {
    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
}

/** Marks the field as wrong (its underline in the error colour) or clears the mark. */
fun EditText.setErrorState(error: Boolean) = setUnderlineColor(if (error) digital.neobank.R.color.error else digital.neobank.R.color.primary)

/** Replaces Persian (۰-۹) and Arabic-Indic (٠-٩) digits with 0-9; other characters stay. */
fun String.toEnglishDigits(): String {
    val out = StringBuilder(length)
    for (c in this) {
        out.append(
            when (c) {
                in '\u06F0'..'\u06F9' -> '0' + (c - '\u06F0')
                in '\u0660'..'\u0669' -> '0' + (c - '\u0660')
                else -> c
            }
        )
    }
    return out.toString()
}

/** Gives the text the secondary text colour of [context]'s theme. */
fun TextView.applyTextTheme(context: Context) {
    val a = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorSecondary))
    a.getColorStateList(0)?.let { setTextColor(it) }
    a.recycle()
}

/** The characters from [start] to [end], or null when that range is not inside the string. */
fun String.safeSubstring(start: Int, end: Int): String? =
    if (start in 0..end && end <= length) substring(start, end) else null

/** The number without the separators that grouping puts in it (spaces, dashes, slashes). */
fun String.stripSeparators(): String = normalizeNumber()

/** Shows the view, or keeps its room empty (INVISIBLE) when [visible] is false. */
fun View.visibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/** Moves the keyboard to [editText] when it hasn't the focus, and puts it away when it has. */
fun androidx.fragment.app.Fragment.toggleKeyboard(editText: EditText) {
    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
    if (editText.hasFocus()) {
        editText.clearFocus()
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    } else {
        editText.requestFocus()
        imm.showSoftInput(editText, 0)
    }
}

/** The app's optional dialog (icon, title, message, confirm and dismiss); confirm runs [confirmAction], both close it. */
fun androidx.fragment.app.Fragment.showCustomDialog(
    title: String,
    message: String,
    iconRes: Int,
    confirmation: String,
    dismiss: String,
    @ColorRes titleColor: Int,
    confirmAction: () -> Unit,
) {
    val context = requireContext()
    val root = digital.neobank.databinding.DialogOptionalBinding.inflate(android.view.LayoutInflater.from(context))
    val dialog = androidx.appcompat.app.AlertDialog.Builder(context, digital.neobank.R.style.full_screen_dialog_with_dim)
        .setView(root.root).setCancelable(false).create()
    root.txtOptionalDialogTitle.text = title
    root.txtOptionalDialogTitle.setTextColor(ContextCompat.getColor(context, titleColor))
    root.txtOptionalDialogMessage.text = message
    root.imgOptionalDialog.setImageResource(iconRes)
    root.imgOptionalDialog.setVisible(true)
    root.btnOptionalDialogConfirm.text = confirmation
    root.btnOptionalDialogCancel.text = dismiss
    root.btnOptionalDialogConfirm.setOnDebouncedClickListener {
        dialog.dismiss()
        confirmAction()
    }
    root.btnOptionalDialogCancel.setOnDebouncedClickListener { dialog.dismiss() }
    dialog.show()
}

/** Whether this date's day comes before [other]'s day (the time of day aside). */
fun calendar.PersianCalendar.isBeforeDay(other: calendar.PersianCalendar): Boolean =
    compareValuesBy(this, other, { it.year }, { it.month }, { it.day }) < 0

/** Whether this date's day is on or before [other]'s (a range's check; the car services' filter maps the same name to isDateOnOrBeforeDate). */
fun calendar.PersianCalendar.isSameDate(other: calendar.PersianCalendar): Boolean = isDateOnOrBeforeDate(other)

/** Puts the cursor after the field's text. */
fun EditText.setSelectionToEnd() = setSelection(text.length)
