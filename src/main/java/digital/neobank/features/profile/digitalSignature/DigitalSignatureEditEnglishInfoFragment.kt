package digital.neobank.features.profile.digitalSignature

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.ProfileFormBinding
import digital.neobank.core.extentions.addTextChangedHandler
import digital.neobank.core.extentions.setEnabledState
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.accountTransactionReportExport.TransactionReportArgs
import digital.neobank.platform.BaseFragment
import digital.neobank.R

/**
 * Collects first and last name, enabling confirm only when both are non-empty.
 */
class DigitalSignatureEditEnglishInfoFragment :
    BaseFragment<DigitalSignatureViewModel, ProfileFormBinding>() {

    val args: TransactionReportArgs by navArgs()

    override val leftIconRes: Int
        get() = 0
    override val rightIconRes: Int
        get() = R.drawable.ic_toolbar_right

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.digital_signature_english_info_title), 5, R.color.toolbar_title)

        // Prefills from the names already held in the view model; nulls become empty text.
        viewModel.nameValues.let {
            binding.etTransactionReportFirstName.setText(it.first.orEmpty())
            binding.etTransactionReportLastName.setText(it.second.orEmpty())
        }
        binding.etTransactionReportFirstName.setTextInputLayoutFocusedRectEnabled(true)
        binding.etTransactionReportLastName.setTextInputLayoutFocusedRectEnabled(true)
        // Each field's focus listener toggles the focused rect of the other field, not its own.
        binding.etTransactionReportFirstName.setOnFocusChangeListener { view, b ->
            setLastNameFocusedRect(view, b)
        }
        binding.etTransactionReportLastName.setOnFocusChangeListener { view, b ->
            setFirstNameFocusedRect(view, b)
        }
        binding.etTransactionReportFirstName.addTextChangedHandler {
            updateConfirmForFirstName(it)
        }
        binding.etTransactionReportLastName.addTextChangedHandler {
            updateConfirmForLastName(it)
        }

        binding.btnConfirmInfo.setOnDebouncedClickListener {
            submitInfoAction()
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun setFirstNameFocusedRect(view: View, focused: Boolean) {
        binding.etTransactionReportFirstName.setTextInputLayoutFocusedRectEnabled(!focused)
    }

    private fun setLastNameFocusedRect(view: View, focused: Boolean) {
        binding.etTransactionReportLastName.setTextInputLayoutFocusedRectEnabled(!focused)
    }

    private fun updateConfirmForFirstName(it: String) {
        // Both fields are checked on every change, so clearing either one disables confirm.
        binding.btnConfirmInfo.setEnabledState(
            binding.etTransactionReportFirstName.text!!.isNotEmpty() && binding.etTransactionReportLastName.text!!.isNotEmpty()
        )
    }

    private fun updateConfirmForLastName(it: String) {
        binding.btnConfirmInfo.setEnabledState(
            binding.etTransactionReportFirstName.text!!.isNotEmpty() && binding.etTransactionReportLastName.text!!.isNotEmpty()
        )
    }

    private fun submitInfoAction() {
        submitInfo()
    }

    private fun submitInfo() {
        // Names are saved before the fields are locked and the status screen is opened.
        viewModel.setNames(
            binding.etTransactionReportFirstName.text.toString(),
            binding.etTransactionReportLastName.text.toString()
        )
        // Locked so the values cannot change after submission.
        binding.etTransactionReportFirstName.isEnabled = false
        binding.etTransactionReportLastName.isEnabled = false
        findNavController().navigate(DigitalSignatureRequestNavigationActions.requestStatusAction())
    }

    override fun inflateBinding(): ProfileFormBinding =
        ProfileFormBinding.inflate(layoutInflater)
}
