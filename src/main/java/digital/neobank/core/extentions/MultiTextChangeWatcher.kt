/*
 * Sends text changes from any number of fields to one shared handler, read at each change, so
 * fields added before setHandler report once it is set; until then their changes are dropped.
 */
package digital.neobank.core.extentions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Watches several fields with one handler: each change hands the handler the field and its text. */
class MultiTextChangeWatcher {

    private var handler: TextChangeHandler? = null

    fun add(editText: EditText): MultiTextChangeWatcher {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                handler?.onTextChanged(editText, s)
            }
        })
        return this
    }

    /**
     * Replaces any earlier handler for every field added so far; like add, it returns this watcher
     * so calls chain.
     */
    fun setHandler(handler: TextChangeHandler): MultiTextChangeWatcher {
        this.handler = handler
        return this
    }
}
