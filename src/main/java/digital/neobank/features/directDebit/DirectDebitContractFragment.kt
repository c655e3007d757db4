/*
 * Shows the direct debit contract terms and lets the user accept them before going on. The texts
 * come from the view model's mandate digest, and a checkbox gates the submit button. Navigation
 * goes either to the contract viewer or, on submit, to the destination of detailsDirections.
 */
package digital.neobank.features.directDebit

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.CheckBoxDetailBinding
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class DirectDebitContractFragment : BaseFragment<DirectDebitViewModel, CheckBoxDetailBinding>() {
    override fun getLeftIconRes(): Int = menuResId

    /**
     * The right icon is the toolbar icon, and tapping it goes back through handleRightClick.
     */
    override fun getRightIconRes(): Int = titleResId

    private var menuResId = 0

    private val titleResId = R.drawable.toolbar_icon



    override fun handleLeftClick() {


    }

    override fun inflateBinding(): CheckBoxDetailBinding =
        CheckBoxDetailBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        setToolbar(getString(R.string.directDebitContractTitle), Gravity.RIGHT, R.color.toolbarColor)

        // Submit is enabled only while the terms checkbox is checked
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->


            binding.button.setEnabledSelected(isChecked && binding.checkBox.isChecked)
        }


        binding.viewTwo.setOnDebouncedClickListener {
            // Changing isChecked here fires the checkbox listener, so tapping this row also
            // updates the button state.
            binding.checkBox.isChecked = !binding.checkBox.isChecked
        }

        binding.view.setOnDebouncedClickListener {
            openContractPdfViewer()
        }

        viewModel.mandateDigest.value
        // The digest is read once, not observed. If it is null at this point, both texts keep
        // their layout values.
        viewModel.mandateDigest.value?.let { response ->
            binding.subtitleText.text = response.contractTitle
            binding.title.text = response.contractDescription
        }

        binding.button.setOnDebouncedClickListener {
            openTransactionPin()
        }

    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }



    private fun openTransactionPin() {
        val action = DirectDebitContractDirections.detailsDirections()

        findNavController().navigateSafely(action
        )
    }

    private fun openContractPdfViewer() {
        val action = DirectDebitContractDirections.contractDirections()

        findNavController().navigateSafely(action
        )
    }


}
