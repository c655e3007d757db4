/*
 * Material text field that, after the default paste, keeps only the digits from the clipboard's
 * first item after toEnglishDigits and puts the cursor at the end. As a menu item click listener,
 * it routes each item by id through the same handler, so an item with id android.R.id.paste gets
 * the same filtering.
 */
package digital.neobank.core.components

import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import com.google.android.material.textfield.TextInputEditText
import digital.neobank.core.extentions.toEnglishDigits

class CustomETShebaNumber : TextInputEditText, MenuItem.OnMenuItemClickListener {

    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context?, attrs: AttributeSet?) : super(ctx!!, attrs)
    constructor(ctx: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx!!, attrs, defStyleAttr)

    override fun onTextContextMenuItem(id: Int): Boolean {
        val consumed = super.onTextContextMenuItem(id)
        when (id) {
            android.R.id.paste -> onPaste()
        }
        return consumed
    }

    private fun onPaste() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboard != null && clipboard.primaryClip != null) {
            val clipData = clipboard.primaryClip
            val clipText = clipData!!.getItemAt(0).text
            val text: String? = clipText?.toString()
            setText(text?.toEnglishDigits()?.filter {
                it.isDigit()
            })
            // The text holds only digits here, so trimming changes nothing and the selection lands
            // at the end.
            setSelection(this.text?.trim().toString().length)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return onTextContextMenuItem(item.itemId)
    }

}
