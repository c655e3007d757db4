/*
 * Shows car service fee items as a list of amount and title pairs. The payment fragment hands each
 * new list to submitItems, where an AsyncListDiffer compares it with the current list off the main
 * thread and applies the changes to this adapter. The item count and the binding both read from
 * the differ's current list.
 */
package digital.neobank.features.carServices.inquiry

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconTextPairBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.features.carServices.GetCarServicePaymentDetailsResponsePaymentItem

class FeeAdapter() : RecyclerView.Adapter<FeeAdapter.FeeViewHolder>() {

    inner class FeeViewHolder(val binding: IconTextPairBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(paymentItems: GetCarServicePaymentDetailsResponsePaymentItem) {
            // The heading shows the formatted amount and the description shows the title; a null
            // amount leaves the heading empty.
            binding.heading.text = paymentItems.amount?.formatAmount()
            binding.description.text = paymentItems.title
        }
    }

    val differ = AsyncListDiffer(this, FeeItemDiffCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeeViewHolder {
        return FeeViewHolder(IconTextPairBinding.inflateWithParent(LayoutInflater.from(parent.context), parent, false))
    }

    fun submitItems(paymentItems: List<GetCarServicePaymentDetailsResponsePaymentItem>) {
        differ.submitList(paymentItems)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: FeeViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    /**
     * Both checks compare title, amount and viewOrder, so an item whose amount changes counts as a
     * different item and is removed and re-inserted instead of being updated in place.
     */
    class FeeItemDiffCallback : DiffUtil.ItemCallback<GetCarServicePaymentDetailsResponsePaymentItem>() {
        override fun areItemsTheSame(
            oldItem: GetCarServicePaymentDetailsResponsePaymentItem,
            newItem: GetCarServicePaymentDetailsResponsePaymentItem
        ): Boolean = oldItem.title == newItem.title &&
                oldItem.amount == newItem.amount &&
                oldItem.viewOrder == newItem.viewOrder

        override fun areContentsTheSame(
            oldItem: GetCarServicePaymentDetailsResponsePaymentItem,
            newItem: GetCarServicePaymentDetailsResponsePaymentItem
        ): Boolean = oldItem.title == newItem.title &&
                oldItem.amount == newItem.amount &&
                oldItem.viewOrder == newItem.viewOrder
    }
}
