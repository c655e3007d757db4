/*
 * Provides a generic base activity that finds its view model type M from the subclass's type
 * arguments, gets that view model from Koin on first use, and turns Failures posted by the view
 * model into error dialogs or a registration prompt. onCreate subscribes to the view model's
 * failureMessage, which goes to handleFailure and then to showFailure. showFailure logs some
 * failure kinds to Firebase Analytics and builds one non-cancelable dialog per kind. Each dialog
 * is kept in its own field, so a repeat of the same kind is dropped while the first dialog is
 * showing. handleNotificationIntent separately parses the activity's intent into a notification
 * action, while ready state, a pending dialog and an injected Gson and navigator are held as
 * fields for subclasses.
 */
package digital.neobank.platform

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import digital.neobank.databinding.DialogOptionalBinding
import deeplink.DeepLinkParser
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BaseNotificationAction
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.register.SignUpActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import java.lang.reflect.ParameterizedType
import androidx.viewbinding.ViewBinding
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import digital.neobank.navigation.AppFlowNavigator
import org.koin.android.ext.android.inject
import digital.neobank.R

/**
 * M is the view model class resolved at runtime. Concrete subclasses must supply M directly as the
 * first type argument, because it is read from the runtime class's generic superclass.
 */
abstract class BaseViewModelActivity<M : BaseViewModel, VB : ViewBinding> : BaseActivity() {
    // ==========================================================
    // ============== App Ready State
    // ==========================================================
    private var isReady = false
    private var loading = false
    fun getPendingDialog(): AlertDialog? = pendingDialog
    /**
     * Overrides the base activity's completion hook: it resets loading and pushes true into the
     * inherited liveEvent so that its observers see completion.
     */
    override fun onComplete() {
        loading = false
        this.liveEvent.setValue(true)
    }

    fun isReady(): Boolean {
        return isReady
    }

    /**
     * Can only raise the flag; a later setReady(false) undoes it.
     */
    fun markReady() {
        isReady = true
    }

    /**
     * Passing null clears the stored dialog. The dialog is only remembered here, never shown or
     * dismissed.
     */
    fun setPendingDialog(dialog: AlertDialog?) {
        this.pendingDialog = dialog
    }

    fun setReady(ready: Boolean) {
        this.isReady = ready
    }


// ==========================================================
// ============== Dialogs
// ==========================================================

    @JvmField protected var pendingDialog: AlertDialog? = null

    /**
     * Lazy, so the reflection in resolveViewModelClass runs once, on the first request. The
     * unchecked cast holds because argument 0 of the superclass is M.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModelClassHolder: Lazy<KClass<M>> = lazy { resolveViewModelClass(this) as KClass<M> }

    /**
     * Resolution is deferred until first access. onCreate forces it right after super.onCreate,
     * and every later access returns the same instance.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModelHolder: Lazy<M> = lazy { resolveViewModel(this) as M }

    /**
     * The application object must be an AndroidApplication or this cast throws ClassCastException.
     * The result decides whether token and forbidden failures open the registration prompt.
     */
    private fun isSessionEmpty(): Boolean {
        return (this.application as AndroidApplication).authToken == ""
    }

    @Suppress("UNCHECKED_CAST")
    companion object {

        /**
         * Bridges the failureMessage observer to showFailure with dialogs enabled. The value is
         * asserted non-null, so a null posted to failureMessage throws here.
         */
        private fun handleFailure(context: BaseViewModelActivity<*, *>, failure: Failure?) {
            context.showFailure(failure!!, true)
        }

        /**
         * Asks Koin for an instance of the class from getViewModelClass and unwraps the returned
         * Lazy at once with .value.
         */
        private fun resolveViewModel(activity: BaseViewModelActivity<*,*>): BaseViewModel =
            activity.viewModelForClass(
                activity.getViewModelClass() as KClass<BaseViewModel>,
                null,
                activity
            ).value

        /**
         * Example: for LoginActivity : BaseViewModelActivity<LoginViewModel,
         * ActivityLoginBinding>(), genericSuperclass is that parameterized type and argument 0 is
         * LoginViewModel, returned as its KClass. The casts throw ClassCastException when the
         * direct superclass is not parameterized or its first argument is not a plain class, such
         * as a type variable.
         */
        private fun resolveViewModelClass(activity: BaseViewModelActivity<*,*>): KClass<*> =
            (activity.javaClass.genericSuperclass as ParameterizedType)
                .actualTypeArguments[0]
                .let { it as Class<Any> }
                .kotlin
    }

