/*
 * Two-argument callback that stores the picked string in the holder and shows the second title;
 * the position argument is ignored.
 */
package digital.neobank.platform.custom_views

import app.ui.binding.AlphabetPickerBinding
import digital.neobank.core.extentions.setVisible
import kotlin.jvm.internal.Ref

class ItemSelectedCallback(val holder: Ref.ObjectRef<String>, val binding: AlphabetPickerBinding): Function2<String, Int, Unit> {

    fun onItemSelected(item: String, position: Int) {
        holder.element = item
        binding.secondTitle.setVisible(true)
    }

    override operator fun invoke(item: String, position: Int) {
        onItemSelected(item, position)
    }

}
