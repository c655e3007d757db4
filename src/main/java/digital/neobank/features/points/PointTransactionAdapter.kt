/*
 * Shows paged point transactions from a Paging source, and DiffUtil decides which rows changed
 * between data updates. Each row shows a signed point value, a description, a date and a time.
 * Expired transactions switch the row to red styling and show an expired label. Because holders
 * are recycled, bind first restores the default colours and divider captured when the holder was
 * created, then applies the expired styling only when needed.
 */
package digital.neobank.features.points

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import digital.neobank.databinding.PointTransactionItemBinding
import digital.neobank.R
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setDebouncedClickListener
import kotlin.math.absoluteValue

class PointTransactionAdapter :
    PagingDataAdapter<PointTransactionDto, MappingViewHolder<*>>(PointTransactionDiffCallback()) {

    private val items = ArrayList<PointTransactionDto>()

    var onRefresh: () -> Unit = {}

    override fun onBindViewHolder(holder: MappingViewHolder<*>, position: Int) {
        try {

            // getItem can return null for a placeholder. The non-null assertion then throws, the
            // catch below prints it, and the row stays unbound.
            val dto: PointTransactionDto = getItem(position)!!

            (holder as PointTransactionViewHolder).bind(dto) { onRefresh() }
            // Assigned after bind. The row's click lambda reads clickAction when tapped, so the
            // tap calls this onRefresh.
            holder.clickAction = onRefresh

        } catch (p: Exception) {
            p.printStackTrace()
        }
    }

    /**
     * Delegates to the paging adapter, so the count reflects the current paged data.
     */
    override fun getItemCount(): Int = super.getItemCount()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<*> {

        val binding =
            PointTransactionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PointTransactionViewHolder(binding, parent)
    }

    fun setItems(newData: List<PointTransactionDto>) {
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }

    class PointTransactionViewHolder(
        val binding: PointTransactionItemBinding,
        val parent: ViewGroup
    ) : MappingViewHolder<PointTransactionDto>(binding.root, parent) {

        var clickAction: () -> Unit = {}

        val valueView: TextView = binding.tvPointValue
        val descriptionView: TextView = binding.tvPointDescription
        val dateView: TextView = binding.tvPointDate
        val timeView: TextView = binding.tvPointTime
        val pointLabelView: TextView = binding.tvPoint
        val iconView: AppCompatImageView = binding.appCompatImageViewPoint
        val expStatusView: TextView = binding.tvExpStatus
        val dividerView: View = binding.viewBackPoint2
        /**
         * Captured once, before any bind changes them, so they hold the layout's own colours and
         * can undo the red styling left by an earlier expired item.
         */
        private val defaultDateColors = dateView.textColors
        private val defaultTimeColors = timeView.textColors
        /**
         * Keeps the drawable's constant state so each bind can build a fresh copy. If the layout
         * gives no background, this is null and the divider gets no background.
         */
        private val defaultDividerBackground = dividerView.background?.constantState

        override fun bind(
            item: PointTransactionDto,
            clickListener: (Any) -> Unit
        ) {
            itemView.setDebouncedClickListener { clickAction() }

            descriptionView.text = item.description
            dateView.text = item.createDate
            timeView.text = item.createTime
            iconView.setImageResource(R.drawable.ic_point_nb_type)
            descriptionView.setTextColor(parent.context.resources.getColor(R.color.orange_700_main))
            // Magnitude and sign come from separate fields. Point -15 with sign 1 shows "+15", and
            // any sign of zero or below shows a minus, so point 15 with sign 0 shows "-15".
            val point = item.point.absoluteValue
            val sign = if (item.sign > 0) "+" else "-"
            valueView.text = "$sign${point}" ?: ""
            valueView.setTextColor(parent.context.resources.getColor(R.color.gray_dark_3))
            pointLabelView.setTextColor(parent.context.resources.getColor(R.color.gray_dark_3))
            dateView.setTextColor(defaultDateColors)
            timeView.setTextColor(defaultTimeColors)
            dividerView.background = defaultDividerBackground?.newDrawable()
            // The label is hidden by default and shown only in the expired branch below.
            expStatusView.visibility = View.GONE
            // Expired transactions are shown entirely in red with the expired icon
            if (item.status != null && item.status == PointTransactionExpStatus.EXPIRED) {
                valueView.setTextColor(parent.context.resources.getColor(R.color.red_main_700))
                pointLabelView.setTextColor(parent.context.resources.getColor(R.color.red_main_700))
                timeView.setTextColor(parent.context.resources.getColor(R.color.red_main_700))
                dateView.setTextColor(parent.context.resources.getColor(R.color.red_main_700))
                // The divider's colour is set red only in this branch; its default is restored
                // above for other rows.
                dividerView.setBackgroundColor(parent.context.resources.getColor(R.color.red_main_700))
                descriptionView.setTextColor(parent.context.resources.getColor(R.color.red_main_700))
                expStatusView.visibility = View.VISIBLE
                iconView.setImageResource(R.drawable.ic_point_nb_type_expired)
            }

        }

    }


    class PointTransactionDiffCallback : DiffUtil.ItemCallback<PointTransactionDto>() {
        /**
         * Rows are matched by id, so an item whose other fields change keeps its row and is only
         * rebound.
         */
        override fun areItemsTheSame(
            oldItem: PointTransactionDto,
            newItem: PointTransactionDto
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: PointTransactionDto,
            newItem: PointTransactionDto
        ): Boolean {
            // Uses equals, so any field difference counts as changed content and triggers a
            // rebind.
            return oldItem == newItem
        }
    }
}
