/*
 * Lists string options as radio rows, with one checked at a time, starting from a default value.
 * updateData stores the default in selectedValue and replaces the list. While onSelectValue is
 * non-empty, binding the row whose data equals that value makes it the checked position. A tap
 * clears onSelectValue, records the row, reports its data to the StringConfirmationCallback and
 * redraws all rows. bindRadioSelectItem must be called first, because the callback is lateinit.
 */
package digital.neobank.platform.custom_views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioRowBinding3
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setVisible

/**
 * An empty onSelectValue (the default) turns preselection off from the start.
 */
class KeepStateRadioAdapter(private var onSelectValue: String = "") : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var radioSelectItem: StringConfirmationCallback
    private var selectedValue: String = ""
    var onSelect: (Any) -> Unit = { }
    private val items = mutableListOf<KeepStateRadio>()
    var selectedPosition = RecyclerView.NO_POSITION
    fun bindRadioSelectItem(radioSelectItem: StringConfirmationCallback) {
        this.radioSelectItem = radioSelectItem
    }

    open fun bindItem(holder: MappingViewHolder<Any>, position: Int) {
        try {
            val radio = items[position]
            (holder as RadioItemViewHolder).bindItem(radio) {}
            // Example: with default "B" and rows A(0) and B(1), binding B sets selectedPosition to
            // 1, so B shows as checked without a tap.
            if (onSelectValue.isNotEmpty() && selectedValue == radio.data) {
                selectedPosition = radio.position
                selectedValue = radio.data
            }
            holder.binding.radioButton.setOnClickListener {
                onSelectValue = ""
                selectedPosition = radio.position
                selectedValue = radio.data
                radioSelectItem.onStringConfirmed(radio.data)
                notifyDataSetChanged()
            }
            holder.binding.radioButton.isChecked =
                selectedPosition == radio.position
            // With 3 items, rows 0 and 1 show the divider and row 2 does not.
            holder.binding.divider.setVisible(position != (items.size - 1))
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        val itemView: RadioRowBinding3 =
            RadioRowBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
        return RadioItemViewHolder(binding = itemView, parent = parent)
    }

    fun updateData(newData: List<KeepStateRadio>, default: String) {
        selectedValue = default
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindItem(holder as MappingViewHolder<Any>, position)

}
