/*
 * Lists wage items in a RecyclerView and formats each amount depending on its sign. submitWages
 * passes lists to an AsyncListDiffer, which compares them off the main thread and then notifies
 * this adapter. getItemCount and onBindViewHolder both read the differ's currentList, so they
 * always see the same snapshot. There is a single row type, built from the same binding for every
 * position.
 */
package digital.neobank.features.followAccounts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.core.extentions.setFormattedAmount
import digital.neobank.core.extentions.setPrefixedAmountAlt
import digital.neobank.core.util.WageItemDto
import app.ui.binding.ImageTextBinding

class WageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val wageDiffer = AsyncListDiffer(this, WageDiffCallback())

    /**
     * The new list appears only after the diff finishes. Submitting the very same list instance
     * again is ignored by AsyncListDiffer.
     */
    fun submitWages(list: List<WageItemDto>) {
        wageDiffer.submitList(list)
    }

    override fun getItemCount(): Int = wageDiffer.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Every holder created here is a WageViewHolder, so this check always passes.
        if (holder is WageViewHolder) {
            holder.bind(wageDiffer.currentList[i]!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // The view type is ignored. The row is inflated without attaching it to the parent,
        // because RecyclerView attaches rows itself.
        return WageViewHolder(
            ImageTextBinding.inflateWithParent(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class WageViewHolder(private val binding: ImageTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: WageItemDto) {
            // Items with a null amount show their description with an empty amount, so a recycled
            // row keeps nothing of the previous item.
            item.amount?.let { amount ->
                val amountValue = amount.toDouble()
                binding.primaryText.text = item.description
                // Positive amounts, such as 2500.0, use the prefixed style; zero and negative
                // amounts, such as -300.0, use the plain formatted style.
                if (amountValue > 0) {
                    binding.secondaryText.setPrefixedAmountAlt(amountValue)
                } else {
                    binding.secondaryText.setFormattedAmount(amountValue)
                }
            } ?: run {
                binding.primaryText.text = item.description
                binding.secondaryText.text = ""
            }
        }
    }

    class WageDiffCallback : DiffUtil.ItemCallback<WageItemDto>() {
        /**
         * Items are matched by title; the whole item is compared, so a changed amount or
         * description under the same title is redrawn.
         */
        override fun areItemsTheSame(oldItem: WageItemDto, newItem: WageItemDto) = oldItem.title == newItem.title
        override fun areContentsTheSame(oldItem: WageItemDto, newItem: WageItemDto) = oldItem == newItem
    }
}
