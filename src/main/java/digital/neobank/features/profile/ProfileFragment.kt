/*
 * Shows the profile screen as a list of grouped rows built from a (profile, points, count) triple,
 * and sends each row's click to navigation, a dialog or a view-model call. onCreate builds the
 * adapter and starts loading. onViewCreated attaches the adapter, the click handlers and the
 * notification, bottom-bar and logout observers. onResume subscribes to profile data again and
 * handles an email-verification action that MainActivity passes in. When the view model emits a
 * logout result, tokens, keys, notifications and the database are cleared, and the task is closed.
 */
package digital.neobank.features.profile

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.DialogThemeBinding
import app.ui.binding.ScrollRecyclerBinding3
import digital.neobank.core.components.showcase.ShowcaseHelper
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BaseNotificationAction
import digital.neobank.core.util.MainNotificationModel
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.points.UserPointResponse
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import digital.neobank.R

class ProfileFragment : BaseFragment<ProfileViewModel, ScrollRecyclerBinding3>() {

    override fun inflateBinding(): ScrollRecyclerBinding3 = ScrollRecyclerBinding3.inflate(layoutInflater)

    /**
     * Both start at 0 and reach the toolbar through getLeftIconRes and getRightIconRes; no code
     * here assigns them another value.
     */
    private var titleResId: Int = 0
    private var iconResId: Int = 0

    /**
     * Created in onCreate rather than onViewCreated, so the same adapter instance is reattached to
     * each new RecyclerView after the view is recreated. It is nullable because it is unset until
     * onCreate runs.
     */
    private var adapter: ProfileGroupAdapter? = null
    /**
     * Mirrors the view model's loadingState: refreshProfile resets it to false, then
     * updateBusyFlag copies every later emission into it.
     */
    var busy = false

    override fun getLeftIconRes(): Int = titleResId
    override fun getRightIconRes(): Int = iconResId

    /**
     * Called from the refresh-cards click just before navigating away. Every value closeAppEvent
     * emits is passed to onActivityFinishRequested, which finishes the activity for any non-null
     * value. Each call adds another observer.
     */
    fun observeWalletState() {
        viewModel.closeAppEvent().observe(viewLifecycleOwner) { onActivityFinishRequested(it) }
    }

    /**
     * The left toolbar action is treated as back navigation. If the fragment is detached, activity
     * is null and nothing happens.
     */
    override fun handleLeftClick() {
        val activity = activity
        activity?.onBackPressed()
    }

    /**
     * Relies on the binding root being the NestedScrollView and scrolls it smoothly back to the
     * origin.
     */
    fun scrollToTop() {
        val view: NestedScrollView? = binding.root
        view?.smoothScrollTo(0, 0)
    }

    /**
     * Acts only when the session-expired flag is already set. It sets the flag to true and asks
     * the view model to refresh the session. onResume calls it as its last step.
     */
    private fun refreshSessionIfNeeded() {
        if (viewModel.isSessionExpiredFlag()) {
            viewModel.setSessionExpiredFlag(true)
            viewModel.refreshSession()
        }
    }

    /**
     * Runs once per fragment instance, before any view exists. Passing forceReload false lets
     * loadProfileData return early when the view model already holds a complete triple.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ProfileGroupAdapter()
        loadProfileData(false)
        viewModel.loadInitialData()
    }

    /**
     * Runs on every return to the screen. The notification branch runs only when MainActivity
     * reports a new intent, and the flag is cleared at once so the same intent is not handled on
     * the next resume. Every cast here assumes MainActivity, a BaseActivity, hosts this fragment.
     */
    override fun onResume() {
        super.onResume()
        refreshProfile()
        observeProfileState()
        val action = getNotificationAction()
        if (action != null && (activity as MainActivity).isNewIntentReceived()) {
            if (action.token != null) {
                viewModel.sendVerifyEmail(
                    VerifyEmailRequestDto(action.token),
                    atOnceCall = true
                )
            }
            (activity as MainActivity).setNewIntentReceived(false)
            viewModel.emailVerifiedResult().observe(viewLifecycleOwner, Observer { onLogoutRequested(it) })
        }
        (activity as BaseActivity).liveEvent.removeObservers(viewLifecycleOwner)
        (activity as BaseActivity).liveEvent
            .observe(viewLifecycleOwner, Observer { onEmailVerifyConfirmed(action) })
        // Removing observers before observing, as is also done for liveEvent just above, keeps one
        // observer on each stream however many times onResume runs. Without it, each resume would
        // add another observer, and onEmailVerifyConfirmed or onEmailVerifyConfirmedInternal would
        // run once per observer. Both lambdas capture the action read at the start of this resume.
        viewModel.emailVerificationRequired().removeObservers(viewLifecycleOwner)
        viewModel.emailVerificationRequired()
            .observe(viewLifecycleOwner, Observer { onEmailVerifyConfirmedInternal(action, it) })
        refreshSessionIfNeeded()
    }

