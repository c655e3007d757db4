/*
 * Shows campaign tasks as rows, each with a title, a description, a done or pending icon and a
 * separator that the last row omits. Lists arrive through submitTasks, which passes them to an
 * AsyncListDiffer. The differ compares the old and new lists with TaskDiffCallback off the main
 * thread, then notifies this adapter. Item count and binding both read the differ's current list.
 * TaskViewHolder is an inner class, so it can read lastPosition.
 */
package digital.neobank.features.campaign.minBalance

import digital.neobank.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemRowBinding
import digital.neobank.core.extentions.setOptionalText
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.campaign.CompleteTasksCampaignDetailsItem

class MinBalanceAdapter : RecyclerView.Adapter<MinBalanceAdapter.TaskViewHolder>() {
    /**
     * The differ holds the only copy of the displayed list. A list handed to it should not be
     * mutated afterwards, because the differ diffs against that same instance.
     */
    val differ = AsyncListDiffer(this, TaskDiffCallback())

    // The last row is drawn without a separator below it.
    val lastPosition get() = itemCount - 1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = TaskViewHolder(ItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(
        holder: TaskViewHolder,
        position: Int,
    ) {
        // The position is passed so the holder can compare it with lastPosition when deciding
        // whether to show the divider.
        holder.bind(differ.currentList[position], position)
    }

    fun submitTasks(list: List<CompleteTasksCampaignDetailsItem>) {
        // currentList changes only after the background diff finishes. Passing the same list
        // instance again is ignored by AsyncListDiffer.
        differ.submitList(list)
    }

    inner class TaskViewHolder(
        val binding: ItemRowBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: CompleteTasksCampaignDetailsItem,
            position: Int,
        ) {
            binding.run {
                title.setOptionalText(item.title)
                subtitle.setOptionalText(item.description)
                // taskDone is a nullable Boolean, and null counts as pending.
                icon.setImageResource(
                    if (item.taskDone == true) {
                        R.drawable.task_done_icon
                    } else {
                        R.drawable.task_pending_icon
                    },
                )
                // For example, with 3 items lastPosition is 2, so only row 2 hides its divider.
                divider.setVisible(position != lastPosition)
            }
        }
    }

    /**
     * Both checks compare description and taskDone. A task whose done flag flips is therefore
     * treated as one item removed and a different one inserted, not as the same item changed.
     */
    class TaskDiffCallback : DiffUtil.ItemCallback<CompleteTasksCampaignDetailsItem>() {
        override fun areItemsTheSame(
            oldItem: CompleteTasksCampaignDetailsItem,
            newItem: CompleteTasksCampaignDetailsItem,
        ): Boolean {
            return oldItem.description == newItem.description &&
                oldItem.taskDone == newItem.taskDone
        }

        override fun areContentsTheSame(
            oldItem: CompleteTasksCampaignDetailsItem,
            newItem: CompleteTasksCampaignDetailsItem,
        ): Boolean {
            return oldItem.description == newItem.description &&
                oldItem.taskDone == newItem.taskDone
        }
    }
}
