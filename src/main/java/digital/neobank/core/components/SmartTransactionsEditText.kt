/*
 * Turns raw digit input into a formatted card number, sheba (IBAN) or other number, and detects
 * which kind it is from bank prefixes loaded through setBanksData. A TextWatcher sends every edit
 * to formatText, which strips separators, reformats, limits the length by the detected type,
 * restores the cursor and reports the raw text to the type listener. The updating flag keeps
 * formatText's own setText from running formatting again. Pasting replaces the text with the
 * clipboard's digits and refreshes the bank logo drawn at the end of the field.
 */
package digital.neobank.core.components

import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import digital.neobank.core.extentions.loadBitmapCallback
import digital.neobank.core.extentions.safeSubstring
import digital.neobank.core.extentions.stripSeparators
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.formatIban
import digital.neobank.core.util.groupBySeparator
import digital.neobank.core.util.normalizeNumber
import digital.neobank.core.util.DestinationType
import digital.neobank.R

class SmartTransactionsEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyle) {

    /**
     * Called with the separator-free, uppercased, trimmed text after each format pass, and once
     * right away when set.
     */
    private var currentTypeListener: ((String) -> Unit)? = null
    var cardPrefixes: List<String> = mutableListOf()
    var shabaPrefixes: List<String> = mutableListOf()
    var accountPrefixes: List<String> = mutableListOf()
    /**
     * Cleared by hideIcon, after which paste passes false to updateLogo so no start icon is drawn.
     */
    private var iconsVisible = true
    private var banks: List<BankDto> = mutableListOf()
    private var lastFormattedText: String = ""
    /**
     * Re-entrancy guard: setText inside formatText fires afterTextChanged again, and this flag
     * makes that nested call return at once.
     */
    private var updating = false

    fun setOnCurrentTypeListener(callback: ((String) -> Unit)?) {
        this.currentTypeListener = callback
        notifyTypeListener(getRawText())
    }

    fun getOnCurrentTypeListener(): ((String) -> Unit)? = currentTypeListener

