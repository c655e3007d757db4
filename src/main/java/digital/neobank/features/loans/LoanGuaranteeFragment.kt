/*
 * Shows the loan-guarantee steps screen on top of the installment-loan view model. After the
 * toolbar is set, a one-time "showGuaranteeRequests" argument can end the setup early. Otherwise
 * the bottom navigation is hidden and a six-entry option list of guarantor steps is filled. Taps
 * on the list, the caption and the button either open a link or start a navigation action, and
 * both toolbar icons navigate up.
 */
package digital.neobank.features.loans

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ButtonRecyclerBinding
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setupOptionList
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class LoanGuaranteeFragment : BaseFragment<InstallmentLoanViewModel, ButtonRecyclerBinding>() {

    override fun getLeftIconRes() = R.drawable.left_icon

    override fun getRightIconRes() = R.drawable.right_icon

    override fun inflateBinding(): ButtonRecyclerBinding {
        return ButtonRecyclerBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.loan_guarantee_title), Gravity.RIGHT, R.color.toolbarColor)

        // A pending guarantee request flag is consumed once and skips the rest of the setup
        arguments?.let {
            val args = LoanGuaranteeFragmentArgs.fromBundle(it)
            if (args.showGuaranteeRequests == "yes") {
                // Removing the key means a later onViewCreated on the same arguments Bundle no
                // longer matches "yes", so the full setup runs that time.
                arguments?.remove("showGuaranteeRequests")
                // Returning here leaves the list, the click listeners, the liveEvent observer and
                // the bottom-nav change all unset for this view.
                return
            }
        }

        (activity as BaseActivity).liveEvent.observe(
            viewLifecycleOwner,
            ignoreToggle()
        )

        (activity as MainActivity).setBottomNavVisible(false)

        // The array order fixes each entry's position in the list, and the list's click callback
        // receives that position. The sixth entry is the formatted five-day text.
        val items = arrayOf<String?>(
            getString(R.string.guarantor_status_step1),
            getString(R.string.guarantor_status_step2),
            getString(R.string.guarantor_status_step3),
            getString(R.string.guarantor_status_step4),
            getString(R.string.guarantor_status_step5),
            getString(R.string.five_day).format("\u06a9\u062f \u062b\u0646\u0627")
        )
        // The list is built with the flags false and true, the reverse of both lists on the
        // installment info screen.
        binding.recyclerView.setupOptionList(items, false, true, onItemClick = handleStepResult())

        binding.caption.setOnDebouncedClickListener {
            showGuaranteeInfo()
        }
        binding.button.setOnDebouncedClickListener {
            navigateToGuaranteeNav()
        }
    }

    private fun ignoreToggle(): (Boolean) -> Unit = { _ -> }

    private fun handleStepResult(): (Int) -> Unit = { step -> showStepMessage(step) }
    private fun showStepMessage(step: Int) {
        // Only the value 5, the sixth entry, opens the guarantee URL; every other tapped value
        // does nothing.
        if (step == 5) activity?.openLink(getString(R.string.loan_guarantee_url))
    }

    private fun showGuaranteeInfo() {
        activity?.openLink(getString(R.string.hamzaminName))
    }

    private fun navigateToGuaranteeNav() {
        // Navigation goes through navigateSafely, using an action from LoanFragmentDirections
        // rather than from this fragment's own directions.
        findNavController().navigateSafely(
            LoanFragmentDirections.actionToLoanGuarantee()
        )
    }

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    override fun handleLeftClick() {
        findNavController().navigateUp()
    }
}
