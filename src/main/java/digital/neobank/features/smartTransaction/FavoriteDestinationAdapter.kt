/*
 * Shows favorite payment destinations in a RecyclerView, diffing submitted lists on a background
 * thread with AsyncListDiffer and binding rows from its current list. Each row shows a formatted
 * number, the holder name and an icon chosen by destination type. When a row's checkbox is
 * visible, a tap toggles it; otherwise the tap reports the destination to the listener as
 * selected. Check state lives in the DTOs themselves: the checkbox listener writes isCheck back
 * into the item, and setAllChecked changes every item before redrawing, so getItems returns the
 * user's choices. Events raised before setListener is called reach no one.
 */
package digital.neobank.features.smartTransaction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemCheckBinding
import digital.neobank.R
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.util.DestinationType
import digital.neobank.core.util.FavoriteDestiantionDto

class FavoriteDestinationAdapter : RecyclerView.Adapter<FavoriteDestinationAdapter.FavoriteDestinationViewHolder>() {

    /**
     * submitList swaps the list asynchronously, so currentList may still hold the old items right
     * after submitItems returns.
     */
    private val differ = AsyncListDiffer(this, FavoriteDestinationDiffCallback())
    private var listener: SmartTransactionFavoriteListener? = null

    /**
     * Card numbers get spaced separators, so "1234-5678" shows as "1234 - 5678"; a card number
     * without hyphens stays unchanged. SHEBA and account numbers show as stored, and UNKNOWN shows
     * blank.
     */
    private fun formatNumber(dto: FavoriteDestiantionDto): String = when(dto.type) {
        DestinationType.UNKNOWN -> ""
        DestinationType.SHEBA, DestinationType.BANK_ACCOUNT -> dto.number
        DestinationType.CARD_NUMBER -> {
            dto.number
                    .split("-")
                    .joinToString(separator = " - ")
        }
    }

    fun submitItems(list: List<FavoriteDestiantionDto>) {
        differ.submitList(list)
    }

    fun setListener(listener: SmartTransactionFavoriteListener) {
        this.listener = listener
    }

    override fun getItemCount() =  differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteDestinationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCheckBinding.inflate(inflater ,parent ,false)
        return FavoriteDestinationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FavoriteDestinationViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    inner class FavoriteDestinationViewHolder(private val binding: ItemCheckBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(dto: FavoriteDestiantionDto) {
            binding.apply {
                // Detach old listeners so setting the recycled row's state does not trigger them
                checkBox.setOnCheckedChangeListener(null)
                root.setOnClickListener(null)
                bindImage(this , dto)
                subtitleText.text = dto.holderName
                titleText.text = formatNumber(dto)
                checkBox.apply {
                    // The same isVisible flag decides in onItemClick whether a tap toggles the box
                    // or selects the destination.
                    isVisible = dto.isVisible
                    isChecked = dto.isCheck
                    tag = dto
                }

                // Attached only after the state above is set, so the isChecked assignment cannot
                // report a toggle.
                bindListeners(this, dto)
            }
        }

        /**
         * UNKNOWN clears the previous image on a recycled row.
         */
        private fun bindImage(binding: ItemCheckBinding , dto: FavoriteDestiantionDto) = binding.icon.apply {
            when(dto.type) {
                DestinationType.BANK_ACCOUNT -> setImageResource(R.drawable.ic_bank_account)
                DestinationType.CARD_NUMBER, DestinationType.SHEBA -> loadUrlImageWithCallback(dto.bankDto?.logo)
                DestinationType.UNKNOWN -> setImageDrawable(null)
            }
        }

        private fun bindListeners(binding: ItemCheckBinding, dto: FavoriteDestiantionDto) {
            binding.root.setDebouncedClickListener {
                onItemClick(dto ,binding)
            }
            binding.checkBox.setOnCheckedChangeListener { _, checked ->
                dto.isCheck = checked
                listener?.onFavoriteToggled(checked)
            }
        }

        /**
         * Toggling the visible checkbox fires its checked-change listener, so in that branch a tap
         * ends in onFavoriteToggled, never onFavoriteSelected.
         */
        private fun onItemClick(dto: FavoriteDestiantionDto, binding: ItemCheckBinding) = when(dto.isVisible) {
            true -> binding.checkBox.toggle()
            false -> listener?.onFavoriteSelected(dto)
        }

        private fun resetViews(binding: ItemCheckBinding) = binding.apply {
            checkBox.isVisible = false
            subtitleText.text = ""
            titleText.text = ""
            icon.setImageDrawable(null)
        }

    }

    /**
     * Items are changed in place rather than submitted as a new list, so the differ sees nothing
     * new; notifyDataSetChanged makes every row rebind, and because bind detaches the listener
     * first, no per-row toggle is reported.
     */
    fun setAllChecked(toCheck: Boolean) {
        if (differ.currentList.isNotEmpty()) {
            for (index in differ.currentList.indices) {
                differ.currentList[index]?.isCheck = toCheck
            }
        }

        notifyDataSetChanged()
    }

    fun getItems() = differ.currentList

    class FavoriteDestinationDiffCallback : DiffUtil.ItemCallback<FavoriteDestiantionDto>() {
        /**
         * Identity here compares every shown field including isCheck, so two items that differ
         * only in check state count as different items.
         */
        override fun areItemsTheSame(oldItem: FavoriteDestiantionDto, newItem: FavoriteDestiantionDto): Boolean = oldItem.run {
            type == newItem.type
                    && bankId == newItem.bankId
                    && number == newItem.number
                    && bankName == newItem.bankName
                    && holderName == newItem.holderName
                    && isVisible == newItem.isVisible
                    && isCheck == newItem.isCheck
        }

        /**
         * Contents compare the same fields except isCheck.
         */
        override fun areContentsTheSame(oldItem: FavoriteDestiantionDto, newItem: FavoriteDestiantionDto): Boolean {
            return oldItem.run {
                type == newItem.type
                        && bankId == newItem.bankId
                        && number == newItem.number
                        && bankName == newItem.bankName
                        && holderName == newItem.holderName
                        && isVisible == newItem.isVisible
            }
        }
    }
}
