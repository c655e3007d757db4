/*
 * Filters the radio options as the user types into the message field. Invoked with the input
 * string, it shows the send button as a close icon for non-empty input and hides it for empty
 * input. It then keeps the options whose normalized text contains the normalized field text,
 * passes them with the empty message to the adapter, and shows the page title only when nothing
 * matches and showEmptyWhenNoMatch is true.
 */
package digital.neobank.platform.custom_views

import digital.neobank.R
import app.ui.binding.InputScreenBinding
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.util.normalizeForSearch
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setVisibleOrGone

class RadioSearchCallback(private val binding: InputScreenBinding, private val radioList: ArrayList<KeepStateRadio>, private val adapter: KeepStateRadioAdapter, private val emptyMessage: String, private val showEmptyWhenNoMatch: Boolean):
    (Any) -> Unit {
    fun filterRadios(value: String) {
        if (value.isEmpty()) {
            binding.sendButton.setImageResource(R.drawable.ic_right_arrow)
            binding.sendButton.setVisible(false)


        } else {
            binding.sendButton.setVisible(true)
            binding.sendButton.setImageResource(R.drawable.ic_close)
        }

        val filteredList = radioList.filter {
            // Both sides go through normalizeForSearch. The text is read from etMessage rather
            // than from the value argument.
            it.data.normalizeForSearch().contains(binding.etMessage.getNormalizedText().normalizeForSearch()) }
        adapter.updateData(filteredList, emptyMessage)
        binding.pageTitle.setVisibleOrGone((filteredList.isEmpty() && showEmptyWhenNoMatch))
    }

    override operator fun invoke(value: Any) {
        filterRadios(value as String)
    }

}
