/*
 * Hosts the bottom-navigation screen. Tabs are wired to the NavHostFragment's controller, and
 * public methods let child fragments toggle shared views, refresh badges or switch tabs. onCreate
 * sets up navigation and the misc-tab badge, which is driven by the view model's versionState and
 * unreadCount. It then routes the launch intent's notification action by its actionType.
 * onNewIntent repeats that routing for later intents and also handles wallet top-up deep links,
 * passing results through MessageBus or the view model. bottomNavigationView and navController are
 * assigned in onCreate, so methods that use them must not run earlier.
 */
package digital.neobank.features.mainPage

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import digital.neobank.databinding.MainBinding
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.DeviceUtils
import digital.neobank.core.util.Message
import digital.neobank.core.util.MessageBus
import digital.neobank.features.profile.ProfileFragment
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseViewModelActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import digital.neobank.R

/**
 * Views are read through binding, which is cast back to the MainBinding that createBinding
 * inflates.
 */
class MainActivity : BaseViewModelActivity<MainPageViewModel, MainBinding>() {

    private lateinit var navController: NavController
    /**
     * Set to true by onNewIntent. Only setNewIntentReceived resets it, so it stays true until a
     * caller clears it.
     */
    private var newIntentReceived = false
    private lateinit var bottomNavigationView: BottomNavigationView

    override fun createBinding(): MainBinding {
        return MainBinding.inflate(layoutInflater)
    }

    private var liveData: LiveData<*>? = null

    fun setNewIntentReceived(value: Boolean) {
        newIntentReceived = value
    }

    fun isNewIntentReceived(): Boolean {
        return newIntentReceived
    }

    /**
     * Show or hide the bottom navigation.
     */
    fun setBottomNavVisible(visible: Boolean = true) {
        // bottomNavigationView is lateinit, so calling this before onCreate throws
        // UninitializedPropertyAccessException.
        bottomNavigationView.setVisible(visible)
    }

    /**
     * The safe call makes this do nothing when the binding's container is null.
     */
    fun setContainerVisible(visible: Boolean = true) {
        (binding as MainBinding).content.container?.setVisible(visible)
    }

    /** Dims the tabs (and takes their touches) while a tab shows a dialog of its own, e.g. the PIN prompt. */
    fun setOverlayVisible(visible: Boolean) {
        (binding as MainBinding).content.mainOverlay.setVisible(visible)
    }

    /** The main screen's progress while a tab loads. */
    fun showLoading(visible: Boolean) {
        (binding as MainBinding).content.mainProgress.setVisible(visible)
    }

    fun refreshMainState() {
        // Shared by onCreate, onResume and onWalletSynced, so badge data is re-requested on each
        // of these.
        viewModel.refreshBadgeState()
    }

    /** The wallet home's sync is done (WalletHomeFragment): the main screen's badges are refreshed. */
    fun onWalletSynced() = refreshMainState()

    fun selectSpecialsTab() {
        // Setting selectedItemId goes through the listener that setupWithNavController installed,
        // so the controller navigates just as if the tab were tapped.
        bottomNavigationView.selectedItemId = R.id.btn_specials
    }

