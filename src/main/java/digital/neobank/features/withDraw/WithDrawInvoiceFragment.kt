/*
 * Shows a withdrawal receipt and makes Back finish the whole activity instead of returning to
 * earlier withdraw screens. The fragment observes withdrawResponse through a SectionsObserver, and
 * the companion's populate fills the views from a WithDrawResponstDto. Back is caught two ways,
 * through the base class onBackPressed override and through an OnBackPressedCallback tied to the
 * view lifecycle, and both finish the activity.
 */
package digital.neobank.features.withDraw

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import digital.neobank.R
import digital.neobank.core.util.WithDrawResponstDto
import digital.neobank.platform.BaseBindingFragment as BaseFragment
import digital.neobank.core.extentions.setFormattedAmount
import digital.neobank.databinding.FragmentWithdrawInvoiceBinding

class WithDrawInvoiceFragment :
    BaseFragment<WithdrawViewModel, FragmentWithdrawInvoiceBinding>() {

    override fun backIconRes() = R.drawable.ico_back
    override fun createBinding() = FragmentWithdrawInvoiceBinding.inflate(layoutInflater)
    override fun onBackPressed() {
        super.onBackPressed()
        activity?.finish()
    }

    override fun navigationMenuRes(): Int = 0

    companion object {
        fun populate(fragment: WithDrawInvoiceFragment, response: WithDrawResponstDto) {
            bindReceipt(fragment, response)
        }

        private fun bindReceipt(fragment: WithDrawInvoiceFragment, dto: WithDrawResponstDto) {
            fragment.binding.apply {
                this.tvNeobankReference.text = dto.neobankReference
                this.tvName.text = dto.name

                // A Sheba with dashes is split and rejoined with "-". ShebaPartFormatter returns
                // parts unchanged and limit -1 means no truncation, so "IR12-3456-78" shows as
                // "IR12-3456-78". A null Sheba fails the check through the "" fallback and sets
                // the text to null.
                this.tvSheba.text =
                    if ((dto.sheba ?: "").contains("-"))
                        dto.sheba?.split("-")
                            ?.filterNotNull()
                            ?.joinToString(
                                separator = "-",
                                prefix = "",
                                postfix = "",
                                limit = -1,
                                truncated = "...",
                                transform = ShebaPartFormatter
                            )
                    else dto.sheba
                // A null amount becomes Double.MIN_VALUE, the smallest positive double (about
                // 4.9e-324), not a negative value, and it is then passed to setFormattedAmount.
                this.tvWithdrawInvoiceValue.setFormattedAmount(dto.amount?.toDouble() ?: Double.MIN_VALUE)
                this.tvBank.text = dto.bank
                this.tvDate.text = dto.date
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_transaction_receipt))
        // The callback is enabled from the start and is registered with viewLifecycleOwner, so it
        // is removed when this view is destroyed.
        val callback = object : OnBackPressedCallback(true ) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        viewModel.withdrawResponse().observe(viewLifecycleOwner, SectionsObserver(this))
    }
}
