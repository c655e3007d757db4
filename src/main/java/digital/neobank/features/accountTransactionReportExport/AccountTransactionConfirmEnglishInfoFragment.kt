/*
 * Lets the user confirm or edit the English first and last names for a transaction report, then
 * submits them and moves on to the report-types screen. When the view is created it asks the view
 * model to load the user profile; a profile that arrives fills the two name fields and locks them.
 * The confirm button stays enabled only while both fields hold text. Confirm locks the fields,
 * sends the names as a details update for the report id held in the view model, and then follows a
 * chain of view-model results: update, then report load, then navigation with the report id. Edit
 * unlocks the fields for typing.
 */
package digital.neobank.features.accountTransactionReportExport

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.FormScrollBinding3
import digital.neobank.R
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnDebouncedClick
import digital.neobank.core.extentions.onTextChange as setOnTextChanged
import digital.neobank.core.extentions.showKeyboardDelayed as showKeyboard
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.UserProfileDto
import digital.neobank.platform.BaseFragment

class AccountTransactionConfirmEnglishInfoFragment :
    BaseFragment<AccountTransactionReportViewModel, FormScrollBinding3>() {

    private fun fillProfileFields(username: UserProfileDto?) {
        // With a null profile the fields stay empty and editable, so the user must type both
        // names.
        if (username != null) {
            binding.etTransactionReportFirstName.setText(username.englishFirstName)
            binding.etTransactionReportLastName.setText(username.englishLastName)
            binding.etTransactionReportFirstName.isEnabled = false
            binding.etTransactionReportLastName.isEnabled = false
        }
    }

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right

    override fun onPause() {
        super.onPause()
        // Because onResume makes the same call, the view model's profile is cleared whenever this
        // screen leaves or returns to the foreground.
        viewModel.clearUserProfile()
    }

    override fun onResume() {
        super.onResume()
        viewModel.clearUserProfile()
    }

    private fun navigateToTransactionReport(transactionId: String) {
        // The three address texts come from string resources, and the id is the id of the report
        // the view model returned.
        val directions = TransactionReportExportRequestFragmentDirections2
            .actionToTransactionReportTypes()
            .setAddressToolbarName(getString(R.string.report_address_toolbar_name))
            .setAddressTopic(getString(R.string.report_address_topic))
            .setAddressDescription(getString(R.string.report_address_description))
            .setId(transactionId)
            .setAddressNavigation("TRANSACTION_REPORT")
        findNavController().navigateSafely(directions)
    }

    /**
     * The fields are disabled before the request is built, so the user cannot edit the names that
     * are being sent.
     */
    private fun lockInputsAndSubmit() {
        binding.etTransactionReportFirstName.isEnabled = false
        binding.etTransactionReportLastName.isEnabled = false
        submitReportDetails()
    }

    /**
     * The argument is ignored and both fields are read again. For example, first name "A" with an
     * empty last name gives 1 > 0 but not 0 > 0, so the button is disabled.
     */
    private fun updateConfirmButtonFromFirst(it: String) {
        setButtonEnabled(
            binding.btnConfirmInfo,
            binding.etTransactionReportFirstName.text!!.length > 0 &&
                binding.etTransactionReportLastName.text!!.length > 0
        )
    }

    /**
     * Same rule as the first-name path, so a change in either field re-checks both fields.
     */
    private fun updateConfirmButtonFromLast(it: String) {
        setButtonEnabled(
            binding.btnConfirmInfo,
            binding.etTransactionReportFirstName.text!!.length > 0 &&
                binding.etTransactionReportLastName.text!!.length > 0
        )
    }

    /**
     * Only this path re-enables the fields and shows the keyboard on the first name. The edit
     * button is hidden and nothing in this class shows it again.
     */
    private fun unlockInputs() {
        binding.etTransactionReportFirstName.isEnabled = true
        binding.etTransactionReportLastName.isEnabled = true
        binding.etTransactionReportFirstName.requestFocus()
        binding.etTransactionReportFirstName.showKeyboard(requireContext())
        binding.btnEditInfo.visibility = View.GONE
    }

    private fun handleReportCreated(response: GetTransactionReportResponse) {
        // The response id is turned into a string because the navigation argument is a string.
        navigateToTransactionReport(response.id.toString())
    }

    private fun handleReportDetailsUpdated(it: TransactionReportDetailsResponse) {
        // A missing id still triggers a load, with an empty string as the id.
        viewModel.loadTransactionReport(it.id ?: "")
    }

    private fun onUserProfileLoaded(it: UserProfileDto?) {
        fillProfileFields(it)
    }

    private fun onFirstNameChanged(it: String) {
        updateConfirmButtonFromFirst(it)
    }

    private fun onLastNameChanged(it: String) {
        updateConfirmButtonFromLast(it)
    }

    private fun onLockInputsRequested() {
        lockInputsAndSubmit()
    }

    private fun onUnlockInputsRequested() {
        unlockInputs()
    }

    private fun onReportCreated(it: GetTransactionReportResponse) {
        handleReportCreated(it)
    }

    private fun onReportDetailsUpdated(it: TransactionReportDetailsResponse) {
        handleReportDetailsUpdated(it)
    }

    private fun submitReportDetails() {
        val firstName = binding.etTransactionReportFirstName.getNormalizedText()
        val lastName = binding.etTransactionReportLastName.getNormalizedText()
        // When the view model holds no report information, the update is sent with an empty report
        // id.
        val reportId = viewModel.getReportInformation()?.id ?: ""

        viewModel.updateReportDetails(
            reportId,
            UpdateTransactionReportDetailsRequest(
                englishFirstName = firstName,
                englishLastName = lastName
            )
        )

        // Null update results are skipped. A non-null result starts loadTransactionReport, and
        // that report's response reaches onReportCreated on the next line, which navigates.
        viewModel.getUpdateResultView().observe(viewLifecycleOwner) { it?.let(::onReportDetailsUpdated) }
        viewModel.getTransactionReportResponseView().observe(viewLifecycleOwner, ::onReportCreated)
    }

    override fun inflateBinding(): FormScrollBinding3 =
        FormScrollBinding3.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.confirm_english_info_title), Gravity.RIGHT, R.color.toolbar_color)

        // The load is requested before the observer is attached. The observer then fills the
        // fields whenever the profile value is set.
        viewModel.loadUserProfile()
        viewModel.getUserProfile().observe(viewLifecycleOwner, ::onUserProfileLoaded)
        binding.etTransactionReportFirstName.setOnTextChanged(::onFirstNameChanged)
        binding.etTransactionReportLastName.setOnTextChanged(::onLastNameChanged)
        binding.btnConfirmInfo.setOnDebouncedClick { onLockInputsRequested() }
        binding.btnEditInfo.setOnDebouncedClick { onUnlockInputsRequested() }
    }

    override fun handleRightClick() {
        // Loading is switched off first, so a pending spinner does not survive the back
        // navigation.
        viewModel.setLoadingState(false)
        activity?.onBackPressed()
    }

}
