/*
 * Shows vehicle types as a checkbox list and keeps each item's checked state in its own isSelected
 * field rather than in the adapter. A list goes in through submitItems, and AsyncListDiffer
 * commits it in the background. The commit callback then re-applies any ids stored by
 * setSelectedIds, so a selection given before the data arrives still takes effect. Each checkbox
 * toggle writes isSelected back to the item and reports the new value to the registered
 * BooleanCallback. Callers read the result back with getSelectedItems or hasSelection.
 */
package digital.neobank.features.carServices.transactions

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckItemBinding
import digital.neobank.features.carServices.VehicleTypeResponse

class VehicleTypeAdapter : RecyclerView.Adapter<VehicleTypeAdapter.VehicleTypeViewHolder>() {
    private var changeListener: BooleanCallback? = null
    /**
     * Stays null until setSelectedIds is called, and while it is null applySelectedIds leaves the
     * items' existing isSelected values alone.
     */
    private var selectedIds: List<String>? = null
    val differ = AsyncListDiffer(this, FeaturedDiffCallback())

    /**
     * Running applySelectedIds in the commit callback matters because currentList still holds the
     * old items until the diff finishes.
     */
    fun submitItems(list: List<VehicleTypeResponse>) {
        // Re-apply the stored selection once the new list is committed
        differ.submitList(list) { applySelectedIds() }
    }

    fun setSelectedIds(list: List<String>?) {
        selectedIds = list
        applySelectedIds()
    }

    fun getCurrentItems(): List<VehicleTypeResponse> {
        return differ.currentList
    }

    fun selectAll(checked: Boolean) {
        // This does not call changeListener, so a select-all is not reported through the callback.
        differ.currentList.forEach { it?.isSelected = checked }
        notifyDataSetChanged()
    }

    fun getSelectedItems(): List<VehicleTypeResponse> {
        // Items with a null id are left out here but still count in hasSelection, so hasSelection
        // can be true while this list is empty.
        return getCurrentItems().filter { it.isSelected && it.id != null }
    }

    fun hasSelection(): Boolean {
        return getCurrentItems().any { it.isSelected }
    }

    fun setSelectionListener(listener: BooleanCallback) {
        changeListener = listener
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: VehicleTypeViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleTypeViewHolder {
        val binding = CheckItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VehicleTypeViewHolder(binding, parent)
    }

    inner class VehicleTypeViewHolder(
        val binding: CheckItemBinding,
        val parent: ViewGroup
    ) : RecyclerView.ViewHolder(binding.root) {

        var onClickListener: (VehicleTypeResponse) -> Unit = {}

        fun bind(item: VehicleTypeResponse) {
            with(binding) {
                // The old listener is removed first, so setting isChecked for the new item does
                // not fire it and write this value into the previously bound item.
                checkBox.setOnCheckedChangeListener(null)
                root.setOnClickListener(null)
                title.text = item.title
                checkBox.isChecked = item.isSelected
                checkBox.tag = checkBox
                attachCheckListener(binding, item)
            }
        }
    }

    private fun applySelectedIds() {
        val ids = selectedIds ?: return
        // With ids ["2"] and items with ids "1", "2" and null, only "2" ends up selected, because
        // contains(null) is false. The diff callback never compares isSelected, so the whole list
        // is redrawn with notifyDataSetChanged.
        differ.currentList.forEach { it.isSelected = ids.contains(it.id) }
        notifyDataSetChanged()
    }

    private fun attachCheckListener(binding: CheckItemBinding, item: VehicleTypeResponse) {
        binding.checkBox.setOnCheckedChangeListener(MultiCheckedListener(item, this))
    }

    private class MultiCheckedListener(
        private val item: VehicleTypeResponse,
        private val adapter: VehicleTypeAdapter
    ) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            item.isSelected = isChecked
            adapter.changeListener?.onValueChanged(isChecked)
        }
    }

    // DiffUtil Callback
    class FeaturedDiffCallback : DiffUtil.ItemCallback<VehicleTypeResponse>() {
        override fun areItemsTheSame(
            oldItem: VehicleTypeResponse,
            newItem: VehicleTypeResponse
        ): Boolean {
            // Identity and content use the same three fields, so any change to title, id or
            // viewOrder counts as a different item, not an update.
            return oldItem.title == newItem.title && oldItem.id == newItem.id && oldItem.viewOrder == newItem.viewOrder
        }

        override fun areContentsTheSame(
            oldItem: VehicleTypeResponse,
            newItem: VehicleTypeResponse
        ): Boolean {
            return oldItem.title == newItem.title && oldItem.id == newItem.id && oldItem.viewOrder == newItem.viewOrder
        }

    }


}