    /**
     * Returns the same instance as the viewModel property, since both read the one lazy holder.
     */
    fun getViewModel(): M = viewModelHolder.value

    // Subclasses read the same view model as a property.
    val viewModel: M
        @JvmName("viewModelProperty") get() = viewModelHolder.value

    private fun getViewModelClass(): KClass<M> = viewModelClassHolder.value

    // ======================= gson part
    private val injectedGson: Gson by inject()

    private fun getGson(): Gson = injectedGson

    /**
     * Injected lazily from Koin; getNotificationRepository returns this same object.
     */
    val navigator: AppFlowNavigator by inject()

    private var alertDialog: AlertDialog? = null
    /**
     * Each of these fields holds the last dialog built for one failure kind. showFailure checks
     * its isShowing to drop a repeat of that kind, and reads it again inside the confirm listener
     * to dismiss it.
     */
    private var genericErrorDialog: AlertDialog? = null
    private var serverErrorDialog: AlertDialog? = null
    private var timeoutDialog: AlertDialog? = null
    private var sslErrorDialog: AlertDialog? = null
    private var signUpForbiddenDialog: AlertDialog? = null
    private var networkErrorDialog: AlertDialog? = null

    fun getNotificationRepository(): AppFlowNavigator {
        return navigator
    }


    /**
     * A non-null argument replaces the activity's intent, so later getIntent calls see it too.
     * Returns the parsed action only when the parser accepts its actionType; otherwise it returns
     * null and launches nothing.
     */
    fun handleNotificationIntent(passedIntent: Intent? = null): BaseNotificationAction? {
        passedIntent?.let {
            this.intent = it
        }

        val parser = DeepLinkParser.NotificationParserCompanion
        // Kotlin's toString on a null URI gives the text "null", so an intent without data still
        // reaches the parser.
        val notificationAction = parser.parse(this.intent?.data.toString())

        val notificationId: String? =
            this.intent?.extras?.getString("NOTIFICATION_ID_EXTRA")
        // getBoolean already defaults to false, so this is null only when the intent has no
        // extras. The == true check below treats null and false alike.
        val isPersistent: Boolean? =
            this.intent?.extras?.getBoolean("NOTIFICATION_PERSISTENT_FLAG", false)

        if (notificationAction != null &&
            parser.isSupported(notificationAction.actionType)
        ) {
            // Both the id and the persistent flag are needed; a persistent notification without an
            // id launches nothing.
            if (notificationId != null && isPersistent == true) {
                launchNotificationJob(notificationId)
            }
            return notificationAction
        }

        return null
    }

    /**
     * Observes with this activity as the lifecycle owner, which ties delivery to this activity's
     * lifecycle. The call also forces view model resolution, and it comes after super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getViewModel().failureMessage.observe(this) { handleFailure(this, it) }
    }

    /**
     * Runs on Dispatchers.IO inside the view model's scope, so the job ends when that scope is
     * cancelled.
     */
    private fun launchNotificationJob(recoverableNotificationId: String) {
        getViewModel().viewModelScope.launch(Dispatchers.IO) {
        }
    }

