/*
 * Shows a single-choice list of KeepStateRadio rows. It tracks the checked row by each item's own
 * position field, not by its adapter index. replaceItems stores a default string, and while
 * onSelectValue is non-empty, binding a row whose data equals that default checks the row. A tap
 * clears onSelectValue, records the row, reports its string through radioSelectItem and redraws
 * every row, so only one row stays checked.
 */
package digital.neobank.platform.custom_views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioItemBinding8
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setVisible

class RadioListAdapter(
    private var onSelectValue: String = ""
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned through assignRadioSelectItem before any radio is tapped. Otherwise reading
     * this lateinit property in onRadioClicked throws.
     */
    lateinit var radioSelectItem: StringSelectionCallback
    private val items: MutableList<KeepStateRadio> = arrayListOf()
    private var selectedData = ""

    /**
     * A value of -1 means nothing is checked, because item positions are compared against it.
     */
    var selectedPosition = -1

    fun assignRadioSelectItem(radioSelectItem: StringSelectionCallback) {
        this.radioSelectItem = radioSelectItem
    }

    fun replaceItems(newData: List<KeepStateRadio>, default: String) {
        selectedData = default
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()

    }

    fun bindItem(holder: MappingViewHolder<Any>, position: Int) {
        try {
            val item = items[position]
            val viewHolder = holder as RadioViewHolder
            // The callback given to bindRadio is empty, so the row-level tap it wires does nothing
            // here. Selection comes from the listener set on the radio button below.
            viewHolder.bindRadio(item) { }
                // Restore the preselected entry while an initial value is pending
                if (onSelectValue.isNotEmpty() && selectedData == item.data) {
                    // For example, with rows A, B and C at positions 0, 1 and 2 and a default of
                    // "B", binding B sets this to 1, and B's radio is checked.
                    selectedPosition = item.position
                    selectedData = item.data
                }
                viewHolder.view.radioButton.setOnClickListener { onRadioClicked(item = item,it) }
                viewHolder.view.radioButton.isChecked = selectedPosition == item.position
                // The divider is hidden only on the last row. With three items, the row at
                // position 2 has none.
                viewHolder.view.divider.setVisible(position != items.size - 1)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onRadioClicked(item: KeepStateRadio,view: View) {
        // Clearing this stops the default from being restored again on later binds.
        onSelectValue = ""
        selectedPosition = item.position
        selectedData = item.data
        radioSelectItem.onStringSelected(item.data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> =
        RadioViewHolder(
            RadioItemBinding8.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), parent
        )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as MappingViewHolder<Any>, position)
    }
}
