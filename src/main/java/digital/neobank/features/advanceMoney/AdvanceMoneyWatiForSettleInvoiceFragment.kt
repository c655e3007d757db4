/*
 * Shows a waiting screen for a settlement that has not finished, with the tracking code from the
 * navigation arguments. A default title is set first. It is replaced, along with two texts, by
 * loan wording when the activity intent carries EXTRA_LOAN_TITLE. The button and the right toolbar
 * icon go back one step, while system back finishes the activity.
 */
package digital.neobank.features.advanceMoney

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.ui.binding.DetailScrollBinding4
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.platform.BaseFragment

class AdvanceMoneyWatiForSettleInvoiceFragment : BaseFragment<AdvanceMoneyViewModel, DetailScrollBinding4>() {
    override fun inflateBinding(): DetailScrollBinding4 {
        return DetailScrollBinding4.inflate(layoutInflater)
    }

    override fun getRightIconRes() = R.drawable.toolbar_right_icon

    override fun getLeftIconRes() = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.waitForSettleTitle),
            Gravity.RIGHT,
            R.color.waitForSettleToolbarColor
        )
        registerBackPressCallback { onCloseRequested() }

        // If the extra is present but holds null, the title falls back to an empty string.
        if(requireActivity().intent.hasExtra("EXTRA_LOAN_TITLE")) {
            setToolbar(
                requireActivity().intent.getStringExtra("EXTRA_LOAN_TITLE") ?: "",
                Gravity.RIGHT,
                R.color.waitForSettleToolbarColor
            )
            binding.thirdText.text = getString(R.string.loanWaitForSettleTitle)
            binding.secondText.text = getString(R.string.loanWaitForSettleDescription)
        }

        // Without an arguments bundle the code is null and fourthText is set to null.
        val trackingCode = arguments?.let {
            AdvanceMoneyWaitForSettleInvoiceFragmentArgs.fromBundle(it).trackingCode
        }
        binding.fourthText.text = trackingCode
        binding.button.setOnDebouncedClickListener { onBackRequested() }

        viewModel.clearSettleResult()
    }

    private fun onBackRequested() {
        activity?.onBackPressed()
    }

    private fun onCloseRequested() {
        activity?.finish()
    }

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }
}
