/*
 * Tells the differ in ShebaMatchDestinationAdapter when two destination entries are the same row
 * and when that row needs rebinding.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.recyclerview.widget.DiffUtil
import digital.neobank.core.util.FavoriteDestiantionDto

class ShebaMatchDiffCallback : DiffUtil.ItemCallback<FavoriteDestiantionDto>() {
    /**
     * Identity is bank id plus number; the entry id is not compared.
     */
    override fun areItemsTheSame(
        oldItem: FavoriteDestiantionDto,
        newItem: FavoriteDestiantionDto
    ) = (oldItem.bankId == newItem.bankId && oldItem.number == newItem.number)

    /**
     * Compares whole entries, so a changed holder name alone rebinds the row.
     */
    override fun areContentsTheSame(
        oldItem: FavoriteDestiantionDto,
        newItem: FavoriteDestiantionDto
    ) = (oldItem == newItem)
}
