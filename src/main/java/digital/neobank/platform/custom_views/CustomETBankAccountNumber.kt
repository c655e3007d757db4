/*
 * An EditText for bank account numbers whose constructors set single-line phone input, a
 * 21-character cap and an AccountNumberWatcher that regroups the text with '/'. The getters return
 * the trimmed text, passed through cleanText, either with separators or as bare digits.
 * Context-menu cut and paste run the platform action first. Cut then tells the registered
 * TextChangeListeners the text is empty, and paste replaces the text with the clipboard's digits
 * alone.
 */
package digital.neobank.platform.custom_views

import android.content.Context
import android.content.ClipboardManager
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.MenuItem
import android.widget.EditText
import digital.neobank.core.extentions.toEnglishDigits as cleanText

private const val MAX_LEN_BANK_ACC = 18

class CustomETBankAccountNumber : EditText, MenuItem.OnMenuItemClickListener {
    constructor(ctx: Context) : super(ctx) {
        setupInput()
        listeners = ArrayList()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setupInput()
        listeners = ArrayList()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupInput()

        listeners = ArrayList()
    }

    /**
     * Every constructor calls this; the 21-character filter matches the watcher's maxLength, so
     * input stops once 18 digits and three separators fill the field.
     */
    private fun setupInput() {
        setMaxLines(1)
        this.inputType = InputType.TYPE_CLASS_PHONE
        // room for the digits plus three separators
        filters = arrayOf(InputFilter.LengthFilter(MAX_LEN_BANK_ACC + 3))
        addTextChangedListener(AccountNumberWatcher())
    }

    lateinit var listeners: ArrayList<TextChangeListener>

    fun addListener(listener: TextChangeListener) {
        try {
            listeners.add(listener)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    fun getPlainText(): String {
        return this.text?.trim().toString()
    }

    fun getAccountNumber(): String {
        return this.text.trim().toString().cleanText().replace("-", "/")
    }

    fun getTrimTextAccountBank(): String {
        // For example, '1234/56/78' gives '12345678'.
        return this.text.trim().toString().cleanText().replace("-", "").replace("/", "")
    }


    private fun notifyCleared() {
        listeners.forEach { it.onTextChanged("") }
    }

    private fun notifyCut() {
        listeners.forEach { it.onTextChanged("") }
    }

    /**
     * This runs after the platform paste and overwrites what it inserted with the digits of the
     * first clip item only. setText then lets the watcher regroup them, so 'IR 1234-5678' becomes
     * 1234/56/78, and the cursor moves to the end. A first item with no text yields no digits and
     * empties the field.
     */
    private fun pasteDigitsFromClipboard() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager? ?: return
        if (clipboard.primaryClip == null) {
            return
        }

        val item = clipboard.primaryClip!!
            .getItemAt(0).text.toString().cleanText()
        val stringBuilder = StringBuilder()
        for (char in item) {
            if (char.isDigit())
                stringBuilder.append(char)
        }

        val digits = stringBuilder.toString()
        setText(digits)
        val newText = text
        this.setSelection(newText.trim().toString().length)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return onTextContextMenuItem(item!!.itemId)
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // The platform action runs first and its result is returned unchanged; the extra handling
        // only follows it.
        val consumed = super.onTextContextMenuItem(id)
        when (id) {
            android.R.id.cut -> notifyCut()
            android.R.id.paste -> pasteDigitsFromClipboard()
        }
        return consumed
    }
}
