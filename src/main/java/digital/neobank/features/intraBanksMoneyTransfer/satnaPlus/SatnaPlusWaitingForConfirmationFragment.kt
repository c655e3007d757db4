/*
 * Shows the state of a pending satna-plus request and lets the user open its payment details,
 * download its signed form or cancel it. The request data comes from the shared
 * IntraBankTransferViewModel: satnaPlusDetailsById drives the status text, the download link and
 * the cancel button, with satnaPlusDetails as a fallback for the reference number. Cancelling goes
 * through a confirmation dialog that calls cancelSatnaPlus, and the screen then leaves when it
 * observes satnaPlusCanceled. Back press and the right toolbar icon share popBackOrGoMain, which
 * compares the current back-stack destination with navigateToActionOne to either deep-link into
 * MainActivity or pop the back stack.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieInfoBinding
import app.ui.binding.ScrollLayoutBinding2
import digital.neobank.R
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.intraBanksMoneyTransfer.IntraBankTransferViewModel
import digital.neobank.features.intraBanksMoneyTransfer.SatnaPlusRequestStatus
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class SatnaPlusWaitingForConfirmationFragment :
    BaseFragment<IntraBankTransferViewModel, ScrollLayoutBinding2>() {

    override fun inflateBinding(): ScrollLayoutBinding2 =
        ScrollLayoutBinding2.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = menuResId
    override fun getRightIconRes(): Int = R.drawable.ic_notification


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.satna_plus_title),
            Gravity.RIGHT,
            R.color.toolbarTextPrimary
        )

        // Back press and the right toolbar icon both route through popBackOrGoMain, so the screen
        // is left the same way either way.
        registerBackPressCallback {
            popBackOrGoMain()
        }
        // The cancel button shows when the current destination is navigateToActionOne or the
        // request is not VERIFIED. For example, a verified request reached from any other
        // destination hides it, and so does a missing request, since a null status is not
        // VERIFIED.
        binding.actionButton.setVisible(isAtIntraBankDestination() || !isRequestVerified())
        // The status text is computed once here from the current value, so a later change to
        // satnaPlusDetailsById does not update it through this call.
        updateStatusText(isRequestVerified())
        // Prefers the reference number of the request loaded by id and falls back to the details
        // of the request being made; the field is set to null when both are absent.
        binding.title7.text = viewModel.satnaPlusDetailsById.value?.requestReferenceNumber
            ?: viewModel.satnaPlusDetails.value?.requestReferenceNumber
        binding.row1.setOnDebouncedClickListener(action = ::onPaymentDetailsClick)
        binding.row2.setOnDebouncedClickListener(action = ::onDownloadFormClick)
        binding.actionButton.setOnDebouncedClickListener(action = ::onCancelClick)
        // Any cancellation result leaves this screen, whatever its value.
        viewModel.satnaPlusCanceled.observe(viewLifecycleOwner, { onResultReceived(it) })
        // Notifications are switched on only when mobile banking is reported as disabled.
        if (!viewModel.isMobileBankingEnabled)
            viewModel.setNotificationEnabled(true);
    }

    override fun handleRightClick() {
        popBackOrGoMain()
    }

    private fun popBackOrGoMain() {
        val navController = findNavController()
        val currentEntry = navController.currentBackStackEntry
        // A null back-stack entry or destination compares unequal, so that case pops rather than
        // opening the main activity.
        val isIntraBankDestination = currentEntry?.destination?.id == R.id.navigateToActionOne

        if (isIntraBankDestination) {
            openMainActivity()
        } else {
            navController.popBackStack()
        }
    }

    private fun onPaymentDetailsClick() {
        findNavController().navigateSafely(
            SatnaPlusSupportDirections.navigateToActionTwo()
        )
    }

    private fun onDownloadFormClick() {
        // A missing request or a null or empty URL all become "", which shows the info dialog
        // instead of opening a link.
        val requestUrl = viewModel.satnaPlusDetailsById.value?.requestFormSignedUrl ?: ""
        if (requestUrl.isNotEmpty()) {
            // If the fragment is detached, activity is null and the click does nothing.
            activity?.let {
                val uri = viewModel.satnaPlusDetailsById.value?.requestFormSignedUrl ?: ""
                it.openLink(uri)
            }
        } else {
            showInfoDialog()
        }
    }

    private fun onCancelClick() {
        showCancelConfirmationDialog()
    }

    /**
     * Never reassigned in this class, so the left icon resource returned above stays 0.
     */
    private var menuResId: Int = 0

    private fun isAtIntraBankDestination(): Boolean {
        val navController = findNavController()
        val backStackEntry: NavBackStackEntry? = navController.currentBackStackEntry
        return backStackEntry?.destination?.id == R.id.navigateToActionOne
    }

    private fun isRequestVerified(): Boolean {
        val dto = viewModel.satnaPlusDetailsById.value
        return dto?.status == SatnaPlusRequestStatus.VERIFIED
    }

    /**
     * Only the presence of EXTRA_INTRA_STATE matters, not its value; requireActivity throws if the
     * fragment is not attached.
     */
    private fun hasIntraStateExtra(): Boolean {
        val activity = requireActivity()
        val extraState = activity.intent.getStringExtra("EXTRA_INTRA_STATE")
        return extraState != null
    }

    /**
     * Launches MainActivity through a deep link into nav_graph at directDebitsFragment, with no
     * arguments.
     */
    private fun openMainActivity() {
        requireContext().sendDeepLinkIntent(
            R.navigation.nav_graph,
            R.id.directDebitsFragment,
            null,
            MainActivity::class.java
        )
    }

    /**
     * The result is not inspected; only whether the activity was started with
     * EXTRA_INTRA_STATE decides the destination.
     */
    private fun onResultReceived(result: Boolean) {
        if (hasIntraStateExtra()) {
            openMainActivity()
        } else {
            findNavController().navigateSafely(R.id.navigateToActionNine)
        }
    }

    private fun updateStatusText(isVerified: Boolean) {
        binding.title8.text = getString(
            if (isVerified) R.string.z_formVerified
            else R.string.z_waitingVerifiedFormMessage
        )
    }

    /**
     * Builds a non-cancelable dialog that reports the form URL problem. detailText gets the
     * waiting message, the bold titleText gets the problem message and captionText gets
     * str_music_alert. subtitleText is hidden, so in practice only a tap on titleText closes it.
     */
    private fun showInfoDialog() {
        val activity = requireActivity()
        val title = getString(R.string.z_waiting_for_acceptance)
        val randomTitle = getString(R.string.str_music_alert)
        val iconRes = R.drawable.ic_puzzled_face
        val subtitle = getString(R.string.z_requestFormSignedUrlProblem)
        val captionText = activity.getString(R.string.str_ok)
        val _titleColorInt = R.color.dialogConfirmText
        // The variable is lateinit because the click listeners capture it before create() assigns
        // it. Clicks can only happen after show(), so it is set by then.
        lateinit var _dialog: Dialog

        val builder = AlertDialog.Builder(activity, R.style.CustomAlertDialog)
        val binding = LottieInfoBinding.inflate(activity.layoutInflater)
        builder.setView(binding.root)

        binding.detailText.text = title
        binding.titleText.setTypeface(binding.titleText.typeface, Typeface.BOLD)
        binding.titleText.setTextColor(ContextCompat.getColor(activity, _titleColorInt))

        if (iconRes != 0) {
            binding.iconImage.setImageResource(iconRes)
            binding.iconImage.setVisible(true)
        }

        binding.subtitleText.setVisible(false)

        binding.titleText.text = subtitle
        binding.subtitleText.text = captionText

        binding.titleText.setOnDebouncedClickListener { _dialog.dismiss() }
        binding.subtitleText.setOnDebouncedClickListener { _dialog.dismiss() }

        binding.captionText.text = randomTitle
        // With cancelable off, back press and outside taps do not close the dialog; only the click
        // listeners below do.
        builder.setCancelable(false)
        _dialog = builder.create()

        _dialog.show()
    }


    /**
     * Asks the user to confirm the cancellation. A tap on titleText confirms and sends the cancel
     * request, while subtitleText only closes the dialog. The outcome arrives later through
     * satnaPlusCanceled, which onViewCreated observes.
     */
    private fun showCancelConfirmationDialog() {
        val activity = requireActivity()
        val captionText = getString(R.string.str_cancel_account)
        val title = getString(R.string.z_satnaplus_sub_confirm)
        val iconRes = R.drawable.ic_puzzled_face
        val delete = getString(R.string.str_cancel_account)
        val dismiss = activity.getString(R.string.str_ok)
        val _subtitleColorInt = R.color.dialogConfirmText
        lateinit var _dialog: Dialog

        val builder = AlertDialog.Builder(activity, R.style.CustomAlertDialog)
        val binding = LottieInfoBinding.inflate(activity.layoutInflater)
        builder.setView(binding.root)

        binding.detailText.text = captionText
        binding.titleText.setTypeface(binding.titleText.typeface, Typeface.BOLD)
        binding.titleText.setTextColor(ContextCompat.getColor(activity, _subtitleColorInt))

        if (iconRes != 0) {
            binding.iconImage.setImageResource(iconRes)
            binding.iconImage.setVisible(true)
        }

        binding.titleText.text = delete
        binding.subtitleText.text = dismiss

        // The dialog is dismissed before cancelling; a missing request id is sent as an empty
        // string.
        binding.titleText.setOnDebouncedClickListener {
            _dialog.dismiss()

            val statusVal = viewModel.satnaPlusId.value
            viewModel.cancelSatnaPlus(statusVal ?: "")
        }
        binding.subtitleText.setOnDebouncedClickListener { _dialog.dismiss() }

        binding.captionText.text = title
        builder.setCancelable(false)
        _dialog = builder.create()

        _dialog.show()
    }
}
