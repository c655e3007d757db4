/*
 * Binds a list of customer fund actions to RecyclerView rows; setItems replaces the whole list and
 * redraws it, and each row's holder fills its views from one action.
 */
package digital.neobank.features.broker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.R
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.databinding.ItemBrokerCustomerActionBinding

/**
 * The investment management screen's list of the customer's fund actions (GET customers/me/actions): each
 * row names the fund, whether units were bought or sold, the amount (or the units where no amount is
 * given), the request's date and status.
 */
class BrokerCustomerActionAdapter : RecyclerView.Adapter<BrokerCustomerActionAdapter.ActionViewHolder>() {

    private val items = mutableListOf<BrokerCustomerActionDto>()

    fun setItems(newItems: List<BrokerCustomerActionDto>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ActionViewHolder(
        ItemBrokerCustomerActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) = holder.bind(items[position])

    class ActionViewHolder(val binding: ItemBrokerCustomerActionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BrokerCustomerActionDto) {
            val context = binding.root.context
            binding.tvActionFundName.text = item.fundName
            // Only ISSUE and CANCEL have translated titles; any other action type shows its enum
            // name unchanged.
            binding.tvActionType.text = when (item.actionType) {
                BrokerActionType.ISSUE -> context.getString(R.string.issueTitle)
                BrokerActionType.CANCEL -> context.getString(R.string.cancelToolbarTitle)
                else -> item.actionType.name
            }
            // The amount is used whenever it is present; otherwise the row shows units, so
            // numberOfUnits 12 reads "12" plus the units label and a missing count reads "0".
            if (item.amount != null) binding.tvActionAmount.setLongAmountPlain(item.amount)
            else binding.tvActionAmount.text = "${item.numberOfUnits ?: 0} ${context.getString(R.string.units_label)}"
            // The date string is shown unchanged.
            binding.tvActionDate.text = item.createDate
            // The status is the enum's raw name, not a translated string.
            binding.tvActionStatus.text = item.requestStatus.name
        }
    }
}
