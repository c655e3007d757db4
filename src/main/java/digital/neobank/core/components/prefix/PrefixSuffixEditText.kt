package digital.neobank.core.components.prefix

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * A number field whose fixed prefix (e.g. the Sheba number's "IR") stands outside the text, and
 * whose typed text carries the spaces its input formatter inserts; [value] is the number alone.
 */
class PrefixSuffixEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputEditText(context, attrs) {

    val value: String
        get() = text?.toString()?.replace(" ", "") ?: ""
}
