/*
 * Hosts the campaign step of account opening and picks which nav destination to show from the
 * payment-configuration details the view model fetches. On each resume, handleDeepLink checks
 * whether the activity's intent data has the host "charge-wallet-wage". If it does, the result
 * opens the wage screen; otherwise handleConfigurationResponse routes by the statusName extra and
 * by how many configurations come back. An intent with that same host delivered to onNewIntent
 * fetches again and opens the wage screen without the goToConfirm flag. Server errors with listed
 * codes lead back to OpenAccountActivity, other server errors show a one-button dialog, and
 * failures go to the base handleFailure.
 */
package digital.neobank.features.openAccount

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import base.BaseActivity
import compat.ColorCompat
import digital.neobank.databinding.ActivityOpenAccountCampaignBinding
import digital.neobank.databinding.DialogOptionalBinding
import dialogs.DialogExtensions
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.GeneralServerError
import openaccount.OpenAccountAddressTypeSelectionViewModel
import views.setOnSingleClickListener
import views.setVisible

class OpenAccountCampaignActivity :
    BaseActivity<OpenAccountAddressTypeSelectionViewModel, ActivityOpenAccountCampaignBinding>() {

    /**
     * Set once in onCreate from EXTRA_STATUS_NAME. It stays empty when the extra is missing or
     * null, and an empty value never equals SUBMISSION, so routing then depends only on the
     * configuration count.
     */
    private var statusName: String = ""

    override fun createBinding() = ActivityOpenAccountCampaignBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContentView()
        Navigation.findNavController(this, R.id.navHostFragment).G()
        if (intent.hasExtra("EXTRA_STATUS_NAME"))
            statusName = intent?.extras?.getString("EXTRA_STATUS_NAME") ?: ""
    }

    override fun canNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.navHostFragment).G()
    }

    /**
     * Only the host of the incoming intent's data is checked. Any other host, a missing host, or
     * an intent with no data does nothing here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.data != null && intent.data?.host != null && intent.data?.host.equals("charge-wallet-wage")) {
            viewModel.fetchConfigurationPaymentDetails()
            viewModel.getConfigurationPaymentDetails().j(this) { response: GetConfigurationPaymentDetailsResponse ->
                openWageScreenAfterUpdate(response)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return to the screen fetches payment details again
        // and observes them in place of the earlier resume's observer.
        handleDeepLink()
        viewModel.getServerError().q(null)
        viewModel.getServerError().p(this)
        viewModel.getServerError().j(this) { e: GeneralServerError? ->
            showErrorDialog(e)
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.getFailure().p(this)
        viewModel.getFailure().p(this)
        viewModel.getFailure().j(this) { failure: Failure ->
            showFailure(failure)
        }
    }

    /**
     * Chooses one of two callbacks for the same payment-details result. The wage screen is used
     * when the intent carries the charge-wallet-wage host, and handleConfigurationResponse is used
     * otherwise. The early return means only one of the two callbacks is given on a single pass.
     */
    private fun handleDeepLink() {
        viewModel.getConfigurationPaymentDetails().p(this)
        if (intent != null && intent.data != null && intent?.data?.host != null &&
            intent?.data?.host.equals("charge-wallet-wage")
        ) {
            viewModel.fetchConfigurationPaymentDetails()
            viewModel.getConfigurationPaymentDetails().j(this) { response: GetConfigurationPaymentDetailsResponse ->
                openWageScreen(response)
            }
            return
        }
        observePaymentDetails()
    }

    private fun observePaymentDetails() {
        viewModel.fetchConfigurationPaymentDetails()
        viewModel.getConfigurationPaymentDetails().j(this) { response: GetConfigurationPaymentDetailsResponse ->
            handleConfigurationResponse(response)
        }
    }

    override fun onBackNavigation() {
        super.onBackNavigation()
        onBackPressed()
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, an OpenAccountActivity already in the task comes to the front
     * and the activities above it, this one included, are finished. openStepView is passed as true
     * to that screen.
     */
    private fun navigateToOpenAccount() {
        startActivity(Intent(this, OpenAccountActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("openStepView", true)
        })
    }

    /**
     * Returns the first configuration whose isSelected is exactly true. The result is null when
     * the list is null, empty, or has no such entry; a null isSelected does not count as selected.
     */
    private fun findSelectedConfiguration(response: GetConfigurationPaymentDetailsResponse?): ConfigurationWithItems? {
        // Find the selected configuration
        return if (response?.configurations != null && response.configurations.isNotEmpty()) {
            response.configurations.find { it.isSelected == true }
        } else {
            null
        }
    }

    /**
     * goToConfirm is true only when a selected configuration exists and its totalPaymentAmount is
     * non-null and at most zero. For example, 0.0 gives true, 15000.0 gives false, and no selected
     * configuration gives false. A null configuration is still stored under "response".
     */
    private fun openWageScreen(response: GetConfigurationPaymentDetailsResponse) {
        val configuration = findSelectedConfiguration(response)
        val bundle = Bundle().apply {
            putParcelable("response", configuration)
            putString("title", response.giftBalanceTitle)
            putString("description", response.giftBalanceDescription)
            putBoolean(
                "goToConfirm",
                configuration?.totalPaymentAmount != null && configuration.totalPaymentAmount <= 0.0
            )
        }
        Navigation.findNavController(this, R.id.navHostFragment).I()
        Navigation.findNavController(this, R.id.navHostFragment).t(
            R.id.wage_screen,
            bundle
        )
    }

    /**
     * Builds the same bundle as openWageScreen minus goToConfirm, for intents that arrive through
     * onNewIntent.
     */
    private fun openWageScreenAfterUpdate(response: GetConfigurationPaymentDetailsResponse) {
        val configuration = findSelectedConfiguration(response)
        val title = response.giftBalanceTitle
        val description = response.giftBalanceDescription
        val bundle = Bundle().apply {
            putParcelable("response", configuration)
            putString("title", title)
            putString("description", description)
        }
        Navigation.findNavController(this, R.id.navHostFragment).I()
        Navigation.findNavController(this, R.id.navHostFragment).t(
            R.id.wage_screen,
            bundle
        )
    }

    /**
     * Routes in a fixed order. A SUBMISSION status goes straight to the confirm screen without
     * looking at configurations. Otherwise, more than one configuration opens the
     * campaign-with-balance screen with the whole response, and exactly one opens either the wage
     * screen or a direct update. A null or empty list leaves the current destination as it is.
     */
    private fun handleConfigurationResponse(response: GetConfigurationPaymentDetailsResponse) {
        if (statusName == OpenAccountSubStep.SUBMISSION.name) {
            val bundle = Bundle().apply {
                putString("title", response.submissionTitle ?: "")
                putString("description", response.submissionDescription ?: "")
            }
            Navigation.findNavController(this, R.id.navHostFragment).I()
            Navigation.findNavController(this, R.id.navHostFragment).t(
                R.id.confirm_screen,
                bundle
            )
            return
        }

        // Check if we have configurations
        val configurations = response.configurations
        if (configurations != null && configurations.isNotEmpty()) {
            // If more than one, go to campaign with balance screen
            if (configurations.size > 1) {
                val bundle = Bundle().apply {
                    putParcelable("response", response)
                }
                Navigation.findNavController(this, R.id.navHostFragment).I()
                Navigation.findNavController(this, R.id.navHostFragment).t(
                    R.id.campaign_with_balance_screen,
                    bundle
                )
            }

            // If only one, check showWageDetailsList
            if (configurations.size == 1) {
                // showWageDetailsList is a nullable Boolean, so this when has three outcomes: true
                // shows the wage details, false skips them, and null does nothing at all.
                when (configurations[0].showWageDetailsList) {
                    true -> {
                        val bundle = Bundle().apply {
                            putParcelable("response", configurations[0])
                            putString("title", response.giftBalanceTitle)
                            putString("description", response.giftBalanceDescription)
                        }
                        Navigation.findNavController(this, R.id.navHostFragment).I()
                        Navigation.findNavController(this, R.id.navHostFragment).t(
                            R.id.wage_screen,
                            bundle
                        )
                    }

                    // The update is sent with the CONFIGURATION step name and the single config
                    // id. The confirm screen opens from the callback given for the update
                    // response, with the same submission title and description the SUBMISSION
                    // branch uses, and null replaced by an empty string.
                    false -> {
                        // Directly update the open account with the only configuration
                        viewModel.updateOpenAccount(
                            UpdateOpenAccountRequestDto(
                                OpenAccountLastSteps.CONFIGURATION.name,
                                configurations[0].configId!!
                            )
                        )
                        viewModel.getUpdateOpenAccountResponse().p(this)
                        viewModel.getUpdateOpenAccountResponse().j(this) { _: UpdateOpenAccountResponse ->
                            val bundle = Bundle().apply {
                                putString("title", response.submissionTitle ?: "")
                                putString("description", response.submissionDescription ?: "")
                            }
                            Navigation.findNavController(this, R.id.navHostFragment).I()
                            Navigation.findNavController(this, R.id.navHostFragment).t(
                                R.id.confirm_screen,
                                bundle
                            )
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * A null error is ignored. Error codes are compared against string resources, so the set of
     * codes that leads back to OpenAccountActivity lives in resources, not here; a match shows no
     * dialog.
     */
    private fun showErrorDialog(e: GeneralServerError?) {
        e?.let { exception ->
            // Check if this is a specific error code that should navigate to OpenAccountActivity
            if (exception.code == getString(R.string.str_error_code_status_change)
                || exception.code == getString(R.string.str_error_code1)
                || exception.code == getString(R.string.str_error_code2)
                || exception.code == getString(R.string.str_error_code3)
                || exception.code == getString(R.string.str_video_expire_error_code)
            ) {

                navigateToOpenAccount()
            } else {
                // Show a generic error dialog
                var dialog: AlertDialog? = null
                val message = exception.message ?: ""
                val confirmText = getString(R.string.str_got_it)
                val cancelText = getString(R.string.cancel_txt)

                val builder = AlertDialog.Builder(
                    this,
                    R.style.full_screen_dialog_with_dim
                )
                val layoutInflaterAndroid = LayoutInflater.from(this)
                val promptView = DialogOptionalBinding.inflate(layoutInflaterAndroid)
                builder.M(promptView.root)
                promptView.txtTitle.text = "خطا"
                promptView.btnOptionalDialogConfirm.setTypeface(
                    promptView.btnOptionalDialogConfirm.typeface,
                    Typeface.BOLD
                )
                promptView.btnOptionalDialogConfirm.setTextColor(
                    ColorCompat.getColor(
                        this,
                        R.color.colorPrimary1
                    )
                )
                promptView.imgOptionalDialog.setImageResource(R.drawable.ic_error)
                promptView.imgOptionalDialog.setVisible(true)
                // Only the confirm button is visible. The hidden cancel button still gets text and
                // a dismiss handler.
                promptView.btnOptionalDialogCancel.setVisible(false)
                promptView.btnOptionalDialogConfirm.text = confirmText
                promptView.btnOptionalDialogCancel.text = cancelText
                // The handlers read dialog only when clicked, which is after the assignment below
                // has run. That is why dialog is a var declared before the handlers are set.
                promptView.btnOptionalDialogConfirm.setOnSingleClickListener(onClick = {
                    dialog!!.dismiss()
                })
                promptView.btnOptionalDialogCancel.setOnSingleClickListener(onClick = {
                    dialog!!.dismiss()
                })
                dialog = DialogExtensions.createDialog(
                    promptView.txtMessage, message, builder,
                    false, "builder.create()"
                )
                dialog!!.show()

            }
        }
    }

    /**
     * Forwards every failure to the base handleFailure with false as its second argument.
     */
    private fun showFailure(response: Failure) {
        handleFailure(response, false)
    }
}
