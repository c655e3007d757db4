/*
 * Shows favorite destinations as checkable rows held in an AsyncListDiffer and reports user
 * actions to the attached FavoriteShebaListener. The selectionEnabled flag picks the view type,
 * and each holder's bind reads that type to show or hide the checkbox. In selection mode a row tap
 * toggles the checkbox, whose listener writes isCheck into the list item and calls onSaveChanged;
 * otherwise the tap goes to onDestinationSelected. The bulk methods change isCheck on the shared
 * items in place and then redraw every row, and attachContractor must run before any row is
 * tapped.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckableRowBinding2 as CheckableRowBinding
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.util.FavoriteDestiantionDto

class CampaignWithBalanceViewModel() : RecyclerView.Adapter<CampaignWithBalanceViewModel.AccountViewHolder>() {

    var selectionEnabled: Boolean = false

    lateinit var contractor: FavoriteShebaListener

    val differ: AsyncListDiffer<FavoriteDestiantionDto> = AsyncListDiffer(this, AccountDiffCallback())


    /**
     * Same effect as setAllChecked(false); null entries are skipped.
     */
    fun deselectAll() {
        if (differ.currentList.isNotEmpty()) {
            for (i in 0 until differ.currentList.size) {
                differ.currentList[i]?.let {
                    it.isCheck = false
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Returns false at the first unchecked item; an empty list, or one whose entries are all null,
     * counts as all checked.
     */
    fun isAllChecked(): Boolean {
        if (differ.currentList.isNotEmpty()) {
            for (i in 0 until differ.currentList.size) {
                differ.currentList[i]?.let {
                    if (!it.isCheck)
                        return false
                }
            }
        }
        return true
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: AccountViewHolder, position: Int) {
        val item: FavoriteDestiantionDto = differ.currentList[position]!!
        holder.bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val binding = CheckableRowBinding.inflateInto(LayoutInflater.from(parent.context), parent, false)
        return AccountViewHolder(binding)
    }

    fun attachContractor(contractor: FavoriteShebaListener) {
        this.contractor = contractor
    }

    /**
     * Calls notifyDataSetChanged right after the differ, so every visible row is rebound and reads
     * its checkbox state again.
     */
    fun submitList(list: List<FavoriteDestiantionDto>) {
        differ.submitList(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    fun setAllChecked(value: Boolean) {
        if (differ.currentList.isNotEmpty()) {
            for (i in 0 until differ.currentList.size) {
                differ.currentList[i]?.let {
                    it.isCheck = value
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Returns 1 in selection mode and 0 otherwise; both types inflate the same row layout, and
     * bind branches on this value.
     */
    override fun getItemViewType(position: Int): Int {
        return if (selectionEnabled) 1 else 0
    }

    companion object {
        /**
         * A tap in selection mode only flips the checkbox, which in turn fires the change listener
         * set in bind; outside that mode the item goes straight to the contractor.
         */
        private fun handleItemClick(
            adapter: CampaignWithBalanceViewModel,
            holder: AccountViewHolder,
            item: FavoriteDestiantionDto,
            clickedView: View,
        ) {
            if (adapter.selectionEnabled) {
                holder.bind.checkBox.apply {
                    isChecked = !isChecked
                }
            } else
                adapter.contractor.onDestinationSelected(item)
        }

        private fun handleCheckChange(
            adapter: CampaignWithBalanceViewModel,
            position: Int,
            button: CompoundButton,
            isChecked: Boolean,
        ) {
            // Writes the new state into the item and reports it. The position is the holder's
            // current adapter position.
            adapter.differ.currentList[position]?.isCheck = isChecked
            adapter.contractor.onSaveChanged(adapter.differ.currentList[position]?.isCheck!!)
        }
    }

    inner class AccountViewHolder(val bind: CheckableRowBinding) : RecyclerView.ViewHolder(
        bind.root
    ) {

        fun bind(item: FavoriteDestiantionDto, position: Int) {
            // View type 0 hides the checkbox and clears the item's flag, so leaving selection mode
            // drops each row's check as that row is rebound.
            if (itemViewType == 0) {
                bind.checkBox.visibility = View.INVISIBLE
                item.isCheck = false
            } else
                bind.checkBox.visibility = View.VISIBLE
            // Detached before isChecked is set below, so restoring the saved state does not call
            // handleCheckChange or onSaveChanged.
            bind.checkBox.setOnCheckedChangeListener(null)
            bind.apply {
                primaryText.text = item.number
                secondaryText.text = item.holderName
                if (item.bankDto == null)
                    leftIcon.setImageResource(R.drawable.bank_logo_placeholder)
                else
                    leftIcon.loadUrlImageWithCallback(item.bankDto?.logo ?: "")
                // A null isCheck throws at the !!.
                checkBox.isChecked = differ.currentList[position]?.isCheck!!
                checkBox.tag = differ.currentList[position]
                root.setOnClickListener {
                    handleItemClick(this@CampaignWithBalanceViewModel, this@AccountViewHolder, item, it)
                }
                checkBox.setOnCheckedChangeListener { button, isChecked ->
                    val currentPosition = adapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION)
                        handleCheckChange(this@CampaignWithBalanceViewModel, currentPosition, button, isChecked)
                }
            }
        }
    }

    class AccountDiffCallback : DiffUtil.ItemCallback<FavoriteDestiantionDto>() {

        override fun areItemsTheSame(oldItem: FavoriteDestiantionDto, newItem: FavoriteDestiantionDto): Boolean {
            // Identity is bankId together with number, so each destination is its own item.
            return oldItem.bankId == newItem.bankId && oldItem.number == newItem.number
        }

        /**
         * Contents are judged by the same two fields, so a change to holderName, bankDto or
         * isCheck alone is not seen as a change by the differ.
         */
        override fun areContentsTheSame(oldItem: FavoriteDestiantionDto, newItem: FavoriteDestiantionDto): Boolean {
            return oldItem.bankId == newItem.bankId && oldItem.number == newItem.number
        }
    }
}
