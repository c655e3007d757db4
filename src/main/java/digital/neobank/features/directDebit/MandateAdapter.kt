/*
 * Lists mandate cards from a mutable list that replaceMandates swaps out whole and then redraws.
 * Each card shows the merchant name and logo, a status text and colors that depend on the status,
 * and a nested list of the mandate's properties. A tap runs the holder's clickListener, which
 * onBindViewHolder copies from the adapter's listener on every bind, and then redraws every row.
 */
package digital.neobank.features.directDebit

import digital.neobank.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardItemBinding13
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.loadUrlImageWithCallback

class MandateAdapter : RecyclerView.Adapter<MappingViewHolder<*>>() {

    val mandates = mutableListOf<MandateSummary>()

    /**
     * Taps do nothing until a caller assigns its own listener.
     */
    var clickListener: (MandateSummary) -> Unit = { ignoreClick(it) }

    private fun ignoreClick(item: MandateSummary) = Unit

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MappingViewHolder<*> {
        val binding = CardItemBinding13.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MandateViewHolder(binding, parent)
    }

    override fun onBindViewHolder(holder: MappingViewHolder<*>, position: Int) {
        val item = mandates[position]
        // The cast holds because onCreateViewHolder only creates MandateViewHolder instances.
        val mandateHolder = holder as MandateViewHolder
        mandateHolder.bind(item) { dispatchClick(it) }
        // The adapter's listener is copied on each bind, so if a caller later assigns a new
        // listener, a row uses it only after it is bound again.
        mandateHolder.clickListener = clickListener
    }

    private fun dispatchClick(item: Any?) {
        clickListener.invoke(item as MandateSummary)
    }

    fun replaceMandates(items: List<MandateSummary>) {
        mandates.clear()
        mandates.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mandates.size

    inner class MandateViewHolder(val binding: CardItemBinding13, val parent: ViewGroup) :
        MappingViewHolder<MandateSummary>(binding.root, parent) {

        /**
         * Replaced by the adapter's listener in onBindViewHolder before a row can be tapped.
         */
        var clickListener: (MandateSummary) -> Unit = { ignoreItem(it) }

        private fun ignoreItem(item: MandateSummary) = Unit

        override fun bind(item: MandateSummary, clickListener: (Any) -> Unit) {
            binding.detailText.text = item.merchantName

            // Setup RecyclerView inside the card item
            val propertyAdapter = DirectDebitPropertyAdapter()
            // A new property adapter and layout manager are made on every bind, so a recycled card
            // never keeps the last mandate's properties. The property list needs properties to be
            // non-null, and a missing status is passed to it as EXPIRED.
            binding.itemList.apply {
                adapter = propertyAdapter
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            }
            // Update properties dynamically based on the status
            propertyAdapter.setPropertiesWithStatus(item.properties!!, item.status ?: MandateStatus.EXPIRED)

            // Null when the mandate has no status; otherwise a pair of the status text and a color
            // resource id.
            val statusInfo = item.status?.getTextAndColor(context = binding.root.context)

            binding.leadingIcon.loadUrlImageWithCallback(item.merchantLogoUrl)
            binding.subtitleText.text = statusInfo?.first

            if (item.status != null) {
                // REJECTED, EXPIRED and REVOKED use the inactive color, and every other status
                // uses the active one; for example, a REVOKED mandate shows its name and title in
                // inactiveText.
                val colorId = when (item.status) {
                    MandateStatus.REJECTED,
                    MandateStatus.EXPIRED,
                    MandateStatus.REVOKED -> R.color.inactiveText

                    else -> R.color.activeText
                }

                binding.detailText.setTextColor(
                    ContextCompat.getColor(
                        binding.detailText.context,
                        colorId
                    )
                )
                binding.titleText.setTextColor(
                    ContextCompat.getColor(
                        binding.titleText.context,
                        colorId
                    )
                )
            } else {
                // A mandate with no status is shown in the same inactive color as an expired one.
                val colorId = R.color.inactiveText
                binding.detailText.setTextColor(ContextCompat.getColor(binding.detailText.context, colorId))
                binding.titleText.setTextColor(ContextCompat.getColor(binding.titleText.context, colorId))
            }
            // The subtitle color is only set when there is a status; with none, it keeps whatever
            // color the recycled view last had.
            if (statusInfo != null) {
                val textColorResId = statusInfo.second
                binding.subtitleText.setTextColor(ContextCompat.getColor(binding.subtitleText.context, textColorResId))
            }
            // Set item click listener
            itemView.setOnClickListener { onItemClickBridge(this, item, this@MandateAdapter, it) }
        }

        /**
         * Runs the listener for this card, then redraws the whole list rather than just the tapped
         * row.
         */
        private fun onItemClickBridge(holder: MandateViewHolder, item: MandateSummary, adapter: MandateAdapter, view: View) {
            holder.clickListener.invoke(item)
            adapter.notifyDataSetChanged()
        }

    }
}
