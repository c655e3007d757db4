/*
 * Shows bill types as a single-choice radio list. The selection is held in each BillType's
 * isSelected flag. updateSelection clears every flag and then sets the flag on the item whose code
 * matches. fillData loads new data and resets the selection to none. A click on the row or on its
 * radio button reports the item through onBillTypeClick, and the caller is expected to call
 * updateSelection to move the check.
 */
package digital.neobank.features.billPayment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioItemBinding5
import digital.neobank.R
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setOnDebouncedClickListener

class BillTypeSelectAdapter : RecyclerView.Adapter<MappingViewHolder<*>>() {

    var selectedBillType: BillType? = null
    var onBillTypeClick: (BillType) -> Unit = { _ -> }

    private val billTypes = mutableListOf<BillType>()

    /**
     * Passing null to updateSelection clears isSelected on all the new items. These are the
     * caller's own objects, so their flags change in place.
     */
    fun fillData(newData: List<BillType>) {
        this.billTypes.clear()
        this.billTypes.addAll(newData)
        updateSelection(null)
        notifyDataSetChanged()
    }

    /**
     * Matching is by code, not by object identity. For example, items with codes A, B and C plus a
     * selection with code B leave only B checked. A null selection leaves none checked.
     */
    fun updateSelection(selectedBillType: BillType?) {
        billTypes.forEach {
            it.isSelected = false
            if (selectedBillType != null && it.code == selectedBillType.code) {
                it.isSelected = true
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return billTypes.size
    }

    override fun onBindViewHolder(holder: MappingViewHolder<*>, position: Int) {
        try {
            val item = billTypes[position]

            (holder as BillTypeSelectViewHolder).bind(
                item
            ) { onBillTypeClick.invoke(it as BillType) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<*> {
        val binding = RadioItemBinding5.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BillTypeSelectViewHolder(binding, parent)
    }

    class BillTypeSelectViewHolder(
        val binding: RadioItemBinding5,
        val parent: ViewGroup
    ) : MappingViewHolder<BillType>(binding.root, parent) {
        override fun bind(
            item: BillType,
            clickListener: (Any) -> Unit
        ) {
            // isSelected is compared with true, so a null flag shows as unchecked.
            binding.radioButton.isChecked = item.isSelected == true

            itemView.setOnDebouncedClickListener {
                clickListener.invoke(item)
            }

            // The radio button gets its own listener so that a tap on it reports the item the same
            // way a tap on the row does.
            binding.radioButton.setOnDebouncedClickListener {
                clickListener.invoke(item)
            }

            binding.textView.text = item.org

            item.image?.let {
                // Takes the third image entry; a list with fewer than three entries loads no URL,
                // so the placeholder shows in place of the previous row's image.
                binding.imageView.loadUrlImageWithCallback(it.getOrNull(2)?.url, placeholderResId = R.drawable.ic_healthe_offline)
            }
        }
    }
}
