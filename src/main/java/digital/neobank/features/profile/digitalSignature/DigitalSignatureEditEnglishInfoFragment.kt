/*
 * A form that edits two values held in the view model, read through names() and written through
 * setNames. It prefills both inputs and keeps the submit button enabled only while both are
 * non-empty. Each field's focus change switches the other field's focused-rect style. On submit
 * the values are saved, the inputs are locked and the screen moves to the request-status
 * destination.
 */
package digital.neobank.features.profile.digitalSignature

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.ProfileFormBinding
import digital.neobank.core.extentions.addTextChangeListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.accountTransactionReportExport.TransactionReportArgs
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class DigitalSignatureEditEnglishInfoFragment :
    BaseFragment<DigitalSignatureViewModel, ProfileFormBinding>() {

    val args: TransactionReportArgs by navArgs()

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.digital_signature_english_info_title), Gravity.RIGHT, R.color.toolbar_title)

        // names() returns a pair. Nulls become empty strings so setText never receives null. first
        // goes to nameInput and second to emailInput.
        viewModel.names().let {
            binding.nameInput.setText(it.first.orEmpty())
            binding.emailInput.setText(it.second.orEmpty())
        }
        // Both inputs start with the focused rect enabled; the focus listeners below then switch
        // it per field.
        binding.nameInput.setTextInputLayoutFocusedRectEnabled(true)
        binding.emailInput.setTextInputLayoutFocusedRectEnabled(true)
        // Focus on nameInput changes emailInput's rect, and focus on emailInput changes
        // nameInput's. For example, focusing nameInput turns off emailInput's rect, and losing
        // focus turns it back on.
        binding.nameInput.setOnFocusChangeListener { view, b ->
            setLastNameFocusedRect(view, b)
        }
        binding.emailInput.setOnFocusChangeListener { view, b ->
            setFirstNameFocusedRect(view, b)
        }
        // These listeners are attached after the prefill, so the button state is only recomputed
        // once the user edits a field. Both listeners check the same condition across both fields.
        binding.nameInput.addTextChangeListener {
            updateConfirmForFirstName(it)
        }
        binding.emailInput.addTextChangeListener {
            updateConfirmForLastName(it)
        }

        binding.submitButton.setOnDebouncedClickListener {
            submitInfoAction()
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun setFirstNameFocusedRect(view: View, focused: Boolean) {
        binding.nameInput.setTextInputLayoutFocusedRectEnabled(!focused)
    }

    private fun setLastNameFocusedRect(view: View, focused: Boolean) {
        binding.emailInput.setTextInputLayoutFocusedRectEnabled(!focused)
    }

    /**
     * The passed text is ignored; the method reads both inputs directly. For example, name A with
     * an empty email leaves the button disabled.
     */
    private fun updateConfirmForFirstName(it: String) {
        binding.submitButton.setEnabledSelected(
            binding.nameInput.text!!.isNotEmpty() && binding.emailInput.text!!.isNotEmpty()
        )
    }

    private fun updateConfirmForLastName(it: String) {
        binding.submitButton.setEnabledSelected(
            binding.nameInput.text!!.isNotEmpty() && binding.emailInput.text!!.isNotEmpty()
        )
    }

    private fun submitInfoAction() {
        submitInfo()
    }

    /**
     * The values are saved to the view model before navigating. The inputs are disabled so their
     * text cannot change once submitted.
     */
    private fun submitInfo() {
        viewModel.setNames(
            binding.nameInput.text.toString(),
            binding.emailInput.text.toString()
        )
        binding.nameInput.isEnabled = false
        binding.emailInput.isEnabled = false
        findNavController().navigate(DigitalSignatureRequestNavigationActions.getRequestStatusAction())
    }

    override fun inflateBinding(): ProfileFormBinding =
        ProfileFormBinding.inflate(layoutInflater)
}
