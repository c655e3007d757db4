/*
 * Summarises a chosen fund collateral option, received as the nullable details navigation
 * argument, and creates a collateral contract from it. The labels show the option's fields plus
 * the collateral amount from the view model's contract details. Confirming builds a
 * CreateCollateralContractRequest from the view model's selectedSayadId, that amount, the fixed
 * type "LOAN" and the option's fund id and units. Any value emitted by the signing status LiveData
 * moves on to the contract-created destination.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import digital.neobank.databinding.ConfirmBrokerAsCollateralBinding as ScrollButtonBinding
import digital.neobank.core.extentions.formatAmount as formatNumber
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.features.collatral.CollateralViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class ConfirmBrokerAsCollateralFragment :
    BaseFragment<CollateralViewModel, ScrollButtonBinding>() {

    override fun getLeftIconRes(): Int
        = 0
    override fun getRightIconRes(): Int
        = R.drawable.ic_back

    private val args by navArgs<ConfirmBrokerAsCollateralFragmentArgs>()

    override fun inflateBinding(): ScrollButtonBinding =
        ScrollButtonBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.brokersCollateralTitle),
            Gravity.RIGHT,
            R.color.confirmToolbar
        )

        bindOption()

        binding.btnConfirm.setDebouncedClickListener { submitCreateContract() }

        // LiveData delivers its current value on observe, so a status that is already set
        // navigates immediately; the emitted response is not inspected.
        viewModel.getSigningStatus().observe(viewLifecycleOwner, Observer { openConfirmedPage(it) })
    }

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    private fun bindOption() {
        // With no details argument, every label keeps its layout default and submitting does
        // nothing.
        args.details?.let { option ->
            binding.thirteenthLabel.text = "${option.fundName}(${option.fundNameSuffix})"
            // Read once, not observed: if the contract details have not loaded yet, the amount
            // label stays unset.
            viewModel.getContractDetails().value?.collateralAmount?.let {
                binding.secondLabel.text = it.formatNumber()
            }
            binding.seventhLabel.text = option.units.toString()
            binding.fourthLabel.text = option.date
            binding.eleventhLabel.text = option.reason
            binding.titleText.text = option.organizationName
            binding.ninthLabel.text = option.organizationSupportingNumber
        }
    }

    private fun submitCreateContract() {
        // Both the details argument and the loaded contract details must be non-null; otherwise
        // the click sends no request.
        args.details?.let {
            val sayadId = viewModel.selectedSayadId
            viewModel.getContractDetails().value?.let { details ->
                viewModel.createCollateralContract(
                    CreateCollateralContractRequest(
                        sayadId,
                        details.collateralAmount,
                        "LOAN",
                        it.fundId,
                        it.units
                    )
                )
            }
        }
    }

    private fun openConfirmedPage(data: CreateCollateralContractResponse) {
        // The response argument is unused; navigation is the only effect.
        findNavController().navigateSafely(R.id.collateralContractCreated)
    }
}
