/*
 * Base for the widget's activities. It inflates a shared shell layout with a toolbar and a content
 * area, pins the font scale to 1.0, and then either shows a blocking error dialog or adds the
 * subclass's createBinding view into that content area. On each resume it either restarts at
 * SplashActivity when the application flags the session as expired, or shows a biometric bottom
 * sheet that has this activity as its listener; onCompleted then fires closeSignal. It also routes
 * toolbar icon clicks to overridable hooks, forwards Enter key-ups to fragments, and brokers
 * runtime permission requests through one launcher registered at construction.
 */
package digital.neobank.features.widget

import digital.neobank.R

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
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.r0_2
import androidx.viewbinding.ViewBinding
import app.ui.binding.LayoutMainBinding
import app.ui.binding.LottieInfoBinding
import deeplink.DeepLinkParser
import digital.neobank.core.components.permission.PermissionRequester
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisibleOrGone
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.splash.SplashActivity
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.PlatformUtils
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.sentry.k2_2

abstract class BaseActivity : AppCompatActivity(), WidgetActionListener {

    /**
     * Set to true when onCompleted runs; the public closeSignal returns this same object.
     */
    private val loadingSignal: EventLiveData = EventLiveData()
    private var permissionHelper: PermissionRequester? = null

    private var _contentBinding: LayoutMainBinding? = null
    /**
     * Valid only after onCreate inflates the shell; any earlier access throws a
     * NullPointerException from the !! check.
     */
    private val contentBinding get() = _contentBinding!!

