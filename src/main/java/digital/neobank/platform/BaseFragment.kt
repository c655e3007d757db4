/*
 * Provides a base screen that nests each subclass's own view binding inside a shared frame holding
 * a toolbar, a loading overlay and a sliding snackbar, and ties that frame to a view model scoped
 * to the host activity. onCreateView inflates the frame and the subclass binding, onViewCreated
 * places the subclass root into the frame and applies the toolbar, and onStart subscribes once to
 * the view model's loading and failure streams. Failures go to handleExceptions, which logs some
 * kinds to Firebase Analytics and then shows either a confirm dialog or, for Forbidden outside
 * sign-up, a sign-in dialog. Most helpers read baseBinding, so they must run between onCreateView
 * and onDestroyView.
 */
package digital.neobank.platform

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NavUtils
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import digital.neobank.databinding.FragmentBaseBinding
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.components.AnimationUtils2
import digital.neobank.core.components.DpConverter
import digital.neobank.core.components.permission.PermissionRequester
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.loadUrlImageWithLoading
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.AttributionTracker
import digital.neobank.core.util.BaseNotificationAction
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.register.OnCompleteCallback
import digital.neobank.features.register.SignInFragment2
import digital.neobank.features.register.SignUpActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import digital.neobank.navigation.AppFlowNavigator
import deeplink.DeepLinkParser
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import digital.neobank.R
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

/**
 * M is resolved by reflection from the subclass's type arguments, and VB is produced by
 * inflateBinding. Subclasses supply the icons and the binding. The class itself is the completion
 * listener for the sign-in dialog it opens.
 */
abstract class BaseFragment<M : BaseViewModel, VB : ViewBinding> : Fragment(), OnCompleteCallback {

    /**
     * A value of 0 means no icon. setUpToolbar reads this and storyIconRes, so a value stored
     * before the view exists is applied once the toolbar is set up.
     */
    var middleIconRes = 0
    var storyIconRes = 0
    /**
     * Stops a second sign-in dialog from stacking on the first. It is cleared in onPause and in
     * onComplete.
     */
    private var loginDialogShowing = false
    /**
     * Set on the first onStart so that later onStart calls do not add the observers again.
     */
    private var observersAdded = false

    open var toolbarTitle: String = ""

    /**
     * The subclass's own layout, created in onCreateView. It is not cleared in onDestroyView,
     * unlike viewBindingField.
     */
    lateinit var binding: VB

    /**
     * Holds the shared frame. It is null before onCreateView and after onDestroyView, and at those
     * times the !! in baseBinding throws.
     */
    private var viewBindingField: FragmentBaseBinding? = null

    val baseBinding: FragmentBaseBinding
        get() = viewBindingField!!

    // The view model type is the first type argument of the concrete subclass
    private val viewModelQualifier: KClass<M> by lazy {
        // This works only when the runtime class directly extends BaseFragment with concrete type
        // arguments. With an intermediate generic superclass, either cast can fail.
        val genericSuperType = javaClass.genericSuperclass as ParameterizedType
        val viewModelClass = genericSuperType.actualTypeArguments[0] as Class<M>
        viewModelClass.kotlin
    }

    // Shared with the hosting activity
    val viewModel: M by lazy {
        // The activity is passed as the owner, so every fragment in the same activity that asks
        // for M gets the same instance. The first read must come after attach, because
        // requireActivity throws before that.
        requireActivity().viewModelForClass(viewModelQualifier, null, requireActivity()).value
    }

