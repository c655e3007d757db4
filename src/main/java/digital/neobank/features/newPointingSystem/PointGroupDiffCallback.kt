package digital.neobank.features.newPointingSystem

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are matched by group and separator flag; contents are compared whole, so a changed name,
 * description or point count on the same group is redrawn.
 */
class PointGroupDiffCallback : DiffUtil.ItemCallback<PointGroupDto>() {
    override fun areItemsTheSame(oldItem: PointGroupDto, newItem: PointGroupDto): Boolean =
        oldItem.group == newItem.group && oldItem.isVisible == newItem.isVisible

    override fun areContentsTheSame(oldItem: PointGroupDto, newItem: PointGroupDto): Boolean =
        oldItem == newItem
}