    // Lets the profile screen react when its tab is selected again
    private fun refreshProfileTab() {
        // The as? cast and the safe calls make this a no-op when the host is missing.
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as? NavHostFragment
        // primaryNavigationFragment is the fragment the NavHostFragment currently shows. If
        // another screen is on top of the profile, nothing is scrolled.
        val current = host?.childFragmentManager?.primaryNavigationFragment
        if (current is ProfileFragment) {
            current.scrollToTop()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the inflated layout has no bottom_navigation view.
        bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_navigation)!!

        viewModel.loadStoriesFlow()
        viewModel.refreshVault()
        try {
            (application as AndroidApplication).registerLockScreenReceiver()
        } catch (e: Exception) {}

        // === Navigation setup ===
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        // The host cast is non-null, so a missing nav host fragment throws here.
        navController = host.findNavController()
        // Menu item ids must match destination ids, which is why btn_misc serves as both a menu id
        // and a destination id below.
        bottomNavigationView.setupWithNavController(navController)

        // === Badge creation (colors + offsets) ===
        val badge = bottomNavigationView.getOrCreateBadge(R.id.btn_misc)
        badge.backgroundColor = ContextCompat.getColor(this, R.color.firozi)
        badge.badgeGravity = BadgeDrawable.TOP_START
        // BadgeDrawable offsets are in pixels, not dp.
        badge.horizontalOffset = 5
        badge.verticalOffset = 5


        // refreshMainState already calls refreshBadgeState, so the count is requested twice here.
        refreshMainState()
        viewModel.refreshBadgeState()

        // Badge is hidden only when there is no version code and the count is zero
        viewModel.versionState.observe(this, FunctionObserver {
            // Reads both values from the view model instead of the emitted value, so it applies
            // the same rule as the unreadCount observer. Code null with count 0 hides the badge,
            // code null with count 3 shows it, and a null count (not yet set) shows it.
            badge.isVisible = !(viewModel.versionState.value?.code == null && viewModel.unreadCount.value == 0)
        })
        // Whichever observer fires last sets the visibility, and both give the same answer for the
        // same state. For example, count 0 with a version code shows the badge, and count 0
        // without one hides it.
        viewModel.unreadCount.observe(this, FunctionObserver { count ->
            badge.isVisible = if (count == 0) (viewModel.versionState.value?.code != null) else true
        })
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.btn_misc) {
                // This listener only hides the bar. Leaving the misc destination does not show it
                // again, so other code must call setBottomNavVisible(true).
                setBottomNavVisible(false)
            }
        }

        // === Re-selecting the misc tab refreshes the profile screen ===
        bottomNavigationView.setOnNavigationItemReselectedListener { item ->
            if (item.itemId == R.id.btn_misc) {
                // The reselect listener fires only when the already selected item is tapped again.
                refreshProfileTab()
            }
        }

        // === Unread notifications count ===
        viewModel.profileLiveData.observe(this) { list ->
            viewModel.setUnreadNotificationsCount(list!!.filter { it.isRead == false }.size)
        }


        // === Notification pending intent handling ===
        val actionData = handleNotificationIntent()
        // A null result means no notification action. Types not listed in the when block fall
        // through with no effect. The same table is repeated in onNewIntent, so change both
        // together.
        if (actionData != null) {
            when (actionData.actionType) {
                "loan-history" -> {
                    safeNavigate(R.id.navigationVaminoAlbum)
                }
                "vamino-settlement" -> {
                    safeNavigate(R.id.navigationVaminoAlbum)
                }
                "verify-email" -> {
                    (binding as MainBinding).bottomNavigation.selectedItemId = R.id.btn_misc
                    // The extra is removed from the activity's launch intent, so later reads of
                    // that intent no longer see the route.
                    intent.removeExtra("EXTRA_MAIN_ROUTE")
                }
                "story" -> viewModel.loadInfo()
                "term_deposit" -> {
                    safeNavigate(R.id.navigationWallet)
                }
                "guarantee-requests" -> {
                    val app = application as AndroidApplication
                    // The == true check treats a null pendingUnlock like false, and in that case
                    // the action is dropped without navigating.
                    if (app.pendingUnlock == true) {
                        val args = Bundle().apply {
                            putString("showGuaranteeRequests", "yes")
                        }
                        // The destination receives the string "yes" under showGuaranteeRequests.
                        safeNavigate(R.navigation.nav_graph, R.id.navigationVaminoAlbum, args)
                    }
                }
                "broker-main" -> {
                    safeNavigate(R.id.navigationWallet)
                }
                "acc-topup" -> {
                    // This type and mobile-topup only set view model flags and do not navigate
                    // here.
                    viewModel.isLoading = true
                }
                "mobile-topup" -> {
                    viewModel.pointsFlag = true
                }
                "loans-main" -> {
                    safeNavigate(R.id.navigationVaminoAlbum)
                }
                "loan-product" -> {
                    (binding as MainBinding).bottomNavigation.selectedItemId = R.id.btn_specials
                    intent.removeExtra("EXTRA_MAIN_ROUTE")
                }
            }
        }

    }

    private fun handleNotificationDeepLink(intent: Intent?) {
        intent?.data?.let { data ->
            if (data.toString().startsWith("bankino://txn-report-charge-wallet-topup")) {
                setBottomNavVisible(false)
                // Posts message type 1 with the success flag to MessageBus, after hiding the bar.
                MessageBus.dispatch(
                    Message(
                        1,
                        intent?.data?.getBooleanQueryParameter("success", false) ?: false
                    )
                )
            }
        }

        intent?.data?.let { data ->
            if (data.toString().startsWith("bankino://charge-wallet-topup")) {
                // Dispatchers.Main queues this coroutine instead of running it at once, so
                // setSubscription below runs before onBackPressed.
                CoroutineScope(Dispatchers.Main).launch {
                    onBackPressed()
                }
                viewModel.setSubscription(intent?.data?.getBooleanQueryParameter("success", false) ?: false)
            }
        }
    }

    /**
     * Any exception from sendDeepLinkIntent is caught and discarded, so callers in the when blocks
     * carry on.
     */
    private fun safeNavigate(destinationId: Int) {
        try {
            sendDeepLinkIntent(R.navigation.nav_graph, destinationId, null, null)
        } catch (e: Exception) {
        }
    }

    /**
     * Variant that takes an explicit graph id and arguments, used by the guarantee-requests route.
     */
    private fun safeNavigate(graphId: Int, destinationId: Int, args: Bundle?) {
        try {
            sendDeepLinkIntent(graphId, destinationId, args, null)
        } catch (e: Exception) {
        }
    }

    /**
     * No setIntent call is made here, so the activity's intent property keeps the launching
     * intent. The code below uses the new intent parameter instead.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Deep links are processed before the action routing, so one intent may trigger both.
        handleNotificationDeepLink(intent)

        // Mark that we have a new intent
        newIntentReceived = true

        // Handle the intent based on its content
        val action = handleNotificationIntent(intent)
        // Same action table as in onCreate, applied to the new intent.
        if (action != null) {
            when (action.actionType) {
                "loan-history" -> {
                    safeNavigate(R.id.navigationVaminoAlbum)
                }

                "vamino-settlement" -> {
                    safeNavigate(R.id.navigationVaminoAlbum)
                }

                "verify-email" -> {
                    (binding as MainBinding).bottomNavigation.selectedItemId = R.id.btn_misc
                    // This removes the extra from the new intent parameter, not from the
                    // activity's stored intent.
                    intent.removeExtra("EXTRA_MAIN_ROUTE")
                }

                "story" -> viewModel.loadInfo()

                "term_deposit" -> {
                    safeNavigate(R.id.navigationWallet)
                }

                "guarantee-requests" -> {
                    val app = application as AndroidApplication
                    if (app.pendingUnlock == true) {
                        val args = Bundle().apply {
                            putString("showGuaranteeRequests", "yes")
                        }
                        safeNavigate(R.navigation.nav_graph, R.id.navigationVaminoAlbum, args)
                    }
                }

                "broker-main" -> {
                    safeNavigate(R.id.navigationWallet)
                }

                "acc-topup" -> {
                    viewModel.isLoading = true
                }

                "mobile-topup" -> {
                    viewModel.pointsFlag = true
                }

                "loans-main" -> {
                    safeNavigate(R.id.navigationVaminoAlbum)
                }

                "loan-product" -> {
                    (binding as MainBinding).bottomNavigation.selectedItemId = R.id.btn_specials
                    intent.removeExtra("EXTRA_MAIN_ROUTE")
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Registers the token with the device's Android ID on every resume, not just once.
        viewModel.registerToken(DeviceUtils.getAndroidId(this@MainActivity))
        refreshMainState()
        // Called last, after the token registration and badge refresh have been requested.
        markReady()
    }

    /**
     * Forgets the notification that opened the screen (the intent's deep link and its id), so the
     * profile tab does not handle the same action on its next resume.
     */
    fun clearNotificationAction() {
        // This acts on the activity's intent property, which onNewIntent does not replace.
        intent.data = null
        intent.removeExtra("NOTIFICATION_ID_EXTRA")
    }

    /** Hides the system bars while a tab shows full screen, and shows them again after. */
    fun setFullScreen(fullScreen: Boolean) {
        // The controller acts on the activity's window through its decor view.
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (fullScreen) controller.hide(WindowInsetsCompat.Type.systemBars())
        else controller.show(WindowInsetsCompat.Type.systemBars())
    }
}
