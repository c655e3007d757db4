/*
 * Base for the app's activities: onCreate puts each subclass's view binding inside a shared layout
 * with a toolbar, or, when LaunchGuard.shouldBlock() returns true, shows only a non-cancelable
 * dialog whose confirm button finishes the activity. onResume checks the application's session
 * state. After an expiry it restarts at SplashActivity. With no stored auth token it opens the
 * SignInFragment2 dialog, and that dialog's completion comes back through onComplete into
 * liveEvent. Font scale is held at 1.0 in both attachBaseContext and onCreate. Permission requests
 * go through one PermissionRequester, created on first use and fed by a launcher registered at
 * construction.
 */
package digital.neobank.platform

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import digital.neobank.R
import digital.neobank.databinding.ActivityBaseBinding
import digital.neobank.databinding.DialogOptionalBinding
import deeplink.DeepLinkParser
import digital.neobank.core.components.permission.PermissionRequester
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.profile.ProfileApiService
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import digital.neobank.features.UpdateApp.UpdateAppActivity
import digital.neobank.features.forgetPassword.ForgotPasswordActivity
import digital.neobank.features.intro.IntroActivity
import digital.neobank.features.pickPhoto.PickPhotoActivity
import digital.neobank.features.register.OnCompleteCallback
import digital.neobank.features.register.SignInFragment2
import digital.neobank.features.register.SignUpActivity
import digital.neobank.features.splash.SplashActivity
import io.sentry.Sentry

abstract class BaseActivity : AppCompatActivity(), OnCompleteCallback {
    /**
     * Created on the first executePermission call and reused afterwards; until then
     * onPermissionsResult has nothing to forward to.
     */
    private var permissionManager: PermissionRequester? = null

    /**
     * Assigned only in onCreate's non-blocked branch from createBinding; the blocked branch leaves
     * it unassigned.
     */
    protected lateinit var binding: ViewBinding

    private var _layoutBinding: ActivityBaseBinding? = null

    /**
     * Throws if read before onCreate has inflated the shared layout.
     */
    private val layoutBinding: ActivityBaseBinding
        get() = _layoutBinding!!

    /**
     * Receives true from onComplete when the sign-in dialog opened by showRegisterDialog reports
     * completion.
     */
    val liveEvent = EventLiveData<Boolean>()

    /** The wallet's balance as the bank has it now (GET accounting/api/v1/balance); a failed load leaves it empty. */
    fun balanceLiveData(): LiveData<Double?> = MutableLiveData<Double?>().also { balance ->
        lifecycleScope.launch {
            // Each call makes a new LiveData and starts a new request in lifecycleScope, so the
            // request is cancelled if the activity is destroyed first.
            getKoin().get<ProfileApiService>().getBalance().fold({}) { balance.value = it.balance }
        }
    }

    private fun isSessionEmpty(): Boolean {
        // A null or empty authToken counts as no session; the cast expects the application class
        // to be AndroidApplication.
        return (application as AndroidApplication).authToken.isNullOrEmpty()
    }

    /**
     * Keeps the last sign-in dialog so showRegisterDialog can tell whether one is already up.
     */
    private var registerFragment: SignInFragment2? = null

    // Called when the toolbar's left icon is clicked.
    open fun onStartUp() {}

    // Called when the toolbar's right icon is clicked.
    open fun onLateInit() {}

    /**
     * False for the sign-up, splash, intro, update, forgot-password and photo-picking activities,
     * which onResume never covers with the sign-in dialog; true for every other subclass.
     */
    fun needsAuthCheck(): Boolean {
        return this !is SignUpActivity &&
                this !is SplashActivity &&
                this !is IntroActivity &&
                this !is UpdateAppActivity &&
                this !is ForgotPasswordActivity &&
                this !is PickPhotoActivity
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is STARTED; it hands the permission-to-granted map to the current
     * PermissionRequester.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onPermissionsResult(result)
        }

