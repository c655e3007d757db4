/*
 * Shows a collateral contract's title and text with a checkbox that must be ticked before the
 * confirm button is enabled and leads to the signing destination. onCreate asks the view model for
 * the "FUND_COLLATERAL_CONTRACT" contract once per fragment instance. The view binds whatever
 * getUserCollateralList holds, both at once and on later updates. The checkbox state is saved in
 * the instance state bundle and restored in onViewCreated, and the button's enabled state follows
 * it.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.ConfirmAndSignBrokerAsCollateralBinding as CheckboxScreenBinding
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.features.collatral.CollateralViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class ConfirmAndSignBrokerAsCollateralFragment :
    BaseFragment<CollateralViewModel, CheckboxScreenBinding>() {

    override fun getLeftIconRes(): Int
        = 0
    override fun getRightIconRes(): Int
        = R.drawable.ic_back

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed in onCreate rather than onViewCreated, so recreating the view, for example on
        // return from the back stack, does not request the contract again.
        viewModel.requestContractSigning("FUND_COLLATERAL_CONTRACT")
    }

    override fun inflateBinding(): CheckboxScreenBinding =
        CheckboxScreenBinding.inflate(layoutInflater)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onViewCreated under the same key so a ticked box survives recreation.
        outState.putBoolean(checkboxStateKey, binding.checkBox.isChecked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.brokersCollateralTitle),
            Gravity.RIGHT,
            R.color.confirmToolbar
        )

        // Binds a contract that is already loaded right away; the observer below handles values
        // that arrive later.
        viewModel.getUserCollateralList().value?.let { bindContract(it) }

        viewModel.getUserCollateralList()
            .observe(viewLifecycleOwner, Observer { bindContract(it) })


        // On first creation the bundle is null, so the box starts unticked and the button
        // disabled.
        val isChecked = savedInstanceState?.getBoolean(checkboxStateKey, false) ?: false
        binding.checkBox.isChecked = isChecked
        binding.btnConfirm.setEnabledSelected(isChecked)

        binding.btnConfirm.setDebouncedClickListener { openSignedContractPage() }

        binding.checkBox.setOnCheckedChangeListener { _, checked ->
            binding.btnConfirm.setEnabledSelected(checked)
        }
    }

    private fun bindContract(contract: GetFoundCollateralContractResponse) {
        binding.footerText.text = contract.title
        binding.descriptionText.text = contract.text

        // Re-registered on every bind; the debounced listener keeps rapid taps from navigating
        // twice.
        binding.tvGuidLink.setDebouncedClickListener {
            openGuidePage()
        }
    }

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    private fun openSignedContractPage() {
        findNavController().navigateSafely(R.id.signCollateralContract)
    }

    private fun openGuidePage() {
        findNavController().navigateSafely(R.id.collateralGuide)
    }

    companion object {
        private const val checkboxStateKey = "key_checkbox_state"
    }
}
