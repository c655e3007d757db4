/*
 * Runs the app's launch screen. After installing the system splash, it exits early for
 * notification intents or when it is not the task root, applies the saved day/night mode, and
 * wires the observers that drive startup. Each resume schedules a VPN check and a version check
 * two seconds later; the version result either opens an update dialog or lets SplashViewModel
 * continue startup. SplashViewModel's results route to intro, sign-up or main, each only after the
 * notification permission step, and the activity then finishes itself. Version-check failures pick
 * an SSL dialog, a connection-retry dialog or the generic failure display.
 */
package digital.neobank.features.splash

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.ui.binding.AnimationBinding
import digital.neobank.databinding.DialogOptionalBinding
import com.google.gson.Gson
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.UpdateCheckViewModel
import digital.neobank.core.util.VpnDetector
import digital.neobank.features.firebaseNotification.NotificationIntentHandler
import digital.neobank.platform.BaseViewModelActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import digital.neobank.R

class SplashActivity : BaseViewModelActivity<SplashViewModel, AnimationBinding>() {

  /**
   * Source of the version check, shared by several flows here: its checkVersion LiveData and
   * failureEvent are observed in onCreate, and calling checkVersion() on it starts a new request
   * whose outcome arrives through those observers.
   */
  private val dataHelper: UpdateCheckViewModel by inject()

  /**
   * Bound to the main looper, so startupChecks runs on the UI thread and can be cancelled in
   * onPause.
   */
  private val startupHandler = Handler(Looper.getMainLooper())

  /**
   * Kept as one Runnable instance in a field so that removeCallbacks in onPause cancels exactly
   * what onResume posted.
   */
  private val startupChecks = Runnable {
    checkVpn()
    checkVersion()
  }

  /**
   * Only showUpdateDialog sets this; onResume reads it to skip rescheduling the checks while the
   * update dialog is open.
   */
  private var updateDialog: AlertDialog? = null

  public override fun createBinding(): AnimationBinding {
    return AnimationBinding.inflate(layoutInflater)
  }

