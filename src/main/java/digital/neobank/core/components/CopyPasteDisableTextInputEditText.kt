package digital.neobank.core.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/** A text field whose text can't be cut, copied or pasted (the context menu's text actions are refused). */
class CopyPasteDisableTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputEditText(context, attrs) {

    init {
        isLongClickable = false
    }

    override fun onTextContextMenuItem(id: Int): Boolean = when (id) {
        android.R.id.cut, android.R.id.copy, android.R.id.paste, android.R.id.pasteAsPlainText -> false
        else -> super.onTextContextMenuItem(id)
    }
}
