/*
 * Shows a list of installment loan summaries in a RecyclerView, one card per item, with the list
 * held by an AsyncListDiffer. Callers pass a new list to submitList. The differ compares it with
 * the current one using InstallmentLoansDiffCallback and then notifies the adapter, which reads
 * items back from differ.currentList for counting and binding. Each binding fills the card's
 * texts, icon and colors and wires two click targets to the listener properties, which must be
 * assigned before the first click.
 */
package digital.neobank.features.loans

import digital.neobank.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.isDarkTheme
import digital.neobank.core.extentions.loadUrlImageWithLoading
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.tintImageView
import digital.neobank.core.extentions.setVisible
import digital.neobank.databinding.InstallmentLoansItemBinding
import digital.neobank.features.advanceMoney.InstallmentLoansOverviewItem

class InstallmentLoansAdapter : RecyclerView.Adapter<InstallmentLoansAdapter.InstallmentViewHolder>() {

    /**
     * Holds the current list; getItemCount and onBindViewHolder both read its currentList, so the
     * list should change only through submitList.
     */
    val differ = AsyncListDiffer(this, InstallmentLoansDiffCallback())
    /**
     * Called with the item and its adapter position when the whole card is clicked; reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var itemClickListener: (InstallmentLoansOverviewItem, Int) -> Unit
    /**
     * Called when the installment section of a card is clicked.
     */
    lateinit var itemInstallmentClickListener: (InstallmentLoansOverviewItem, Int) -> Unit

    inner class InstallmentViewHolder(val bind: InstallmentLoansItemBinding) :
        RecyclerView.ViewHolder(bind.root) {

        /**
         * Views that are shown only in some cases get their visibility reset first, since recycled
         * holders keep the previous item's state.
         */
        fun bindItem(item: InstallmentLoansOverviewItem, position :Int) {

            // Shown only for an item with an unpaid loan id, hidden otherwise.
            bind.constraintLayoutInstallment.setVisible(false)
            if (!item.firstUnpaidLoanId.isNullOrEmpty()){
                bind.constraintLayoutInstallment.setVisible(true)
            }

            bind.footerText.text = item.typeTitle
            // In dark theme the dark icon URL is used; a null URL in either theme becomes an empty
            // string.
            bind.imgLogo.loadUrlImageWithLoading(if (bind.root.context.isDarkTheme()) item.typeDarkIcon ?: "" else item.typeIcon ?: "")
            bind.statusText.text = item.firstUnpaidInstallmentTitle
            bind.valueText.text = item.firstUnpaidInstallmentDueDate
            bind.subtitleText.text = item.firstUnpaidInstallmentAmount?.formatAmount()


            // For example, a count of 3 shows the status text and a count of 1 hides it.
            item.loansCount?.let {
                bind.tvStatus.setVisible(it.toInt() > 1)
            }

            // A null loansCount is formatted as an empty string.
            bind.tvStatus.text =  bind.root.context.resources.getString(R.string.loansCountFormat,item.loansCount?.toString() ?: "")

            val label =
                bind.valueText.context.getString(R.string.installmentLabel)
            var icon = R.drawable.waiting_icon
            var color = R.color.installmentDefaultColor

            bind.tvRemainingDays.setVisible(false)
            // A null day count is treated as 0, so only a negative value, such as -4, switches to
            // the remaining-days color and shows the remaining-days text; 0 or more keeps the
            // default color.
            if ((item.daysPassedSinceFirstInstallmentDueDate ?: 0).toInt() < 0) {

                 icon = R.drawable.waiting_icon
                 color = R.color.remainingDaysColor
                // Hidden above for every other item.
                bind.tvRemainingDays.setVisible(true)
                bind.tvRemainingDays.text =
                    itemView.context.resources.getString(R.string.remainingDaysText)
            }



            // The color chosen above tints the label, the waiting icon and the arrow together.
            bind.apply {
                labelText.text = label
                labelText.setTextColor(
                    ContextCompat.getColor(
                        labelText.context,
                        color
                    )
                )
                imgWaiting.setImageResource(icon)
                imgWaiting.tintImageView(color)
                leftArrow.tintImageView(color)
                subtitleText.text = item.firstUnpaidInstallmentAmount?.formatAmount()
            }



            // The position is read at click time from the holder's current adapter position.
            bind.clInstallmentLoanList.setOnDebouncedClickListener {
                itemClickListener.invoke(item, adapterPosition)
            }

            // Passes the position captured when this item was bound.
            bind.constraintLayoutInstallment.setOnDebouncedClickListener {
                itemInstallmentClickListener.invoke(item, position)
            }



        }

    }

    /**
     * Diffing runs asynchronously, so currentList and the item count change only after the diff
     * finishes, not when this returns.
     */
    fun submitList(list: List<InstallmentLoansOverviewItem>) {
        differ.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstallmentViewHolder {
        val binding = InstallmentLoansItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InstallmentViewHolder(binding)
    }





    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: InstallmentViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.bindItem(item, position)
    }

    class InstallmentLoansDiffCallback : DiffUtil.ItemCallback<InstallmentLoansOverviewItem>() {

        /**
         * Two items count as the same entry when count, unpaid loan id, installment title and type
         * title all match; a change in any of them is handled as a removal plus an insertion
         * rather than an update.
         */
        override fun areItemsTheSame(
            oldItem: InstallmentLoansOverviewItem,
            newItem: InstallmentLoansOverviewItem
        ): Boolean {
            return oldItem.loansCount == newItem.loansCount &&
                    oldItem.firstUnpaidLoanId == newItem.firstUnpaidLoanId &&
                    oldItem.firstUnpaidInstallmentTitle == newItem.firstUnpaidInstallmentTitle &&
                    oldItem.typeTitle == newItem.typeTitle
        }

        override fun areContentsTheSame(
            oldItem: InstallmentLoansOverviewItem,
            newItem: InstallmentLoansOverviewItem
        ): Boolean {
            // Fields outside these six, such as icons, do not trigger a
            // rebind when they change alone.
            return oldItem.loansCount == newItem.loansCount &&
                    oldItem.firstUnpaidLoanId == newItem.firstUnpaidLoanId &&
                    oldItem.firstUnpaidInstallmentTitle == newItem.firstUnpaidInstallmentTitle &&
                    oldItem.firstUnpaidInstallmentDueDate == newItem.firstUnpaidInstallmentDueDate &&
                    oldItem.firstUnpaidInstallmentAmount == newItem.firstUnpaidInstallmentAmount &&
                    oldItem.typeTitle == newItem.typeTitle
        }


    }
}