  // Shows a warning dialog on the main thread when a VPN connection is active
  private fun checkVpn() {
    // VpnDetector runs on the IO dispatcher and the dialog is built after switching to Main;
    // lifecycleScope cancels the work if the activity is destroyed first.
    lifecycleScope.launch(Dispatchers.IO) {
      if (VpnDetector.isVpnConnected()) {
        withContext(Dispatchers.Main) {
          // Null until create() below; the confirm lambda reads it only at click time, after the
          // assignment has happened.
          var dialog: AlertDialog? = null
          val context = this@SplashActivity
          val title = context.getString(R.string.vpn_warning_title)
          val message = getString(R.string.vpn_warning_message)
          val icon = R.drawable.ic_connection_error
          val confirmText = getString(R.string.got_it)
          val cancelText = context.getString(R.string.cancel)
          val confirmColor = R.color.dialog_confirm_text
          val builder = AlertDialog.Builder(context, R.style.OptionalDialogTheme)
          val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
          builder.setView(dialogBinding.root)
          dialogBinding.txtOptionalDialogTitle.text = title
          val confirmButton = dialogBinding.btnOptionalDialogConfirm
          confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
          dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, confirmColor))
          // A resource id of 0 means no image, and the image view is only shown for a non-zero id.
          if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
          }
          // Only the confirm button is visible, and with setCancelable(false) it is the one way to
          // close this dialog.
          dialogBinding.btnOptionalDialogCancel.setVisible(false)
          dialogBinding.btnOptionalDialogConfirm.text = confirmText
          dialogBinding.btnOptionalDialogCancel.text = cancelText
          dialogBinding.btnOptionalDialogConfirm.setOnSafeClick {
            dialog?.dismiss()
          }
          dialogBinding.btnOptionalDialogCancel.setOnSafeClick {
          }
          dialogBinding.txtOptionalDialogMessage.text = message
          builder.setCancelable(false)
          val createdDialog = builder.create()
          dialog = createdDialog
          createdDialog.show()
        }
      }
    }
  }

  /**
   * On API 33 and above, asks for the notification permission and runs callback when the result
   * comes back, granted or denied alike; below 33 no runtime request is made and callback runs at
   * once. The return keeps callback from running twice.
   */
  private fun requestNotificationPermission(callback: () -> Unit) {
    if (Build.VERSION.SDK_INT >= 33) {
      executePermission(PermissionType.NOTIFICATION) { granted ->
        if (granted) {
          callback()
        } else {
          callback()
        }
      }
      return
    }
    callback()
  }

  /**
   * Returns nothing; the result reaches the dataHelper.checkVersion observer and a failure reaches
   * onCheckVersionFailure through failureEvent.
   */
  private fun checkVersion() {
    dataHelper.checkVersion()
  }

  private fun onCheckVersionFailure(failure: Failure) {
    // ServerError and NetworkConnection skip this block and get the retry dialog;
    // SSLPeerUnverifiedError gets the SSL dialog; anything else goes to showFailure(failure,
    // true). For example, NetworkConnection fails both tests and reaches
    // showConnectionErrorDialog.
    if (failure !is Failure.ServerError && failure != Failure.NetworkConnection) {
      if (failure is Failure.SSLPeerUnverifiedError) {
        showSslErrorDialog()
        return
      }
      showFailure(failure, true)
      return
    }
    showConnectionErrorDialog(failure)
  }

  private fun showConnectionErrorDialog(failure: Failure) {
    val message = getString(R.string.connection_error_message)
    var dialog: AlertDialog? = null
    val title = getString(R.string.connection_error_title)
    val icon = R.drawable.ic_connection_error
    val confirmText = getString(R.string.try_again)
    val cancelText = getString(R.string.cancel)
    val confirmColor = R.color.dialog_confirm_text
    val builder = AlertDialog.Builder(this, R.style.OptionalDialogTheme)
    val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(this))
    builder.setView(dialogBinding.root)
    dialogBinding.txtOptionalDialogTitle.text = title
    val confirmButton = dialogBinding.btnOptionalDialogConfirm
    confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
    dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(this, confirmColor))
    if (icon != 0) {
      dialogBinding.imgOptionalDialog.setImageResource(icon)
      dialogBinding.imgOptionalDialog.setVisible(true)
    }
    dialogBinding.btnOptionalDialogCancel.setVisible(false)
    dialogBinding.btnOptionalDialogConfirm.text = confirmText
    dialogBinding.btnOptionalDialogCancel.text = cancelText
    // dialog is assigned before show(), so it is set when a click can arrive; retrying calls
    // checkVersion again, which feeds the same observers.
    dialogBinding.btnOptionalDialogConfirm.setOnSafeClick {
      dialog!!.dismiss()
      checkVersion()
    }
    dialogBinding.btnOptionalDialogCancel.setOnSafeClick {
      finish()
    }
    dialogBinding.txtOptionalDialogMessage.text = message
    builder.setCancelable(false)
    val createdDialog = builder.create()
    dialog = createdDialog
    createdDialog.show()
  }

  /**
   * A non-mandatory update is shown only while the server allows it. For example, with
   * showSplashUpdatePopup true, numberOfShowSplashUpdatePopup 3 and shownCount 2, 2 < 3 so the
   * count rises to 3 and the dialog shows; on the next start 3 >= 3 skips it. A null limit counts
   * as 0, so it is skipped at once; a null flag neither skips nor counts, so the dialog shows
   * every time. Mandatory updates always show.
   */
  private fun showUpdateDialog(dto: CheckVersionDto) {
    if (!dto.mandatory) {
      // The count is stored per version code, so a new code starts a fresh count.
      val shownCount = viewModel.getUpdatePopupShownCount(dto.code)
      if (dto.showSplashUpdatePopup == false) {
        viewModel.continueStartup()
        return
      }
      if (dto.showSplashUpdatePopup == true) {
        if (shownCount >= (dto.numberOfShowSplashUpdatePopup ?: 0)) {
          viewModel.continueStartup()
          return
        }
      }
      if (dto.showSplashUpdatePopup == true) {
        viewModel.increaseUpdatePopupShownCount(dto.code)
      }
    }
    // Optional updates get the "new version" label and versionName in front of the message;
    // mandatory ones get the plain mandatory text.
    var message = getString(if (dto.mandatory) R.string.update_mandatory_message else R.string.update_optional_message)
    if (!dto.mandatory) {
      message = "${getString(R.string.new_version)} ${dto.versionName} $message"
    }
    var dialog: AlertDialog? = null
    val title = "${getString(R.string.new_version)} ${dto.versionName}"
    val confirmText = getString(R.string.update)
    val mandatory = dto.mandatory
    val animation = R.drawable.ic_update
    val cancelText = getString(R.string.cancel)
    val confirmColor = R.color.dialog_confirm_text
    val builder = AlertDialog.Builder(this, R.style.OptionalDialogTheme)
    val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(this))
    builder.setView(dialogBinding.root)
    dialogBinding.txtOptionalDialogTitle.text = title
    val confirmButton = dialogBinding.btnOptionalDialogConfirm
    confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
    dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(this, confirmColor))
    // When an animation id is set, the Lottie view is shown and the static image is made
    // INVISIBLE, which keeps its layout space, unlike GONE.
    if (animation != 0) {
      dialogBinding.imgOptionalLottie.setVisible(true)
      dialogBinding.imgOptionalDialog.visibility = View.INVISIBLE
    }
    // Without a cancel button and with setCancelable(false), a mandatory update dialog can only be
    // left through the update button.
    if (mandatory) {
      dialogBinding.btnOptionalDialogCancel.setVisible(false)
    }
    dialogBinding.btnOptionalDialogConfirm.text = confirmText
    dialogBinding.btnOptionalDialogCancel.text = cancelText
    dialogBinding.btnOptionalDialogConfirm.setOnSafeClick {
      // Observers are removed first so later emissions of the version LiveData are no longer
      // handled here; then the permission step runs, the update screen opens and the splash
      // finishes.
      dataHelper.checkVersion.removeObservers(this)
      dialog!!.dismiss()
      requestNotificationPermission {
        navigator.openMandatoryAppUpdate()
        finish()
      }
    }
    dialogBinding.btnOptionalDialogCancel.setOnSafeClick {
      // For an optional update, cancelling lets startup go on while the dialog closes.
      if (!dto.mandatory) {
        viewModel.continueStartup()
        dialog!!.dismiss()
      } else {
        finish()
      }
    }
    dialogBinding.txtOptionalDialogMessage.text = message
    builder.setCancelable(false)
    val createdDialog = builder.create()
    dialog = createdDialog
    // Stored so onResume can see the dialog is still showing and not post the checks again.
    updateDialog = createdDialog
    createdDialog.show()
  }

  private fun showSslErrorDialog() {
    var dialog: AlertDialog? = null
    val title = getString(R.string.ssl_error_title)
    val message = getString(R.string.ssl_error_message)
    val icon = R.drawable.ic_ssl_error
    val confirmText = getString(R.string.got_it)
    val cancelText = getString(R.string.cancel)
    val confirmColor = R.color.dialog_confirm_text
    val builder = AlertDialog.Builder(this, R.style.OptionalDialogTheme)
    val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(this))
    builder.setView(dialogBinding.root)
    dialogBinding.txtOptionalDialogTitle.text = title
    val confirmButton = dialogBinding.btnOptionalDialogConfirm
    confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
    dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(this, confirmColor))
    if (icon != 0) {
      dialogBinding.imgOptionalDialog.setImageResource(icon)
      dialogBinding.imgOptionalDialog.setVisible(true)
    }
    dialogBinding.btnOptionalDialogCancel.setVisible(false)
    dialogBinding.btnOptionalDialogConfirm.text = confirmText
    dialogBinding.btnOptionalDialogCancel.text = cancelText
    dialogBinding.btnOptionalDialogConfirm.setOnSafeClick {
      dialog!!.dismiss()
    }
    dialogBinding.btnOptionalDialogCancel.setOnSafeClick {
    }
    dialogBinding.txtOptionalDialogMessage.text = message
    builder.setCancelable(false)
    val createdDialog = builder.create()
    dialog = createdDialog
    createdDialog.show()
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    // The androidx splash-screen library requires this call before super.onCreate.
    installSplashScreen()
    super.onCreate(savedInstanceState)
    supportActionBar?.hide()
    // A notification intent handled by NotificationIntentHandler ends this activity before any
    // startup check or observer is set up.
    if (NotificationIntentHandler.handleNotificationIntent(this, intent)) {
      finish()
      return
    }
    // When this activity is not the root of its task, it closes instead of running a second
    // startup flow in that task.
    if (!isTaskRoot) {
      finish()
      return
    }
    // "DAY" forces light mode and "NIGHT" forces dark mode; any other value, null included,
    // follows the system setting.
    val themeMode = viewModel.getThemeMode()
    if (themeMode == "DAY") {
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    } else if (themeMode == "NIGHT") {
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    } else {
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }
    // Not logged in opens intro; logged in opens sign-up with false. Both wait for the permission
    // step and then finish.
    viewModel.loggedInResult.observe(this) { isLoggedIn ->
      requestNotificationPermission {
        if (!isLoggedIn) {
          navigator.openIntro()
          finish()
        } else {
          navigator.openSignUp(false)
          finish()
        }
      }
    }
    // Lets the view model ask for the version check to run again.
    viewModel.retryCheckVersion.observe(this) {
      checkVersion()
    }
    // A null dto is ignored. A non-null code means an update: the dto is saved as JSON, the view
    // model is told and the dialog decides what happens next. A null code clears the saved value
    // and continues startup.
    dataHelper.checkVersion.observe(this) { dto ->
      if (dto != null) {
        if (dto.code != null) {
          viewModel.saveCheckVersion(Gson().toJson(dto))
          viewModel.onUpdateAvailable()
          showUpdateDialog(dto)
        } else {
          viewModel.onNoUpdate()
          viewModel.saveCheckVersion(null)
          viewModel.continueStartup()
        }
      }
    }
    // Loaded user details lead to the main screen after the permission step.
    viewModel.userDetailResult.observe(this) {
      requestNotificationPermission {
        navigator.openMain()
        finish()
      }
    }
    // The re-login sheet's completion (a start whose session had lapsed): the details again, with the new session.
    liveEvent.observe(this) { viewModel.fetchUserDetailAsync() }
    // Failures of the version request go through the routing in onCheckVersionFailure.
    dataHelper.failureEvent.observe(this) { failure ->
      onCheckVersionFailure(failure)
    }
    // A null message shows as empty text; retry restarts from the version check, not from the step
    // that failed.
    viewModel.serverError.observe(this) { error: GeneralServerError ->
      var dialog: AlertDialog? = null
      val message = error.message ?: ""
      val icon = R.drawable.ic_server_error
      val confirmText = getString(R.string.try_again)
      val cancelText = getString(R.string.cancel)
      val confirmColor = R.color.dialog_confirm_text
      val builder = AlertDialog.Builder(this, R.style.OptionalDialogTheme)
      val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(this))
      builder.setView(dialogBinding.root)
      dialogBinding.txtOptionalDialogTitle.text = "\u062e\u0637\u0627"
      val confirmButton = dialogBinding.btnOptionalDialogConfirm
      confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
      dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(this, confirmColor))
      if (icon != 0) {
        dialogBinding.imgOptionalDialog.setImageResource(icon)
        dialogBinding.imgOptionalDialog.setVisible(true)
      }
      dialogBinding.btnOptionalDialogCancel.setVisible(false)
      dialogBinding.btnOptionalDialogConfirm.text = confirmText
      dialogBinding.btnOptionalDialogCancel.text = cancelText
      dialogBinding.btnOptionalDialogConfirm.setOnSafeClick {
        dialog!!.dismiss()
        checkVersion()
      }
      dialogBinding.btnOptionalDialogCancel.setOnSafeClick {
        finish()
      }
      dialogBinding.txtOptionalDialogMessage.text = message
      builder.setCancelable(false)
      val createdDialog = builder.create()
      dialog = createdDialog
      createdDialog.show()
    }
  }

  public override fun onDestroy() {
    super.onDestroy()
    // Drops this activity's observers on the shared version LiveData.
    dataHelper.checkVersion.removeObservers(this)
  }

  public override fun onResume() {
    super.onResume()
    // Lets the layout draw behind the system bars.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    // The VPN and version checks run 2000 ms after each resume, not only the first one, so
    // returning to this screen starts them again, unless the update dialog is still showing.
    if (updateDialog?.isShowing != true) {
      startupHandler.postDelayed(startupChecks, 2000L)
    }
  }

  public override fun onPause() {
    super.onPause()
    // Cancels checks that have not run yet; onResume posts them again.
    startupHandler.removeCallbacks(startupChecks)
  }

  public override fun onStart() {
    super.onStart()
    // Runs on every start, so existing observers are removed before adding one, which keeps a
    // single failure observer instead of adding another each time.
    viewModel.failureEvent.removeObservers(this)
    viewModel.failureEvent.removeObservers(this)
    viewModel.failureEvent.observe(this) { failure ->
      showFailure(failure, false)
    }
  }
}