    /**
     * These lazily fetched Koin dependencies are resolved on first use and then kept for the
     * fragment's lifetime.
     */
    private val profileApiService: ProfileApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(ProfileApiService::class, null, null)
    }

    /**
     * Created on the first permission request or check. clearPermissionHelper drops it, and the
     * next request builds a new one on the same launcher.
     */
    private var permissionManager: PermissionRequester? = null

    /**
     * registerForActivityResult has to be called before the fragment is created, which a field
     * initializer guarantees. Results go to whichever requester exists at that moment, and if
     * there is none they are ignored.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            permissionManager?.onResult(permissions)
        }

    var onLeftClick: () -> Unit = {}
    /**
     * A property named onLeftClick already produces a JVM setter setOnLeftClick(Function0).
     * Renaming this method's JVM name avoids the clash between the two declarations.
     */
    @JvmName("setOnLeftClickAction")
    fun setOnLeftClick(action: () -> Unit) { onLeftClick = action }
    var onRightClick: () -> Unit = {}
    var onMiddleClick: () -> Unit = {}

    val navigator: AppFlowNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(AppFlowNavigator::class, null, null)
    }

    val gson: Gson by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(Gson::class, null, null)
    }

    /**
     * Set by guardedClick and cleared by its coroutine after a delay.
     */
    private var clickLocked = false

    /**
     * There is one field per dialog kind, so handleExceptions can skip a failure whose dialog is
     * still showing. ServerError and SSLPeerUnverifiedError share serverErrorDialog, so either one
     * blocks the other.
     */
    private var noInternetDialog: AlertDialog? = null
    private var signUpErrorDialog: AlertDialog? = null
    private var otherErrorDialog: AlertDialog? = null
    private var serverErrorDialog: AlertDialog? = null
    private var timeoutDialog: AlertDialog? = null

    /**
     * Return 0 for no icon. setUpToolbar then leaves that image view as it is.
     */
    abstract fun getLeftIconRes(): Int
    abstract fun getRightIconRes(): Int
    /**
     * This is called after the frame is inflated but without an inflater or parent. It must
     * therefore return a binding whose root is not yet attached, because onViewCreated adds that
     * root to fragmentContainer.
     */
    abstract fun inflateBinding(): VB

    /** The screen's own binding, set in onCreateView. */
    fun requireViewBinding(): VB = binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The frame is inflated first and its root is returned to the fragment manager. The
        // subclass view is attached later, in onViewCreated.
        viewBindingField = FragmentBaseBinding.inflate(inflater, container, false)
        binding = inflateBinding()
        return baseBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subclass root reuses the container's own layout params, so it takes the container's
        // size rules.
        baseBinding.fragmentContainer.addView(binding.root, baseBinding.fragmentContainer.layoutParams)
        // This applies the icons, the title and the top margin using the current field values and
        // the default background color.
        setUpToolbar(Gravity.CENTER)

        // Each toolbar image goes through an open handle*Click method, so a subclass can either
        // override the method or assign the matching lambda.
        baseBinding.toolbar.leftImg.setOnDebouncedClickListener { handleLeftClick() }
        baseBinding.toolbar.rightImg.setOnDebouncedClickListener { handleRightClick() }
        baseBinding.toolbar.middleImg.setOnDebouncedClickListener { handleMiddleClick() }
        baseBinding.toolbar.storyImage.setOnDebouncedClickListener { handleStoryClick() }
    }

    override fun onStart() {
        super.onStart()
        // The empty listener makes the loading overlay consume taps, so views underneath cannot be
        // clicked while it is visible.
        baseBinding.progress.rlProgress.setOnDebouncedClickListener { }
        if (!observersAdded) {
            observersAdded = true
            // The observers use the fragment as lifecycle owner, not the view's owner. That is why
            // observersAdded is needed: onStart runs on every return to the screen, while these
            // registrations persist.
            viewModel.loading.observe(this) { isLoading ->
                if (isLoading == true) {
                    baseBinding.progress.rlProgress.visibility = View.VISIBLE
                } else {
                    baseBinding.progress.rlProgress.visibility = View.GONE
                }
            }
            // A null value is skipped. Any other failure gets dialogs shown, because goNext is
            // true.
            viewModel.failureMessage.observe(this) { failure: Failure? ->
                if (failure != null) {
                    handleExceptions(failure, true)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        loginDialogShowing = false
        val powerManager = requireActivity().getSystemService(Context.POWER_SERVICE) as PowerManager
        // The check only runs when the screen is not interactive, for example when the device was
        // locked. It then passes an empty string to setAuthTokenLocked if lockScreenEnabled is
        // true.
        if (!powerManager.isInteractive) {
            if ((requireActivity().applicationContext as AndroidApplication).lockScreenEnabled == true) {
                (requireActivity().applicationContext as AndroidApplication).setAuthTokenLocked("")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the frame reference is released. After this point baseBinding throws, so helpers
        // that touch the toolbar or progress overlay must not run.
        viewBindingField = null
    }

    private fun markNotificationSeen(notificationId: String) {
        // This runs in the view model's scope on the IO dispatcher, so the call can outlive this
        // fragment's view. The id is passed to fetchBranchInfo as given.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            profileApiService.fetchBranchInfo(notificationId)
        }
    }

    private fun animateSnackbarIn(snackbar: View) {
        val animator = ViewCompat.animate(snackbar)
        // The target slides the snackbar below the toolbar. For example, if dpToPx(16) returns 48
        // and the toolbar is 168 px tall, the view moves to translationY 216.
        val toolbarHeight = baseBinding.toolbar.toolbarLayout.height.toFloat()
        animator.translationY(DpConverter.dpToPx(16) + toolbarHeight)
            .setInterpolator(AnimationUtils2.fastOutSlowInInterpolator)
            .setDuration(250L)
            .setListener(object : ViewPropertyAnimatorListenerAdapter() {
                override fun onAnimationEnd(view: View) {
                    // After the 250 ms entry animation, the snackbar stays for 2000 ms and then
                    // hideViewAnimated starts.
                    view.postDelayed({ hideViewAnimated(view) }, 2000L)
                }

                override fun onAnimationStart(view: View) {
                    view.visibility = View.VISIBLE
                }
            })
            .start()
    }

    private fun hideViewAnimated(snackbar: View) {
        // This moves the view back up to translationY -60 over 700 ms and sets it to GONE only
        // when that animation ends.
        ViewCompat.animate(snackbar).translationY(-60f)
            .setInterpolator(AnimationUtils2.fastOutSlowInInterpolator)
            .setDuration(700L)
            .setListener(object : ViewPropertyAnimatorListenerAdapter() {
                override fun onAnimationEnd(view: View) {
                    view.visibility = View.GONE
                }

                override fun onAnimationStart(view: View) {
                }
            })
            .start()
    }

    /**
     * An override replaces the onLeftClick call unless it calls super.
     */
    open fun handleLeftClick() {
        onLeftClick()
    }

    open fun handleRightClick() {
        onRightClick()
    }

    open fun handleMiddleClick() {
        onMiddleClick()
    }

    /** Override to react to the story icon being tapped. */
    open fun handleStoryClick() {}

    /** Clears what the screen shows (a pager's host asks its pages for it). */
    open fun clearViews() {}

    private fun navigateToMainActivity() {
        // The up navigation happens only when a parent activity is declared. MainActivity is
        // started in either case, with CLEAR_TOP and NEW_TASK, which bring an existing instance
        // forward or start one in a new task.
        NavUtils.getParentActivityName(requireActivity())?.let {
            NavUtils.navigateUpFromSameTask(requireActivity())
        }
        startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun showLoginDialog() {
        // The activity check keeps requireActivity from throwing when the fragment is detached.
        // The flag keeps repeated Forbidden failures from opening more than one dialog.
        if (!loginDialogShowing && activity != null) {
            loginDialogShowing = true
            val dialog = SignInFragment2.createFragment()
            // onComplete on this fragment runs when sign-in completes.
            dialog.setSignInCompletionListener(this)
            dialog.show(requireActivity().supportFragmentManager, "")
        }
    }

    /**
     * The launcher stays registered, and only the requester and its callback are dropped.
     */
    fun clearPermissionHelper() {
        permissionManager = null
    }

    fun loadStoryImage(url: String) {
        val storyImage = baseBinding.toolbar.storyImage
        storyImage.visibility = View.VISIBLE
        storyImage.loadUrlImageWithLoading(url)
    }

    fun registerBackPressCallback(callback: () -> Unit) {
        // The callback starts enabled and is tied to this fragment's lifecycle, so the dispatcher
        // removes it on destroy. Each call adds one more callback, and the most recently added one
        // runs first.
        val backPressListener = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                callback()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressListener)
    }

    fun setNavigationBarBlack(overlayId: Int) {
        requireActivity().window.navigationBarColor = Color.BLACK
    }

    fun setLeftImageGone(gone: Boolean) {
        // The parameter means "gone", so it is inverted before it is passed to setVisible.
        baseBinding.toolbar.leftImg.setVisible(!gone)
    }

    fun setMiddleImageGone(gone: Boolean) {
        baseBinding.toolbar.middleImg.setVisible(!gone)
    }

    fun setStoryImageGone(gone: Boolean) {
        baseBinding.toolbar.storyImage.setVisible(!gone)
    }

    fun enableLeftImage(enable: Boolean) {
        baseBinding.toolbar.leftImg.isEnabled = enable
    }

    fun enableMiddleImage(enable: Boolean) {
        baseBinding.toolbar.middleImg.isEnabled = enable
    }

    fun setMiddleIcon(iconRes: Int) {
        // The value is stored even when it is 0, but the view is only changed for a non-zero id.
        // Passing 0 therefore does not hide an icon that is already shown.
        middleIconRes = iconRes
        if (iconRes != 0) {
            baseBinding.toolbar.middleImg.visibility = View.VISIBLE
            baseBinding.toolbar.middleImg.setImageResource(middleIconRes)
        }
    }

    fun setStoryIcon(iconRes: Int) {
        storyIconRes = iconRes
        if (iconRes != 0) {
            baseBinding.toolbar.storyImage.visibility = View.VISIBLE
            baseBinding.toolbar.storyImage.setImageResource(storyIconRes)
        }
    }

    fun setToolbarBackgroundColor(color: Int) {
        baseBinding.toolbar.toolbarContainer.setBackgroundColor(color)
    }

    fun showToolbarLayout() {
        baseBinding.toolbar.root.visibility = View.VISIBLE
        // The content is pushed down by the theme's actionBarSize so the visible toolbar does not
        // overlap it. The attribute array is recycled once the dimension has been read.
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val typedArray = requireContext().theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        layoutParams.setMargins(0, typedArray.getDimension(0, 0f).toInt(), 0, 0)
        typedArray.recycle()
        baseBinding.contentLayout.layoutParams = layoutParams
    }

    fun showKeyboard(et: EditText, context: Context) {
        // Focus is requested first so the input method has a target view. SHOW_IMPLICIT asks for
        // the keyboard without forcing it.
        et.requestFocus()
        val inputMethodManager = context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager?
        inputMethodManager?.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(view: View) {
        // Any failure, including a null activity or a host that is not a BaseActivity, is
        // swallowed, so the call then does nothing.
        try {
            (activity as BaseActivity).hidekeyBoard(view)
        } catch (e: Exception) {
        }
    }

    fun setToolbar(
        title: String = "", side: Int = Gravity.CENTER, backgroundColor: Int = R.color.colorNeutral
    ) {
        // The title is stored before the toolbar is rebuilt, because setUpToolbar reads
        // toolbarTitle.
        toolbarTitle = title
        setUpToolbar(side, backgroundColor)
    }

    fun setTitleText(title: String) {
        val titleView = baseBinding.toolbar.txtToolbarSubtitle
        titleView.setVisible(true)
        titleView.text = title
    }

    fun hideMiddleIcon() {
        baseBinding.toolbar.middleImg.visibility = View.GONE
    }

    fun showMiddleIcon() {
        baseBinding.toolbar.middleImg.visibility = View.VISIBLE
    }

    /**
     * backgroundColor is a color resource id, not a color value. Icons are only ever made visible
     * here, never hidden, so a later call with a 0 icon leaves an earlier icon showing.
     */
    fun setUpToolbar(
        side: Int = Gravity.CENTER, backgroundColor: Int = R.color.colorNeutral
    ) {
        baseBinding.toolbar.toolbarLayout.setBackgroundColor(
            resources.getColor(
                backgroundColor
            )
        )

        with(baseBinding) {
            if (getLeftIconRes() != 0) {
                toolbar.leftImg.visibility = View.VISIBLE
                toolbar.leftImg.setImageResource(getLeftIconRes())
            }
            if (getRightIconRes() != 0) {
                toolbar.rightImg.visibility = View.VISIBLE
                toolbar.rightImg.setImageResource(getRightIconRes())
            }
            if (middleIconRes != 0) {
                toolbar.middleImg.visibility = View.VISIBLE
                toolbar.middleImg.setImageResource(middleIconRes)
            }
            if (storyIconRes != 0) {
                toolbar.storyImage.visibility = View.VISIBLE
                toolbar.storyImage.setImageResource(storyIconRes)
            }
            // side is a Gravity value, for example Gravity.CENTER or Gravity.START, applied to the
            // title text.
            toolbar.txtToolbarTitle.gravity = side

            toolbar.txtToolbarTitle.text = toolbarTitle
        }
        val typedArray = requireContext().theme.obtainStyledAttributes(
            intArrayOf(android.R.attr.actionBarSize)
        )

        val actionBarSize = typedArray.getDimension(0, 0f).toInt()
        typedArray.recycle()
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // This is the same top offset that showToolbarLayout applies. hideToolbarLayout resets it
        // to 0.
        layoutParams.setMargins(0, actionBarSize, 0, 0)
        baseBinding.contentLayout.layoutParams = layoutParams
    }

    fun hideToolbarLayout() {
        with(baseBinding.toolbar) {
            root.visibility = View.GONE
            val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams.setMargins(0, 0, 0, 0)
            baseBinding.contentLayout.layoutParams = layoutParams
        }
    }

    fun hideLeftImage() {
        baseBinding.toolbar.leftImg.visibility = View.GONE
    }

    fun showLeftImageVisible() {
        baseBinding.toolbar.leftImg.visibility = View.VISIBLE
    }

    fun showLeftImage() {
        baseBinding.toolbar.leftImg.visibility = View.VISIBLE
    }

    fun showStoryImage() {
        baseBinding.toolbar.storyImage.visibility = View.VISIBLE
    }

    fun hideStoryImage() {
        baseBinding.toolbar.storyImage.visibility = View.GONE
    }

    fun hideExtraLabel() {
        baseBinding.toolbar.txtExtraLabel.visibility = View.GONE
    }

    fun showProgress() {
        // This is the same overlay that the loading observer shows and hides, so a later loading
        // value overrides a manual call.
        baseBinding?.progress?.rlProgress?.setVisible(true)
    }

    fun hideProgress() {
        baseBinding?.progress?.rlProgress?.setVisible(false)
    }

    fun isProgressVisible(): Boolean {
        val progressBar = baseBinding?.progress?.rlProgress
        // A view that is INVISIBLE or GONE counts as not shown.
        return progressBar != null && progressBar.visibility == View.VISIBLE
    }

    fun handleBackPressIfRoot() {
        val currentActivity = activity
        // The back handler is only replaced when this activity is the task root, as it is when it
        // was launched directly from a notification or link. Back then opens MainActivity instead
        // of the default behavior.
        if (currentActivity != null && currentActivity.isTaskRoot) {
            registerBackPressCallback { navigateToMainActivity() }
        }
    }

    fun showSnackbar(
        backgroundTint: Int = R.color.colorAccent, text: String, textColor: Int = R.color.colorNeutral
    ) {
        // The snackbar container is raised above the toolbar and content. It is given a minimum
        // height of 300 dp so the sliding snackbar has room.
        baseBinding.snackbarContainer.bringToFront()
        baseBinding.snackbarContainer.setMinHeight(DpConverter.dpToPx(300).toInt())
        val snackbarBackground = ContextCompat.getDrawable(
            requireContext(), R.drawable.snackbar_background
        )
        // backgroundTint and textColor are color resource ids, resolved here through
        // ContextCompat.
        snackbarBackground?.setTint(
            ContextCompat.getColor(
                requireContext(), backgroundTint
            )
        )

        val snackbarView = baseBinding.snackbar
        snackbarView.background = snackbarBackground
        snackbarView.setTextColor(
            ContextCompat.getColor(
                requireActivity(), textColor
            )
        )
        snackbarView.text = text

        animateSnackbarIn(snackbarView)
    }

    fun rateApp() {
        val intent = Intent(Intent.ACTION_EDIT).apply {
            // Builds an ACTION_EDIT intent for one specific store package. Any exception from
            // starting it is swallowed.
            data = Uri.parse("bazaar://details?id=digital.neobank")
            setPackage("com.farsitel.bazaar")
        }
        try {
            if ("2.1.145-myket".contains("cafebazaar")) {
                startActivity(intent)

                AttributionTracker.trackEvent("yrgfk")
            }
        } catch (e: Exception) {
        }
    }

    fun isAccessTokenEmpty(): Boolean {
        // Returns true only when authToken equals the empty string.
        return (activity?.application as AndroidApplication).authToken == ""
    }

    // Ignores further clicks until the action has finished and one second has passed
    fun guardedClick(clickAction: suspend () -> Unit) {
        // For example, if two taps come 300 ms apart and the action takes 500 ms, the second tap
        // is ignored and the lock clears about 1500 ms after the first tap.
        if (clickLocked) return

        clickLocked = true

        // The coroutine runs on the main dispatcher, so clickAction may touch views. The 1000 ms
        // delay only begins once clickAction returns.
        CoroutineScope(Dispatchers.Main)
            .launch {
                clickAction()
                delay(1000L)
                clickLocked = false
            }
    }

    fun requestPermission(
        permissionType: PermissionType = PermissionType.CAMERA_VIDEO,
        onGranted: (Boolean) -> Unit = { },
    ) {
        // The requester is built lazily because it needs an attached activity, which does not
        // exist when the field initializers run.
        if (permissionManager == null) {
            permissionManager = PermissionRequester(
                permissionLauncher, requireActivity()
            )
        }
        val manager = permissionManager
        if (manager != null) {
            manager.requestPermission(permissionType)
            // Each call replaces the previous callback, so only the most recent caller's onGranted
            // receives the launcher result.
            manager.callback = { granted -> onGranted(granted) }
            manager.requestAll()
        }
    }

    fun isPermissionGranted(
        permissionType: PermissionType = PermissionType.CAMERA_VIDEO
    ): Boolean {
        if (permissionManager == null) {
            permissionManager = PermissionRequester(
                permissionLauncher, requireActivity()
            )
        }
        val manager = permissionManager
        if (manager != null) {
            // The requested type is set on the shared requester, and then the current grant state
            // is read. Unlike requestPermission, nothing is launched here.
            manager.requestPermission(permissionType)
            return manager.hasPermission()
        }
        return false
    }

    fun getNotificationAction(): BaseNotificationAction? {
        // If the intent has no data, Kotlin's toString on a null value gives the text null, and
        // that text is what the parser receives.
        val action = DeepLinkParser.parse(activity?.intent?.data.toString())
        // The persistent flag defaults to false, and it is null only when there is no activity or
        // no extras. Marking happens only for a supported action that has both an id and a true
        // flag.
        val notificationId = activity?.intent?.extras?.getString("NOTIFICATION_ID_EXTRA")
        val isPersistent =
            activity?.intent?.extras?.getBoolean("NOTIFICATION_PERSISTENT_FLAG", false)

        if (action != null && DeepLinkParser.isSupported(action.actionType)) {
            if (notificationId != null && isPersistent == true) {
                markNotificationSeen(notificationId)
            }
            // Entering through a notification can make this activity the task root, so back is
            // redirected to MainActivity.
            handleBackPressIfRoot()
            return action
        } else {
            return null
        }
    }

    override fun onComplete() {
        // Clears the guard so a later Forbidden can show the dialog again. It then posts true to
        // the host's liveEvent, and the cast assumes the host is a BaseActivity.
        loginDialogShowing = false
        (activity as BaseActivity).liveEvent.setValue(true)
    }

    /** Override to intercept raw key events. */
    open fun handleKeyEvent(keyCode: Int, event: KeyEvent) {}

    /**
     * Lets the host forward key events to the current screen without knowing the subclass type.
     */
    fun dispatchKeyEvent(keyCode: Int, event: KeyEvent) {
        handleKeyEvent(keyCode, event)
    }

    protected fun createOptionalDialog(
        hostActivity: Activity,
        title: String,
        message: String,
        confirmText: String,
        cancelText: String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ): AlertDialog {
        // The icon and confirm color are fixed, so every dialog built here shows the error icon.
        val iconRes = R.drawable.ic_error
        val confirmColor = R.color.colorAccent
        val builder = AlertDialog.Builder(hostActivity, R.style.DialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        confirmButton.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        val cancelButton = dialogBinding.btnOptionalDialogCancel
        // The cancel button is set up with text and a listener but passed false to setVisible, so
        // the dialog is shown with the confirm button only.
        cancelButton.setVisible(false)
        confirmButton.text = confirmText
        cancelButton.text = cancelText
        confirmButton.setOnDebouncedClickListener { onConfirm() }
        cancelButton.setOnDebouncedClickListener { onCancel() }
        dialogBinding.txtOptionalDialogMessage.text = message
        // setCancelable(false) stops back presses and outside taps from closing the dialog, so it
        // can only be dismissed through its buttons.
        builder.setCancelable(false)
        return builder.create()
    }

    /**
     * goNext only affects ServerMessageError, where false means the failure is logged and parsed
     * without showing a dialog. actionOtherErrorDialogs runs before the dialog closes whenever
     * confirm is pressed, and it receives the original failure.
     */
    fun handleExceptions(
        failure: Failure,
        goNext: Boolean = true,
        actionOtherErrorDialogs: (Failure) -> Unit = { },
    ) {
        val defaultError =
            "\u062f\u0631\u0633\u0631\u0648\u06cc\u0633 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647"
        // This stays empty unless the failure message parses as a GeneralServerError that has a
        // message.
        var msgError = ""
        when (failure) {
            is Failure.ServerMessageError -> {
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
                val bundle = Bundle()
                bundle.putString("exception", failure.message ?: "")
                mFirebaseAnalytics.logEvent("ServerMessageError", bundle)

                try {
                    // If parsing fails or yields null, the !! throws inside the try. The stack
                    // trace is printed, onServerError is skipped, and msgError keeps its earlier
                    // value.
                    val generalServerError =
                        gson.fromJson(failure.message, GeneralServerError::class.java)
                    msgError = generalServerError?.message ?: defaultError
                    viewModel.onServerError(
                        generalServerError!!
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (goNext) {
                    // If this dialog is already showing, the whole method returns, so no second
                    // dialog is stacked.
                    if (otherErrorDialog != null && otherErrorDialog!!.isShowing) {
                        return
                    }
                    // An empty msgError falls back to defaultError, so the dialog never shows
                    // blank text.
                    val message = if (msgError.length > 0) msgError else defaultError

                    otherErrorDialog = createOptionalDialog(
                        requireActivity(),
                        "\u062e\u0637\u0627",
                        message,
                        getString(R.string.dialog_exit_title),
                        getString(R.string.dialog_exit_button),
                        {
                            actionOtherErrorDialogs(failure)
                            otherErrorDialog!!.dismiss()
                        },
                        { }
                    )
                    otherErrorDialog?.show()
                }
            }

            is Failure.ServerTimeOutError -> {
                // Timeout failures are logged under the same ServerError event name. This happens
                // before the duplicate check, so every timeout is logged even when its dialog is
                // already open.
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
                val bundle = Bundle()
                bundle.putString("exception", failure.exception.message ?: "")
                mFirebaseAnalytics.logEvent("ServerError", bundle)

                if (timeoutDialog != null && timeoutDialog!!.isShowing) {
                    return
                }

                val title = getString(R.string.dialog_server_timeout_title)

                val message = getString(R.string.dialog_server_timeout_message)

                timeoutDialog = createOptionalDialog(
                    requireActivity(),
                    title,
                    message,
                    getString(R.string.dialog_exit_title),
                    getString(R.string.dialog_exit_button),
                    {
                        actionOtherErrorDialogs(failure)
                        timeoutDialog!!.dismiss()
                    },
                    { timeoutDialog!!.dismiss() }
                )
                timeoutDialog?.show()
            }

            is Failure.ServerError -> {
                // Unlike the timeout branch, the duplicate check comes before logging, so a repeat
                // while the dialog is showing is not logged.
                if (serverErrorDialog != null && serverErrorDialog!!.isShowing) {
                    return
                }
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
                val bundle = Bundle()
                bundle.putString("exception", failure.exception.message ?: "")
                mFirebaseAnalytics.logEvent("ServerError", bundle)

                val message = getString(R.string.dialog_server_timeout_message)

                val title = getString(R.string.dialog_server_timeout_title)

                serverErrorDialog = createOptionalDialog(
                    requireActivity(),
                    title,
                    message,
                    getString(R.string.dialog_exit_title),
                    getString(R.string.dialog_exit_button),
                    {
                        actionOtherErrorDialogs(failure)
                        serverErrorDialog!!.dismiss()
                    },
                    { serverErrorDialog!!.dismiss() }
                )
                serverErrorDialog?.show()
            }

            is Failure.SSLPeerUnverifiedError -> {
                // This checks and reuses serverErrorDialog, so an SSL failure is dropped while a
                // server error dialog is open, and the reverse also holds.
                if (serverErrorDialog != null && serverErrorDialog!!.isShowing) {
                    return
                }
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
                val bundle = Bundle()
                bundle.putString("exception", failure.exception.message ?: "")
                mFirebaseAnalytics.logEvent("ServerError", bundle)

                val title = getString(R.string.dialog_ssl_peer_title)

                val message = getString(R.string.dialog_ssl_peer_message)

                serverErrorDialog = createOptionalDialog(
                    requireActivity(),
                    title,
                    message,
                    getString(R.string.dialog_exit_title),
                    getString(R.string.dialog_exit_button),
                    {
                        actionOtherErrorDialogs(failure)
                        serverErrorDialog!!.dismiss()
                    },
                    { serverErrorDialog!!.dismiss() }
                )
                serverErrorDialog?.show()
            }

            is Failure.Forbidden -> {
                try {
                    val msgServerError =
                        gson.fromJson(failure.message, GeneralServerError::class.java)
                    if (msgServerError?.message != null) {
                        msgError = msgServerError.message!!
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Outside the sign-up flow, a sign-in dialog is offered, but only when an auth
                // token is present. Inside sign-up, a confirm dialog shows the parsed server
                // message instead, and that message can be empty.
                if (activity !is SignUpActivity) {
                    if (!isAccessTokenEmpty()) showLoginDialog()
                } else {
                    if (signUpErrorDialog != null && signUpErrorDialog!!.isShowing) {
                        return
                    }

                    signUpErrorDialog = createOptionalDialog(
                        requireActivity(),
                        "\u062e\u0637\u0627",
                        msgError,
                        getString(R.string.dialog_exit_title),
                        getString(R.string.dialog_exit_button),
                        {
                            actionOtherErrorDialogs(failure)
                            signUpErrorDialog!!.dismiss()
                        },
                        { }
                    )
                    signUpErrorDialog?.show()
                }
            }

            is Failure.NetworkConnection -> {
                if (noInternetDialog != null && noInternetDialog!!.isShowing) {
                    return
                }
                // No-connection failures reuse the timeout title and message strings and are not
                // logged to analytics.
                val title = getString(R.string.dialog_server_timeout_title)

                val message = getString(R.string.dialog_server_timeout_message)

                noInternetDialog = createOptionalDialog(
                    requireActivity(),
                    title,
                    message,
                    getString(R.string.dialog_exit_title),
                    getString(R.string.dialog_exit_button),
                    {
                        actionOtherErrorDialogs(failure)
                        noInternetDialog!!.dismiss()
                    },
                    { noInternetDialog!!.dismiss() }
                )
                noInternetDialog?.show()
            }

            else -> {}
        }
    }
}
