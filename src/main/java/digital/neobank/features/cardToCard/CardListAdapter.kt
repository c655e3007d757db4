/*
 * Shows bank cards in a RecyclerView, where a selection mode adds checkboxes bound to each card's
 * isCheck flag. Lists go through submitList to an AsyncListDiffer, and rows bind from
 * differ.currentList. The lateinit contractor must be set through updateContractor before any row
 * is tapped or checked.
 */
package digital.neobank.features.cardToCard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckableRowBinding3
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.util.BankCardDto

class CardListAdapter() : RecyclerView.Adapter<CardListAdapter.CardViewHolder>() {

    var selectionMode = false

    lateinit var contractor: CardSelectionListener

    fun uncheckAll() {
        for (cardDto in differ.currentList) cardDto?.isCheck = false
        notifyDataSetChanged()
    }

    fun checkAll(button: Boolean) {
        for (cardDto in differ.currentList) cardDto?.isCheck = button
        notifyDataSetChanged()
    }

    /**
     * Null entries and null flags count as checked, so an empty list returns true.
     */
    fun isAllChecked() = differ.currentList.all { it?.isCheck != false }

    fun updateContractor(contractor: CardSelectionListener) {
        this.contractor = contractor
    }

    fun submitList(list: List<BankCardDto>) {
        differ.submitList(list)
    }

    override fun getItemCount() = differ.currentList.size
    /**
     * Each view type is read back in bind to show or hide the checkbox, so changing selectionMode
     * only takes effect once rows are rebound.
     */
    override fun getItemViewType(position: Int) = if (selectionMode) 1 else 0

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind(differ.currentList[position]!!, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = CardViewHolder(
        CheckableRowBinding3.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    val differ = AsyncListDiffer(this, CardDiffCallback())


    class CardDiffCallback : DiffUtil.ItemCallback<BankCardDto>() {
        override fun areItemsTheSame(oldItem: BankCardDto, newItem: BankCardDto) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: BankCardDto, newItem: BankCardDto) =
            hasSameContent(oldItem, newItem)

        // Card number, logo and isCheck are not compared, so a change limited to them does not
        // rebind the row.
        private fun hasSameContent(oldItem: BankCardDto, newItem: BankCardDto) =
            oldItem.holderName == newItem.holderName && oldItem.id == newItem.id &&
                    oldItem.bankName == newItem.bankName
    }


    inner class CardViewHolder(val binding: CheckableRowBinding3) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BankCardDto, i: Int) {
            if (itemViewType == 0) {
                binding.checkBox.visibility = View.INVISIBLE
                // Clearing the flag keeps rows hidden outside selection mode from staying checked.
                item.isCheck = false
            } else binding.checkBox.visibility = View.VISIBLE
            binding.apply {
                // The old listener is detached first, so setting isChecked on a recycled row does
                // not write into the previously bound card.
                checkBox.setOnCheckedChangeListener(null)
                subtitleText.text = item.cardNumber
                titleText.text = item.holderName
                item.bank?.logo.orEmpty().apply {
                    iconView.loadUrlImageWithCallback(this)
                }
                checkBox.isChecked = differ.currentList[i]?.isCheck!!
                checkBox.tag = differ.currentList[i]
                // In selection mode a tap toggles the checkbox, which fires the listener below;
                // otherwise it reports the card.
                itemView.setOnClickListener {
                    if (selectionMode)
                        binding.checkBox.apply { isChecked = !isChecked }
                    else contractor.onCardSelected(item)
                }
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    item.isCheck = isChecked
                    contractor.onLoadingChanged(isChecked)
                }
            }
        }
    }
}
