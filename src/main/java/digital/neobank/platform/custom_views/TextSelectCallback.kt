/*
 * Stores the selected string in the shared holder and reveals the subtitle text whenever a string
 * is selected.
 */
package digital.neobank.platform.custom_views

import app.ui.binding.LinearListBinding
import digital.neobank.core.extentions.setVisible
import kotlin.jvm.internal.Ref

class TextSelectCallback (private val holder: Ref.ObjectRef<String>, val binding: LinearListBinding): StringSelectionCallback {
    override fun onStringSelected(data: String) {
        holder.element = data
        binding.subtitleText.setVisible(true)
    }

}
