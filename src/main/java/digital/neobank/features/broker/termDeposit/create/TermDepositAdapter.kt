/*
 * Fills a RecyclerView with account cards for the term-deposit flow. Each card shows the account
 * number and balance, plus a status label. The status also sets that label's visibility and tint
 * and switches the card's text views between active and inactive looks. balanceVisible chooses
 * whether the balance shows in plain text or masked. As in the rate list, bindItem fills the
 * holder and then hands it onItemClick.
 */
package digital.neobank.features.broker.termDeposit.create

import android.annotation.SuppressLint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintCardBinding3
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setTintColorStateList
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.broker.termDeposit.AccountItem

class TermDepositAdapter : RecyclerView.Adapter<MappingViewHolder<Any>>() {

    private val accounts = ArrayList<AccountItem>()
    /**
     * Read each time a row is bound. Changing it affects a card only when that card is next bound,
     * for example after setAccounts.
     */
    var balanceVisible = true
    var onItemClick: (AccountItem) -> Unit = {}

    /**
     * Declared inner so bindAccount can read the adapter's balanceVisible.
     */
    inner class AccountViewHolder(
        val binding: ConstraintCardBinding3,
        val parent: ViewGroup
    ) : MappingViewHolder<Any>(binding.root, parent) {

        var clickListener: (AccountItem) -> Unit = {}
        val threeMonthValueView = binding.text1
        val oneYearValueView = binding.text2
        val startFundButton = binding.text4
        val buttonTextView = binding.title
        val accountNumberView = binding.subtitle
        val depositAmountView = binding.text3

        override fun bind(o: Any, clickListener: (Any) -> Unit) {
            bindAccount(o as AccountItem, clickListener)
        }

        @SuppressLint("SetTextI18n")
        fun bindAccount(item: AccountItem, clickListener: (Any) -> Unit) {

            // Item clicks go to the holder's own listener, not the one passed in
            itemView.setOnDebouncedClickListener { this@AccountViewHolder.clickListener(item) }

            val ctx = binding.text1.context
            // An account number that is null or empty shows as "-".
            threeMonthValueView.text = item.accountNumber?.ifEmpty { "-" } ?: "-"

            // A null balance sets null text, so the balance view is empty.
            oneYearValueView.text = item.currentBalance?.formatAmount()
            startFundButton.text = item.status?.getStatusText(ctx)
            // The label is hidden when status is null or getVisibility() is not true.
            startFundButton.setVisible(item.status?.getVisibility() == true)

            // With no status, 0 is passed as the colour for the tint.
            startFundButton.setTintColorStateList(item.status?.getBackgroundColor() ?: 0)

            // All five text views share one flag. It is false when status is null, so such a card
            // gets the inactive look.
            threeMonthValueView.setEnabledSelected(item.status?.isActive() == true)
            oneYearValueView.setEnabledSelected(item.status?.isActive() == true)
            buttonTextView.setEnabledSelected(item.status?.isActive() == true)
            accountNumberView.setEnabledSelected(item.status?.isActive() == true)
            depositAmountView.setEnabledSelected(item.status?.isActive() == true)

            // With balanceVisible true the balance shows as typed. With false,
            // PasswordTransformationMethod replaces each character with a dot, so 1,250 shows as
            // five dots.
            oneYearValueView.transformationMethod =
                if (balanceVisible) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            HideReturnsTransformationMethod.getInstance()
        }
    }

    fun bindItem(holder: MappingViewHolder<Any>, position: Int) {
        // A holder of another type or a position outside the list is printed and the card is
        // skipped. The click field is assigned after binding because the tap lambda reads it when
        // the tap happens.
        try {
            val item = accounts[position]
            (holder as AccountViewHolder).bindAccount(item) { onItemClick(it as AccountItem) }
            (holder as AccountViewHolder).clickListener = onItemClick
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        val binding =
            ConstraintCardBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
        return AccountViewHolder(binding, parent)
    }

    fun setAccounts(newData: List<AccountItem>) {
        accounts.clear()
        // The list is copied and every card is rebound, which also picks up the current
        // balanceVisible.
        accounts.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getItemCount() = accounts.size

    override fun onBindViewHolder(holder: MappingViewHolder<Any>, position: Int) {
        bindItem(holder, position)
    }
}
