/*
 * Lists Product cards in a RecyclerView, showing each title with its selected and enabled state,
 * and reports taps with the product and its bound position. submitList passes a new list to an
 * AsyncListDiffer, which works out the changes and notifies this adapter. Item count and binding
 * both read the differ's currentList, so getItems returns exactly what is on screen.
 */
package digital.neobank.features.loans.installmentLoan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardTextItemBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.features.advanceMoney.Product

class ProductAdapter : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

    /**
     * All reads go through currentList; the differ swaps it only after its diff finishes, so a
     * list just submitted may not show yet.
     */
    val differ = AsyncListDiffer(this, ProductDiffCallback())
    /**
     * Must be assigned before any row is tapped, or the tap throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemClickListener: (product: Product, position: Int) -> Unit

    fun submitList(items: List<Product>) {
        differ.submitList(items)
    }

    fun getItems(): List<Product> = differ.currentList

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductViewHolder {
        return ProductViewHolder(
            CardTextItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(
        holder: ProductViewHolder,
        position: Int
    ) {
        val item = differ.currentList.get(position)
        holder.bind(
            item = item,
            position = position
        )
    }


    inner class ProductViewHolder(
        val binding: CardTextItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        val container: MaterialCardView = binding.card
        val titleView: MaterialTextView = binding.text

        fun bind(
            item: Product,
            position: Int
        ) {
            titleView.text = item.title
            container.isSelected = item.isSelected
            setEnabledState(item.isAllowed)

            // The position is captured at bind time, so after items move without a rebind the
            // callback can report a stale position.
            itemView.setDebouncedClickListener {
                itemClickListener(item, position)
            }
        }

        private fun setEnabledState(isEnabled: Boolean) {
            container.isEnabled = isEnabled
            titleView.isEnabled = isEnabled
        }
    }

    class ProductDiffCallback : DiffUtil.ItemCallback<Product>() {

        override fun areItemsTheSame(
            oldItem: Product,
            newItem: Product
        ): Boolean {
            // Identity includes isSelected and isAllowed, so flipping either makes DiffUtil treat
            // the row as a removed item plus a new one rather than a changed row.
            return oldItem.title == newItem.title &&
                    oldItem.id == newItem.id &&
                    oldItem.isSelected == newItem.isSelected &&
                    oldItem.isAllowed == newItem.isAllowed
        }

        override fun areContentsTheSame(
            oldItem: Product,
            newItem: Product
        ): Boolean {
            // DiffUtil only calls this when areItemsTheSame is true, and since both check the same
            // fields, here it always returns true.
            return oldItem.title == newItem.title &&
                    oldItem.id == newItem.id &&
                    oldItem.isSelected == newItem.isSelected &&
                    oldItem.isAllowed == newItem.isAllowed
        }
    }
}
