/*
 * Shows account-closing reasons as a list of checkboxes backed by an AsyncListDiffer. submitList
 * feeds the differ, and onBindViewHolder binds each current row. Toggling a box writes the flag
 * into the reason object and passes it to clickListener. When the final reason in the list is
 * toggled, the attached ProfileToggleListener is also told, so attachContractor must run before
 * that happens.
 */
package digital.neobank.features.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding.CheckBoxItemBinding
import digital.neobank.features.myAccounts.AccountClosingReasonDto

class AccountClosingReasonAdapter :
    androidx.recyclerview.widget.RecyclerView.Adapter<AccountClosingReasonAdapter.AccountClosingReasonViewHolder>() {

    /**
     * Holds the displayed list. A new list is diffed off the main thread and the row updates are
     * pushed to this adapter, so every method reads currentList rather than keeping its own copy.
     */
    val differ = AsyncListDiffer(this, AccountClosingReasonDiffCallback())
    /**
     * Set only through attachContractor. Reading it before then throws, which happens if the last
     * row is toggled first.
     */
    lateinit var contractor: ProfileToggleListener
    /**
     * Defaults to a no-op, so toggling works before a caller assigns a handler.
     */
    var clickListener: (AccountClosingReasonDto) -> Unit = { _ -> }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AccountClosingReasonViewHolder {

        val vd = CheckBoxItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        // The lambda reads the adapter's clickListener at toggle time, so a handler assigned after
        // rows exist still gets events.
        return AccountClosingReasonViewHolder(vd) { clickListener.invoke(it) }
    }

    inner class AccountClosingReasonViewHolder(
        val binding: CheckBoxItemBinding,
        val clickListener: (AccountClosingReasonDto) -> Unit,
    ) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AccountClosingReasonDto) = with(binding) {

            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                item.checked = isChecked
                clickListener.invoke(item)

                // Report the checked state to the contractor when the last reason is toggled
                if (differ.currentList.last() == item) contractor.onStateChanged(item.checked)

            }

            checkBox.isChecked = item.checked
            checkBox.text = item.cause
        }
    }

    override fun onBindViewHolder(
        holder: AccountClosingReasonViewHolder,
        position: Int
    ) {
        holder.bind(differ.currentList[position])
    }

    override fun getItemCount(): Int = differ.currentList.size

    fun submitList(newData: List<AccountClosingReasonDto>) {
        differ.submitList(newData)
    }

    class AccountClosingReasonDiffCallback :
        DiffUtil.ItemCallback<AccountClosingReasonDto>() {

        override fun areItemsTheSame(
            oldItem: AccountClosingReasonDto,
            newItem: AccountClosingReasonDto,
        ): Boolean {
            // Rows are matched by id alone, so two reasons with equal ids count as the same row.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: AccountClosingReasonDto,
            newItem: AccountClosingReasonDto,
        ): Boolean {
            // The id, cause and checked flag are compared, so a change to any of them rebinds the row.
            return oldItem.id == newItem.id &&
                oldItem.cause == newItem.cause &&
                oldItem.checked == newItem.checked
        }
    }

    fun attachContractor(contractor: ProfileToggleListener) {
        this.contractor = contractor
    }
}
