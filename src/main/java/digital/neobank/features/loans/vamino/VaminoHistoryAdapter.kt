/*
 * Shows a list of history entries. Each row has a fixed pending label, a settlement date, a
 * received amount and a remaining-days indicator. setItems swaps the data. onBindViewHolder goes
 * through bindItem, which fills the holder and copies onItemClick into it. Any exception while
 * binding is caught and printed, and that row keeps what it showed before. The indicator shows one
 * of three things, chosen by remainingDay: a static icon, a day count with an animation, or
 * below-zero text with an animation.
 */
package digital.neobank.features.loans.vamino

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LottieStatusBinding8
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setFormattedAmount
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.advanceMoney.VaminoHistoryResponse
import digital.neobank.R

class VaminoHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned list, replaced as a whole by setItems and read by position in bindItem.
     */
    private val historyItems = ArrayList<VaminoHistoryResponse>()
    /**
     * Copied into each holder at bind time; reassigning it affects a row only once that row is
     * bound again.
     */
    var onItemClick: (VaminoHistoryResponse) -> Unit = { _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        val binding = LottieStatusBinding8.inflate(LayoutInflater.from(parent.context), parent, false)
        return VaminoHistoryViewHolder(binding, parent)
    }

    override fun getItemCount(): Int = historyItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as MappingViewHolder<Any>, position)
    }

    fun setItems(newData: List<VaminoHistoryResponse>) {
        historyItems.clear()
        historyItems.addAll(newData)
        notifyDataSetChanged()
    }

    fun bindItem(_holder: MappingViewHolder<Any>, position: Int) {
        // An out-of-range position or a holder of another type ends up in the catch below, and the
        // row is left unchanged.
        try {
            val response = historyItems[position]
            (_holder as VaminoHistoryViewHolder).bindVaminoHistory(response, { onItemClick(it as VaminoHistoryResponse) })
            (_holder as VaminoHistoryViewHolder).clickListener = onItemClick

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Holder that caches the status layout's views; the adapter sets its clickListener after each
     * bind.
     */
    class VaminoHistoryViewHolder(
        val binding: LottieStatusBinding8,
        val parentView: ViewGroup
    ) : MappingViewHolder<Any>(binding.root, parentView) {

        private val statusView = binding.labelPrimary
        private val dateView = binding.labelFour
        private val amountView = binding.labelThree
        private val remainingDaysView = binding.labelSix
        private val waitingImage = binding.iconPrimary
        private val lottieWaiting = binding.animationView

        var clickListener: (VaminoHistoryResponse) -> Unit = { _ -> }

        /**
         * Casts without a check; a wrong item type throws here, because this path does not pass
         * through bindItem's try.
         */
        override fun bind(item: Any, clickListener: (Any) -> Unit) {
            bindVaminoHistory(item as VaminoHistoryResponse, clickListener)
        }

        fun bindVaminoHistory(
            item: VaminoHistoryResponse,
            clickListener: (Any) -> Unit
        ) {
            // Row clicks go to the listener assigned to the holder, not the one passed in here
            itemView.setDebouncedClickListener { this@VaminoHistoryViewHolder.clickListener(item) }

            statusView.apply{
                // The label always reads pending, whatever the item contains.
                text = context.getString(R.string.str_pending)
            }
            dateView.text = item.settlementDate
            // A null receiveAmount is shown as 0.0.
            amountView.setFormattedAmount(item.receiveAmount ?: 0.0)

            // The three views are cleared first, so a null remainingDay leaves them hidden.
            remainingDaysView.setVisible(false)
            waitingImage.visibility = View.INVISIBLE
            lottieWaiting.visibility = View.INVISIBLE
            // The three integer ranges below cover every value, so exactly one branch runs. For
            // example, 5 shows only the static icon, 2 shows "2" plus the day word with the
            // animation, 0 falls in 0..3, and -1 shows the below-zero text with the animation.
            item.remainingDay?.let {
                if ((it.toInt() > 3)) {
                    // Restates the reset values, so when more than three days remain only the
                    // static icon is visible.
                    remainingDaysView.setVisible(false)
                    waitingImage.visibility = View.VISIBLE
                    lottieWaiting.visibility = View.INVISIBLE
                } else if ((it.toInt()) in 0..3) {
                    remainingDaysView.setVisible(true)
                    remainingDaysView.text = "${it.toInt()} ${itemView.context.resources.getString(R.string.text_day)}"
                    waitingImage.visibility = View.INVISIBLE
                    lottieWaiting.visibility = View.VISIBLE
                } else if ((it.toInt() < 0)) {
                    remainingDaysView.setVisible(true)
                    remainingDaysView.text = itemView.context.resources.getString(R.string.text_less_than_zero)
                    waitingImage.visibility = View.INVISIBLE
                    lottieWaiting.visibility = View.VISIBLE
                }
            }
        }
    }
}
