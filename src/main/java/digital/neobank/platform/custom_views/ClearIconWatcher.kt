package digital.neobank.platform.custom_views

import android.widget.EditText
import digital.neobank.R

/**
 * Text callback of [CustomETInput]: shows the clear icon at the field's left while it holds text
 * (a tap on it clears the field), and no icon when it is empty. [density] sizes the icon (24dp).
 */
class ClearIconWatcher(private val field: EditText, private val density: Float) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text.isEmpty()) {
            field.setCompoundDrawables(null, null, null, null)
            return
        }
        val icon = field.context.getDrawable(R.drawable.ic_close) ?: return
        val size = (24 * density).toInt()
        icon.setBounds(0, 0, size, size)
        field.setCompoundDrawables(icon, null, null, null)
    }
}
