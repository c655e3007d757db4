/*
 * Maps the picked position to the matching ListItem and shows the second title; a position outside
 * the list stores null, and the string argument is ignored.
 */
package digital.neobank.platform.custom_views

import app.ui.binding.AlphabetPickerBinding
import digital.neobank.core.extentions.setVisible
import kotlin.jvm.internal.Ref
import models.ListItem

class ListItemSelectedCallback(private val holder: Ref.ObjectRef<ListItem?>, val items: List<ListItem>, private val binding: AlphabetPickerBinding): Function2<String, Int, Unit> {

    fun onListItemSelected(item: String, position: Int) {
        holder.element = items.getOrNull(position)
        binding.secondTitle.setVisible(true)
    }

    override operator fun invoke(item: String, position: Int) {
        onListItemSelected(item, position)
    }
}
