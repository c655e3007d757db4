/*
 * Runs the launch screen flow. On each resume it checks for an active VPN, then after a 3-second
 * delay asks the shared app view model for a version check. A non-null version result clears
 * cached data and starts a session check. The boolean session result routes to the intro or login
 * screen and closes the host activity, while a user-detail result routes to the main screen
 * instead. Failures from the shared view model show a no-internet dialog or a retryable failure,
 * failures from this screen's own view model are shown without retry, and server errors get their
 * own retry dialog.
 */
package digital.neobank.features.splash

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import common.AppViewModel
import common.VpnChecker
import compat.ColorCompat
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.SplashBinding
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.UserDetailDto
import extensions.click
import extensions.visible
import org.koin.android.ext.android.inject
import viewmodel.SplashViewModel

class SplashFragment : BaseFragment<SplashViewModel, SplashBinding>() {

    /**
     * Neither field is assigned in this class, so both title getters return 0.
     */
    private var titleResId: Int = 0
    private var subtitleResId: Int = 0
    private val appViewModel: AppViewModel by inject()

    override fun getTitleRes(): Int = titleResId

    override fun getSubtitleRes(): Int = subtitleResId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupView()

        // Prevent multiple instances of SplashActivity
        if (!(activity as SplashActivity).isTaskRoot) {
            (activity as SplashActivity).finish()
            // Returning here skips every observer registration below, so a duplicate launch closes
            // without wiring up the version or session flow.
            return
        }

