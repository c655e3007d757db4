/*
 * Shows reject reasons as checkboxes and reports each toggle through onItemChecked. submitList
 * hands the list to an AsyncListDiffer, whose currentList backs both the item count and binding. A
 * toggle writes the new state into the item's checked field and then passes that same item to
 * onItemChecked.
 */
package digital.neobank.features.profile.document.drugStore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckBoxItemBinding

class ReceiptRejectReasonMapper :
    RecyclerView.Adapter<ReceiptRejectReasonMapper.RejectReasonViewHolder>() {

    var onItemChecked: (GetReceiptRejectReasonItemResponse) -> Unit = { _ ->

    }


    /**
     * Diffs each new list against the current one using RejectReasonDiffCallback and applies the
     * resulting changes to this adapter.
     */
    val differ =
        AsyncListDiffer(this, RejectReasonDiffCallback())


    inner class RejectReasonViewHolder(
        val binding: CheckBoxItemBinding,
        val clickListener: (Any) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: GetReceiptRejectReasonItemResponse,
        ) {
            // The listener is set after isChecked, so binding a recycled box does not fire
            // onItemChecked.
            binding.checkBox.setOnCheckedChangeListener(null)
            // A null checked value shows as unchecked.
            binding.checkBox.isChecked = item.checked == true
            binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                item.checked = isChecked
                clickListener(item)
            }
            binding.checkBox.text = item.text

        }
    }


    fun submitList(newData: List<GetReceiptRejectReasonItemResponse>) {
        differ.submitList(newData)
    }


    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RejectReasonViewHolder {
        val vd =
            CheckBoxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The lambda reads onItemChecked when a box changes, not when the holder is created, so
        // assigning onItemChecked later still reaches existing rows.
        return RejectReasonViewHolder(vd) {
            onItemChecked(it as GetReceiptRejectReasonItemResponse)
        }
    }

    override fun onBindViewHolder(holder: RejectReasonViewHolder, position: Int) {
        holder.bind(differ.currentList[position]!!)
    }
}
