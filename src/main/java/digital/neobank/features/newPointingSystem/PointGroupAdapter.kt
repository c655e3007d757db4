/*
 * Shows point groups as a stack of card-like rows. submitPoints stamps each group with a separator
 * flag, and AsyncListDiffer compares the new list against the shown one on a background thread.
 * Each view holder then picks a rounded background from its position and the list size. Taps on a
 * row go, debounced, to the listener set through attachListener, which must be attached before any
 * row is clicked.
 */
package digital.neobank.features.newPointingSystem

import digital.neobank.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HeaderInfoBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible

class PointGroupAdapter :
    RecyclerView.Adapter<PointGroupAdapter.PointGroupViewHolder>() {

    val differ = AsyncListDiffer(this, PointGroupDiffCallback())
    lateinit var listener: PointGroupListener

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: PointGroupViewHolder, position: Int) {
        holder.bind(differ.currentList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointGroupViewHolder {
        return PointGroupViewHolder(
            HeaderInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    fun attachListener(listener: PointGroupListener) {
        this.listener = listener
    }

    /**
     * Sets isVisible on every group but the last, and to false when there is only one group; for
     * three groups the flags are true, true, false. This flag decides which divider each row
     * shows.
     */
    fun submitPoints(list: List<PointGroupDto>) {
        differ.submitList(list.mapIndexed { index, pointGroupDto ->
            pointGroupDto.copy(
                isVisible = list.size != 1 && index < list.lastIndex
            )
        })
    }

    inner class PointGroupViewHolder(val binding: HeaderInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PointGroupDto, position: Int) {
            binding.apply {
                // With two rows, position 0 gets the first background and position 1 the last; the
                // middle background is used only from three rows up.
                container.setBackgroundResource(
                    if (differ.currentList.size == 1) R.drawable.point_group_single_background
                    else when (position) {
                        0 -> R.drawable.point_group_first_background
                        differ.currentList.size - 1 -> R.drawable.point_group_last_background
                        else -> R.drawable.point_group_middle_background
                    }
                )
                dividerTop.setVisible(item.isVisible)
                dividerBottom.setVisible(!item.isVisible)
                footerText.text = item.name
                titleText.text = item.desc
                subtitleText.text = item.availablePoint.toString()
                imageRight.setImageResource(PointStatusResources.getIconRes(item.group))
                root.setOnDebouncedClickListener {
                    performClick(item)
                }
            }
        }

        private fun performClick(dto: PointGroupDto) {
            listener.onPointGroupSelected(dto)
        }
    }
}
