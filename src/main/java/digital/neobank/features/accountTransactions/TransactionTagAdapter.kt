/*
 * Shows a list of transaction tags, each with an icon chosen by its id and its tag text. Lists
 * submitted through setList are diffed by an AsyncListDiffer, which then updates this adapter.
 * Both the item count and binding read its currentList. A tap on a row passes that tag to the
 * callback stored by initContractor.
 */
package digital.neobank.features.accountTransactions

import digital.neobank.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BannerBinding2

class TransactionTagAdapter :
    RecyclerView.Adapter<TransactionTagAdapter.TransactionTagViewHolder>() {
    /**
     * The differ computes list changes off the main thread and sends the resulting updates to this
     * adapter.
     */
    private val diff = AsyncListDiffer(this, TransactionTagDiffCallback())

    fun setList(list: List<TransactionTagDto>) {
        diff.submitList(list)
    }

    /**
     * This must be set through initContractor before a row is tapped. Otherwise, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contractor: TransactionTagCallback

    fun initContractor(contractor: TransactionTagCallback) {
        this.contractor = contractor
    }

    inner class TransactionTagViewHolder(val bind: BannerBinding2) :
        RecyclerView.ViewHolder(bind.root) {
        fun bind(item: TransactionTagDto) {
            // A null id becomes 0, which resolves to the fallback icon.
            bind.iconView.setImageResource(resolveIcon(item.id?.toInt() ?: 0))
            bind.messageText.text = item.tag
            itemView.setOnClickListener {
                contractor.onTagSelected(item)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionTagViewHolder {
        val binding = BannerBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TransactionTagViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TransactionTagViewHolder, position: Int) {
        holder.bind(
            diff.currentList[position]
        )

    }

    override fun getItemCount(): Int = diff.currentList.size


/**
 * Uses the same 1-based mapping as the transaction list: with five icons, ids 1 to 5 pick entries
 * 0 to 4, and anything else picks tag_icon_fallback.
 */
private fun resolveIcon(iconId: Int): Int {

    return if (getTransactionIconIds().size >= iconId && iconId-1 >= 0){
        getTransactionIconIds()[iconId-1]
    }else
        R.drawable.tag_icon_fallback
}

    // Tags are considered the same item and the same content when their ids match
    class TransactionTagDiffCallback : DiffUtil.ItemCallback<TransactionTagDto>() {
        override fun areItemsTheSame(oldItem: TransactionTagDto, newItem: TransactionTagDto): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: TransactionTagDto, newItem: TransactionTagDto): Boolean {
            return oldItem.id == newItem.id
        }
    }

}