    /**
     * Holds the last sheet shown, so showBottomSheet can skip creating another while it is still
     * attached.
     */
    private var currentSheet: BiometricBottomSheetFragment? = null

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * registerForActivityResult requires. Results go to handlePermissionResult.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ::handlePermissionResult
    )

    val closeSignal: EventLiveData get() = loadingSignal

    override fun onCompleted() {
        loadingSignal.setValue(true)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    lateinit var binding: ViewBinding

    class CloseListener : () -> Unit {
        override fun invoke() {
            onDismiss()
        }

        fun onDismiss() = Unit
    }

    private fun isApplicationNameEmpty(): Boolean {
        val applicationName = (application as AndroidApplication).applicationName
        return applicationName == null || applicationName.isEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val configuration = resources.configuration
        // Runs before any layout is inflated, so the shell and content views are built after the
        // display metrics carry the fixed scale.
        applyFontScale(configuration, 1.0f)

        _contentBinding = LayoutMainBinding.inflate(layoutInflater)
        setContentView(contentBinding.root)

        // When the error dialog is shown, createBinding is skipped and binding stays
        // uninitialised; onKeyUp then falls back to the content layout root.
        if (PlatformUtils.shouldShowErrorDialog()) {
            val errorMessage = getString(R.string.resIdCaption)
            val iconRes = R.drawable.res_id_error_icon
            val positiveText = getString(R.string.resIdConfirm)
            val closeText = getString(R.string.resIdChatCloseIssue)
            showErrorDialog(errorMessage, iconRes, positiveText, closeText, R.style.errorColor)
            return
        }

        binding = createBinding()
        // The subclass's view goes inside the shell's content container, below the shared toolbar.
        contentBinding.content.addView(binding.root)
    }

    /**
     * Builds a non-cancelable dialog with only the confirm button visible. Confirming finishes the
     * activity, so the user cannot continue past the error.
     */
    private fun showErrorDialog(
        errorMessage: String,
        @DrawableRes iconRes: Int,
        positiveButtonText: String?,
        negativeButtonText: String?,
        statusColor: Int
    ) {
        val builder = AlertDialog.Builder(this, R.style.resIdDialogTheme)
        val dialogBinding = LottieInfoBinding.inflate(LayoutInflater.from(this))
        builder.setView(dialogBinding.root)

        with(dialogBinding) {
            detailText.text = "خطا"
            btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(this@BaseActivity, statusColor))
            // An icon id of 0 leaves the image view's visibility as the layout defines it.
            if (iconRes != 0) {
                imgOptionalDialog.setImageResource(iconRes)
                imgOptionalDialog.setVisibleOrGone(true)
            }
            btnOptionalDialogCancel.setVisibleOrGone(false)
            btnOptionalDialogConfirm.text = positiveButtonText
            btnOptionalDialogCancel.text = negativeButtonText

            btnOptionalDialogConfirm.setDebouncedClickListener {
                finish()
            }
            btnOptionalDialogCancel.setDebouncedClickListener(action = CloseListener())
            captionText.text = errorMessage

            builder.setCancelable(false)
            val dialog = builder.create()
            dialog.show()
        }
    }

    /**
     * Forces text scaling to the given factor by rewriting the display metrics. With density 2.75
     * and fontScale 1.0, scaledDensity becomes 2.75, so sp sizes render like dp whatever the
     * system text-size setting is.
     */
    fun applyFontScale(configuration: Configuration, fontScale: Float) {
        configuration.fontScale = fontScale
        val metrics = resources.displayMetrics
        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        metrics.scaledDensity = configuration.fontScale * metrics.density
        baseContext.createConfigurationContext(configuration)
        baseContext.resources.displayMetrics.setTo(metrics)
    }

    abstract fun createBinding(): ViewBinding

    /**
     * A drawable id of 0 hides the left icon but leaves the right icon's visibility unchanged.
     * Both icons always get click handlers calling onLeftIconClick and onRightIconClick, which do
     * nothing unless a subclass overrides them.
     */
    fun setToolbar(
        @DrawableRes leftImgRes: Int, @DrawableRes rightImgRes: Int,
        toolbarTitle: String, gravity: Int = Gravity.RIGHT, headerTextColor: Int = R.color.defaultColor
    ) {
        val toolbar = contentBinding.toolbar
        toolbar.root.visibility = View.VISIBLE
        if (leftImgRes != 0) {
            toolbar.leftImg.visibility = View.VISIBLE
            toolbar.leftImg.setImageResource(leftImgRes)
        } else {
            toolbar.leftImg.visibility = View.GONE
        }
        if (rightImgRes != 0) {
            toolbar.rightImg.visibility = View.VISIBLE
            toolbar.rightImg.setImageResource(rightImgRes)
        }
        toolbar.title.gravity = gravity
        toolbar.title.text = toolbarTitle
        toolbar.leftImg.setDebouncedClickListener { onLeftIconClick() }
        toolbar.rightImg.setDebouncedClickListener { onRightIconClick() }
    }

    fun isCloseAllowed(): Boolean {
        return true
    }

    fun showToolbar() {
        contentBinding.toolbar.root.visibility = View.VISIBLE
    }

    fun hideToolbar() {
        contentBinding.toolbar.root.visibility = View.GONE
    }

    fun hideBanner() {
        contentBinding.toolbar.banner.visibility = View.GONE
    }

    /**
     * Returns early if the current sheet is added, visible or resumed, so repeated resumes don't
     * stack sheets. Otherwise it creates a new sheet, sets this activity as its signInCompletion,
     * and shows it with an empty tag.
     */
    fun showBottomSheet() {
        if (currentSheet?.isAdded == true) return
        if (currentSheet?.isVisible == true) return
        if (currentSheet?.isResumed == true) return

        currentSheet = BiometricBottomSheetFragment.newInstance()

        currentSheet?.signInCompletion = this
        currentSheet?.show(supportFragmentManager, "")
    }

    /**
     * Uses the given view's window token and falls back to the focused view; with neither, it
     * returns without doing anything.
     */
    fun hidekeyBoard(view: View? = null) {
        val currentFocusView = view ?: currentFocus ?: return
        val imeManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imeManager.hideSoftInputFromWindow(currentFocusView.windowToken, 0)
    }

    /**
     * Wrapping the base context routes this activity's view inflation through ViewPump.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Enter (or an unknown key code) is handed to every BaseFragment, nested ones included
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN || keyCode == KeyEvent.KEYCODE_ENTER) {
            // The fragment walk goes one level deep: top-level fragments and their direct children
            // only. An exception inside it is caught, so the keyboard is still hidden and false is
            // returned, leaving the event unconsumed.
            try {
                r0_2.k(this, R.id.resIdNavHost)
                val nestedFragments = supportFragmentManager.fragments
                for (fragment in nestedFragments) {
                    if (fragment is BaseFragment<*, *>) {
                        fragment.dispatchKeyEvent(keyCode, event)
                    }
                    for (nestedFragment in fragment.childFragmentManager.fragments) {
                        if (nestedFragment is BaseFragment<*, *>) {
                            nestedFragment.dispatchKeyEvent(keyCode, event)
                        }
                    }
                }
            } catch (error: Exception) {
                k2_2.v(error.message ?: "onKeyUp Exception in $this")
            }

            hidekeyBoard(if (::binding.isInitialized) binding.root else contentBinding.root)
            return false
        }

        return super.onKeyUp(keyCode, event)
    }

    open fun onLeftIconClick() {}

    open fun onRightIconClick() {}

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // An expired session clears the flag and the background time, so this branch runs once per
        // expiry. Without a deep link in the intent, the app restarts at SplashActivity in a fresh
        // task. Either way the bottom sheet is skipped.
        if ((application as AndroidApplication).sessionExpired) {
            (application as AndroidApplication).sessionExpired = false
            (application as AndroidApplication).lastBackgroundTime = 0
            if (!hasDeepLinkData()) {
                val newIntent = Intent(this@BaseActivity, SplashActivity::class.java)
                newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(newIntent)
            }
            return
        }
        showBottomSheet()
    }

    /**
     * A null intent or null data becomes the text "null" through toString and goes to the parser
     * like any other string; only a non-null parse result counts as a deep link.
     */
    private fun hasDeepLinkData(): Boolean {
        val rawUri = intent?.data.toString()
        return DeepLinkParser.parse(rawUri) != null
    }

    /**
     * The helper is created on the first call and reused afterwards. Each call adds the given
     * permission type, replaces the callback and then requests, and the results reach the helper
     * through handlePermissionResult.
     */
    fun requestPermission(
        permissionType: PermissionType = PermissionType.CAMERA_VIDEO,
        permissionGranted: (Boolean) -> Unit = {}
    ) {
        if (permissionHelper == null)
            permissionHelper = PermissionRequester(permissionLauncher = permissionLauncher, this@BaseActivity)

        permissionHelper?.let {
            it.requestPermission(permissionType)
            it.setCallback { granted -> permissionGranted(granted) }
            it.requestAll()
        }


    }

    /**
     * Does nothing if no request has created the helper yet.
     */
    private fun handlePermissionResult(results: Map<String, Boolean>) {
        permissionHelper?.onResult(results)
    }
}
