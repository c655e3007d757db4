/*
 * Compares detail entries by full equality for both identity and contents, so any changed field
 * makes the differ treat the entry as removed and a new one inserted.
 */
package digital.neobank.features.newPointingSystem

import androidx.recyclerview.widget.DiffUtil

class PointingSystemDetailsDiffCallback : DiffUtil.ItemCallback<PointingSystemDetailsItemDto>() {
    override fun areItemsTheSame(
        oldItem: PointingSystemDetailsItemDto,
        newItem: PointingSystemDetailsItemDto,
    ): Boolean = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: PointingSystemDetailsItemDto,
        newItem: PointingSystemDetailsItemDto,
    ): Boolean  = oldItem == newItem
}