    /**
     * Everything here is tied to viewLifecycleOwner, so the observers end when the view is
     * destroyed. The adapter reattached here is the one kept from onCreate.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.profile_title), backgroundColor = R.color.profile_toolbar_title)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.overScrollMode = 2
        // refreshProfile also runs from onResume, and each call adds a loadingState observer that
        // updates busy.
        refreshProfile()
        viewModel.notifications().observe(viewLifecycleOwner) { onNotificationsChanged(it) }
        viewModel.bottomBarVisibility().observe(viewLifecycleOwner) { onBottomBarVisibilityChangedInternal(it) }

        // Each callback handles one kind of row. Theme, sign-out and account deletion open
        // confirmation dialogs; the rest navigate or call the view model directly.
        adapter?.setOnClickListener(object : ActionsBinding {
            override fun onThemeClick() { showThemeDialog() }
            override fun onUserInfoClick() {
                val navController = findNavController()
                navController.navigate(R.id.userInfoFragment)
            }
            override fun onPointsClick() { navigator.openPointingSystem() }
            override fun onEditProfileClick() { findNavController().navigateSafely(R.id.editProfileFragment) }
            override fun onSignOutClick() { showSignOutDialog() }
            override fun onVersionClick() { viewModel.checkVersion() }
            override fun onNotificationsClick() { navigator.openNotificationSettings() }
            override fun onAuthenticationServicesClick() {
                findNavController().navigateSafely(R.id.authenticationServicesFragment)
            }
            // The closeAppEvent observer is added before the data update screen opens, so any
            // later emission can finish the hosting activity.
            override fun onRefreshCardsClick() { observeWalletState(); navigator.openAppDataUpdate() }
            // Bottom navigation is hidden before the intro opens, as it also is for the
            // verification guide. requireActivity throws if the fragment is detached, and the cast
            // needs MainActivity as host.
            override fun onProfileIntroClick() {
                val activity = requireActivity() as MainActivity
                activity.setBottomNavVisible(false)
                navigator.openIntro()
            }
            override fun onDeleteAccountClick() { showDeleteAccountDialog() }
            override fun onVerificationGuideClick() {
                val activity = requireActivity() as MainActivity
                activity.setBottomNavVisible(false)
                findNavController().navigate(R.id.verificationGuideFragment)
            }
            override fun onTokenInfoClick() { navigator.openDigitalSignature("") }
        })

        // Any logoutResult emission, whatever its value, runs the full local cleanup in
        // onExpiryActionTriggered. The root view is passed along so notifications can be cancelled
        // through its context.
        viewModel.logoutResult().observe(viewLifecycleOwner) { onExpiryActionTriggered(view) }

        observeProfileUpdates()
    }

    /**
     * Each profileNavigationEvent emission opens profileEventFragment through navigateSafely; the
     * emitted value itself is ignored.
     */
    private fun observeProfileUpdates() {
        viewModel.profileNavigationEvent().observe(viewLifecycleOwner) {
            findNavController().navigateSafely(R.id.profileEventFragment)
        }
    }

    /**
     * Clears busy and the view model's pending state before subscribing to loadingState.
     * resetPendingState itself calls clearPendingState on the view model.
     */
    private fun refreshProfile() {
        busy = false
        resetPendingState()

        viewModel.clearPendingState()

        viewModel.loadingState.observe(viewLifecycleOwner) { updateBusyFlag(it) }
    }

    private fun updateBusyFlag(isLoading: Boolean) {
        busy = isLoading
    }

    /**
     * Subscribed from onResume, so the row list is rebuilt from the latest triple each time
     * profileData emits.
     */
    private fun observeProfileState() {
        viewModel.profileData().observe(viewLifecycleOwner) { bindProfileItems(it) }
    }

