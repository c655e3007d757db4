/*
 * Shows addresses as single-choice radio rows, backed by an AsyncListDiffer that diffs each
 * submitted list off the main thread. submitAddresses seeds selectedPosition and flags each item
 * before handing the list to the differ. Each bind reads selectedPosition to check its radio and
 * wires clicks that move the selection, redraw both affected rows and report through listener,
 * which is read at click time, so a null listener just drops events.
 */
package digital.neobank.features.address

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioItemBinding2
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.AddressInfoDto

class AddressAdapter : RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {
    val differ = AsyncListDiffer(this, AddressDiffCallback())

    var listener: AddressActionListener? = null
    /**
     * Adapter position of the one checked row, or -1 (NO_POSITION) when none is selected.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    fun getCurrentList(): List<AddressInfoDto> = differ.currentList

    fun setListenerNonNull(listener: AddressActionListener) {
        this.listener = listener
    }

    fun submitAddresses(addresses: List<AddressInfoDto>) {
        // Selection comes from the caller's isSelected flags on every submit, not from the
        // previous state; for example, [a, b(selected), c] gives 1, and a list with no flag gives
        // -1.
        selectedPosition = addresses.indexOfFirst { it.isSelected }
        // isLastItem drives the divider, so it is true for every item except the last one
        differ.submitList(addresses.mapIndexed { index, dto ->
            dto.copy(isLastItem = index != addresses.lastIndex)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RadioItemBinding2.inflate(inflater, parent, false)
        return AddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.bind(item, position)
    }

    override fun getItemCount() = differ.currentList.size

    inner class AddressViewHolder(val binding: RadioItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AddressInfoDto, position: Int) {
            fun selectItem() {
                // Stops a repeated tap on the already-selected row from redrawing rows or firing
                // onAddressSelected again.
                if (selectedPosition != position) {
                    val oldPosition = selectedPosition
                    selectedPosition = position
                    // Both rows are redrawn so the old row's bind clears its radio and the new
                    // row's bind checks it.
                    notifyItemChanged(oldPosition)
                    notifyItemChanged(position)
                    listener?.onAddressSelected(item.copy(isSelected = true))
                }
            }

            fun notifyAddressChosen() {
                listener?.onAddressChanged(item)
            }

            binding.titleText.text =
                "${item.province ?: ""} , ${item.city ?: ""} , ${item.mainStreet ?: ""}"
            binding.subtitleText.text = item.category?.toCategoryLabel(binding.subtitleText.context)
            // Recycled holders keep the previous row's listener, which setting isChecked below
            // would otherwise fire.
            binding.radioButton.setOnCheckedChangeListener(null)
            binding.radioButton.isChecked = selectedPosition == position
            binding.root.setOnClickListener { selectItem() }
            binding.radioButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked && selectedPosition != position) {
                    selectItem()
                } else if (!isChecked && selectedPosition == position) {
                    // Puts the check back, so the selected row can't be unchecked by tapping its
                    // radio.
                    binding.radioButton.isChecked = true
                }
            }
            binding.divider.setVisible(item.isLastItem)

            binding.iconView.setDebouncedClickListener {
                notifyAddressChosen()
            }
        }
    }

    class AddressDiffCallback : DiffUtil.ItemCallback<AddressInfoDto>() {
        override fun areItemsTheSame(oldItem: AddressInfoDto, newItem: AddressInfoDto): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: AddressInfoDto, newItem: AddressInfoDto): Boolean {
            // Uses data-class equality, so a changed isLastItem flag also counts as changed
            // content and rebinds the row.
            return oldItem == newItem
        }
    }
}
