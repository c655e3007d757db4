/*
 * Base for transparent activities that build their view model from the subclass's first generic
 * type argument and turn its failure messages into analytics events, error dialogs or a bottom
 * sheet. onCreate observes viewModel.failureMessage and sends each value through the companion's
 * onFailure into handleFailure, always with shouldShowFailure set to true. Each dialog-showing
 * failure kind keeps its own AlertDialog field, so a repeat of that kind is dropped while its
 * dialog is showing. comeFromNotification reads deep-link data and notification extras from the
 * intent and returns a parsed action only when the parser reports it as supported.
 */
package digital.neobank.features.widget

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import app.ui.binding.LottieInfoBinding
import deeplink.DeepLinkParser
import di.InjectedService
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BaseNotificationAction
import digital.neobank.core.util.GeneralServerError
import digital.neobank.platform.AndroidApplication
import kotlinx.coroutines.e0_2
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import androidx.room.b_2
import digital.neobank.R
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

/**
 * Subclasses must extend this class directly with a concrete view model class as the first type
 * argument, because resolveViewModelClass reads that argument from the runtime class's generic
 * superclass.
 */
abstract class BaseViewModelTransparentActivity<M : BaseViewModel, VB : ViewBinding> : BaseActivity() {

    /**
     * Only written by setNotificationPending and markNotificationPending and read by
     * isNotificationPending; no other code in this class reads it.
     */
    private var notificationPending: Boolean = false

    /**
     * Callable that dismisses forbiddenDialog; the !! throws NullPointerException if that field is
     * still null when it is invoked.
     */
    class DismissDialogAction(private val activity: BaseViewModelTransparentActivity<*, *>) : () -> Unit {
        override fun invoke() { activity.forbiddenDialog!!.dismiss() }
    }

    /**
     * Callable with an empty body, for places that require a () -> Unit but need no action.
     */
    class NoOpCallback : () -> Unit {
        override fun invoke() {
            // Do nothing
        }
    }

    /**
     * Reset to false by onCompleted.
     */
    private var isRefreshing: Boolean = false

    var customDialog: AlertDialog? = null

    /**
     * Each of these fields holds the last dialog built for one failure kind. handleFailure checks
     * isShowing on it to avoid stacking duplicates, and that dialog's confirm listener dismisses
     * it through the same field.
     */
    private var generalErrorDialog: AlertDialog? = null
    private var serverErrorDialog: AlertDialog? = null
    private var serverTimeOutDialog: AlertDialog? = null
    private var sslErrorDialog: AlertDialog? = null
    private var forbiddenDialog: AlertDialog? = null
    private var networkErrorDialog: AlertDialog? = null
    private var fallbackDialog: AlertDialog? = null

    /**
     * Resolved once per instance on first access, which happens when getViewModelOf builds
     * viewModel.
     */
    private val viewModelClass: KClass<*> by lazy { resolveViewModelClass(this) }

    /**
     * Unchecked cast to M, built on first access; onCreate forces that access when it starts
     * observing failureMessage.
     */
    val viewModel: M by lazy { getViewModelOf(this) as M }

    val injectedService: InjectedService by inject()

