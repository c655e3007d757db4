/*
 * A fluent helper that sends debounced clicks from every bound radio button to a single
 * RadioButtonStyler. withCallback must run before any bound button is clicked, because callback is
 * lateinit.
 */
package digital.neobank.core.components

import android.widget.RadioButton
import digital.neobank.core.extentions.setDebouncedClickListener

class RadioGroupBuilder {

    lateinit var callback: RadioButtonStyler

    fun withCallback(callback:RadioButtonStyler): RadioGroupBuilder {
        this.callback = callback
        return this
    }

    fun bindRadioButton(radioButton: RadioButton): RadioGroupBuilder {
        radioButton.setDebouncedClickListener { onRadioButtonClicked(radioButton) }
        return this
    }

    private fun onRadioButtonClicked(button: RadioButton) {
        callback.styleRadioButton(button)
    }
}