    /**
     * Builds seven sections from the triple: first is the user profile, second the points
     * response, and third a count shown as a badge on the refresh-cards row. Each inner list is
     * one section for the adapter. The row values identify rows and do not give their order. For
     * example, the authentication section uses 23 and comes before the version section, which uses
     * 14.
     */
    private fun bindProfileItems(userProfile: Triple<UserProfileDto?, UserPointResponse?, Int?>) {
        // Reads the view model's current value rather than the parameter, and marks the profile
        // loaded only when all three parts are non-null. A partial triple still renders, with
        // empty text and zero points where parts are missing.
        if (hasCompleteProfileData(viewModel.profileData().value)) viewModel.setProfileLoaded(true)

        // Missing names become empty strings, and a trailing space is always appended. With only a
        // first name, the result is that name followed by two spaces, which is also what the first
        // row shows.
        viewModel.setUserFullName("${userProfile.first?.firstName ?: ""} ${userProfile.first?.lastName ?: ""} ")
        val profileItemsList = mutableListOf<List<ProfileAdapterState>>()

        // The points row falls back to 0 when the points response is null, which gives 0 followed
        // by the points label. A missing phone number leaves only the trailing space.
        val section1 = listOf(
            ProfileAdapterState(
                row = 1,
                infoTitle = "${userProfile.first?.firstName ?: ""} ${userProfile.first?.lastName ?: ""} ",
                infoImage = R.drawable.ic_user,
                info = "${userProfile.first?.phoneNumber ?: ""} ",
                visibleDashLine = true,
                onClick = ProfileSealedOption.UserInfo
            ),
            ProfileAdapterState(
                row = 2,
                infoTitle = getString(R.string.profile_edit),
                infoImage = R.drawable.ic_edit_profile,
                info = getString(R.string.profile_phone),
                visibleDashLine = true,
                onClick = ProfileSealedOption.EditProfile
            ),
            ProfileAdapterState(
                row = 3,
                infoTitle = "${userProfile.second?.point ?: 0L} ${getString(R.string.points)}",
                infoImage = R.drawable.ic_points,
                onClick = ProfileSealedOption.Points
            )
        )
        // Sections are added in display order; the adapter receives this outer list unchanged.
        profileItemsList.add(section1)

        val section12 = listOf(
            ProfileAdapterState(
                row = 23,
                infoTitle = getString(R.string.authentication_services),
                infoImage = R.drawable.ic_authentication_services,
                info = getString(R.string.authentication_services_description),
                onClick = ProfileSealedOption.AuthenticationServices
            )
        )
        profileItemsList.add(section12)

        val section13 = listOf(
            ProfileAdapterState(
                row = 24,
                infoTitle = getString(R.string.verification_guide),
                infoImage = R.drawable.ic_verification_guide,
                info = getString(R.string.verification_guide_description),
                onClick = ProfileSealedOption.VerificationGuide
            )
        )
        profileItemsList.add(section13)

        val section2 = listOf(
            ProfileAdapterState(
                row = 17,
                infoTitle = getString(R.string.notifications),
                infoImage = R.drawable.ic_notifications,
                onClick = ProfileSealedOption.Notifications
            )
        )
        profileItemsList.add(section2)

        // The version row shows versionName from checkVersionResult when a result exists, and
        // otherwise a fixed fallback version string. The update icon is used only when that result
        // has a non-null code.
        val section3 = listOf(
            ProfileAdapterState(
                row = 14,
                infoTitle = getString(R.string.app_version),
                info = viewModel.checkVersionResult().value?.let {
                    // versionName must be non-null whenever a version result exists, because it is
                    // asserted with !! here.
                    getString(R.string.app_version_value, it.versionName!!)
                } ?: getString(R.string.app_version_value, "2.1.145-myket"),
                infoImage = if (viewModel.checkVersionResult().value?.code != null)
                    R.drawable.ic_version_update else R.drawable.ic_version,
                visibleDashLine = true,
                onClick = ProfileSealedOption.Version
            ),
            ProfileAdapterState(
                row = 15,
                infoTitle = getString(R.string.theme),
                infoImage = R.drawable.ic_theme,
                info = getThemeLabel(),
                onClick = ProfileSealedOption.Theme
            )
        )
        profileItemsList.add(section3)

        // A non-zero third value switches the icon to its badge form and turns on the notify
        // count. For example, third = 3 gives the badge icon, isNotify true and notifyCount 3. A
        // null third counts as 0, which gives the plain icon and no notify flag.
        val section4 = listOf(
            ProfileAdapterState(
                row = 16,
                infoTitle = getString(R.string.refresh_cards),
                infoImage = if ((userProfile.third ?: 0) != 0) R.drawable.ic_refresh_cards_badge else R.drawable.ic_refresh_cards,
                visibleDashLine = true,
                isNotify = (userProfile.third ?: 0) != 0,
                notifyCount = userProfile.third ?: 0,
                onClick = ProfileSealedOption.RefreshCards
            ),
            ProfileAdapterState(
                row = 18,
                infoTitle = getString(R.string.profile_intro),
                infoImage = R.drawable.ic_profile_intro,
                visibleDashLine = true,
                onClick = ProfileSealedOption.ProfileIntro
            ),
            ProfileAdapterState(
                row = 19,
                infoTitle = getString(R.string.token_info),
                infoImage = R.drawable.ic_token_info,
                onClick = ProfileSealedOption.TokenInfo
            )
        )
        profileItemsList.add(section4)

        val section7 = listOf(
            ProfileAdapterState(
                row = 20,
                infoTitle = getString(R.string.sign_out),
                infoImage = R.drawable.ic_sign_out,
                visibleDashLine = true,
                onClick = ProfileSealedOption.SignOut
            ),
            ProfileAdapterState(
                row = 21,
                infoTitle = getString(R.string.delete_account),
                infoImage = R.drawable.ic_delete_account,
                info = getString(R.string.delete_account_description),
                textColor = R.color.delete_account_title,
                onClick = ProfileSealedOption.DeleteAccount
            )
        )
        profileItemsList.add(section7)

        // Every emission replaces the whole nested list. The spacer is made visible after the
        // submit and nothing here hides it again.
        adapter?.submitList(profileItemsList)
        binding.spacer.setVisible(true)
    }

