/*
 * Shows a list of advance-money records in a RecyclerView, with one row layout and one view holder
 * chosen for the whole list by the status given at construction. Callers push data through
 * setItems, which replaces the whole list and redraws every row. onCreateViewHolder and
 * onBindViewHolder both switch on the same fixed advanceStatus, so the holder built for a status
 * is the same type that is cast back when binding. Each holder fills its row from the DTO and
 * sends row taps to the adapter's onItemClick through its own clickListener field, which the
 * adapter sets on every bind.
 */
package digital.neobank.features.advanceMoney

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.ItemAdvanceMoneyNotSettledBinding
import digital.neobank.databinding.ItemAdvanceMoneyPendingBinding
import digital.neobank.databinding.ItemAdvanceMoneySettledBinding
import digital.neobank.databinding.ItemAdvanceMoneyWaitForSettledBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setFormattedAmount as setDoubleAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.R

/**
 * Because advanceStatus is a val, every row in one adapter instance uses the same layout.
 * getItemViewType is not overridden, so the viewType argument is ignored.
 */
class AdvanceMoneyAdapter(
    val advanceStatus: AdvanceStatus
) : RecyclerView.Adapter<MappingViewHolder<AdvanceMoneyDto>>() {
    /**
     * The adapter owns this list, and setItems fills it with addAll, so later changes to the
     * caller's list do not show up here.
     */
    private val items = ArrayList<AdvanceMoneyDto>()

    /**
     * Each bind copies the current value into the holder, so replacing this lambda later only
     * affects rows bound after that point.
     */
    var onItemClick: (AdvanceMoneyDto) -> Unit = {}

    fun setItems(newData: List<AdvanceMoneyDto>) {
        items.clear()
        items.addAll(newData)
        // This is a full refresh with no item diffing. An empty newData clears the list and shows
        // no rows.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<AdvanceMoneyDto> {
        // Because this when is used as an expression, it must cover every AdvanceStatus value, so
        // adding a status requires a branch here and a matching one in onBindViewHolder.
        return when (advanceStatus) {
            AdvanceStatus.NOT_SETTLED -> {
                // Inflating with attachToParent set to false leaves attaching the row to
                // RecyclerView.
                val binding =
                    ItemAdvanceMoneyNotSettledBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                NotSettledViewHolder(binding, parent)
            }
            AdvanceStatus.SETTLED -> {
                val binding =
                    ItemAdvanceMoneySettledBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                SettledViewHolder(binding, parent)
            }
            AdvanceStatus.WAIT_FOR_SETTLED -> {
                val binding =
                    ItemAdvanceMoneyWaitForSettledBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                WaitForSettledViewHolder(binding, parent)
            }
            AdvanceStatus.PENDING -> {
                val binding =
                    ItemAdvanceMoneyPendingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PendingViewHolder(binding, parent)
            }
        }
    }

    override fun onBindViewHolder(holder: MappingViewHolder<AdvanceMoneyDto>, position: Int) {
        try {
            val dto = items[position]
            when (advanceStatus) {
                AdvanceStatus.NOT_SETTLED -> {
                    (holder as NotSettledViewHolder).bind(dto) { onItemClick(it as AdvanceMoneyDto) }
                    // The listener is assigned after bind. That still works because the click
                    // lambda reads this.clickListener only when the row is tapped. No holder uses
                    // the lambda passed to bind.
                    holder.clickListener = onItemClick
                }
                AdvanceStatus.SETTLED -> {
                    (holder as SettledViewHolder).bind(dto) { onItemClick(it as AdvanceMoneyDto) }
                    holder.clickListener = onItemClick
                }
                AdvanceStatus.WAIT_FOR_SETTLED -> {
                    (holder as WaitForSettledViewHolder).bind(dto) { onItemClick(it as AdvanceMoneyDto) }
                    holder.clickListener = onItemClick
                }
                AdvanceStatus.PENDING -> {
                    (holder as PendingViewHolder).bind(dto) { onItemClick(it as AdvanceMoneyDto) }
                    holder.clickListener = onItemClick
                }
            }
        } catch (e: Exception) {
            // Any exception while binding is only printed and the row keeps its previous content.
            // Examples are a ClassCastException if holder type and status disagree, or a position
            // out of range.
            e.printStackTrace()
        }
    }

    /**
     * Row for advances that are not yet settled: it shows the open date, the received amount and a
     * remaining-days indicator.
     */
    class NotSettledViewHolder(
        val binding: ItemAdvanceMoneyNotSettledBinding,
        val parent: ViewGroup
    ) : MappingViewHolder<AdvanceMoneyDto>(binding.root, parent) {
        private val dateView = binding.tvAdvanceMoneyDate
        private val remainingDaysView = binding.tvRemainingDays
        private val amountView = binding.tvAdvanceMoneyAmount
        private val waitingImage = binding.imgWaiting
        private val waitingAnimation = binding.lottieWaiting
        /**
         * Defaults to a no-op, so a tap before the adapter assigns a listener does nothing.
         */
        var clickListener: (AdvanceMoneyDto) -> Unit = {}

        override fun bind(
            item: AdvanceMoneyDto,
            clickListener: (Any) -> Unit
        ) {
            // row clicks go to the holder's own listener, not the one passed in
            itemView.setOnDebouncedClickListener {
                this.clickListener(item)
            }
            dateView.text = item.openDate
            // A null receiveAmount is shown as 0.0 rather than left blank, and the other holders
            // use the same fallback.
            amountView.setDoubleAmount(item.receiveAmount ?: 0.0)
            // There are three bands. Above 3 days (e.g. 5), the label is hidden and the static
            // image is shown. At exactly 3, the three-day text is shown with the animation. Below
            // 3 (e.g. 1, 0 or a negative value), the less-than-three text is shown with the
            // animation. A null value skips all of this, so the views stay as the layout or the
            // previous bind left them.
            item.actualRemainingDay?.let {
                if (it > 3) {
                    remainingDaysView.setVisible(false)
                    waitingImage.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the space the animation takes in the
                    // layout.
                    waitingAnimation.visibility = View.INVISIBLE
                } else if (it == 3) {
                    remainingDaysView.setVisible(true)
                    remainingDaysView.text =
                        itemView.context.resources.getString(R.string.remaining_days_three)
                    waitingImage.visibility = View.INVISIBLE
                    waitingAnimation.visibility = View.VISIBLE
                } else if (it < 3) {
                    remainingDaysView.setVisible(true)
                    remainingDaysView.text =
                        itemView.context.resources.getString(R.string.remaining_days_less_than_three)
                    waitingImage.visibility = View.INVISIBLE
                    waitingAnimation.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Row for requests still awaiting a result. It is dated by createDate and shows amount rather
     * than receiveAmount.
     */
    class PendingViewHolder(
        val binding: ItemAdvanceMoneyPendingBinding,
        val parent: ViewGroup
    ) : MappingViewHolder<AdvanceMoneyDto>(binding.root, parent) {
        private val dateView = binding.tvAdvanceMoneyDate
        private val nameView = binding.tvAdvanceMoneyName
        private val amountView = binding.tvAdvanceMoneyAmount
        var clickListener: (AdvanceMoneyDto) -> Unit = {}

        override fun bind(
            item: AdvanceMoneyDto,
            clickListener: (Any) -> Unit
        ) {
            itemView.setOnDebouncedClickListener {
                this.clickListener(item)
            }
            dateView.text = item.createDate
            amountView.setDoubleAmount(item.amount ?: 0.0)
            // Only WAIT_FOR_VERIFY and REJECTED set the name text and colour. Any other value
            // leaves both as they were last set.
            when (item.statusType) {
                PendingAdvanceRequestStatus.WAIT_FOR_VERIFY -> {
                    nameView.text =
                        binding.root.context.resources.getString(R.string.advance_money_waiting)
                    nameView.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.status_waiting
                        )
                    )
                }
                PendingAdvanceRequestStatus.REJECTED -> {
                    nameView.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.status_rejected
                        )
                    )
                    // The rejected text is a hardcoded literal here, not a string resource like
                    // the waiting text.
                    nameView.text =
                        "\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0634\u0645\u0627 \u0628\u0631\u0627\u06cc \u062f\u0631\u06cc\u0627\u0641\u062a \u0645\u0633\u0627\u0639\u062f\u0647 \u062a\u0627\u06cc\u06cc\u062f \u0646\u0634\u062f."
                }
                else -> {}
            }
        }
    }

    /**
     * Row for settled advances, dated by settlementDate.
     */
    class SettledViewHolder(
        val binding: ItemAdvanceMoneySettledBinding,
        val parent: ViewGroup
    ) : MappingViewHolder<AdvanceMoneyDto>(binding.root, parent) {
        private val dateView = binding.tvAdvanceMoneyDate
        private val nameView = binding.tvAdvanceMoneyName
        private val amountView = binding.tvAdvanceMoneyAmount
        var clickListener: (AdvanceMoneyDto) -> Unit = {}

        override fun bind(
            item: AdvanceMoneyDto,
            clickListener: (Any) -> Unit
        ) {
            itemView.setOnDebouncedClickListener {
                this.clickListener(item)
            }
            dateView.text = item.settlementDate
            amountView.setDoubleAmount(item.receiveAmount ?: 0.0)
            // Only an explicit true shows the waiting icon and text. False or null falls through
            // to the settled icon and text.
            if (item.isWaiting == true) {
                binding.leftIcon.setImageResource(R.drawable.ic_advance_money_waiting)
                nameView.text =
                    itemView.context.resources.getString(R.string.advance_money_waiting)
            } else {
                binding.leftIcon.setImageResource(R.drawable.ic_advance_money_settled)
                nameView.text =
                    itemView.context.resources.getString(R.string.advance_money_settled)
            }
        }
    }

    /**
     * Row for advances waiting for settlement: it shows only the open date and received amount,
     * with no status text or icon.
     */
    class WaitForSettledViewHolder(
        val binding: ItemAdvanceMoneyWaitForSettledBinding,
        val parent: ViewGroup
    ) : MappingViewHolder<AdvanceMoneyDto>(binding.root, parent) {
        private val dateView = binding.tvAdvanceMoneyDate
        private val amountView = binding.tvAdvanceMoneyAmount
        var clickListener: (AdvanceMoneyDto) -> Unit = {}

        override fun bind(
            item: AdvanceMoneyDto,
            clickListener: (Any) -> Unit
        ) {
            itemView.setOnDebouncedClickListener {
                this.clickListener(item)
            }
            dateView.text = item.openDate
            amountView.setDoubleAmount(item.receiveAmount ?: 0.0)
        }
    }
}
