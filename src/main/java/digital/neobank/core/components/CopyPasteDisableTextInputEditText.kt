package digital.neobank.core.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * A text field whose text can't be cut, copied or pasted (passwords, card numbers, CVV): the
 * context-menu actions for the clipboard do nothing.
 */
class CopyPasteDisableTextInputEditText : TextInputEditText {

    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs)
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr)

    override fun onTextContextMenuItem(id: Int): Boolean = when (id) {
        android.R.id.cut, android.R.id.copy, android.R.id.paste, android.R.id.pasteAsPlainText -> true
        else -> super.onTextContextMenuItem(id)
    }
}
