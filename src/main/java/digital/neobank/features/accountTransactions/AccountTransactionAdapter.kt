/*
 * Binds paged account transactions into summary rows: date, channel title, an icon for the first
 * tag, and an amount signed and colored by its credit or debit indicator. The paging adapter
 * supplies items, and each view holder sets up its row from scratch on every bind, so recycled
 * rows keep nothing from earlier items. Two replaceable listeners link the list to its host. One
 * reports when the last loaded row is bound, and the other passes row taps to each holder.
 */
package digital.neobank.features.accountTransactions

import digital.neobank.R

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SummaryItemBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible

class AccountTransactionAdapter(
) : PagingDataAdapter<AccountTransactionDto, AccountTransactionAdapter.AccountTransactionHolder>(
    AccountTransactionDiffCallback()
) {
    /**
     * Called with the item at position itemCount - 1 whenever that row is bound. The default does
     * nothing.
     */
    var lastItemBoundListener: ((AccountTransactionDto) -> Unit) = { }
    /**
     * Each bind reads the value held here at that moment, so reassigning it only affects rows
     * bound afterward.
     */
    var receiptClickListener: ((AccountTransactionDto) -> Unit) = { }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AccountTransactionHolder {
        val binding =
            SummaryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return AccountTransactionHolder(binding)
    }

    override fun onBindViewHolder(holder: AccountTransactionHolder, position: Int) {
        try {
            // getItem returns null for a placeholder position, and the !! then throws into the
            // catch below, so no bind happens for that row.
            val cardTransaction = getItem(position)!!
            holder.bind(cardTransaction,receiptClickListener)
            // With 30 items loaded, binding position 29 fires the listener.
            if (position == itemCount - 1)
                lastItemBoundListener(cardTransaction)
        } catch (e: Exception) {

        }
    }

    inner class AccountTransactionHolder(
        val binding: SummaryItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once when the holder is created, before any bind has recolored labelOne, so the
         * neutral branch can restore the layout's own colors on a recycled row.
         */
        private val defaultAmountColors = binding.labelOne.textColors
        fun bind(
            item: AccountTransactionDto,
            clickListener: ((AccountTransactionDto) -> Unit)
        ) {
            // The debounced listener captures this bind's item, and a later bind replaces it.
            itemView.setOnDebouncedClickListener {
                clickListener(item)
            }
            // Hidden first so that a recycled row does not keep a previous item's icon when this
            // item has no tags.
            binding.firstIcon.setVisible(false)
            binding.labelTwo.text = item.persianDateTime
            binding.labelThree.text = item.transactionChannelTitle
            if (item.transactionDescription != null && item.transactionDescription?.tags?.isNotEmpty() == true) {
                binding.firstIcon.setVisible(true)

                // Only the first tag decides the icon.
                val tagId= item.transactionDescription?.tags?.get(0)?.id!!
                binding.firstIcon.setImageResource(resolveIcon(tagId.toInt()))

            }
            // A missing indicator becomes "" so it matches neither CREDIT nor DEBIT, and the row
            // shows the amount without a sign in the default colors.
            val isCredit = (item.indicator?.name ?: "") == Indicator.CREDIT.name

            // A credit gets a "+" prefix and the credit color on both the amount text and the
            // trailing icon.
            if (isCredit) {

                binding.labelOne.text = item.amount?.formatAmount()
                // The sign is added after formatting. A null amount leaves the label empty, so
                // this shows just "+".
                binding.labelOne.text = "+${binding.labelOne.text}"


                binding.trailingIcon.setColorFilter(
                    ContextCompat.getColor(
                        binding.trailingIcon.context,
                        R.color.colorCredit
                    ),
                    PorterDuff.Mode.SRC_IN
                )
                binding.labelOne.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.colorCredit
                    )
                )
            } else if ((item.indicator?.name ?: "") == Indicator.DEBIT.name) {
                binding.labelOne.text = item.amount?.formatAmount()
                binding.labelOne.text = "-${binding.labelOne.text}"

                binding.labelOne.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.colorDebit
                    )
                )
                // The debit tint is applied to the trailing icon as well as the text.
                binding.trailingIcon.setColorFilter(
                    ContextCompat.getColor(
                        binding.trailingIcon.context,
                        R.color.colorDebit
                    ),
                    PorterDuff.Mode.SRC_IN
                )
            } else {
                binding.labelOne.text = item.amount?.formatAmount()
                binding.labelOne.setTextColor(defaultAmountColors)
                // Removes any tint left by an earlier credit or debit bind of this recycled
                // holder.
                binding.trailingIcon.clearColorFilter()
            }

        }

        /**
         * Tag ids are 1-based positions into getTransactionIconIds(). With five icons, id 3 maps
         * to index 2, while id 0 or id 6 falls back to tag_icon_fallback.
         */
        private fun resolveIcon(iconId: Int): Int {

            return if (getTransactionIconIds().size >= iconId && iconId-1 >= 0){
                getTransactionIconIds()[iconId-1]
            }else
                R.drawable.tag_icon_fallback
        }

    }

}
