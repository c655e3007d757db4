package digital.neobank.core.extentions

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.google.android.material.textfield.TextInputEditText

// The helpers the wallet settlement screens (features/profile/wallet) call, over the app's own.

/** The amount typed, in words (rials), as the amount field's helper text shows it. */
object AmountFormatter {
    fun format(amount: Double): String = toPersianWords(amount.toLong())
}

/** Groups the typed digits in threes as the amount is typed. */
fun EditText.formatAsAmount(context: Context) = formatSeparatorsMoneyFormat()

/** Sets the text, an empty one for null. */
fun EditText.setTextOrEmpty(value: String?) = setText(value.orEmpty())

/** The length of the field's text (digits made Latin). */
fun getTextLength(view: TextInputEditText, label: String, value: TextInputEditText): Int = value.getNormalizedText().length

/** The image at [url]; nothing for an empty one. */
fun ImageView.loadImage(url: String?) {
    if (!url.isNullOrEmpty()) loadUrlImage(url, 0)
}

/** The image at [url]; nothing for an empty one. */
fun ImageView.loadImageUri(url: String?) = loadImage(url)

/** A row's dash line: shown, or kept in the layout but not drawn. */
fun View.showDashLine(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/** The bank's name with its suffix, e.g. "<name> bank". */
fun formatBankLabel(name: String?, suffix: String): String = "${name.orEmpty()} $suffix".trim()

/** The amount the text holds, without its separators; 0 for none. */
fun String.toLongAmount(): Long = replace(",", "").toEnglishDigits().toLongOrNull() ?: 0L

/** A throttled click (500 ms). */
fun View.setDebouncedClick(onClick: () -> Unit) = setDebouncedClickListener(action = onClick)

/** The amount the text holds (its digits, in either script, without separators); 0 for none. */
fun String.parseAmount(): Double = toEnglishDigits().filter { it.isDigit() || it == '.' }.toDoubleOrNull() ?: 0.0
