/*
 * Hosts the campaign and wage navigation graph and decides which screen to show from the
 * configuration payment details. After loadBanks, that data arrives through the view model's
 * networkErrorEvent as a GetConfigurationPaymentDetailsResponse. A "charge-wallet-wage" deep link
 * routes to the gift balance screen for the selected configuration. Otherwise the route depends on
 * statusName and on how many configurations there are, with one case submitting the configuration
 * first. Every route pops the current destination before navigating. Server errors with the listed
 * codes restart the account-opening steps, and any other error is shown in a one-button dialog.
 */
package digital.neobank.features.openAccount.campaignAndWage

import digital.neobank.R

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import digital.neobank.databinding.ActivityOpenAccountCampaignBinding
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.openAccount.ConfigurationWithItems
import digital.neobank.features.openAccount.GetConfigurationPaymentDetailsResponse
import digital.neobank.features.openAccount.OpenAccountActivity
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.openAccount.UpdateOpenAccountRequestDto
import digital.neobank.features.openAccount.UpdateOpenAccountResponse
import digital.neobank.platform.BaseViewModelActivity

class OpenAccountCampaignActivity :
    BaseViewModelActivity<OpenAccountViewModel, ActivityOpenAccountCampaignBinding>() {

    override fun createBinding() = ActivityOpenAccountCampaignBinding.inflate(layoutInflater)

    /**
     * Empty unless the launching intent carries "EXTRA_STATUS_NAME". Only the value "SUBMISSION"
     * changes the routing in navigateByConfigurations.
     */
    private var statusName: String = ""

    private fun openOpenAccountStep() {
        val intent = Intent(this, OpenAccountActivity::class.java)
        // If OpenAccountActivity is already in the task, CLEAR_TOP finishes the activities above
        // it, including this one, so that it receives the intent.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("openStepView", true)
        startActivity(intent)
    }

    override fun onLateInit() {
        super.onLateInit()
        onBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.campaignNavHost)
            .navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbar()
        Navigation.findNavController(this, R.id.campaignNavHost).navigateUp()
        // orEmpty keeps statusName non-null even when the extra is present with a null value.
        if (intent.hasExtra("EXTRA_STATUS_NAME")) {
            statusName = intent?.extras?.getString("EXTRA_STATUS_NAME").orEmpty()
        }
    }

    override fun onNewIntent(intent: Intent) {
        // Activity.onNewIntent does not replace getIntent(), so this block handles the new link
        // while checkDeepLink in onResume still inspects the launching intent.
        super.onNewIntent(intent)
        // Return from the wage payment deep link
        if (intent.data != null && intent.data?.host != null && intent.data?.host.equals("charge-wallet-wage")) {
            viewModel.loadBanks()
            // Unlike navigateToGiftBalance, this path passes no "goToConfirm" flag.
            viewModel.networkErrorEvent.observe(this) { showGiftBalanceScreen(it) }
        }
    }

    override fun onResume() {
        super.onResume()

        checkDeepLink()
        // LiveData redelivers its last value to a new observer, so the value is cleared first to
        // keep an old error from reopening the dialog on every resume.
        viewModel.serverError.value = null
        viewModel.serverError.removeObservers(this)
        viewModel.serverError.observe(this) { showServerError(it) }
    }

    private fun checkDeepLink() {
        // Prevents observers from earlier resumes from stacking up, so each response triggers a
        // single navigation.
        viewModel.networkErrorEvent.removeObservers(this)
        if (intent != null && intent.data != null && intent?.data?.host != null && intent?.data?.host.equals(
                "charge-wallet-wage"
            )
        ) {
            viewModel.loadBanks()
            viewModel.networkErrorEvent.observe(this) { navigateToGiftBalance(it) }
            // Returning keeps the deep-link path from also running the normal wage routing.
            return
        }
        getObserveWageData()
    }

    private fun showServerError(it: GeneralServerError?) {
        // Known error codes send the user back to the account opening steps; any other error is shown in a dialog
        if (it != null)
            if (it.code != getString(R.string.openStepErrorCode1)
                && it.code != getString(R.string.openStepErrorCode2)
                && it.code != getString(R.string.openStepErrorCode3)
                && it.code != getString(R.string.openStepErrorCode4)
                && it.code != getString(R.string.openStepErrorCode5)
            ) {
                // The click listeners are built before the dialog exists, so they capture this
                // variable. It is assigned before show(), so the non-null assertions hold by the
                // time a button can be clicked.
                var dialog: AlertDialog? = null
                val message = it.message ?: ""
                val iconRes = R.drawable.error_dialog_icon
                val confirmText = getString(R.string.errorDialogConfirm)
                val cancelText = getString(R.string.errorDialogCancel)
                val confirmColor = R.color.errorDialogConfirmText
                val builder = AlertDialog.Builder(this, R.style.optionalDialog)
                val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(this))
                builder.setView(dialogBinding.root)
                dialogBinding.txtOptionalDialogTitle.text = "\u062e\u0637\u0627"
                val confirmButton = dialogBinding.btnOptionalDialogConfirm
                confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
                dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(this, confirmColor))
                if (iconRes != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                // Only the confirm button is visible. Together with setCancelable(false), this
                // makes confirm the only way to close the dialog.
                dialogBinding.btnOptionalDialogCancel.setVisible(false)
                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText
                dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener { dialog!!.dismiss() }
                dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener { dialog!!.dismiss() }
                val createdDialog = run { dialogBinding.txtOptionalDialogMessage.text = message; builder.setCancelable(false).create() }
                dialog = createdDialog
                createdDialog.show()
            } else openOpenAccountStep()
    }


    private fun getObserveWageData() {

        viewModel.loadBanks()
        // On this path the response goes to navigateByConfigurations rather than to the gift
        // balance screen.
        viewModel.networkErrorEvent.observe(this) { navigateByConfigurations(it) }
    }

    override fun onStart() {
        super.onStart()
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(this)
        // Requires every emitted failure to be non-null.
        viewModel.failureMessage.observe(this) {
            handleFailureDialog(it!!)
        }
    }

    /**
     * Returns the first configuration whose isSelected is exactly true. It returns null when the
     * response or its list is null or empty, or when no configuration is selected, and a null
     * isSelected counts as not selected.
     */
    private fun findSelectedConfiguration(
        response: GetConfigurationPaymentDetailsResponse?,
    ): ConfigurationWithItems? {
        val configurations = response?.configurations
        if (configurations.isNullOrEmpty()) return null
        return configurations.firstOrNull { it.isSelected == true }
    }

    private fun handleFailureDialog(failure: Failure) {
        showFailure(failure, false)
    }

    private fun navigateByConfigurations(response: GetConfigurationPaymentDetailsResponse) {

        // A submission status goes straight to the result screen, whatever the configurations are.
        if (statusName == "SUBMISSION") {
            val bundle = Bundle().apply {
                putString("title", response.submissionTitle.orEmpty())
                putString("description", response.submissionDescription.orEmpty())
            }

            // Popping first means the new screen replaces the current destination instead of
            // stacking on top of it.
            Navigation.findNavController(this, R.id.campaignNavHost).popBackStack()
            Navigation.findNavController(this, R.id.campaignNavHost).navigate(
                R.id.actionSubmissionResult,
                bundle
            )
            return
        }

        val configurations = response.configurations
        // A null or empty list leaves the user on the current screen.
        if (configurations.isNullOrEmpty()) return

        // The branches below are separate ifs, but their size checks exclude each other. For
        // example, three configurations open the package list. One configuration with
        // showWageDetailsList true opens gift balance, with false it submits, and with null
        // nothing happens.
        if (configurations.size > 1) {
            val bundle = Bundle().apply {
                putParcelable("response", response)
            }
            Navigation.findNavController(this, R.id.campaignNavHost).popBackStack()
            Navigation.findNavController(this, R.id.campaignNavHost).navigate(
                R.id.actionCampaignPackages,
                bundle
            )
        }

        if (configurations.size == 1 && configurations[0].showWageDetailsList != null && configurations[0].showWageDetailsList == true) {
            val bundle = Bundle().apply {
                putParcelable("response", response.configurations!![0])
                putString("title", response.giftBalanceTitle)
                putString("description", response.giftBalanceDescription)
            }
            Navigation.findNavController(this, R.id.campaignNavHost).popBackStack()
            Navigation.findNavController(this, R.id.campaignNavHost).navigate(
                R.id.actionGiftBalance,
                bundle
            )
        }

        if (configurations.size == 1 && configurations[0].showWageDetailsList != null && configurations[0].showWageDetailsList == false) {
            // Submits the single configuration, and requires its configId to be non-null.
            viewModel.submitOpenAccount(
                UpdateOpenAccountRequestDto(
                    "CONFIGURATION",
                    configurations[0].configId!!
                )
            )
            // Replaces any earlier success observer so that one submission leads to one
            // navigation.
            viewModel.successEvent.removeObservers(this)
            viewModel.successEvent.observe(this) {
                showSubmissionResult(response, this, it)
            }
        }
    }

    /**
     * Shows the same submission result screen as the SUBMISSION branch, with the title and
     * description taken from the response.
     */
    private fun showSubmissionResult(
        response: GetConfigurationPaymentDetailsResponse,
        openAccountCampaignActivity: OpenAccountCampaignActivity,
        it: UpdateOpenAccountResponse,
    ) {
        val bundle = Bundle().apply {
            putString("title", response.submissionTitle.orEmpty())
            putString("description", response.submissionDescription.orEmpty())
        }

        Navigation.findNavController(this, R.id.campaignNavHost).popBackStack()
        Navigation.findNavController(this, R.id.campaignNavHost).navigate(
            R.id.actionSubmissionResult,
            bundle
        )
    }

    private fun showGiftBalanceScreen(
        response: GetConfigurationPaymentDetailsResponse,
    ) {
        val selectedConfiguration = findSelectedConfiguration(response)
        val bundle = Bundle().apply {
            putParcelable("response", selectedConfiguration)
            putString("title", response.giftBalanceTitle)
            putString("description", response.giftBalanceDescription)
        }
        Navigation.findNavController(this, R.id.campaignNavHost).popBackStack()
        Navigation.findNavController(this, R.id.campaignNavHost).navigate(
            R.id.actionGiftBalance,
            bundle
        )
    }

    private fun navigateToGiftBalance(
        response: GetConfigurationPaymentDetailsResponse,
    ) {
        val selectedConfiguration = findSelectedConfiguration(response)
        val totalPaymentAmount = selectedConfiguration?.totalPaymentAmount
        // Example: an amount of 0.0 gives goToConfirm true and 15000.0 gives false. A null amount,
        // or no selected configuration, also gives false.
        val isFreeConfiguration = totalPaymentAmount != null && totalPaymentAmount <= 0.0
        val bundle = Bundle().apply {
            // When no configuration is selected, a null parcelable is stored under "response".
            putParcelable("response", selectedConfiguration)
            putString("title", response.giftBalanceTitle)
            putString("description", response.giftBalanceDescription)
            putBoolean("goToConfirm", isFreeConfiguration)
        }
        Navigation.findNavController(this, R.id.campaignNavHost).popBackStack()
        Navigation.findNavController(this, R.id.campaignNavHost).navigate(
            R.id.actionGiftBalance,
            bundle
        )
    }
}
