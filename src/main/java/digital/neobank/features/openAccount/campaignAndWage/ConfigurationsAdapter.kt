/*
 * Shows one header row with the gift balance title and description above one radio row per
 * configuration, all fed from a payment-details response. setPaymentDetails keeps the response and
 * copies its configurations into the adapter's own list. Because of the header, list indices sit
 * one below adapter positions. Tapping a row or its radio marks that configuration as the selected
 * one and redraws the whole list. It then passes the configuration and the response's gift balance
 * title to onSelect. The choice is kept in each configuration's isSelected flag, which bindItem
 * reads to check the radio.
 */
package digital.neobank.features.openAccount.campaignAndWage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioRowBinding4
import app.ui.binding.TextPairBinding4
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setAmountWithState
import digital.neobank.features.openAccount.ConfigurationWithItems
import digital.neobank.features.openAccount.GetConfigurationPaymentDetailsResponse

class ConfigurationsAdapter : RecyclerView.Adapter<MappingViewHolder<Any>>() {
    private val items = ArrayList<ConfigurationWithItems>()
    private var paymentDetails: GetConfigurationPaymentDetailsResponse? = null
    /**
     * Receives the chosen configuration and the gift balance title, or an empty string when the
     * response or its title is null; by default it does nothing.
     */
    var onSelect: (ConfigurationWithItems, String) -> Unit = { _, _ -> }

    companion object {
        const val TYPE_GIFT_BALANCE = 0
        const val TYPE_ITEM = 1
    }

    fun setPaymentDetails(response: GetConfigurationPaymentDetailsResponse?) {
        // A null response is ignored, so the list and details already shown stay in place.
        if (response == null) return
        paymentDetails = response
        items.clear()
        items.addAll(response.configurations ?: arrayListOf())
        notifyDataSetChanged()
    }

    // Position 0 is the gift balance header; configurations follow from position 1.
    override fun getItemCount(): Int {
        // An empty configuration list hides the header as well; for example, 3 configurations give
        // 4 rows, and none give 0.
        return if (items.size > 0) items.size + 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_GIFT_BALANCE
            else -> TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        return if (viewType == TYPE_GIFT_BALANCE) {
            GiftBalanceViewHolder(
                TextPairBinding4.inflate(LayoutInflater.from(parent.context), parent, false),
                parent
            )
        } else {
            ConfigurationViewHolder(
                RadioRowBinding4.inflate(LayoutInflater.from(parent.context), parent, false),
                parent
            )
        }
    }

    override fun onBindViewHolder(holder: MappingViewHolder<Any>, position: Int) {
        // Any exception during binding is printed rather than thrown, and the row keeps whatever
        // was set before it.
        try {

            if (holder is GiftBalanceViewHolder) {
                holder.bindGiftBalance(paymentDetails!!) {
                    onSelect(
                        it as ConfigurationWithItems,
                        paymentDetails?.giftBalanceTitle ?: ""
                    )
                }
            }
            if (holder is ConfigurationViewHolder) {
                // For example, adapter position 3 maps to items[2], because the header takes
                // position 0.
                val item = items[position - 1]
                holder.bindItem(item) {
                    onSelect(
                        items[position - 1],
                        paymentDetails?.giftBalanceTitle ?: ""
                    )
                }

                holder.binding.selectRadio.setOnClickListener {
                    selectItem(items[position - 1])
                    onSelect(
                        items[position - 1],
                        paymentDetails?.giftBalanceTitle ?: ""
                    )
                }
                holder.binding.root.setOnClickListener {
                    selectItem(items[position - 1])
                    onSelect(
                        items[position - 1],
                        paymentDetails?.giftBalanceTitle ?: ""
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Configurations are compared with ==, so each one equal to item is flagged selected and all
     * others are cleared; notifyDataSetChanged then rebinds every row so the radios follow the
     * flags.
     */
    private fun selectItem(item: ConfigurationWithItems) {
        items.forEachIndexed { _, configurationWithItems ->
            configurationWithItems.isSelected = item == configurationWithItems
        }
        notifyDataSetChanged()
    }

    class GiftBalanceViewHolder(
        val binding: TextPairBinding4,
        val parent: ViewGroup,
    ) : MappingViewHolder<Any>(binding.root, parent) {
        override fun bind(item: Any, clickListener: (Any) -> Unit) {
            bindGiftBalance(item as GetConfigurationPaymentDetailsResponse, clickListener)
        }

        /**
         * Sets only the title and description texts from the response.
         */
        fun bindGiftBalance(item: GetConfigurationPaymentDetailsResponse, clickListener: (Any) -> Unit) {
            binding.resourceIdSecondText.text = item.giftBalanceTitle ?: ""
            binding.resourceIdFirstText.text = item.giftBalanceDescription ?: ""
        }
    }

    class ConfigurationViewHolder(
        val binding: RadioRowBinding4,
        val parent: ViewGroup,
    ) : MappingViewHolder<Any>(binding.root, parent) {
        override fun bind(item: Any, clickListener: (Any) -> Unit) {
            bindItem(item as ConfigurationWithItems, clickListener)
        }

        fun bindItem(item: ConfigurationWithItems, clickListener: (Any) -> Unit) {
            // A null isSelected shows the radio unchecked.
            binding.selectRadio.isChecked = item.isSelected ?: false
            binding.valueText.text = item.title
            // A missing gift balance amount is shown as 0.0.
            binding.titleText.setAmountWithState(
                item.giftBalanceAmount ?: 0.0
            )
        }
    }
}
