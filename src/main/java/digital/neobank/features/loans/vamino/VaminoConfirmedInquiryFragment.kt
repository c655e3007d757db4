/*
 * Shows a confirmation screen whose title text and next destination both come from navigation
 * arguments, sharing the installment loan view model with the rest of the flow. The toolbar's
 * right icon and system back both pop to the preferences screen, which stays on the stack. The
 * close button navigates to the destination from the arguments. For the wage request destination,
 * it first fetches the account, then asks for the product wage using the account id and the
 * requested product id, and navigates only after a fresh wage value arrives.
 */
package digital.neobank.features.loans.vamino

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieDetailBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.util.BankAccount
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class VaminoConfirmedInquiryFragment : BaseFragment<InstallmentLoanViewModel, LottieDetailBinding>() {
    override fun handleRightClick() {
        super.handleRightClick()
        // With inclusive set to false, the preferences screen itself stays on top; if it is not on
        // the back stack, nothing is popped.
        findNavController().popBackStack(R.id.preferencesFragment, false)
    }

    override fun inflateBinding() = LottieDetailBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.toolbar_icon

    override fun handleLeftClick() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.vaminoTitle), Gravity.RIGHT, R.color.toolbarColor)

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { }

        // The destination argument is a Long. When the fragment has no arguments, both values are
        // null and the close button does nothing.
        val nextDirectionId = arguments?.let {
            VaminoConfirmedInquiryFragmentArgs.fromBundle(it).destination
        }
        val message = arguments?.let {
            VaminoConfirmedInquiryFragmentArgs.fromBundle(it).message
        }

        // System back uses the same handler as the toolbar icon, so both pop to the same screen.
        registerBackPressCallback {
            handleRightClick()
        }

        binding.titleText.text = message

        // Each tap of the wage path fetches the account again and replaces earlier observers, so
        // navigation fires once.
        binding.closeButton.setOnDebouncedClickListener {
            if (nextDirectionId != null) {
                // This destination needs the account and its product wage before navigating
                if (nextDirectionId == R.id.wageRequestDestination.toLong()) {
                    viewModel.accountLiveData.removeObservers(viewLifecycleOwner)
                    viewModel.productWageLiveData.removeObservers(viewLifecycleOwner)
                    viewModel.fetchAccount()
                    viewModel.accountLiveData.observe(viewLifecycleOwner) { account: BankAccount ->
                        viewModel.accountLiveData.removeObservers(viewLifecycleOwner)
                        val staleWage = viewModel.productWageLiveData.value
                        // If the steps data or its requested product id is null, an empty string
                        // is sent as the product id.
                        viewModel.requestProductWage(
                            account.id.toString(),
                            viewModel.advanceMoneyStepsLiveData.value?.requestedProductId ?: ""
                        )
                        // Navigation waits for a product wage value newer than the one held before
                        // the request, whatever its content, which is the only order this path guarantees.
                        viewModel.productWageLiveData.observe(viewLifecycleOwner) { wage ->
                            if (staleWage != null && wage === staleWage) return@observe
                            // Removing the observer before navigating means a second wage emission
                            // cannot navigate again.
                            viewModel.productWageLiveData.removeObservers(viewLifecycleOwner)
                            findNavController().navigate(nextDirectionId.toInt())
                        }
                    }
                } else {
                    findNavController().navigate(nextDirectionId.toInt())
                }
            }
        }
    }

}
