package digital.neobank.features.accountTransactionReportExport

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.LottieScreenBinding
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafe
import digital.neobank.features.profile.UserProfileDto
import digital.neobank.platform.BaseFragment
import digital.neobank.R

/**
 * Screen for requesting an account transaction report, either sent by email or as a printed report
 * with a follow-up history.
 */
class AccountTransactionsReportMainPage :
    BaseFragment<AccountTransactionReportViewModel, LottieScreenBinding>() {

    val navArgs by navArgs<AccountTransactionsReportMainPageArgs>()
    var email = ""

    override val leftIconRes: Int get() = 0
    override val rightIconRes: Int get() = R.drawable.ic_document

    /**
     * Clearing the profile on every resume stops a profile still held in the view model from
     * reopening an email dialog when the user returns here.
     */
    override fun onResume() {
        super.onResume()
        viewModel.clearUserProfile()
    }

    override fun inflateBinding(): LottieScreenBinding =
        LottieScreenBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarByText(
            titleText = getString(R.string.resourceIdToolbarTitle),
            icon = 5,
            tint = R.color.toolbarColor
        )

        // Only seeds the input from the navigation argument when it is still null, so a value
        // already held by the view model survives recreation.
        if (viewModel.inputText.value == null) {
            viewModel.setInputText(navArgs.accountNumber)
        }

        // Keeps the latest account-number value in email, which navigateToExportRequest passes on
        // as its first argument.
        viewModel.accountNumber.observe(viewLifecycleOwner, ::updateEmail)

        showFollowUpViews()
        viewModel.userProfile.observe(viewLifecycleOwner, ::bindUserProfile)

        // Email report request
        binding.sectionOne.actionIcon.setOnClickListener { requestReport(it) }

        // Printed report row and its follow-up history
        binding.sectionTwo.apply {
            actionIcon.setImageResource(R.drawable.ic_add_email)
            valueText.text = getString(R.string.resourceIdPrintedReportValue)
            titleText.text = getString(R.string.resourceIdEmailTitle)
            PrintedReportViewGroup.setOnClickListener { navigateToPrintRequest(it) }
            followUpOnPrintedReportHistoryViewGroup.setOnClickListener { navigateToDestination(it) }
        }
    }

    private fun showFollowUpViews() {
        binding.sectionTwo.apply {
            tvFollowUpOnPrintedReport.setVisible(true)
            imgFollowUpOnPrintedReport.setVisible(true)
            followUpOnPrintedReportHistoryViewGroup.setVisible(true)
            PrintedReportViewGroup.setVisible(true)
            seprator.setVisible(true)
        }
    }

    private fun updateEmail(newEmail: String) {
        email = newEmail
    }

    /**
     * Nothing happens at once; the loaded profile reaches bindUserProfile through the userProfile
     * observer, which picks the dialog.
     */
    private fun requestReport(view: View) {
        viewModel.loadUserProfile()
    }

    private fun navigateToExportRequest(userProfileDto: UserProfileDto) {
        val action =
            AccountTransactionsReportMainPageDirections.toRequestAction(
                email,
                userProfileDto.emailAddress ?: "",
            )
        findNavController().navigateSafe(action)
    }

    private fun navigateToPrintRequest(view: View) {
        val directions =
            AccountTransactionsReportMainPageDirections.toPrintRequest()
        findNavController().navigate(directions)
    }

    private fun navigateToDestination(view: View) =
        findNavController().navigate(R.id.reportDestinationId)

    /**
     * A null profile shows nothing, which is also the state clearUserProfile is used to reach.
     */
    private fun bindUserProfile(userProfileDto: UserProfileDto?) {
        userProfileDto?.let {
            // isEmailVerified is a nullable Boolean: true offers the export, false asks for
            // verification, and null is treated as having no email.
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
     * Only confirming navigates onward; cancelling hands control back to the base view model
     * through proceed().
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
            onCancel = {
                this@AccountTransactionsReportMainPage.getBaseViewModel().proceed()
            })


    private fun showMissingEmailDialog(email: String) =
        this@AccountTransactionsReportMainPage.showActionDialog(
            title = getString(R.string.resourceIdMissingTitle),
            description = getString(R.string.resourceIdMissingDescription) + "  \n " + getString(R.string.resourceIdSeparator) + " \n  " + email + " \n",
            iconRes = R.drawable.ic_mail_x_c50,
            confirmText = getString(R.string.resourceIdConfirmAlt),
            cancelText = getString(R.string.resourceIdCancelAlt),
            onButtonClick = { viewModel.clearUserProfile() },
            onConfirm = {
                this@AccountTransactionsReportMainPage.getBaseViewModel().proceed()
            },
            onCancel = {})


    /**
     * The second line of this description uses the email report title where the other dialogs use
     * the separator string.
     */
    private fun showUnverifiedEmailDialog(email: String) =
        this@AccountTransactionsReportMainPage.showActionDialog(
            title = getString(R.string.resourceIdUnverifiedTitle),
            description = getString(R.string.resourceIdUnverifiedDescription) + "  \n " + getString(R.string.resourceIdEmailReportTitle) + " \n  " + email + " \n",
            iconRes = R.drawable.ic_mail_x_c50,
            confirmText = getString(R.string.resourceIdConfirmAlt),
            cancelText = getString(R.string.resourceIdCancelAlt),
            onButtonClick = { viewModel.clearUserProfile() },
            onConfirm = {
                this@AccountTransactionsReportMainPage.getBaseViewModel().proceed()
            },
            onCancel = {})

    override fun onBackPressed() {
        activity?.onBackPressed()
    }
}
