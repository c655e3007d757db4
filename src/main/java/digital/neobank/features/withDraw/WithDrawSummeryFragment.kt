/*
 * Shows a withdrawal summary built from navigation arguments (bank name, account id, logo,
 * description) and the view model's amount, and sends the withdraw request on confirm. The
 * companion exposes updateAmount, reportFailure, handleBackPressed and navigateToInvoice, and each
 * forwards to a private helper that takes the fragment or view explicitly. The view model's back
 * event, withdraw response, amount and failure streams are observed with viewLifecycleOwner
 * through SummeryObserver or ViewObserver, each built with an integer code. The confirm button is
 * disabled after a request is sent, and reportFailure is the companion path that enables it again.
 */
package digital.neobank.features.withDraw

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.WithDrawResponstDto
import digital.neobank.platform.BaseBindingFragment as BaseFragment
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setIntAmount as setFormattedIntAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.databinding.FragmentWithdrawSummeryBinding

class WithDrawSummeryFragment : BaseFragment<WithdrawViewModel, FragmentWithdrawSummeryBinding>() {

    override fun backIconRes() = R.drawable.ico_back
    override fun navigationMenuRes(): Int = 0
    override fun createBinding() = FragmentWithdrawSummeryBinding.inflate(layoutInflater)

    /**
     * Forwards Back to the activity after the base handling, so the activity's own back behaviour
     * runs too.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        activity?.onBackPressed()
    }

    companion object {
        private fun setAmountText(
            fragment: WithDrawSummeryFragment,
            integer: Int?
        ) {
            // A null amount leaves the previous text on screen.
            integer?.let {
                val amount = it.toInt()
                fragment.binding.apply {
                    tvWithdrawSummeryValue.setFormattedIntAmount(amount)
                }
            }
        }

        fun updateAmount(f: WithDrawSummeryFragment, amount: Int?) {
            setAmountText(f, amount)
        }

        /**
         * The failure is not inspected, so any failure, even null, enables the confirm button
         * again.
         */
        fun reportFailure(f: WithDrawSummeryFragment, failure: Failure?) {
            enableConfirmButton(f, failure)
        }

        fun handleBackPressed(f: WithDrawSummeryFragment, result: Boolean?) {
            onNavigateBack(f, result)
        }

        fun navigateToInvoice(view: View, dto: WithDrawResponstDto?) {
            openInvoiceScreen(view,dto)
        }

        /**
         * The result flag is ignored, and the activity's Back runs in every case.
         */
        private fun onNavigateBack(f: WithDrawSummeryFragment, result: Boolean?) {
            f.activity?.onBackPressed()
        }

        /**
         * The dto is not passed along. The invoice screen reads withdrawResponse from its view
         * model instead.
         */
        private fun openInvoiceScreen(
            view: View,
            dto: WithDrawResponstDto?
        ) {
            Navigation.findNavController(view)
                .navigate(R.id.action_withdraw_summery_screen_to_withdraw_invoice_screen)
        }

        private fun enableConfirmButton(
            f: WithDrawSummeryFragment,
            failure: Failure?
        ) {
            f.binding.btnConfirmWithdrawValue.apply {
                setButtonEnabled(true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnConfirmWithdrawValue.setButtonEnabled(false)
        setToolbar(getString(R.string.withdraw))
        viewModel.backEvent().observe(viewLifecycleOwner, SummeryObserver(this, 0))
        viewModel.withdrawResponse().observe(viewLifecycleOwner, ViewObserver(view, 16))

        // Each argument is parsed from the bundle separately. Missing arguments give null, which
        // is shown as an empty string below.
        val bankName = arguments?.let { WithDrawSummeryFragmentArgs.fromBundle(it).bankName }
        val description =
            arguments?.let { WithDrawSummeryFragmentArgs.fromBundle(it).description }
        val bankImage = arguments?.let { WithDrawSummeryFragmentArgs.fromBundle(it).bankImage }
        val accountId = arguments?.let { WithDrawSummeryFragmentArgs.fromBundle(it).accountId }

        binding.tvWithdrawSummeryName.text = bankName ?: ""
        binding.tvWithdrawSummeryAccount.text = accountId ?: ""
        binding.imgWithdrawSummeryBankLogo.loadUrlImageWithCallback(bankImage ?: "")

        binding.btnConfirmWithdrawValue.setButtonEnabled(true)
        binding.btnConfirmWithdrawValue.setOnDebouncedClickListener {
            // The amount LiveData must already hold a value, or the !! throws. The Int is widened
            // to Long for the request.
            val price = viewModel.amount().value!!.toLong()
            viewModel.withdraw(price, description ?: "")
            // The button is disabled after sending, so it stays off until a failure is reported
            // through reportFailure.
            binding.btnConfirmWithdrawValue.setButtonEnabled(false)
        }

        // These observers are added after the click listener, so a value already held by amount is
        // delivered once the view is started.
        viewModel.amount().observe(viewLifecycleOwner, SummeryObserver(this, 1))
        viewModel.failure().observe(viewLifecycleOwner, SummeryObserver(this, 2))
    }
}
