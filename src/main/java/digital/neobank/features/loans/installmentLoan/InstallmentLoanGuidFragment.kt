/*
 * Shows a guide for the installment loan and makes some items open help links through
 * HighlightLinks. Which guide is shown depends on whether a guarantor is required, read once from
 * the current loan-steps snapshot. The two lists share some items, and the guarantor list maps its
 * shared items onto the link positions those items have in the plain list. A separate view opens
 * the support phone number.
 */
package digital.neobank.features.loans.installmentLoan

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.GalleryBinding2
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setupOptionList
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class InstallmentLoanGuidFragment :
    BaseFragment<InstallmentLoanViewModel, GalleryBinding2>() {

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_information_24

    override fun handleLeftClick() = Unit

    override fun inflateBinding() = GalleryBinding2.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.load_loan_installment), Gravity.RIGHT, R.color.loanGuideToolbar)

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { }

        // This is read once when the view is created. A steps update that arrives later does not
        // rebuild the list.
        val advanceMoneyStepStatus =
            viewModel.advanceMoneyStepsLiveData.value

        // A null value means the steps are not loaded or the flag is unset. In that case the title
        // and list keep their layout defaults.
        when (advanceMoneyStepStatus?.isGuarantorRequired) {
            false -> {
                binding.priceText.text = getString(R.string.loan_installment_guid)
                // Each item's index is passed straight on as the link position, from 0 to 3.
                binding.itemList.setupOptionList(
                    arrayOf<String?>(
                        getString(R.string.loan_installment_guid_item_2),
                        getString(R.string.loan_installment_guid_item_5),
                        getString(R.string.loan_installment_guid_item_4),
                        getString(R.string.loan_installment_guid_item_6),
                    ),
                    selectable = true,
                    multiSelect = false,
                    onItemClick = { openHighlightLink(it) }
                )
            }

            true -> {
                binding.priceText.text = getString(R.string.loan_guarantor_guid)
                binding.itemList.setupOptionList(
                    arrayOf<String?>(
                        getString(R.string.loan_installment_guid_item_2),
                        getString(R.string.loan_guarantor_guid_item_3),
                        getString(R.string.loan_guarantor_guid_item_4),
                        getString(R.string.loan_guarantor_guid_item_5),
                        getString(R.string.loan_installment_guid_item_4),
                        getString(R.string.loan_installment_guid_item_6),
                    ),
                    selectable = true,
                    multiSelect = false,
                    onItemClick = {
                        when (it) {
                            // Indices 1 to 3 are the guarantor-only items and open no link.
                            0 -> openHighlightLink(it)
                            // Items 4 and 5 are the same strings as indices 2 and 3 of the plain
                            // list, so they reuse those links. For example, tapping item 5 calls
                            // openHighlightLink(3).
                            4, 5 -> openHighlightLink(it - 2)
                        }
                    }
                )
            }

            null -> Unit
        }

        binding.nameText.setOnDebouncedClickListener {
            // The string resource is handed to openLink as the target, so how it opens depends on
            // that extension.
            activity?.openLink(getString(R.string.support_phone_number))
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()

        // Runs after the base class's own right-click handling and leaves the guide by one
        // back-stack entry.
        findNavController().popBackStack()
    }

    // region actions
    private fun openHighlightLink(position: Int) {
        // position must be one that HighlightLinks.getLinkUrl accepts. The callers here pass only
        // 0 to 3.
        activity?.openLink(HighlightLinks.getLinkUrl(position))
    }
    // endregion

}