        // All observers are bound to the view lifecycle, so they stop delivering when the view is
        // destroyed and are registered again for each new view.
        getViewModel().getSessionState().observe(viewLifecycleOwner) { handleSessionState(it) }
        getViewModel().getRequestVersionCheck().observe(viewLifecycleOwner) { requestInit(it) }
        // Version results come from the shared app view model, which receives requests both from
        // the delayed call in checkVpnAndProceed and from requestInit.
        appViewModel.getCheckVersionResult().observe(viewLifecycleOwner) { onVersionChecked(it) }
        getViewModel().getUserDetail().observe(viewLifecycleOwner) { onUserInfo(it) }
        // Failures from the shared view model take the retry path in handleFailure, unlike this
        // screen's own failures, which onStart wires to handleGeneralFailure.
        appViewModel.getFailure().observe(viewLifecycleOwner) { onFailureRetry(it) }
        getViewModel().getServerError().observe(viewLifecycleOwner) { showServerErrorDialog(it) }
    }

    override fun onStart() {
        super.onStart()
        // Failure observers are dropped for the activity, this fragment and its view before
        // re-observing, so repeated onStart calls leave a single handler that shows failures
        // without the retry flag.
        getViewModel().getFailure().removeObservers(requireActivity())
        getViewModel().getFailure().removeObservers(this)
        getViewModel().getFailure().removeObservers(viewLifecycleOwner)
        getViewModel().getFailure().observe(viewLifecycleOwner) { handleGeneralFailure(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        appViewModel.getCheckVersionResult().removeObservers(this)
    }

    override fun handleBackPress() {
        activity?.onBackPressed()
    }

    /**
     * A server error or a network connection failure shows the no-internet dialog, whose retry
     * button re-runs the VPN check and the version request; any other failure goes to showFailure
     * with the retry flag set.
     */
    private fun handleFailure(failure: Failure) {
        when (failure) {
            is Failure.ServerError, Failure.NetworkConnection -> showNoInternetDialog()
            else -> showFailure(failure, true)
        }
    }

    private fun handleGeneralFailure(failure: Failure) {
        showFailure(failure, false)
    }

    /**
     * Both branches issue navigation first and then finish the host activity, so the splash screen
     * is closed once the next screen is chosen; false leads to the intro screen, and true leads to
     * login called with false.
     */
    private fun handleSessionState(isAuthorized: Boolean) {
        if (!isAuthorized) {
            getNavigator().navigateToIntro()
            requireActivity().finish()
        } else {
            getNavigator().navigateToLogin(false)
            (activity as SplashActivity).finish()
        }
    }

    /**
     * Any emission starts a version check, whatever its value.
     */
    private fun requestInit(show: Boolean) {
        appViewModel.checkVersion()
    }

    /**
     * A null result is ignored. A non-null one clears the cache and the cached data before
     * checkSession runs, and that session result then arrives through the session state observer,
     * which navigates.
     */
    private fun onVersionChecked(data: CheckVersionDto?) {
        data?.let {
            getViewModel().clearCache()
            getViewModel().setCachedData(null)
            getViewModel().checkSession()
        }
    }

    /**
     * Any user-detail emission, including null, navigates to the main screen and finishes the
     * activity.
     */
    private fun onUserInfo(userDetailDto: UserDetailDto?) {
        getNavigator().navigateToMain()
        (activity as SplashActivity).finish()
    }

    private fun onFailureRetry(throwable: Failure) {
        handleFailure(throwable)
    }

    /**
     * Because the check runs on every resume, returning from the background repeats both the VPN
     * check and the delayed version request.
     */
    override fun onResume() {
        super.onResume()
        checkVpnAndProceed()
    }

    /**
     * The dialog variable is assigned by builder.create before show, so the confirm handler, which
     * can fire only after the dialog is shown, finds it set.
     */
    private fun showNoInternetDialog() {
        var dialog: AlertDialog? = null
        val ctx = requireContext()
        val title = getString(R.string.str_error_in_access_service)
        val message = getString(R.string.str_error_in_access_service_message)
        val tryAgain = getString(R.string.str_retry)
        val cancel = ctx.getString(R.string.cancel_txt)

        val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)
        val binding = DialogOptionalBinding.inflate(android.view.LayoutInflater.from(ctx))

        builder.setView(binding.root)

        // Set values
        binding.tvDialogTitle.text = title
        binding.btnOptionalDialogConfirm.setTypeface(binding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        binding.btnOptionalDialogConfirm.setTextColor(ColorCompat.getColor(ctx, R.color.colorPrimary1))

        binding.imgOptionalDialog.setImageResource(R.drawable.ic_no_internet)
        binding.imgOptionalDialog.visible(true)
        // Only the confirm button is visible and the dialog is not cancelable, so retry is the
        // only way to close it.
        binding.btnOptionalDialogCancel.visible(false)

        binding.btnOptionalDialogConfirm.text = tryAgain
        binding.btnOptionalDialogCancel.text = cancel

        binding.btnOptionalDialogConfirm.click {
            dialog!!.dismiss()
            // Retry goes back through the VPN check, which posts a new version request after its
            // delay.
            checkVpnAndProceed()
        }

        binding.btnOptionalDialogCancel.click {
            (activity as SplashActivity).finish() // Exit
        }

        binding.cardBase.text = message
        builder.setCancelable(false)
        dialog = builder.create()

        dialog.show()
    }

    private fun showServerErrorDialog(error: GeneralServerError){
        var dialog: AlertDialog? = null
        val ctx = requireContext()
        // A null server message falls back to an empty dialog body.
        val message = error.message ?: ""
        val tryAgain = getString(R.string.str_retry)
        val cancel = ctx.getString(R.string.cancel_txt)

        val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)
        val binding = DialogOptionalBinding.inflate(android.view.LayoutInflater.from(ctx))

        builder.setView(binding.root)

        // Set values
        binding.tvDialogTitle.text = "خطا"
        binding.btnOptionalDialogConfirm.setTypeface(binding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        binding.btnOptionalDialogConfirm.setTextColor(ColorCompat.getColor(ctx, R.color.colorPrimary1))

        binding.imgOptionalDialog.setImageResource(R.drawable.ic_error)
        binding.imgOptionalDialog.visible(true)
        binding.btnOptionalDialogCancel.visible(false)

        binding.btnOptionalDialogConfirm.text = tryAgain
        binding.btnOptionalDialogCancel.text = cancel

        // Retry reuses the VPN path and does not repeat the failed call directly.
        binding.btnOptionalDialogConfirm.click {
            dialog!!.dismiss()
            checkVpnAndProceed()
        }

        binding.btnOptionalDialogCancel.click {
            (activity as SplashActivity).finish() // Exit
        }

        binding.cardBase.text = message
        builder.setCancelable(false)
        dialog = builder.create()

        dialog.show()
    }

    private fun showUpdateDialog(data: CheckVersionDto) {
        var dialog: AlertDialog? = null
        val ctx = requireContext()

        // Text values
        val title = getString(R.string.str_version) + " " + data.versionName
        // For example, a versionName of 2.1 gives a title made of the version label, a space and
        // 2.1, and a body that repeats that text followed by the update description.
        val message = "${getString(R.string.str_version)} ${data.versionName} ${getString(R.string.str_update_app_version_description)}"
        val tryAgain = getString(R.string.str_update_app_confirm)
        // When the version is not mandatory, the cancel button stays visible and lets the user
        // skip the update; when it is mandatory, the button is hidden below.
        val cancelOption = !data.mandatory
        val cancel = ctx.getString(R.string.cancel_txt)

        val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)
        val binding = DialogOptionalBinding.inflate(android.view.LayoutInflater.from(ctx))

        builder.setView(binding.root)

        // Set view values
        binding.tvDialogTitle.text = title
        binding.btnOptionalDialogConfirm.setTypeface(binding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        binding.btnOptionalDialogConfirm.setTextColor(ColorCompat.getColor(ctx, R.color.colorPrimary1))

        // Use Lottie player
        binding.imgOptionalLottie.visible(true)
        // INVISIBLE, unlike GONE, keeps the static image's space in the layout while the animation
        // view is shown.
        binding.imgOptionalDialog.visibility = View.INVISIBLE

        // Show cancel only if not mandatory
        if (!cancelOption) {
            binding.btnOptionalDialogCancel.visible(false)
        }

        binding.btnOptionalDialogConfirm.text = tryAgain
        binding.btnOptionalDialogCancel.text = cancel

        binding.btnOptionalDialogConfirm.click {
            dialog!!.dismiss()
            // Confirm moves to the update screen through a navigation action and does not finish
            // the activity.
            findNavController().navigate(R.id.action_splashFragment_to_splashUpdateAppFragment)
        }

        binding.btnOptionalDialogCancel.click {
            if (!data.mandatory) {
                // User can skip update
                getViewModel().checkSession()
                dialog!!.dismiss()
            } else {
                // Force app update required, exit app
                (activity as SplashActivity).finish()
            }
        }

        binding.cardBase.text = message
        builder.setCancelable(false)
        dialog = builder.create()

        dialog.show()
    }

    /**
     * Each call, whether from onResume or from any retry button, adds one more delayed version
     * request to the main looper, so repeated retries leave several requests pending.
     */
    private fun checkVpnAndProceed() {
        if (VpnChecker.isVpnActive()) {
            var dialog: AlertDialog? = null
            val ctx = requireContext()
            val title = getString(R.string.str_vpn_title)
            val message = getString(R.string.str_vn_details)
            val tryAgain = getString(R.string.str_retry)
            val cancel = ctx.getString(R.string.cancel_txt)

            val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)
            val binding = DialogOptionalBinding.inflate(android.view.LayoutInflater.from(ctx))

            builder.setView(binding.root)

            // Set values
            binding.tvDialogTitle.text = title
            binding.btnOptionalDialogConfirm.setTypeface(binding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            binding.btnOptionalDialogConfirm.setTextColor(ColorCompat.getColor(ctx, R.color.colorPrimary1))

            binding.imgOptionalDialog.setImageResource(R.drawable.ic_no_internet)
            binding.imgOptionalDialog.visible(true)
            binding.btnOptionalDialogCancel.visible(false)

            binding.btnOptionalDialogConfirm.text = tryAgain
            binding.btnOptionalDialogCancel.text = cancel

            binding.btnOptionalDialogConfirm.click {
                dialog!!.dismiss()
                // Retry checks the VPN state again and shows a new dialog if a VPN is still
                // active.
                checkVpnAndProceed()
            }

            binding.btnOptionalDialogCancel.click {
                (activity as SplashActivity).finish() // Exit
            }

            binding.cardBase.text = message
            builder.setCancelable(false)
            dialog = builder.create()

            dialog.show()
        }
        // The version check runs after the delay whether or not the VPN dialog is shown
        Handler(Looper.getMainLooper()).postDelayed({
            appViewModel.checkVersion()
        }, 3000L)
    }

    override fun onDetachFromView() {}

    override fun inflateBinding(): SplashBinding {
        return SplashBinding.inflate(layoutInflater)
    }
}