    /**
     * Shows a theme picker that can't be cancelled, with the option matching the current AppCompat
     * night mode checked. selectedMode starts at that mode and follows whichever option is
     * checked. It is applied only on confirm, so cancel leaves the theme unchanged.
     */
    private fun showThemeDialog() {
        // dialog is assigned after create() and before show(), while the click listeners only read
        // it later. By the time a button can be pressed, the !! dismiss calls find a value.
        var dialog: AlertDialog? = null
        val context: Context = requireActivity()
        val currentMode = getThemeModeSetting()
        val title = getString(R.string.confirm)
        val cancelText = context.getString(R.string.cancel)
        val confirmColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(context, R.style.DialogTheme)
        val dialogBinding = DialogThemeBinding.inflate(LayoutInflater.from(context))
        builder.setView(dialogBinding.root)
        var selectedMode = currentMode
        when (currentMode) {
            AppThemeMode.NIGHT -> dialogBinding.rbNight.isChecked = true
            AppThemeMode.DAY -> dialogBinding.rbDay.isChecked = true
            AppThemeMode.OS -> dialogBinding.rbSystem.isChecked = true
        }
        // Each listener unchecks the other two itself, so exactly one mode stays selected.
        // Unchecking a button fires that button's listener with isChecked false, and the guard
        // ignores that call.
        dialogBinding.rbSystem.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectedMode = AppThemeMode.OS
                dialogBinding.rbNight.isChecked = false
                dialogBinding.rbDay.isChecked = false
            }
        }
        dialogBinding.rbNight.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectedMode = AppThemeMode.NIGHT
                dialogBinding.rbSystem.isChecked = false
                dialogBinding.rbDay.isChecked = false
            }
        }
        dialogBinding.rbDay.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectedMode = AppThemeMode.DAY
                dialogBinding.rbSystem.isChecked = false
                dialogBinding.rbNight.isChecked = false
            }
        }
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, 1)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, confirmColor))
        dialogBinding.btnOptionalDialogConfirm.text = title
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            applyThemeMode(selectedMode)
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { dialog!!.dismiss() }
        builder.setCancelable(false)
        val alertDialog = builder.create()
        dialog = alertDialog
        alertDialog.show()
    }

    /**
     * Confirm asks the view model to sign out, then sets the application's current user to null,
     * then dismisses. Cancel only dismisses. The dialog can't be cancelled, so one of the two
     * buttons must be pressed.
     */
    private fun showSignOutDialog() {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.sign_out_title)
        val message = getString(R.string.sign_out_message)
        val iconRes = R.drawable.ic_sign_out_dialog
        val confirmText = getString(R.string.sign_out)
        val cancelText = activity.getString(R.string.cancel)
        val confirmColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(activity, R.style.DialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, 1)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        // Generated drawable resource IDs are non-zero, so with the fixed icon above this branch
        // always shows the image.
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            viewModel.signOut()
            (this.activity?.application as AndroidApplication).setCurrentUser(null)
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { dialog!!.dismiss() }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val alertDialog = builder.create()
        dialog = alertDialog
        alertDialog.show()
    }

    /**
     * Uses the same layout and flow as the sign-out dialog. Confirm calls viewModel.deleteAccount
     * and dismisses; no local data is cleared in this method.
     */
    private fun showDeleteAccountDialog() {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.delete_account)
        val message = getString(R.string.delete_account_message)
        val iconRes = R.drawable.ic_delete_account_dialog
        val confirmText = getString(R.string.confirm)
        val cancelText = activity.getString(R.string.cancel)
        val confirmColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(activity, R.style.DialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, 1)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            viewModel.deleteAccount()
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { dialog!!.dismiss() }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val alertDialog = builder.create()
        dialog = alertDialog
        alertDialog.show()
    }

    /**
     * Maps the process-wide AppCompat default night mode to AppThemeMode. Any value other than NO
     * or YES, including follow-system and unspecified, counts as OS.
     */
    private fun getThemeModeSetting(): AppThemeMode {
        return when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_NO -> AppThemeMode.DAY
            AppCompatDelegate.MODE_NIGHT_YES -> AppThemeMode.NIGHT
            else -> AppThemeMode.OS
        }
    }

    /**
     * Uses the same mapping as getThemeModeSetting, so the label on the theme row matches the
     * option checked when the dialog opens.
     */
    private fun getThemeLabel(): String {
        return when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_NO -> getString(R.string.theme_day)
            AppCompatDelegate.MODE_NIGHT_YES -> getString(R.string.theme_night)
            else -> getString(R.string.theme_system)
        }
    }

    /**
     * The choice is saved through the view model before AppCompatDelegate applies it.
     * setDefaultNightMode can recreate running AppCompat activities, and saving first means the
     * stored mode is already written when that happens.
     */
    private fun applyThemeMode(mode: AppThemeMode) {
        viewModel.saveThemeMode(mode)
        when (mode) {
            AppThemeMode.NIGHT -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            AppThemeMode.DAY -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            AppThemeMode.OS -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    /**
     * True only when all three parts are non-null. A null triple gives false through the safe call
     * on first, and the later checks are not reached.
     */
    private fun hasCompleteProfileData(userProfile: Triple<*, *, *>?): Boolean {
        return userProfile?.first != null &&
                userProfile.second != null &&
                userProfile.third != null
    }

    /**
     * True as soon as any one of the view model's pending-update checks reports true; the checks
     * after it are not evaluated.
     */
    private fun hasPendingChanges(): Boolean {
        return viewModel.hasPendingProfileUpdate() ||
                viewModel.hasPendingEmailUpdate() ||
                viewModel.hasPendingPhoneUpdate() ||
                viewModel.hasPendingAddressUpdate() ||
                viewModel.hasPendingPasswordUpdate() ||
                viewModel.hasPendingCardUpdate()
    }

    private fun resetPendingState() {
        viewModel.clearPendingState()
    }

    /**
     * With a complete cached triple and no forced reload, it marks the data loaded and returns
     * without reloading. Otherwise it marks the data unloaded and starts cards, profile and
     * session loading. onCreate calls it with false, and onEmailVerifyConfirmed calls it with
     * true.
     */
    private fun loadProfileData(forceReload: Boolean) {
        if (hasCompleteProfileData(viewModel.profileData().value) && !forceReload) {
            viewModel.setProfileLoaded(true)
            return
        }
        viewModel.setProfileLoaded(false)
        // launch on Dispatchers.Main schedules its body instead of running it inline, so on the
        // main thread loadProfile and refreshSession below are called first. awaitAll then waits
        // for both async blocks and rethrows the first failure.
        lifecycleScope.launch(Dispatchers.Main) {
            awaitAll(
                async {
                    viewModel.setRefreshing(true)
                    viewModel.loadCards()
                },
                async {
                    viewModel.setSessionExpiredFlag(true)
                }
            )
        }
        viewModel.loadProfile()
        viewModel.refreshSession()
    }

    /**
     * Cancels every notification the app has posted. Any exception, including one from the cast,
     * is caught and dropped so clearSessionData carries on with the remaining steps.
     */
    private fun cancelNotifications(view: View) {
        try {
            (view.context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .cancelAll()
        } catch (_: Exception) {
        }
    }

    /**
     * Wipes local session state in a fixed order: notifications first, then the key CipherUtils
     * holds under that alias, then tokens, user info and accounts. Next the biometric, PIN, intro
     * and terms flags are set to false and the last login time to 0. The database is cleared last.
     */
    private fun clearSessionData(view: View) {
        cancelNotifications(view)
        CipherUtils.deleteKey("PrivateKey")
        viewModel.clearAccessToken()
        viewModel.clearRefreshToken()
        viewModel.clearUserInfo()
        viewModel.clearAccounts()
        viewModel.setBiometricEnabled(false)
        viewModel.setPinCreated(false)
        viewModel.setIntroShown(false)
        viewModel.setTermsAccepted(false)
        viewModel.setLastLoginTime(0L)
        viewModel.clearDatabase()
    }

    /**
     * Shows an information dialog. The cancel button is hidden and confirm only dismisses, so
     * nothing else happens. Because the dialog can't be cancelled, confirm is the only way to
     * close it.
     */
    private fun showLogoutDialog() {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.logout_title)
        val message = getString(R.string.logout_message)
        val iconRes = R.drawable.ic_logout
        val confirmText = getString(R.string.logout_confirm)
        val cancelText = activity.getString(R.string.cancel)
        val confirmColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(activity, R.style.DialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, 1)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { dialog!!.dismiss() }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { dialog!!.dismiss() }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val alertDialog = builder.create()
        dialog = alertDialog
        alertDialog.show()
    }

    /**
     * With an action that has a token, the token is sent for verification. In every case the profile is
     * force-reloaded and the activity's stored action is cleared.
     */
    private fun onEmailVerifyConfirmed(action: BaseNotificationAction?) {
        if (action != null && action.token != null) {
            viewModel.sendVerifyEmail(VerifyEmailRequestDto(action.token))
        }
        loadProfileData(true)
        (activity as MainActivity).clearNotificationAction()
    }

    /**
     * Receives the value from emailVerificationRequired. True with an action shows the logout
     * dialog. True without an action opens the email verification screen. False or null does
     * nothing.
     */
    private fun onEmailVerifyConfirmedInternal(
        action: BaseNotificationAction?,
        atOnceCall: Boolean?
    ) {
        if (atOnceCall == true) {
            if (action != null) {
                showLogoutDialog()
                return
            }
            findNavController().navigate(R.id.emailVerificationFragment)
        }
    }

    /**
     * The flag is inverted for the bottom bar: true hides bottom navigation and turns on full
     * screen, and false shows it and turns full screen off.
     */
    private fun onBottomBarVisibilityChangedInternal(isVisible: Boolean) {
        (activity as MainActivity).setBottomNavVisible(!isVisible)
        val activity = activity as MainActivity
        activity.setFullScreen(isVisible)
    }

    /**
     * Finishes the hosting activity for any non-null value, false included; only null is ignored.
     */
    private fun onActivityFinishRequested(isVisible: Boolean?) {
        isVisible?.let {
            activity?.finish()
        }
    }

    /**
     * Resets the showcase state, clears session data, then clears cached data and notifications
     * and marks the user logged out. The logout screen opens next, and finishAffinity then closes
     * this activity and the ones below it in the task.
     */
    private fun onExpiryActionTriggered(view: View) {
        ShowcaseHelper.reset(requireContext())
        clearSessionData(view)
        viewModel.clearCachedData()
        viewModel.clearNotifications()
        viewModel.setLoggedIn(false)
        navigator.openLogoutWithClearCache(requireActivity())
        activity?.finishAffinity()
    }

    /**
     * Only an explicit true shows the logout dialog; false and null are ignored.
     */
    private fun onLogoutRequested(accessToken: Boolean?) {
        if (accessToken == true) {
            showLogoutDialog()
        }
    }

    /**
     * The list is reversed before filtering. With 130 notifications, reversed indices 100 to 129
     * are the first 30 in the original order, and their ids are sent. With 100 or fewer, an empty
     * list is sent. Null ids are sent as empty strings.
     */
    private fun onNotificationsChanged(notifications: List<MainNotificationModel>?) {
        notifications?.let {
            // Only entries past the first 100 are sent for deletion
            viewModel.deleteNotifications(
                it.reversed()
                    .filterIndexed { index, _ -> index >= 100 }
                    .map { notification -> notification.id.orEmpty() }
            )
        }
    }
}