    /**
     * Removes hyphens, spaces and slashes, so "6037-99" yields "603799"; a null text yields "".
     */
    fun getRawText(): String = text?.toString()?.replace(Regex("[- /]"), "")?.uppercase() ?: ""

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        lastFormattedText = ""
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                formatText(s)
            }
        })
    }

    private fun notifyTypeListener(raw: String) {
        setOnTypeListener(raw)
    }

    private fun formatNumber(normalized: String): String {
        return when {
            // Card prefixes are checked first, so a number matching both a card and a sheba prefix
            // is grouped as a card.
            matchesCardPrefix(normalized) -> normalized.groupBySeparator("-")
            matchesShebaPrefix(normalized) -> normalized.formatIban()
            else -> normalized.normalizeNumber().groupBySeparator(" ")
        }
    }

    private fun maxLengthFor(type: DestinationType): Int = when (type) {
        DestinationType.CARD_NUMBER -> 19
        DestinationType.SHEBA -> 32
        else -> 29
    }

    // True when no account prefix matches the number.
    private fun matchesAccountPrefix(normalized: String): Boolean {
        return !(
            accountPrefixes.any { prefix ->
                normalized.take(6) == prefix && normalized.normalizeNumber().length >= 6
            }
        )
    }

    private fun matchesCardPrefix(normalized: String): Boolean {
        return cardPrefixes.any { p ->
            normalized.take(6) == p && p.isNotEmpty() && normalized.normalizeNumber().length >= 6
        }
    }

    private fun matchesShebaPrefix(normalized: String): Boolean {
        // Compares characters 3 and 4 of the normalized number, e.g. "IR0120..." gives "20",
        // against each bank's sheba code; safeSubstring's null result becomes "", which cannot
        // match a non-empty prefix.
        return matchesAccountPrefix(normalized.normalizeNumber()) && shabaPrefixes.any { p ->
            (normalized.normalizeNumber().safeSubstring(3, 5) ?: "") == p && normalized.normalizeNumber().length >= 6 && normalized.isNotEmpty() && p.isNotEmpty()
        }
    }

    private fun pasteDigitsFromClipboard() {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager? ?: return
        if (!cm.hasPrimaryClip()) return
        val clip = cm.primaryClip
        if (clip == null || clip.itemCount <= 0) return
        val first = clip.getItemAt(0)
        if (first.text == null) return

        // filter on a String returns a String, so the result holds only digit characters.
        val raw = first.text.toString().normalizeNumber()
            .stripSeparators()
            .filter { it.isDigit() }
            .toString()

        // setText fires the TextWatcher, so the pasted digits are reformatted and the type
        // listener is notified before the logo update.
        this.setText(raw)
        this.setSelection(this.text?.trim().toString().length)
        updateLogo(raw, detectDestinationType(raw), iconsVisible, R.drawable.ic_card_type)
    }

    private fun setMaxLength(type: DestinationType) {
        val maxLen = maxLengthFor(type)
        // Replaces every existing input filter with this one length filter.
        this.filters = arrayOf(InputFilter.LengthFilter(maxLen))
    }

    private fun setOnTypeListener(raw: String) {
        val s = raw.trim()
        currentTypeListener?.invoke(s)
    }

    fun hideIcon() {
        iconsVisible = false
        this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    fun formatText(s: Editable?) {
        try {
            // Returning here leaves the flag set; the outer call that set it resets it.
            if (updating) return
            updating = true
            s?.let { editable ->
                val currentText = editable.toString()
                val selection = this.selectionStart
                val inputText = currentText.replace(Regex("[- /]"), "").uppercase()
                val inputCleared = inputText
                val formatted = formatNumber(inputCleared)
                // The type is detected from the formatted text, not the raw input, so the length
                // filter follows the grouping just applied.
                val detectedType = detectDestinationType(formatted.normalizeNumber())
                setMaxLength(detectedType)

                if (formatted != currentText) {
                    // Shifts the cursor by the change in length: a cursor at 7 in a 7-character
                    // text that grows to 9 moves to 9, then is capped at the formatted length and
                    // floored at 0.
                    val newSelection = selection + (formatted.length - currentText.length)
                    this.setText(formatted)
                    this.setSelection(minOf(newSelection, formatted.length).coerceAtLeast(0))
                }
                lastFormattedText = formatted
                setOnTypeListener(inputCleared)
            }
            // Reset here on the normal path and in the catch block when an exception is thrown
            // above.
            updating = false
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            updating = false
        }
    }

    fun detectDestinationType(normalized: String): DestinationType {
        return when {
            // Only CARD_NUMBER, SHEBA or UNKNOWN can be returned; a number matching neither kind
            // of prefix is UNKNOWN.
            matchesCardPrefix(normalized) -> DestinationType.CARD_NUMBER
            matchesShebaPrefix(normalized) -> DestinationType.SHEBA
            else -> DestinationType.UNKNOWN
        }
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // The default paste runs first; the clipboard digits then overwrite whatever it inserted.
        val result = super.onTextContextMenuItem(id)
        if (id == android.R.id.paste) {
            pasteDigitsFromClipboard()
        }
        return result
    }

    fun setBanksData(banks: List<BankDto>) {
        this.banks = banks
        // Each bank's comma-separated lists are flattened into one list; the current text is not
        // reformatted until the next edit.
        this.cardPrefixes = banks.flatMap { it.cardPrefixes.split(",") }
        this.shabaPrefixes = banks.map { it.shebaCodePrefix }
        this.accountPrefixes = banks.flatMap { it.accountPrefix.split(",") }
    }

        fun updateLogo(
            number: String = "",
            type: DestinationType?,
            iconVisible: Boolean = true,
            bankIcon: Int = R.drawable.ic_t9
        ) {
            // The start drawable is the given icon when visible, or none; the end drawable shows
            // the bank logo or a default.
            val id = if (iconVisible) ContextCompat.getDrawable(context, bankIcon) else null
            when (type) {
                DestinationType.UNKNOWN -> {
                    val default = ContextCompat.getDrawable(context, R.drawable.ic_n9)
                    this.post { setCompoundDrawablesWithIntrinsicBounds(id, null, default, null) }
                }
                DestinationType.CARD_NUMBER -> {
                    // Numbers with fewer than 6 characters leave the drawables unchanged.
                    if (number.length >= 6) {
                        val bin = number.substring(0, 6)
                        // Matches the bank whose comma-separated prefix list contains the
                        // first 6 digits, so every listed prefix of a bank is compared.
                        val bank = banks.find { it.cardPrefixes.split(",").any { p -> p == bin } }
                        bank?.logo?.let { logo ->
                            loadBitmapCallback(context, logo, callback = { drawable ->
                                this.post { setCompoundDrawablesWithIntrinsicBounds(id, null, drawable, null) }
                            })
                            // Returning skips the clear below; the logo loads through a callback
                            // and is set on the UI thread by post.
                            return
                        }
                        this.setCompoundDrawablesWithIntrinsicBounds(id, null, null, null)
                    }
                }
                DestinationType.SHEBA -> {
                    // Needs at least 5 characters to read the two-character bank code at positions
                    // 3 and 4.
                    if (number.length >= 5) {
                        val code = number.substring(3, 5)
                        val bank = banks.find { it.shebaCodePrefix == code }
                        bank?.logo?.let { logo ->
                            loadBitmapCallback(context, logo, callback = {
                                this.post { setCompoundDrawablesWithIntrinsicBounds(id, null, it, null) }
                            })
                            return
                        }
                        this.setCompoundDrawablesWithIntrinsicBounds(id, null, null, null)
                    }
                }
                else -> {
                    setCompoundDrawablesWithIntrinsicBounds(id, null, null, null)
                }
            }
        }

}
