package digital.neobank.features.intraBanksMoneyTransfer

import androidx.recyclerview.widget.DiffUtil
import digital.neobank.core.util.FavoriteDestiantionDto

/**
 * Rows are matched on bank, number and id together.
 */
class FavoriteDestinationDiffCallback : DiffUtil.ItemCallback<FavoriteDestiantionDto>() {
    override fun areItemsTheSame(
        oldItem: FavoriteDestiantionDto,
        newItem: FavoriteDestiantionDto
    ) = (oldItem.bankId == newItem.bankId && oldItem.number == newItem.number && oldItem.id == newItem.id)

    /**
     * Content is compared on the whole item, so a changed holder name or logo rebinds
     * the row.
     */
    override fun areContentsTheSame(
        oldItem: FavoriteDestiantionDto,
        newItem: FavoriteDestiantionDto
    ) = (oldItem == newItem)
}
