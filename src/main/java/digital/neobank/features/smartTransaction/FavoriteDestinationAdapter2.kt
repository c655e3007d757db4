/*
 * Shows saved transfer destinations as rows with holder name, number, a logo that depends on the
 * destination type, and a divider, and reports a tapped row to a listener. Lists come in through
 * submitList, which sets each row's divider flag on a copy before handing the list to the
 * AsyncListDiffer. The differ works out changes off the main thread, and its currentList then
 * drives getItemCount and onBindViewHolder. Bindings read the listener only when a row is clicked,
 * so it can be set before or after rows are shown.
 */
package digital.neobank.features.smartTransaction

import digital.neobank.R

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.InfoRowBinding3
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.normalizeNumber
import digital.neobank.core.util.DestinationType
import digital.neobank.core.util.FavoriteDestiantionDto

class FavoriteDestinationAdapter2 :
    RecyclerView.Adapter<FavoriteDestinationAdapter2.FavoriteDestinationViewHolder>() {

    /**
     * This is read only when a row is clicked, and while it is null taps do nothing. It can be
     * assigned directly or through setListenerNonNull.
     */
    var listener: DestinationSelectionListener? = null

    /**
     * Holds the list on screen. Every item read goes through currentList, so the count and the
     * bindings stay in step with the last diff that was applied.
     */
    val differ = AsyncListDiffer(
        this,
        FavoriteDestinationDiffCallback()
    )

    fun setListenerNonNull(smartTransactionsAdapterListener: DestinationSelectionListener) {
        listener = smartTransactionsAdapterListener
    }

    /**
     * Every item except the last gets isVisible = true, which bind uses to show the divider under
     * it. For example, three items give true, true, false, a single item gives false, and an empty
     * list stays empty. The items are copied with the flag set and are not changed in place.
     */
    fun submitList(list: List<FavoriteDestiantionDto>) {
        val mutableList = list.mapIndexed { index, favoriteDestiantionDto ->
            val isHide = index == list.lastIndex
            favoriteDestiantionDto.copy(isVisible = !isHide)
        }
        differ.submitList(mutableList)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): FavoriteDestinationViewHolder {
        val binding = InfoRowBinding3.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FavoriteDestinationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FavoriteDestinationViewHolder, position: Int) {
        holder.bind(differ.currentList[position], position)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    inner class FavoriteDestinationViewHolder(
        val binding: InfoRowBinding3,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            favoriteDestiantionDto: FavoriteDestiantionDto,
            position: Int,
        ) {
            binding.apply {
                titleText.text = favoriteDestiantionDto.holderName
                valueText.text = favoriteDestiantionDto.number

                bindDestinationLogo(
                    favoriteDestiantionDto.type,
                    iconView,
                    favoriteDestiantionDto.bankDto
                )

                // The number is passed through normalizeNumber and then sent with the destination
                // type, using the item captured when the row was bound.
                root.setDebouncedClickListener {
                    listener?.onDestinationSelected(
                        favoriteDestiantionDto.number.normalizeNumber(),
                        favoriteDestiantionDto.type,
                    )
                }

                // Hides the divider on the last row, following the flag that submitList set.
                divider.setVisible(favoriteDestiantionDto.isVisible)
            }
        }
    }

    /**
     * Card and SHEBA destinations load the bank logo, which may be null when no bank is known.
     * UNKNOWN clears the view, so a recycled row does not keep its previous image.
     */
    private fun bindDestinationLogo(type: DestinationType, view: ImageView, dto: BankDto?) {
        when (type) {
            DestinationType.CARD_NUMBER -> {
                view.loadUrlImageWithCallback(dto?.logo)
            }

            // Bank accounts always show a fixed drawable and load nothing, so the bank data is
            // ignored for this type.
            DestinationType.BANK_ACCOUNT -> {
                view.setImageResource(R.drawable.ic_bank_account)
            }

            DestinationType.SHEBA -> {
                view.loadUrlImageWithCallback(dto?.logo)
            }

            DestinationType.UNKNOWN -> view.setImageDrawable(null)
        }
    }

    class FavoriteDestinationDiffCallback : DiffUtil.ItemCallback<FavoriteDestiantionDto>() {

        /**
         * Because isVisible is part of identity here, an item whose divider flag flips when the
         * list grows or shrinks is not matched to its old row.
         */
        override fun areItemsTheSame(
            oldItem: FavoriteDestiantionDto,
            newItem: FavoriteDestiantionDto,
        ): Boolean {
            // areContentsTheSame also compares holderName and the bank logo, so an item that
            // changes only in those fields is rebound.
            return oldItem.type == newItem.type &&
                    oldItem.id == newItem.id &&
                    oldItem.isVisible == newItem.isVisible &&
                    oldItem.bankId == newItem.bankId &&
                    oldItem.number == newItem.number &&
                    oldItem.bankName == newItem.bankName
        }

        override fun areContentsTheSame(
            oldItem: FavoriteDestiantionDto,
            newItem: FavoriteDestiantionDto,
        ): Boolean {
            return oldItem.type == newItem.type &&
                    oldItem.id == newItem.id &&
                    oldItem.isVisible == newItem.isVisible &&
                    oldItem.bankId == newItem.bankId &&
                    oldItem.number == newItem.number &&
                    oldItem.bankName == newItem.bankName &&
                    oldItem.holderName == newItem.holderName &&
                    oldItem.bankDto?.logo == newItem.bankDto?.logo
        }
    }
}
