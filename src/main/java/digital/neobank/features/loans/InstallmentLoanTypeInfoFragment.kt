/*
 * Shows a static screen of installment-loan requirements and limits, with a button that starts the
 * loan flow. On creation it sets the toolbar and fills two option lists from string resources.
 * Tapping the title opens a help link in the browser. Tapping the action button first subscribes
 * to productsLiveData, copying each emitted value into the view model, and then navigates into the
 * loan navigation graph.
 */
package digital.neobank.features.loans

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ProfileScrollBinding
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setupOptionList as setRecyclerItems
import digital.neobank.features.advanceMoney.GetUserProductsGeneralInfoByLoanTypeResponse
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class InstallmentLoanTypeInfoFragment :
    BaseFragment<InstallmentLoanViewModel, ProfileScrollBinding>() {

    private var themeRes: Int = 0
    override fun getLeftIconRes(): Int = themeRes
    override fun getRightIconRes(): Int = R.drawable.loans_icon

    override fun inflateBinding(): ProfileScrollBinding {
        return ProfileScrollBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.installmentLoanTypeInfoTitle), Gravity.RIGHT, R.color.toolbarColor)
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { ignoreBoolean(it) }
        // setRecyclerItems is an import alias of setupOptionList. This list gets the six
        // requirement strings in resource order, and listTwo below gets the two maximum-loan
        // items.
        binding.listOne.setRecyclerItems(
            arrayOf(
                getString(R.string.loanRequirement1),
                getString(R.string.loanRequirement2),
                getString(R.string.loanRequirement3),
                getString(R.string.loanRequirement4),
                getString(R.string.loanRequirement5),
                getString(R.string.loanRequirement6)
            ),
            true,
            false
        )
        binding.listTwo.setRecyclerItems(
            arrayOf(
                getString(R.string.maxLoanItem1),
                getString(R.string.maxLoanItem2),
            ),
            true,
            false
        )
        binding.actionButton.setOnDebouncedClickListener { observeAndNavigateToSelection(this) }
        binding.titleText.setOnDebouncedClickListener { openHelp(this) }
    }

    /**
     * Going through the back-press dispatcher lets any registered back callbacks run before the
     * screen is popped.
     */
    override fun handleRightClick() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    companion object {

        /**
         * The observer is bound to this fragment's view lifecycle, and it is registered before
         * navigating. Each tap on the button adds another observer.
         */
        private fun observeAndNavigateToSelection(
            fragment: InstallmentLoanTypeInfoFragment
        ) = with(fragment) {
            viewModel.productsLiveData.observe(viewLifecycleOwner) { applyLoanTypeInfo(fragment, it) }
            findNavController().navigateSafely(
                LoanNavGraphDirections.getLoanNavAction()
            )
        }

        /**
         * liveEvent values are received and discarded, so that subscription has no effect on this
         * screen.
         */
        private fun ignoreBoolean(value: Boolean) {}

        private fun applyLoanTypeInfo(
            fragment: InstallmentLoanTypeInfoFragment,
            generalInfo: GetUserProductsGeneralInfoByLoanTypeResponse
        ) {

            fragment.viewModel.setProductsInfo(generalInfo)
        }

        private fun openHelp(fragment: InstallmentLoanTypeInfoFragment) {
            // With no attached activity, nothing is opened.
            fragment.activity?.openLink(fragment.getString(R.string.loanHelpLink))
        }
    }
}