    private fun onPermissionsResult(result: Map<String, Boolean>) {
        permissionManager?.onResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the fixed 1.0 scale to the display metrics too, so sp-sized text matches dp
        // whatever the system text size is.
        updateFontScale(resources.configuration, 1.0f)
        // The shared layout is set as content in both branches, so the toolbar methods can use
        // layoutBinding afterwards.
        _layoutBinding = ActivityBaseBinding.inflate(layoutInflater)
        setContentView(layoutBinding.root)
        if (LaunchGuard.shouldBlock()) {
            val message = getString(R.string.errorDialogMessage)
            val iconResId = R.drawable.ic_error
            val confirmText = getString(R.string.errorDialogConfirm)
            val cancelText = getString(R.string.errorDialogCancel)
            val color = R.color.dialog_confirm_text


            val builder = AlertDialog.Builder(this, R.style.DialogTheme)
            val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(this))
            builder.setView(dialogBinding.root)

            dialogBinding.txtOptionalDialogTitle.text = "خطا"

            // Set typeface and color
            dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(this@BaseActivity, color))

            if (iconResId != 0) {
                dialogBinding.imgOptionalDialog.setImageResource(iconResId)
                dialogBinding.imgOptionalDialog.setVisible(true)
            }
            // Only confirm is offered: cancel is hidden and its listener does nothing, and
            // setCancelable(false) stops back presses and outside touches, so the only way out is
            // finishing the activity.
            dialogBinding.btnOptionalDialogCancel.setVisible(false)
            dialogBinding.btnOptionalDialogConfirm.text = confirmText
            dialogBinding.btnOptionalDialogCancel.text = cancelText

            dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                finish()
            }

            dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            }

            dialogBinding.txtOptionalDialogMessage.text = message

            // Set dialog properties
            builder.setCancelable(false)
            val dialog = builder.create()
            dialog.show()
        } else {
            binding = createBinding()
            layoutBinding.content.addView(binding.root)
        }
    }

    /**
     * Called once from onCreate when not blocked; the result is kept in binding and its root added
     * to the shared content container.
     */
    abstract fun createBinding(): ViewBinding

    /**
     * Shows the toolbar and wires the left icon to onStartUp and the right icon to onLateInit;
     * listeners are set even on hidden icons.
     */
    fun setToolbar(
        leftIcon: Int,
        rightIcon: Int,
        toolbarTitle: String,
        gravity: Int = Gravity.RIGHT,
        titleColor: Int = R.color.toolbarTitle
    ) {
        layoutBinding.toolbar.root.visibility = View.VISIBLE
        if (leftIcon != 0) {
            layoutBinding.toolbar.leftImg.visibility = View.VISIBLE
            layoutBinding.toolbar.leftImg.setImageResource(leftIcon)
        } else {
            layoutBinding.toolbar.leftImg.visibility = View.GONE
        }
        // A rightIcon of 0 leaves the right image's visibility unchanged, so an icon shown by an
        // earlier call stays visible, while a leftIcon of 0 hides the left image.
        if (rightIcon != 0) {
            layoutBinding.toolbar.rightImg.visibility = View.VISIBLE
            layoutBinding.toolbar.rightImg.setImageResource(rightIcon)
        }
        layoutBinding.toolbar.title.gravity = gravity
        layoutBinding.toolbar.title.text = toolbarTitle
        layoutBinding.toolbar.leftImg.setOnDebouncedClickListener {
            onStartUp()
        }
        layoutBinding.toolbar.rightImg.setOnDebouncedClickListener {
            onLateInit()
        }
    }

    fun showToolbar() {
        layoutBinding.toolbar.root.visibility = View.VISIBLE
    }

    fun hideToolbar() {
        layoutBinding.toolbar.root.visibility = View.GONE
    }

    fun hideBanner() {
        layoutBinding.toolbar.banner.visibility = View.GONE
    }

    fun showRegisterDialog() {
        // Returns early while a previous dialog is shown (its tag is set by show, before the add is carried out, and
        // cleared once it is removed), so repeated resumes and failures don't stack several sign-in dialogs.
        if (registerFragment?.isVisible == true || registerFragment?.isResumed == true || registerFragment?.tag != null) {
            return
        }
        // A new dialog each time, with this activity as its completion listener, so finishing
        // sign-in reaches onComplete and liveEvent.
        registerFragment = SignInFragment2.createFragment()
        registerFragment?.setSignInCompletionListener(this)
        registerFragment?.show(supportFragmentManager, "")
    }

    public override fun attachBaseContext(newBase: Context) {
        // Forces fontScale to 1.0 in a copy of the incoming configuration and applies it before
        // the base context is attached, since the override must be in place before resources are
        // first requested.
        val configuration = Configuration(newBase.resources.configuration)
        configuration.fontScale = 1.0f  // default font scale
        applyOverrideConfiguration(configuration)
        super.attachBaseContext(newBase)
    }

    override fun onComplete() {
        this.liveEvent.setValue(true)
    }


    fun hidekeyBoard(view: View? = null) {
        // Falls back to the focused view; with neither there is no window token and nothing is
        // done.
        val vId = view ?: currentFocus
        if (vId != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(vId.windowToken, 0)
        }
    }

    /**
     * Sets scaledDensity to fontScale times density; with density 2.75 and scale 1.0, 10sp and
     * 10dp both come to 27.5px. onCreate passes the activity's own configuration, which is
     * modified in place.
     */
    fun updateFontScale(configuration: Configuration, fontScale: Float) {
        configuration.fontScale = fontScale
        val metrics = resources.displayMetrics
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        metrics.scaledDensity = configuration.fontScale * metrics.density
        baseContext.createConfigurationContext(configuration)
        baseContext.resources.displayMetrics.setTo(metrics)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    // Enter and unknown key releases are forwarded to the fragments and consumed here.
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == 0x00000042 || keyCode == 0x00000000) {
            try {
                // Works as a check: without a navHost controller it throws, the fragments are
                // skipped and the message goes to Sentry.
                Navigation.findNavController(this, R.id.navHost)
                // Reaches only top-level fragments and their direct children, and only those that
                // are BaseFragment.
                supportFragmentManager.fragments.forEach { f ->
                    if (f is BaseFragment<*, *>)
                        f.dispatchKeyEvent(keyCode, event)
                    f.childFragmentManager.fragments.forEach { f2 ->
                        if (f2 is BaseFragment<*, *>)
                            f2.dispatchKeyEvent(keyCode, event)
                    }
                }
            } catch (e: Exception) {
                Sentry.captureMessage(e.message ?: "onKeyUp Exception in $this")
            }
            // Runs whether or not dispatch succeeded; super.onKeyUp is not called for these keys.
            hidekeyBoard(binding.root)
            return false
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Both flags are reset before any restart, so later resumes don't handle the same expiry
        // again.
        if ((application as AndroidApplication).isSessionExpired) {
            (application as AndroidApplication).isSessionExpired = false
            (application as AndroidApplication).lastBackgroundTime = 0L

            // Don't navigate to the splash screen if the existing Intent has a deep link
            val hasDeepLink = DeepLinkParser.parse(intent?.data.toString()) != null
            // With a deep link, or in SplashActivity itself, only the flags are reset, and the
            // sign-in check in the else branch is skipped too.
            if (!hasDeepLink) {
                if (this !is SplashActivity) {
                    val intent = Intent(this, SplashActivity::class.java)
                    intent.apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    startActivity(intent)
                }
            }
        } else {
            // Runs on every resume without an expiry; showRegisterDialog's own check keeps dialogs
            // from stacking.
            if (isSessionEmpty() && this.needsAuthCheck()) {
                showRegisterDialog()
            }
        }
    }

    // Requests the given permission and reports the result to permissionGranted.
    fun executePermission(
        permissionType: PermissionType = PermissionType.CAMERA_VIDEO,
        permissionGranted: (Boolean) -> Unit = { _ -> }
    ) {
        // Each call replaces the callback, so with overlapping requests only the later caller gets
        // the result; the callback is set before requestAll so it is in place when results arrive.
        if (permissionManager == null)
            permissionManager = PermissionRequester(this.permissionLauncher, this)
        permissionManager?.requestPermission(permissionType)
        permissionManager?.callback = { granted ->
            permissionGranted.invoke(granted)
        }
        permissionManager?.requestAll()
    }
}
