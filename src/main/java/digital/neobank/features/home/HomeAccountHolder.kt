/*
 * Fills the home account row from a HomeAccountSection with its sheba, the first card's number,
 * the balance, and a button that masks or reveals the balance. Each tappable group sends its own
 * ServiceItem to the click listener. The first argument of that ServiceItem names the group, so
 * the receiver can tell the three apart. A missing account shows empty text and a balance of 0.0.
 */
package digital.neobank.features.home

import digital.neobank.R

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.ViewGroup
import app.ui.binding.ControlsBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setFormattedAmount as setAmount
import digital.neobank.core.extentions.showIfTrue as setGroupVisible
import digital.neobank.core.extentions.setOnClickListener as setOnGroupClick
import digital.neobank.core.util.HomeAccountSection
import digital.neobank.core.util.ServiceItem

class HomeAccountHolder(
    val binding: ControlsBinding,
    val parent: ViewGroup
) : MappingViewHolder<Any>(binding.root, parent) {

    override fun bind(item: Any, clickListener: (Any) -> Unit) =
        bindAccount(item as HomeAccountSection, clickListener)

    fun bindAccount(data: HomeAccountSection, clickListener: (Any) -> Unit) =
        with(binding.root) {

            binding.labelText.text = data.account?.sheba ?: ""
            // Only the first card is shown; with no cards the card-number group is hidden until
            // the holder is bound to an account with cards.
            if (data.account?.cards != null && data.account?.cards!!.isNotEmpty()) {
                binding.layoutCardNumber.setGroupVisible(true)
                binding.countText.text = data.account?.cards!![0]?.cardNumber ?: ""
            } else {
                binding.layoutCardNumber.setGroupVisible(false)
            }
            binding.tvHomeBankAccountAvailableBalance.setAmount(data.account?.balance ?: 0.0)

            // The details item carries the account id; with no account it carries null.
            val bankAccountDetails = ServiceItem(
                "bankAccountDetails", "", null, null, null, true, null, data.account?.id
            )
            // The account number goes in the tenth argument, and a missing accountNo becomes an
            // empty string.
            val accountNumber = ServiceItem(
                "accountNumber", "", null, null, null, true, null, null, "", data.account?.accountNo ?: ""
            )
            // The card number goes in the ninth argument. It is empty with no cards, and null when
            // the first card has no number.
            val cardNumber = ServiceItem(
                "cardNumber", "", null, null, null, true, null, null,
                if ((data.account?.cards?.size ?: 0) > 0) data.account?.cards?.get(0)?.cardNumber else "",
                ""
            )

            binding.layoutCardNumber.setOnGroupClick {
                clickListener.invoke(cardNumber)
            }
            binding.layoutDetails.setOnGroupClick {
                clickListener.invoke(bankAccountDetails)
            }
            binding.layoutAccountNumber.setOnGroupClick {
                clickListener.invoke(accountNumber)
            }
            // Toggles the balance between masked and plain text
            binding.closeIcon.setOnClickListener {
                // The check compares against the shared singleton. A balance that is not in
                // password mode, including the layout's starting state, is masked by the first
                // tap. Binding never resets this mode, so a recycled holder keeps the last choice.
                if (binding.tvHomeBankAccountAvailableBalance.transformationMethod == PasswordTransformationMethod.getInstance()) {
                    binding.tvHomeBankAccountAvailableBalance.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    binding.closeIcon.setImageResource(R.drawable.balance_shown_icon)
                } else {
                    binding.tvHomeBankAccountAvailableBalance.transformationMethod = PasswordTransformationMethod.getInstance()
                    binding.closeIcon.setImageResource(R.drawable.balance_hidden_icon)
                }
            }
        }

}
