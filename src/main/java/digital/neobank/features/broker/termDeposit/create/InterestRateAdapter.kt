/*
 * Fills a RecyclerView with interest-rate rows, each showing a period and its rate with a percent
 * sign. setRates replaces the whole list and redraws every row. onBindViewHolder hands each
 * position to bindItem, which fills the holder and then gives it the adapter's onItemClick. A tap
 * on a row passes that row's InterestRate to onItemClick.
 */
package digital.neobank.features.broker.termDeposit.create

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoLabelBinding3
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.broker.termDeposit.InterestRate

class InterestRateAdapter : RecyclerView.Adapter<MappingViewHolder<Any>>() {

    private val rates = ArrayList<InterestRate>()
    /**
     * Set before rows are bound. bindItem copies it into each holder, so a change reaches only
     * rows bound afterwards.
     */
    var onItemClick: (InterestRate) -> Unit = {}

    class RateViewHolder(
        val binding: TwoLabelBinding3,
        val parent: ViewGroup
    ) : MappingViewHolder<Any>(binding.root, parent) {

        val titleView = binding.labelText
        val resultView = binding.titleText
        /**
         * The click lambda reads this field when the tap happens, not when the row is bound, so
         * assigning it after bindRate still works.
         */
        var clickListener: (InterestRate) -> Unit = {}

        override fun bind(o: Any, clickListener: (Any) -> Unit) {
            bindRate(o as InterestRate, clickListener)
        }

        @SuppressLint("SetTextI18n")
        fun bindRate(item: InterestRate, clickListener: (Any) -> Unit) {

            // Item clicks go to the holder's own listener, not the one passed in
            itemView.setOnDebouncedClickListener { this@RateViewHolder.clickListener(item) }

            // A null period sets null text, which the TextView shows as empty.
            titleView.text = item.period?.toString()
            // A null rate shows as "0%"; otherwise the formatted rate gets "%" appended.
            resultView.text = "${item.interestRate?.formatRate() ?: "0"}%"
        }
    }

    fun bindItem(holder: MappingViewHolder<Any>, position: Int) {
        // A holder of another type or a position outside the list is printed and that row is left
        // unbound.
        try {
            val rate = rates[position]
            (holder as RateViewHolder).bindRate(rate) { onItemClick(it as InterestRate) }
            (holder as RateViewHolder).clickListener = onItemClick
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        val binding =
            TwoLabelBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
        return RateViewHolder(binding, parent)
    }

    fun setRates(newData: List<InterestRate>) {
        rates.clear()
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not show until setRates is called again.
        rates.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getItemCount() = rates.size

    override fun onBindViewHolder(holder: MappingViewHolder<Any>, position: Int) {
        bindItem(holder, position)
    }
}
