/*
 * Each cause's checked state is kept on its AccountClosingReasonDto itself, so ticks survive
 * scrolling and rebinding; setItems swaps in the list and redraws every row.
 */
package digital.neobank.features.myAccounts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckBoxItemBinding

/** The bank's causes for closing an account, one check box each; [listener] hears each toggle. */
class AccountClosingReasonsAdapter : RecyclerView.Adapter<AccountClosingReasonsAdapter.ReasonHolder>() {

    private var items: List<AccountClosingReasonDto> = emptyList()
    var listener: (AccountClosingReasonDto) -> Unit = {}

    fun setItems(list: List<AccountClosingReasonDto>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ReasonHolder(CheckBoxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ReasonHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size

    inner class ReasonHolder(private val binding: CheckBoxItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AccountClosingReasonDto) = with(binding.checkBox) {
            // The listener is detached first because setting isChecked on a recycled box would
            // otherwise fire the listener bound for an earlier item and overwrite that item's
            // flag.
            setOnCheckedChangeListener(null)
            isChecked = item.checked
            text = item.cause
            // The item is updated before listener runs, so the listener sees the new state.
            setOnCheckedChangeListener { _, checked ->
                item.checked = checked
                listener(item)
            }
        }
    }
}
