/*
 * Shows a loan product's policy text and lets the user confirm a money advance request. On view
 * creation it clears the selected request, sets the toolbar and observes the selected product.
 * Each product emission rebinds the policy text. The confirm button shows only when navigation
 * arguments carry a RequestAdvanceMoneyDto; a tap starts the advance calculation and then goes to
 * the confirmation screen.
 */
package digital.neobank.features.advanceMoney

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import digital.neobank.databinding.LoanContractsBinding
import digital.neobank.R
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setOnDebouncedClickListener as singleClick
import digital.neobank.features.points.ProductInfo
import digital.neobank.platform.BaseFragment

class LoanContractsFragment : BaseFragment<AdvanceMoneyViewModel, LoanContractsBinding>() {
    /**
     * The right toolbar icon acts as back navigation.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding(): LoanContractsBinding {
        return LoanContractsBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears any earlier selection so older request state does not carry into this screen.
        viewModel.setSelectedRequest(null)
        setToolbar(
            viewModel.getLoanTitle(),
            Gravity.RIGHT,
            R.color.toolbar_icon_tint)
        // Falls back to 0 when the launching intent has no product id extra.
        val productId = requireActivity().intent.getLongExtra("EXTRA_LOAN_PRODUCT_ID", 0)
        // Stays null when the fragment has no arguments, which keeps the confirm button hidden.
        val requestDto = arguments?.let { ConfirmRequestArgs.fromBundle(it).requestAdvanceMoneyDto }
        viewModel.getSelectedProduct().observe(viewLifecycleOwner, Observer {
            bindLoanContracts(requestDto, productId, view, it)
        })
    }

    private fun bindLoanContracts(
        requestDto: RequestAdvanceMoneyDto?,
        productId: Long,
        view: View,
        productInfo: ProductInfo
    ) {
        binding.secondaryText.text = productInfo.policy
        // Without a request the button keeps its default visibility and gets no click handler.
        if (requestDto != null) {
            binding.btnConfirmLoanContracts.setVisible(true)
            binding.btnConfirmLoanContracts.singleClick {
                submitAdvanceRequest(requestDto, productId, view, productInfo)
            }
        }
    }

    private fun submitAdvanceRequest(
        requestDto: RequestAdvanceMoneyDto?,
        productId: Long,
        view: View,
        productInfo: ProductInfo
    ) {
        // Builds a new DTO for navigation with the original amount, no organization, bank account
        // 0 and the product id from the intent.
        val action = ConfirmRequestDirections.actionToConfirmRequestAdvanceMoney(
            null,
            RequestAdvanceMoneyDto(
                requestDto!!.requestAmount,
                organizationId = null,
                bankAccountId = 0,
                productId = productId
            )
        )
        // Uses the observed product's id as a string here, not the id from the intent.
        val amount = AmountVaminoDto(
            amount = requestDto.requestAmount,
            productId = productInfo.id.toString()
        )
        // Starts the calculation before navigating, so the view model can produce the result for
        // the next screen.
        viewModel.calculateAdvanceMoney(amount)
        view.findNavController().navigate(action)
    }

    override fun getLeftIconRes(): Int {
        return 0
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ic_i
    }

}