    /**
     * Dispatches on the failure's subtype. showDialog is consulted only for ServerMessageError;
     * the timeout, server, SSL and network branches build their dialogs regardless. Subtypes not
     * listed fall into the empty else and are ignored. Each dialog branch returns from the whole
     * method when its own dialog is still showing.
     */
    fun showFailure(failure: Failure, showDialog: Boolean) {
        val context = this

        when (failure) {
            is Failure.ServerMessageError -> {
                // Logged before the duplicate check, so every ServerMessageError reaches analytics
                // even when no new dialog appears.
                val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
                val params = Bundle()
                params.putString("exception", failure.message ?: "")
                firebaseAnalytics.logEvent("ServerMessageError", params)
                // Stays empty unless the body parses into a GeneralServerError that carries a
                // message.
                var msg = ""
                try {
                    // Example: a body of {"message":"x"} sets msg to "x", and onServerError
                    // receives the parsed object. If fromJson returns null, the non-null assertion
                    // throws NullPointerException, which the catch absorbs; onServerError is
                    // skipped and msg stays empty. Malformed JSON ends in the same catch.
                    val error: GeneralServerError? =
                        getGson().fromJson(failure.message, GeneralServerError::class.java)
                    error?.message?.let { msg = it }
                    getViewModel().onServerError(error!!)
                }catch (ignored: Exception){
                    ignored.printStackTrace()
                }

                if (showDialog) {
                    val builder: AlertDialog.Builder

                    // Checked only after parsing and onServerError, so the view model is notified
                    // of every ServerMessageError even when the dialog is suppressed.
                    if (genericErrorDialog?.isShowing == true) return

                    val resId = R.drawable.ic_error
                    val confirmRes = R.string.confirm
                    val cancelRes = R.string.cancel
                    val colorRes = R.color.errorColor

                    builder = AlertDialog.Builder(
                        context,
                        R.style.DialogTheme
                    )
                    // Each dialog inflates a fresh DialogOptionalBinding, so views are never
                    // shared between dialogs or reused across failures.
                    val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
                    builder.setView(dialogBinding.root)

                    // The title here is a literal, while the timeout, server, SSL and network
                    // branches read theirs from string resources.
                    dialogBinding.txtOptionalDialogTitle.text = "خطا"
                    dialogBinding.btnOptionalDialogConfirm.setTypeface(
                        dialogBinding.btnOptionalDialogConfirm.typeface,
                        Typeface.BOLD
                    )
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(
                        ContextCompat.getColor(context, colorRes)
                    )

                    if (resId != 0) {
                        dialogBinding.imgOptionalDialog.setImageResource(resId)
                        dialogBinding.imgOptionalDialog.setVisible(true)
                    }

                    // The cancel button is hidden. Its text and empty listener below have no
                    // visible effect while it stays hidden.
                    dialogBinding.btnOptionalDialogCancel.setVisible(false)


                    dialogBinding.btnOptionalDialogConfirm.text = getString(confirmRes)
                    dialogBinding.btnOptionalDialogCancel.text = getString(cancelRes)

                    // Confirm reloads through the view model, then dismisses. The field is
                    // non-null by the time of the click because it is assigned before show().
                    dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                        getViewModel().loadData()
                        genericErrorDialog!!.dismiss()
                    }

                    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {}

                    // Builds the dialog from the prepared builder with the message placed in
                    // txtOptionalDialogMessage; the resulting dialog is kept in the field so its showing state
                    // can suppress duplicates.
                    genericErrorDialog = run {
                    dialogBinding.txtOptionalDialogMessage.text = msg
                    builder.setCancelable(false).create()
                }


                    genericErrorDialog?.show()
                }
            }
            is Failure.ServerTimeOutError -> {
                // Timeout failures are logged under the same event name as ServerError and
                // SSLPeerUnverifiedError, with the wrapped exception's message as the parameter.
                val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
                val params = Bundle()
                params.putString("exception", failure.exception.message ?: "")
                firebaseAnalytics.logEvent("ServerError", params)
                // This return leaves showFailure entirely, not just the branch, and analytics has
                // already been sent above.
                if (timeoutDialog?.isShowing == true) return


                val titleRes = R.string.errorTitle
                val messageRes = R.string.errorMessage
                val iconRes = R.drawable.ic_server_error
                val confirmRes = R.string.confirm
                val cancelRes = R.string.cancel
                val colorRes = R.color.errorColor

                val title = getString(titleRes)
                val message = getString(messageRes)
                val builder = AlertDialog.Builder(
                    context,
                    R.style.DialogTheme
                )
                val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
                builder.setView(dialogBinding.root)

                dialogBinding.txtOptionalDialogTitle.text = title
                dialogBinding.btnOptionalDialogConfirm.setTypeface(
                    dialogBinding.btnOptionalDialogConfirm.typeface,
                    Typeface.BOLD
                )
                dialogBinding.btnOptionalDialogConfirm.setTextColor(
                    ContextCompat.getColor(this, colorRes)
                )


                if (iconRes != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }


                dialogBinding.btnOptionalDialogCancel.setVisible(false)


                dialogBinding.btnOptionalDialogConfirm.text = getString(confirmRes)
                dialogBinding.btnOptionalDialogCancel.text = getString(cancelRes)


                // Unlike the ServerMessageError and network dialogs, confirming here only
                // dismisses and does not call loadData.
                dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {

                    timeoutDialog!!.dismiss()


                }


                dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {}

                timeoutDialog = run {
                    dialogBinding.txtOptionalDialogMessage.text = message
                    // setCancelable(false) blocks dismissal by back press and outside taps, so the
                    // confirm button is the only way out. The same holds for every dialog in
                    // showFailure.
                    builder.setCancelable(false).create()
                }

                timeoutDialog?.show()
            }
            is Failure.ServerError -> {
                val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
                val params = Bundle()
                params.putString("exception", failure.exception.message ?: "")
                firebaseAnalytics.logEvent("ServerError", params)


                // The shown message is the generic resource text; the failure's own exception
                // message goes only to analytics.
                val msg = getString(R.string.errorMessage)

                if (serverErrorDialog?.isShowing == true) return


                val titleRes = R.string.errorTitle
                val iconRes = R.drawable.ic_server_error
                val confirmRes = R.string.confirm
                val cancelRes = R.string.cancel
                val colorRes = R.color.errorColor

                val title = getString(titleRes)
                val builder = AlertDialog.Builder(
                    context,
                    R.style.DialogTheme
                )
                val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
                builder.setView(dialogBinding.root)

                dialogBinding.txtOptionalDialogTitle.text = title
                dialogBinding.btnOptionalDialogConfirm.setTypeface(
                    dialogBinding.btnOptionalDialogConfirm.typeface,
                    Typeface.BOLD
                )
                dialogBinding.btnOptionalDialogConfirm.setTextColor(
                    ContextCompat.getColor(this, colorRes)
                )

                if (iconRes != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }


                dialogBinding.btnOptionalDialogCancel.setVisible(false)

                dialogBinding.btnOptionalDialogConfirm.text = getString(confirmRes)
                dialogBinding.btnOptionalDialogCancel.text = getString(cancelRes)

                dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    serverErrorDialog!!
                        .dismiss()
                }

                dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {}

                serverErrorDialog = run {
                    dialogBinding.txtOptionalDialogMessage.text = msg
                    builder.setCancelable(false).create()
                }

                serverErrorDialog?.show()
            }
            is Failure.SSLPeerUnverifiedError -> {

                // Title and message come from SSL-specific resources, but the analytics event name
                // is the same as for ServerError.
                val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
                val params = Bundle()
                params.putString("exception", failure.exception.message ?: "")
                firebaseAnalytics.logEvent("ServerError", params)
                if (sslErrorDialog?.isShowing == true) return

                val titleRes = R.string.sslErrorTitle
                val messageRes = R.string.sslErrorMessage
                val iconRes = R.drawable.ic_server_error
                val confirmRes = R.string.confirm
                val cancelRes = R.string.cancel
                val colorRes = R.color.errorColor
                val title = getString(titleRes)
                val message = getString(messageRes)

                val builder = AlertDialog.Builder(
                    context,
                    R.style.DialogTheme
                )
                val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
                builder.setView(dialogBinding.root)

                dialogBinding.txtOptionalDialogTitle.text = title
                dialogBinding.btnOptionalDialogConfirm.setTypeface(
                    dialogBinding.btnOptionalDialogConfirm.typeface,
                    Typeface.BOLD
                )
                dialogBinding.btnOptionalDialogConfirm.setTextColor(
                    ContextCompat.getColor(this, colorRes)
                )

                if (iconRes != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }

                dialogBinding.btnOptionalDialogCancel.setVisible(false)


                dialogBinding.btnOptionalDialogConfirm.text = getString(confirmRes)
                dialogBinding.btnOptionalDialogCancel.text = getString(cancelRes)

                dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    sslErrorDialog!!
                        .dismiss()
                }

                dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {}

                sslErrorDialog = run {
                    dialogBinding.txtOptionalDialogMessage.text = message
                    builder.setCancelable(false).create()
                }


                sslErrorDialog?.show()
            }
            is Failure.TokenEmptyError -> {
                // Has no analytics event and no dialog field, so repeated TokenEmptyError failures
                // are not deduplicated in this method.
                if (!isSessionEmpty()) {
                    showRegisterDialog()
                }
            }
            is Failure.Forbidden -> {
                // Null when the body or its message field is absent, and empty when parsing
                // throws. orEmpty() below turns null into empty text.
                val errorMsg: String? = try {
                    getGson().fromJson(failure.message, GeneralServerError::class.java)?.message
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    ""
                }

                // Only SignUpActivity shows the server's message. Every other activity treats
                // Forbidden like TokenEmptyError and goes to the registration prompt.
                if (this is SignUpActivity) {
                    if (signUpForbiddenDialog?.isShowing == true) return


                    val iconRes = R.drawable.ic_error
                    val confirmRes = R.string.confirm
                    val cancelRes = R.string.cancel
                    val colorRes = R.color.errorColor

                    val builder = AlertDialog.Builder(
                        context,
                        R.style.DialogTheme
                    )
                    val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
                    builder.setView(dialogBinding.root)

                    dialogBinding.txtOptionalDialogTitle.text = "خطا"
                    dialogBinding.btnOptionalDialogConfirm.setTypeface(
                        dialogBinding.btnOptionalDialogConfirm.typeface,
                        Typeface.BOLD
                    )
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(
                        ContextCompat.getColor(context, colorRes)
                    )

                    if (iconRes != 0) {
                        dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                        dialogBinding.imgOptionalDialog.setVisible(true)
                    }

                    dialogBinding.btnOptionalDialogCancel.setVisible(false)

                    dialogBinding.btnOptionalDialogConfirm.text = getString(confirmRes)
                    dialogBinding.btnOptionalDialogCancel.text = getString(cancelRes)

                    dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                        signUpForbiddenDialog!!
                            .dismiss()
                    }

                    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {}

                    signUpForbiddenDialog = run {
                    dialogBinding.txtOptionalDialogMessage.text = errorMsg.orEmpty()
                    builder.setCancelable(false).create()
                }

                    signUpForbiddenDialog?.show()
                } else {
                    if (!isSessionEmpty()) {
                        showRegisterDialog()
                    }
                }
            }
            is Failure.NetworkConnection -> {
                // Network failures skip analytics, and the duplicate check comes before anything
                // else.
                if (networkErrorDialog?.isShowing == true) return


                val titleRes = R.string.errorTitle
                val messageRes = R.string.errorMessage
                val iconRes = R.drawable.ic_server_error
                val confirmRes = R.string.confirm
                val cancelRes = R.string.cancel
                val colorRes = R.color.errorColor

                val title = getString(titleRes)
                val message = getString(messageRes)

                val builder = AlertDialog.Builder(
                    context,
                    R.style.DialogTheme
                )
                val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
                builder.setView(dialogBinding.root)

                dialogBinding.txtOptionalDialogTitle.text = title
                dialogBinding.btnOptionalDialogConfirm.setTypeface(
                    dialogBinding.btnOptionalDialogConfirm.typeface,
                    Typeface.BOLD
                )
                dialogBinding.btnOptionalDialogConfirm.setTextColor(
                    ContextCompat.getColor(this, colorRes)
                )

                if (iconRes != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }

                dialogBinding.btnOptionalDialogCancel.setVisible(false)

                dialogBinding.btnOptionalDialogConfirm.text = getString(confirmRes)
                dialogBinding.btnOptionalDialogCancel.text = getString(cancelRes)

                // Dismisses first and then reloads, the reverse of the ServerMessageError order.
                // If another NetworkConnection failure arrives later, the old dialog is no longer
                // showing, so a new one is built.
                dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    networkErrorDialog!!.dismiss()
                    getViewModel().loadData()
                }

                dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {}



                networkErrorDialog = run {
                    dialogBinding.txtOptionalDialogMessage.text = message
                    builder.setCancelable(false).create()
                }

                networkErrorDialog?.show()
            }
            else -> {

            }
        }
    }

    /**
     * Builds an ACTION_APPLICATION_DETAILS_SETTINGS intent whose data is a package-scheme URI for
     * this app's packageName. FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
     * Any exception, such as no activity handling the intent, is printed and swallowed.
     */
    private fun openAppSettings() {
        try {
            //Open the specific App Info page:
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
