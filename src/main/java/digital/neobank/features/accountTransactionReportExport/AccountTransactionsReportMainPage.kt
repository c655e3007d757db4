/*
 * A fragment offering two statement options: an emailed export and a printed report with its
 * follow-up history. Tapping the email action asks the view model to load the user profile. The
 * profile observer then opens one of three dialogs, and only the verified-email dialog's confirm
 * button goes on to the export request. The view model's input text is seeded from the
 * accountNumber argument, copied into email, and passed to both the export and print destinations.
 * The profile is cleared on every resume and by every dialog button.
 */
package digital.neobank.features.accountTransactionReportExport

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import digital.neobank.databinding.AccountsReportMainPageBinding
import android.view.Gravity
import digital.neobank.core.extentions.showOptionalDialog
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.UserProfileDto
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class AccountTransactionsReportMainPage :
    BaseFragment<AccountTransactionReportViewModel, AccountsReportMainPageBinding>() {

    val navArgs by navArgs<AccountTransactionsReportMainPageArgs>()
    /**
     * Mirrors the view model's input text through updateEmail. Despite its name, it starts as the
     * account number, not an email address.
     */
    var email = ""

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_document

    /**
     * Clears the loaded profile each time the page resumes. bindUserProfile does nothing with a
     * null profile, so no dialog opens until requestReport loads the profile again.
     */
    override fun onResume() {
        super.onResume()
        viewModel.clearUserProfile()
    }

    override fun inflateBinding(): AccountsReportMainPageBinding =
        AccountsReportMainPageBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            title = getString(R.string.resourceIdToolbarTitle),
            side = Gravity.RIGHT,
            backgroundColor = R.color.toolbarColor
        )

        // Seeds from the argument only when there is no value yet, so text already held by the
        // view model is kept when the view is recreated.
        if (viewModel.getInputText().value == null) {
            viewModel.setInputText(navArgs.accountNumber)
        }

        // The navigation methods read the email field rather than the LiveData, so this observer
        // must stay attached for them to get the current text.
        viewModel.getInputText().observe(viewLifecycleOwner, ::updateEmail)

        showFollowUpViews()
        // The dialog is driven only by this observer, not by the click, so each loaded profile
        // produces at most one dialog.
        viewModel.getUserProfile().observe(viewLifecycleOwner, ::bindUserProfile)

        // Email report request
        binding.sectionOne.actionIcon.setOnClickListener { requestReport(it) }

        // Printed report row and its follow-up history
        binding.sectionTwo.apply {
            actionIcon.setImageResource(R.drawable.ic_add_email)
            valueText.text = getString(R.string.resourceIdPrintedReportValue)
            titleText.text = getString(R.string.resourceIdEmailTitle)
            printedReportViewGroup.setOnClickListener { navigateToPrintRequest(it) }
            followUpOnPrintedReportHistoryViewGroup.setOnClickListener { navigateToDestination(it) }
        }
    }

    /**
     * These printed-report rows are made visible unconditionally, with no check on the account or
     * profile.
     */
    private fun showFollowUpViews() {
        binding.sectionTwo.apply {
            tvFollowUpOnPrintedReport.setVisible(true)
            imgFollowUpOnPrintedReport.setVisible(true)
            followUpOnPrintedReportHistoryViewGroup.setVisible(true)
            printedReportViewGroup.setVisible(true)
            seprator.setVisible(true)
        }
    }

    private fun updateEmail(newEmail: String) {
        email = newEmail
    }

    /**
     * This only starts the load; the result arrives asynchronously through bindUserProfile.
     */
    private fun requestReport(view: View) {
        viewModel.loadUserProfile()
    }

    /**
     * The second argument falls back to an empty string when the profile has no email address.
     */
    private fun navigateToExportRequest(userProfileDto: UserProfileDto) {
        val action =
            AccountTransactionsReportMainPageDirections.toReportExportRequest(
                email,
                userProfileDto.emailAddress ?: "",
            )
        findNavController().navigateSafely(action)
    }

    /**
     * Only the action's id is used, with a hand-built bundle in place of the generated typed
     * arguments.
     */
    private fun navigateToPrintRequest(view: View) {
        val directions =
            AccountTransactionsReportMainPageDirections.reportMainPageToRequest()
        // The print request reads the statement's account as its accountUniqueId.
        findNavController().navigate(directions.actionId, bundleOf("accountUniqueId" to email))
    }

    /**
     * Navigates straight to a destination id rather than through an action.
     */
    private fun navigateToDestination(view: View) =
        findNavController().navigate(R.id.accountTransactionPrintReportsFollowUpFragment)

    /**
     * Trace: isEmailVerified true opens the verified dialog, whose confirm navigates with this
     * profile. False opens the unverified dialog. Null opens the missing-email dialog. Both of the
     * latter only close.
     */
    private fun bindUserProfile(userProfileDto: UserProfileDto?) {
        userProfileDto?.let {
            when (it.isEmailVerified) {
                true -> showVerifiedEmailDialog(it.emailAddress ?: "") {
                    navigateToExportRequest(it)
                }

                false -> showUnverifiedEmailDialog(it.emailAddress ?: "")
                else -> showMissingEmailDialog(it.emailAddress ?: "")
            }
        }
    }

    /**
     * Only confirming navigates onward; cancelling just closes the dialog (the base view model
     * has no proceed(): closing is what hands control back).
     */
    private fun showVerifiedEmailDialog(
        email: String,
        onConfirm: () -> Unit
    ) =
        this@AccountTransactionsReportMainPage.showActionDialog(
            title = getString(R.string.resourceIdEmailReportTitle),
            description = getString(R.string.resourceIdVerifiedDescription) + "  \n " + getString(R.string.resourceIdSeparator) + " \n  " + email + " \n",
            iconRes = R.drawable.ic_mail_c50,
            confirmText = getString(R.string.resourceIdConfirm),
            cancelText = getString(R.string.resourceIdCancel),
            onButtonClick = { viewModel.clearUserProfile() },
            onConfirm = onConfirm,
            onCancel = {})


    /**
     * Both buttons only close the dialog and clear the profile; neither navigates.
     */
    private fun showMissingEmailDialog(email: String) =
        this@AccountTransactionsReportMainPage.showActionDialog(
            title = getString(R.string.resourceIdMissingTitle),
            description = getString(R.string.resourceIdMissingDescription) + "  \n " + getString(R.string.resourceIdSeparator) + " \n  " + email + " \n",
            iconRes = R.drawable.ic_mail_x_c50,
            confirmText = getString(R.string.resourceIdConfirmAlt),
            cancelText = getString(R.string.resourceIdCancelAlt),
            onButtonClick = { viewModel.clearUserProfile() },
            onConfirm = {},
            onCancel = {})


    /**
     * Unlike the other two dialogs, the line between the description and the address here is the
     * email report title string, not the separator.
     */
    private fun showUnverifiedEmailDialog(email: String) =
        this@AccountTransactionsReportMainPage.showActionDialog(
            title = getString(R.string.resourceIdUnverifiedTitle),
            description = getString(R.string.resourceIdUnverifiedDescription) + "  \n " + getString(R.string.resourceIdEmailReportTitle) + " \n  " + email + " \n",
            iconRes = R.drawable.ic_mail_x_c50,
            confirmText = getString(R.string.resourceIdConfirmAlt),
            cancelText = getString(R.string.resourceIdCancelAlt),
            onButtonClick = { viewModel.clearUserProfile() },
            onConfirm = {},
            onCancel = {})

    /**
     * Goes back through the activity even though getLeftIconRes returns 0.
     */
    override fun handleLeftClick() {
        activity?.onBackPressed()
    }

    /**
     * The optional dialog: either button closes it and clears the profile (onButtonClick) before
     * its own action runs.
     */
    private fun showActionDialog(
        title: String,
        description: String,
        iconRes: Int,
        confirmText: String,
        cancelText: String,
        onButtonClick: () -> Unit,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ) = requireActivity().showOptionalDialog(
        title, description, iconRes, confirmText, cancelText, R.color.colorAccent,
        { it.dismiss(); onButtonClick(); onConfirm() },
        { it.dismiss(); onButtonClick(); onCancel() }
    )
}