    private val gson: Gson by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer is tied to this activity's lifecycle. Each emitted value goes to onFailure,
        // whose !! throws if the value is null.
        viewModel.failureMessage.observe(this) {
            onFailure(this, it)
        }
    }

    private fun isApplicationNameEmpty(): Boolean {
        // True only when the application's authToken equals "". TokenEmptyError shows the bottom
        // sheet only when this is false, and Forbidden returns early when it is true.
        return (application as AndroidApplication).authToken.equals("")
    }

    fun setNotificationPending(value: Boolean) {
        notificationPending = value
    }

    fun markNotificationPending() {
        notificationPending = true
    }

    /**
     * Opens the system app-details screen for this package in a new task. Any exception from
     * startActivity, such as ActivityNotFoundException, is printed and swallowed.
     */
    private fun openAppSettings() {
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = Uri.fromParts("package", this.packageName, null)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun acknowledgeNotification(notificationId: String) {
        // Launched in the view model's scope, so the job is cancelled when the view model is
        // cleared.
        viewModel.viewModelScope.launch(e0_2.c()) {
        }
    }

    /**
     * When _intent is given, it replaces the activity's intent first, so the reads below and any
     * later reads of intent see it. Example: a supported action with NOTIFICATION_ID_EXTRA "42"
     * and NOTIFICATION_PERSISTENT_FLAG true calls acknowledgeNotification("42") and returns the
     * action. With the flag false, it returns the action without that call. An unsupported or
     * unparsed action returns null.
     */
    fun comeFromNotification(_intent: Intent? = null): BaseNotificationAction? {
        _intent?.let { intent = it }

        // If the intent has no data, Kotlin's toString on the null Uri passes the text "null" to
        // the parser.
        val notBaseAction = DeepLinkParser.parse(
            intent?.data.toString()
        )
        val notificationId = intent?.extras?.getString("NOTIFICATION_ID_EXTRA")
        // getBoolean defaults to false. isPersistent is null only when the intent or its extras
        // are missing, and the == true check below treats null as not persistent.
        val isPersistent = intent?.extras?.getBoolean("NOTIFICATION_PERSISTENT_FLAG", false)

        // The acknowledgement happens only for supported actions, and only when both a
        // notification id and the persistent flag are present.
        notBaseAction?.let { it ->
            if (DeepLinkParser.isSupported(it.actionType)) {
                if (notificationId != null) {
                    if (isPersistent == true) {
                        acknowledgeNotification(notificationId)
                    }
                }
                return it
            } else {
                return null
            }
        }

        return null
    }

    /**
     * Clears the refresh flag and passes true to closeSignal.o.
     */
    override fun onCompleted() {
        isRefreshing = false
        closeSignal.o(true)
    }

    companion object {
        // The first type argument of the concrete subclass is the view model type.
        private fun resolveViewModelClass(activity: BaseViewModelTransparentActivity<*, *>): KClass<*> {
            val superClass = activity.javaClass.genericSuperclass as ParameterizedType
            // Unchecked cast. If the first type argument is itself a parameterized type rather
            // than a plain class, this throws ClassCastException.
            val target = superClass.actualTypeArguments[0] as Class<BaseViewModel>

            return target.kotlin
        }

        /**
         * Passes the activity and the resolved class to b_2.f and casts the returned value to
         * BaseViewModel; viewModel then casts it again to M.
         */
        fun getViewModelOf(activity: BaseViewModelTransparentActivity<*, *>): BaseViewModel {
            return b_2.f(
                activity,
                activity.viewModelClass,
                null,
                activity,
                null,
                null,
                null,
                58,
                null
            ).value as BaseViewModel
        }

        /**
         * Always asks handleFailure to show the failure. A null failure throws at the !! in
         * handleFailure.
         */
        fun onFailure(activity: BaseViewModelTransparentActivity<*, *>, failure: Failure?) =
            handleFailureFrom(activity, failure)

        private fun handleFailureFrom(activity: BaseViewModelTransparentActivity<*, *>, failure: Failure?) =
            activity.handleFailure(failure!!, true)
    }

    fun isNotificationPending(): Boolean {
        return notificationPending
    }

    /**
     * Dispatches on the failure subtype. The dialog branches follow one pattern: log an analytics
     * event, return if the same kind's dialog is showing, then build a non-cancelable
     * LottieInfoBinding dialog with the cancel button hidden. Only ServerMessageError checks
     * shouldShowFailure; the other branches show their dialogs regardless. Example: two
     * ServerError failures in a row log two events, because logging comes before the isShowing
     * check, but open only one dialog. Failure kinds not listed here are ignored.
     */
    fun handleFailure(failure: Failure, shouldShowFailure: Boolean) {
        when (failure) {
            is Failure.ServerMessageError -> {
                // Stays empty when the message is null, cannot be parsed, or the parsed error has
                // no message.
                var msg = ""
                val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                val params = Bundle()
                // Logs the raw server message under "exception" before any parsing, so the event
                // is logged even when the JSON is malformed.
                params.putString("exception", failure.message ?: "")
                firebaseAnalytics.logEvent("ServerMessageError", params)

                try {
                    // Gson returns null for a null message, and the !! below then throws inside
                    // this try, so onServerError is skipped. Malformed JSON raises a parse
                    // exception caught here. In both cases the dialog is still shown, with an
                    // empty caption.
                    val serverError = gson.fromJson(failure.message, GeneralServerError::class.java)
                    msg = serverError?.message ?: ""

                    viewModel.onServerError(serverError!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (shouldShowFailure) {
                    // This return exits handleFailure entirely; the analytics event was already
                    // logged above.
                    if (generalErrorDialog != null && generalErrorDialog!!.isShowing) return
                    val icon = R.drawable.ic_file_close
                    val detailText = "\u062e\u0637\u0627"
                    val dialogTitle = getString(R.string.get_it)
                    val captionText = getString(R.string.fui_cancel)
                    val txtColor = R.color.error
                    val builder = AlertDialog.Builder(this, R.style.MyMaterialRoundAlertDialogTheme)
                    val inflater = LayoutInflater.from(this)
                    val dialogViewBinding = LottieInfoBinding.inflate(inflater)
                    builder.setView(dialogViewBinding.root)

                    dialogViewBinding.detailText.text = detailText
                    dialogViewBinding.btnOptionalDialogConfirm.setTypeface(
                        dialogViewBinding.btnOptionalDialogConfirm.typeface,
                        Typeface.BOLD
                    )
                    dialogViewBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(this, txtColor))

                    if (icon != 0) {
                        dialogViewBinding.imgOptionalDialog.setImageResource(icon)
                        dialogViewBinding.imgOptionalDialog.setVisible(true)
                    }
                    // The cancel button gets text and a listener below, but it stays hidden, so
                    // only the confirm button can close the dialog.
                    dialogViewBinding.btnOptionalDialogCancel.setVisible(false)

                    dialogViewBinding.btnOptionalDialogConfirm.text = dialogTitle
                    dialogViewBinding.btnOptionalDialogCancel.text = captionText

                    // Reloads through the view model before dismissing. The lambda reads
                    // generalErrorDialog at click time, after it has been assigned below.
                    dialogViewBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                        viewModel.loadData()
                        generalErrorDialog!!.dismiss()
                    }
                    dialogViewBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {

                    }
                    // The caption is set inside run before create. setCancelable(false) blocks
                    // back-press and outside-touch dismissal.
                    generalErrorDialog = run { dialogViewBinding.captionText.text = msg; builder.setCancelable(false).create() }
                    generalErrorDialog?.show()
                }
            }
            is Failure.ServerTimeOutError -> {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                val params = Bundle()
                params.putString("exception", failure.exception.message ?: "")
                // Logged under the same event name as ServerError and SSLPeerUnverifiedError, so
                // only the exception text tells them apart.
                firebaseAnalytics.logEvent("ServerError", params)

                if (serverTimeOutDialog != null && serverTimeOutDialog!!.isShowing) return

                // Reuses the server-error texts, so a timeout looks the same to the user as a
                // ServerError.
                val detailText = getString(R.string.server_error_detail)
                val msg = getString(R.string.server_error_msg)

                val icon = R.drawable.ic_error
                val dialogTitle = getString(R.string.get_it)
                val captionText = getString(R.string.fui_cancel)
                val txtColor = R.color.error
                val builder = AlertDialog.Builder(this, R.style.MyMaterialRoundAlertDialogTheme)
                val inflater = LayoutInflater.from(this)
                val dialogViewBinding = LottieInfoBinding.inflate(inflater)
                builder.setView(dialogViewBinding.root)

                dialogViewBinding.detailText.text = detailText
                dialogViewBinding.btnOptionalDialogConfirm.setTypeface(
                    dialogViewBinding.btnOptionalDialogConfirm.typeface,
                    Typeface.BOLD
                )
                dialogViewBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(this, txtColor))

                if (icon != 0) {
                    dialogViewBinding.imgOptionalDialog.setImageResource(icon)
                    dialogViewBinding.imgOptionalDialog.setVisible(true)
                }
                dialogViewBinding.btnOptionalDialogCancel.setVisible(false)

                dialogViewBinding.btnOptionalDialogConfirm.text = dialogTitle
                dialogViewBinding.btnOptionalDialogCancel.text = captionText

                // Only dismisses; unlike ServerMessageError and NetworkConnection, it does not
                // call loadData.
                dialogViewBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    serverTimeOutDialog!!.dismiss()
                }
                dialogViewBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {

                }

                serverTimeOutDialog = run { dialogViewBinding.captionText.text = msg; builder.setCancelable(false).create() }
                serverTimeOutDialog?.show()
            }
            is Failure.ServerError -> {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                val params = Bundle()
                params.putString("exception", failure.exception.message ?: "")
                firebaseAnalytics.logEvent("ServerError", params)

                // Read before the isShowing check, so it is computed even when the branch returns
                // early.
                val msg = getString(R.string.server_error_msg)

                if (serverErrorDialog != null && serverErrorDialog!!.isShowing) return

                val detailText = getString(R.string.server_error_detail)

                val icon = R.drawable.ic_error
                val dialogTitle = getString(R.string.get_it)
                val captionText = getString(R.string.fui_cancel)
                val txtColor = R.color.error
                val builder = AlertDialog.Builder(this, R.style.MyMaterialRoundAlertDialogTheme)
                val inflater = LayoutInflater.from(this)
                val dialogViewBinding = LottieInfoBinding.inflate(inflater)
                builder.setView(dialogViewBinding.root)

                dialogViewBinding.detailText.text = detailText
                dialogViewBinding.btnOptionalDialogConfirm.setTypeface(
                    dialogViewBinding.btnOptionalDialogConfirm.typeface,
                    Typeface.BOLD
                )
                dialogViewBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(this, txtColor))

                if (icon != 0) {
                    dialogViewBinding.imgOptionalDialog.setImageResource(icon)
                    dialogViewBinding.imgOptionalDialog.setVisible(true)
                }
                dialogViewBinding.btnOptionalDialogCancel.setVisible(false)

                dialogViewBinding.btnOptionalDialogConfirm.text = dialogTitle
                dialogViewBinding.btnOptionalDialogCancel.text = captionText

                dialogViewBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    // Dismisses without reloading.
                    serverErrorDialog!!.dismiss()
                }
                dialogViewBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {

                }

                serverErrorDialog = run { dialogViewBinding.captionText.text = msg; builder.setCancelable(false).create() }
                serverErrorDialog?.show()
            }
            is Failure.TokenEmptyError -> {
                // Does no logging and shows no dialog; the bottom sheet opens only when authToken
                // is not empty.
                if (!isApplicationNameEmpty()) {
                    showBottomSheet()
                }
            }
            is Failure.SSLPeerUnverifiedError -> {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                val params = Bundle()
                params.putString("exception", failure.exception.message ?: "")
                // Logged as "ServerError" with the SSL exception's message.
                firebaseAnalytics.logEvent("ServerError", params)

                if (sslErrorDialog != null && sslErrorDialog!!.isShowing) return

                // SSL failures use their own detail and message strings, but share the dialog
                // layout and behavior of the server-error branches.
                val detailText = getString(R.string.ssl_error_detail)
                val msg = getString(R.string.ssl_error_msg)

                val icon = R.drawable.ic_error
                val dialogTitle = getString(R.string.get_it)
                val captionText = getString(R.string.fui_cancel)
                val txtColor = R.color.error
                val builder = AlertDialog.Builder(this, R.style.MyMaterialRoundAlertDialogTheme)
                val inflater = LayoutInflater.from(this)
                val dialogViewBinding = LottieInfoBinding.inflate(inflater)
                builder.setView(dialogViewBinding.root)

                dialogViewBinding.detailText.text = detailText
                dialogViewBinding.btnOptionalDialogConfirm.setTypeface(
                    dialogViewBinding.btnOptionalDialogConfirm.typeface,
                    Typeface.BOLD
                )
                dialogViewBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(this, txtColor))

                if (icon != 0) {
                    dialogViewBinding.imgOptionalDialog.setImageResource(icon)
                    dialogViewBinding.imgOptionalDialog.setVisible(true)
                }
                dialogViewBinding.btnOptionalDialogCancel.setVisible(false)

                dialogViewBinding.btnOptionalDialogConfirm.text = dialogTitle
                dialogViewBinding.btnOptionalDialogCancel.text = captionText

                dialogViewBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    // Dismisses without reloading.
                    sslErrorDialog!!.dismiss()
                }
                dialogViewBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {

                }

                sslErrorDialog = run { dialogViewBinding.captionText.text = msg; builder.setCancelable(false).create() }
                sslErrorDialog?.show()
            }
            is Failure.NetworkConnection -> {

                // No analytics event is logged for network failures; the branch goes straight to
                // the duplicate check.
                if (networkErrorDialog != null && networkErrorDialog!!.isShowing) return

                // Shows the same server-error texts as ServerError and ServerTimeOutError.
                val detailText = getString(R.string.server_error_detail)
                val msg = getString(R.string.server_error_msg)

                val icon = R.drawable.ic_error
                val dialogTitle = getString(R.string.get_it)
                val captionText = getString(R.string.fui_cancel)
                val txtColor = R.color.error
                val builder = AlertDialog.Builder(this, R.style.MyMaterialRoundAlertDialogTheme)
                val inflater = LayoutInflater.from(this)
                val dialogViewBinding = LottieInfoBinding.inflate(inflater)
                builder.setView(dialogViewBinding.root)

                dialogViewBinding.detailText.text = detailText
                dialogViewBinding.btnOptionalDialogConfirm.setTypeface(
                    dialogViewBinding.btnOptionalDialogConfirm.typeface,
                    Typeface.BOLD
                )
                dialogViewBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(this, txtColor))

                if (icon != 0) {
                    dialogViewBinding.imgOptionalDialog.setImageResource(icon)
                    dialogViewBinding.imgOptionalDialog.setVisible(true)
                }
                dialogViewBinding.btnOptionalDialogCancel.setVisible(false)

                dialogViewBinding.btnOptionalDialogConfirm.text = dialogTitle
                dialogViewBinding.btnOptionalDialogCancel.text = captionText
                // Dismisses first and then reloads, the reverse of the order used in the
                // ServerMessageError branch.
                dialogViewBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    networkErrorDialog!!.dismiss()
                    viewModel.loadData()
                }

                dialogViewBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {

                }

                networkErrorDialog = run { dialogViewBinding.captionText.text = msg; builder.setCancelable(false).create() }
                networkErrorDialog?.show()
            }
            is Failure.Forbidden -> {
                // Parse errors are printed and do not stop the branch; the bottom-sheet decision
                // below does not depend on the parsed result.
                try {
                    val serverError = gson.fromJson(failure.message, GeneralServerError::class.java)

                    if (serverError != null) {
                        var errorMsg = serverError.message ?: ""
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Shows nothing when authToken is empty; otherwise it opens the bottom sheet. The
                // Forbidden branch never builds a dialog.
                if (isApplicationNameEmpty()) return

                showBottomSheet()
            }
            else -> {
            }
        }
    }
}
