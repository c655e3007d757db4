/*
 * Runs the sign-in screen: password login, biometric login from stored encrypted credentials, and
 * error and follow-up dialogs, with environment and test-account pickers when the environment
 * override is on. A password tap goes through onSignInRequested to viewModel.signInWithCredentials
 * at once when a public key is loaded; otherwise it sets a pending flag, calls fetchConfig, and
 * onPublicKeyReady finishes the job when publicKeyLiveData emits. A biometric login goes from
 * startBiometricLogin through the prompt to decryptStoredCredentials on an IO thread, then back to
 * onCipherReady on the UI thread, which signs in with the decrypted values. A successful response
 * goes from signUpResponseLiveData to onLoginSuccess, waits for a trusted-device status, and
 * handleSignInResponse then picks the next screen or dialog. The two pending flags, the decrypted
 * nationalCode and password, and the current biometricPrompt are the state these paths share
 * between callbacks.
 */
package digital.neobank.features.register

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.security.keystore.KeyNotYetValidException
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.UserNotAuthenticatedException
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import digital.neobank.R
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.databinding.DialogOptionalRadioBinding
import digital.neobank.databinding.DialogOptionalRadioSearchBinding
import digital.neobank.databinding.FragmentSignInBinding

import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setFilterWithMaxLength
import digital.neobank.core.extentions.queryTelephonyInfo
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.logBiometricStatus
import digital.neobank.core.extentions.isBiometricAvailable
import digital.neobank.core.extentions.toEnglishDigits
import digital.neobank.core.extentions.setOnClickListener as setAllOnClickListener
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.applyPasswordStyle
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.onTextChange
import digital.neobank.core.util.ApiEnvironmentStore
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.AccountList
import digital.neobank.core.util.DeviceUtils
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.KeepStateRadio
import digital.neobank.platform.custom_views.KeepStateRadioAdapter
import digital.neobank.platform.custom_views.RadioListAdapter

import io.sentry.Sentry

import java.io.File
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.PublicKey
import java.security.UnrecoverableKeyException
import java.security.spec.MGF1ParameterSpec
import java.util.Locale
import java.util.concurrent.Executor

import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * All navigation and sign-in requests go through viewModel and navigator, and observers are tied
 * to viewLifecycleOwner, so they stop when the view is destroyed, even though the fragment
 * instance may survive.
 */
class SignInFragment : BaseFragment<RegisterViewModel, FragmentSignInBinding>() {

    private val headerIconRes = R.drawable.ic_sign_in_header
    /**
     * Never reassigned in this class, so getRightIconRes returns 0 every time.
     */
    private var actionIconRes = 0

    /**
     * Written by decryptStoredCredentials on an IO coroutine thread and read by onCipherReady
     * after the hop to the UI thread; they keep the last decrypted values until the next biometric
     * login overwrites them.
     */
    var nationalCode: String = ""
    var password: String = ""

    /**
     * Set when sign-in is tapped before a public key is loaded; onPublicKeyReady consumes it and
     * sends the password login, and completeSignIn clears it after a successful login.
     */
    private var needsPasswordLogin = false
    /**
     * Set by the biometric buttons when no public key is loaded and cleared by onPublicKeyReady;
     * whether that method starts a prompt depends on viewModel.hasRequestId(), not on this flag.
     */
    private var needsBiometricLogin = false

    /**
     * Reassigned to the main executor just before each BiometricPrompt is built, so every prompt
     * callback runs on the main thread.
     */
    private lateinit var executor: Executor
    /**
     * Null until the first prompt is built; each biometric start replaces it with a new prompt,
     * and onPause cancels whichever one is current.
     */
    private var biometricPrompt: BiometricPrompt? = null
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    override fun getLeftIconRes(): Int = headerIconRes

    override fun getRightIconRes(): Int = actionIconRes

    override fun inflateBinding(): FragmentSignInBinding = FragmentSignInBinding.inflate(layoutInflater)

    /**
     * Undoes the FLAG_SECURE set in onViewCreated, because the flag sits on the activity window
     * and would otherwise keep blocking screenshots on the screens that follow.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun handleLeftClick() {
        super.handleLeftClick()
        Navigation.findNavController(requireView()).navigate(R.id.landingScreen)
    }

    /**
     * Only cancels when a request id exists, which is the same condition that shows the biometric
     * buttons; any exception from the cancel call is swallowed so pausing never fails.
     */
    override fun onPause() {
        super.onPause()
        if (viewModel.hasRequestId()) {
            try {
                biometricPrompt?.cancelAuthentication()
            } catch (e: Exception) {
            }
        }
    }

    override fun onResume() {
        super.onResume()

        with(binding) {
            // clear the form whenever the screen comes back
            etSignInPassword.setText("")
            etSignInPassword.clearFocus()
            etSingInNationalCode.setText("")
            etSingInNationalCode.clearFocus()
            tvForgotPassword.isClickable = true
            ivBack.isClickable = true

            // Visibility is rechecked on every resume, so a request id stored or biometrics
            // enrolled while the screen was away show up here; both views use the same condition.
            activity?.let { context ->
                btnSignInWithBiometric.setVisible(viewModel.hasRequestId() && context.isBiometricAvailable())
                imgBiometric.setVisible(viewModel.hasRequestId() && context.isBiometricAvailable())
            }

            btnSignInRegister.setOnDebouncedClickListener {
                Navigation.findNavController(requireView()).navigate(R.id.signUpScreen)
            }
            // Both fields get end alignment with left-to-right direction on every resume, so typed
            // digits read left to right however the layout's own direction is set.
            etSingInNationalCode.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            etSingInNationalCode.textDirection = View.TEXT_DIRECTION_LTR
            etSignInPassword.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            etSignInPassword.textDirection = View.TEXT_DIRECTION_LTR
        }
    }

    override fun onStart() {
        super.onStart()
        // Old finishEvent observers from the activity, the fragment and its view are removed, so only
        // the current view lifecycle reacts.
        viewModel.finishEvent.removeObservers(requireActivity())
        viewModel.finishEvent.removeObservers(this)
        viewModel.finishEvent.removeObservers(viewLifecycleOwner)
        viewModel.finishEvent.observe(viewLifecycleOwner) {
            onFinishEvent()
        }
    }

    @SuppressLint("HardwareIds")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(resources.getString(R.string.sign_in_title))
        // FLAG_SECURE keeps the window out of screenshots and screen recordings for as long as
        // this view exists; onDestroyView removes it.
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE,
        )

        // Clear cached video files
        clearMediaCache()

        binding.etSignInPassword.setFilterWithMaxLength(30)

        // Back key handling is attached to the root view, so it works only while that view holds
        // focus.
        setupBackKeyListener(view)

        // A new biometric key pair is generated whenever activation is requested
        viewModel.keyPairMissing.observe(viewLifecycleOwner) { enabled ->
            if (enabled) {
                // The one trigger in this class is requestBiometricActivation's success callback,
                // which sets keyPairMissing to true; a false value does nothing. Both branches
                // switch the locale to English only around the creation call and then restore
                // Locale.getDefault(), and store the result on viewModel.keyPair. Devices from API
                // 23 (M) use createKeyPair; older ones use the legacy method, which needs a
                // context.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    CipherUtils.setLocale(Locale.ENGLISH, requireContext())
                    viewModel.keyPair = CipherUtils.createKeyPair()
                    CipherUtils.setLocale(Locale.getDefault(), requireContext())
                } else {
                    CipherUtils.setLocale(Locale.ENGLISH, requireContext())
                    viewModel.keyPair = CipherUtils.createKeyPairLegacy(requireContext())
                    CipherUtils.setLocale(Locale.getDefault(), requireContext())
                }
            }
        }

        // Does nothing unless the environment override is enabled, so the pickers stay hidden in
        // normal builds.
        setupEnvironmentSwitcher()

        updateWelcomeText()

        binding.etSignInPassword.applyPasswordStyle(requireContext())

        binding.etSignInPassword.textAlignment = View.TEXT_ALIGNMENT_TEXT_END

        binding.tltsiNationalCode.isExpandedHintEnabled = true

        // The pending-login paths below call fetchConfig again and rely on publicKeyLiveData
        // emitting before they resume through onPublicKeyReady.
        viewModel.fetchConfig()

        viewModel.clearSignUpState()

        binding.btnSignin.setOnDebouncedClickListener {
            onSignInRequested(view)
        }

        binding.viewForgot.setAllOnClickListener { clickedView ->
            onForgotPasswordClicked(clickedView)
        }

        // Each response emitted here starts the trusted-device check in onLoginSuccess before any
        // navigation happens.
        viewModel.signUpResponseLiveData.observe(viewLifecycleOwner) { response ->
            onLoginSuccess(response)
        }

        // Errors are passed to handleSignInError, which returns at once on null and otherwise
        // shows a dialog or loads the list depending on the code.
        viewModel.serverError.observe(viewLifecycleOwner) { it: GeneralServerError? ->
            handleSignInError(it)
        }

        // A stale failure is cleared before observing, so the observer does not fire right away
        // with an old value; the clearing null itself reaches the observer once and is skipped.
        viewModel.failureMessage.value = null
        viewModel.failureMessage.observe(viewLifecycleOwner) { failure: digital.neobank.core.exception.Failure? ->
            failure?.let { handleExceptions(it, false) }
        }

        // When the field is emptied, the stroke and hint colours go back to primary and the error
        // set by onNationalCodeFocus is cleared, so an empty field never shows the invalid-code
        // state.
        binding.etSingInNationalCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (editable.toString().isEmpty()) {
                    binding.tltsiNationalCode.boxStrokeColor = resources.getColor(R.color.primary)
                    val color = ColorStateList.valueOf(resources.getColor(R.color.primary))
                    binding.tltsiNationalCode.hintTextColor = color
                    binding.tltsiNationalCode.error = null
                }
                editable.toString().toEnglishDigits()
            }

            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }
        })

        // Either field can be the one that completes the form, so both listeners recompute
        // validity of the whole form rather than checking only their own field.
        binding.etSingInNationalCode.onTextChange {
            onNationalCodeChanged(it)
        }

        binding.etSignInPassword.onTextChange {
            onPasswordChanged(it)
        }

        // Shows or clears the length error as focus enters and leaves the national code field; see
        // onNationalCodeFocus.
        binding.etSingInNationalCode.setOnFocusChangeListener { v, hasFocus ->
            onNationalCodeFocus(v, hasFocus)
        }

        activity?.let { context ->
            binding.btnSignInWithBiometric.setVisible(viewModel.hasRequestId() && context.isBiometricAvailable())
            binding.imgBiometric.setVisible(viewModel.hasRequestId() && context.isBiometricAvailable())
        }

        // LiveData hands an observer the value it already holds when the observer is added, so if
        // a key is already loaded, onPublicKeyReady runs as soon as the view is created, and it
        // starts a biometric prompt there whenever a request id exists.
        viewModel.publicKeyLiveData.observe(viewLifecycleOwner) {
            onPublicKeyReady(it)
        }

        // With a key loaded the prompt starts at once; otherwise the flag is set and fetchConfig
        // is called, and the prompt starts from onPublicKeyReady when a key arrives, provided a
        // request id exists.
        binding.btnSignInWithBiometric.setOnDebouncedClickListener {
            if (viewModel.publicKeyLiveData.value != null) {
                startBiometricLogin()
            } else {
                needsBiometricLogin = true
                viewModel.fetchConfig()
            }
        }

        // Same behaviour as the biometric button above, so tapping either view gives the same
        // result.
        binding.imgBiometric.setOnDebouncedClickListener {
            if (viewModel.publicKeyLiveData.value != null) {
                startBiometricLogin()
            } else {
                needsBiometricLogin = true
                viewModel.fetchConfig()
            }
        }
    }

    /**
     * Uses the app's external files directory when storage is mounted and that directory is
     * available, otherwise internal filesDir. Only the top-level files of appMedia are looked at
     * and subfolders are left alone. The extension check is case-sensitive: appMedia/a.mp4 is
     * deleted but appMedia/b.MP4 is kept. A null listFiles result and any exception are ignored,
     * so a failure here never stops the screen from opening.
     */
    private fun clearMediaCache() {
        try {
            val mediaRoot = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val externalDir = requireActivity().getExternalFilesDir(null)
                externalDir ?: requireActivity().filesDir
            } else {
                requireActivity().filesDir
            }

            val mediaFolder = File(mediaRoot, "appMedia")
            if (mediaFolder.exists()) {
                mediaFolder.listFiles()?.forEach { file ->
                    if (file.extension == "mp4") {
                        file.delete()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * cancelAll removes every notification this app has shown; it is reached only from the
     * reset-phone dialog's confirm button, and any failure is ignored.
     */
    private fun clearNotifications(view: View) {
        try {
            val notificationManager = view.context.applicationContext
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
        } catch (e: Exception) {
        }
    }

    private fun setupEnvironmentSwitcher() {
        if (!ApiEnvironmentStore.isOverrideEnabled) return
        refreshEnvironmentLabel()
        binding.textView5.setOnDebouncedClickListener { showEnvironmentPicker() }
    }

    /**
     * Runs from setupEnvironmentSwitcher and after each environment change, and attaches the
     * toolbar-title listener that opens the test-account picker each time, so that picker is
     * reachable only in override mode.
     */
    private fun refreshEnvironmentLabel() {
        binding.textView5.text = getString(
            R.string.environment_label_format,
            getString(environmentLabelRes(ApiEnvironmentStore.getEnvironment())),
        )
        baseBinding.toolbar.txtToolbarTitle.setOnDebouncedClickListener { showTestAccountPicker() }
    }

    /**
     * Used as an expression, this when must cover every enum value, so adding an environment does
     * not compile until a label is added here.
     */
    private fun environmentLabelRes(env: ApiEnvironmentStore.ApiEnvironment): Int = when (env) {
        ApiEnvironmentStore.ApiEnvironment.PRODUCTION -> R.string.environment_production
        ApiEnvironmentStore.ApiEnvironment.DEVELOP -> R.string.environment_develop
        ApiEnvironmentStore.ApiEnvironment.BACKUP -> R.string.environment_backup
    }

    /**
     * Radios are built in the same order as labels, so index i of radios and labels[i] refer to
     * the same environment; the filter below depends on that match. The dialog preselects the
     * current environment's label, and confirm maps the chosen label back to its enum value by
     * comparing strings.
     */
    private fun showEnvironmentPicker() {
        val environments = ApiEnvironmentStore.ApiEnvironment.values()
        val labels = environments.map { getString(environmentLabelRes(it)) }
        val currentLabel = getString(environmentLabelRes(ApiEnvironmentStore.getEnvironment()))
        var dialog: AlertDialog? = null
        val context = requireActivity()
        val title = getString(R.string.select_environment)
        var selectedLabel: String? = null
        val radios = ArrayList<KeepStateRadio>()
        labels.forEachIndexed { index, label ->
            radios.add(KeepStateRadio(index, label))
        }
        val adapter = KeepStateRadioAdapter(currentLabel)
        val builder = AlertDialog.Builder(context, R.style.RadioDialogTheme)
        val dialogBinding = DialogOptionalRadioSearchBinding.inflate(LayoutInflater.from(context))
        builder.setView(dialogBinding.root)
        dialogBinding.tvTitle.text = title
        val recyclerView = dialogBinding.rcOptionalRadioDialog
        recyclerView.adapter = adapter
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        dialogBinding.conSearchLayout.setVisible(false)
        dialogBinding.separatorSearchLine.setVisible(false)
        dialogBinding.etSearch.setFilterWithMaxLength()
        dialogBinding.btnConfirm.text = dialogBinding.btnConfirm.context.getString(R.string.confirm)
        adapter.updateData(radios, currentLabel)
        dialogBinding.rcOptionalRadioDialog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                dialogBinding.etSearch.clearFocus()
            }
        })
        dialogBinding.imgClearSearch.setOnClickListener { dialogBinding.etSearch.setText("") }
        // Keeps radios whose label contains the query, compared case-sensitively. The search
        // layout is hidden above, so this normally receives no typing.
        dialogBinding.etSearch.onTextChange { query ->
            adapter.updateData(radios.filterIndexed { index, _ -> labels[index].contains(query) }, currentLabel)
        }
        if (currentLabel.isNotEmpty()) {
            selectedLabel = labels.firstOrNull { it == currentLabel }
        }
        adapter.bindRadioSelectItem { label ->
            selectedLabel = label
            dialogBinding.btnConfirm.setEnabledSelected(true)
        }
        val btnConfirm = dialogBinding.btnConfirm
        btnConfirm.setEnabledSelected(currentLabel.isNotEmpty())
        // The first environment whose label equals the selection wins; with no selection nothing
        // changes, but the dialog still closes.
        btnConfirm.setOnDebouncedClickListener {
            environments.firstOrNull { getString(environmentLabelRes(it)) == selectedLabel }?.let {
                changeEnvironment(it)
            }
            dialog?.dismiss()
        }
        dialogBinding.btnCancel.setOnDebouncedClickListener { dialog?.dismiss() }
        dialogBinding.btnCancel.setOnDebouncedClickListener { dialog?.dismiss() }
        // dialog is assigned only after create, which is before any click, so the confirm and
        // cancel lambdas that read it find the created dialog when they run.
        val alertDialog = builder.create()
        alertDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )
        // requestWindowFeature must run before the dialog's content is set up, which here means
        // before show.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val createdDialog = alertDialog
        dialog = createdDialog
        createdDialog.show()
    }

    /**
     * Switches the server environment, then clears the token and requests a fresh public key.
     */
    private fun changeEnvironment(environment: ApiEnvironmentStore.ApiEnvironment) {
        // Picking the already active environment returns here and leaves the token, the config and
        // the label as they are.
        if (environment == ApiEnvironmentStore.getEnvironment()) return
        ApiEnvironmentStore.setEnvironment(environment)
        refreshEnvironmentLabel()

        (activity?.applicationContext as AndroidApplication).setAuthTokenLocked("")

        // A new config is requested for the new environment, so publicKeyLiveData emits again and
        // onPublicKeyReady may resume a pending login against it.
        viewModel.fetchConfig()

        showSnackbar(text = getString(R.string.environment_changed))
    }

    /**
     * Changes the welcome text only when AccountList has accounts; otherwise the text from the
     * layout stays.
     */
    private fun updateWelcomeText() {
        if (!AccountList.hasAccounts()) return
        binding.tvWelcome.text = getString(R.string.test_mode_welcome)
    }

    /**
     * The back button closes the whole app
     */
    private fun setupBackKeyListener(view: View) {
        // A root view only receives key events while it holds focus, so it is made focusable in
        // touch mode and asked to take focus before the key listener is attached.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { _, keyCode, _ -> checkBackKey(keyCode) }
    }

    /**
     * Returns true to consume the back key after finishing the activity; every other key returns
     * false and goes on to normal handling.
     */
    private fun checkBackKey(keyCode: Int, ) = if (keyCode == KeyEvent.KEYCODE_BACK) {
        requireActivity().finish()
        true
    } else {
        false
    }

    /**
     * The form is valid only when the national code has exactly 10 characters and the password has
     * at least 8. The password field is capped at 30 by setFilterWithMaxLength, so its valid range is 8 to
     * 30. The length checks against zero are covered by the other checks.
     */
    private fun isSignInFormValid(): Boolean {
        // For example, a 10-character national code with a 7-character password gives false, and
        // the same code with an 8-character password gives true.
        return (binding.etSingInNationalCode.length() > 0 && binding.etSingInNationalCode.length() == 10 &&
                binding.etSignInPassword.length() > 0 && binding.etSignInPassword.length() >= 8)
    }

    private fun onNationalCodeChanged(text: String) {
        binding.btnSignin.setButtonEnabled(isSignInFormValid())
    }

    private fun onPasswordChanged(text: String) {
        binding.btnSignin.setButtonEnabled(isSignInFormValid())
    }

    private fun onSignInRequested(view: View) {
        // reset the session state kept by the application before a new sign-in
        (requireActivity().application as AndroidApplication).screenOff = false
        (requireActivity().application as AndroidApplication).biometricEnabled = false
        (requireActivity().application as AndroidApplication).pinLocked = false
        (requireActivity().application as AndroidApplication).unlocked = false
        (requireActivity().application as AndroidApplication).lockScreenEnabled = null
        hideKeyboard(view)
        // With a key loaded, the fields are stored and sent at once; otherwise the flag and
        // fetchConfig defer the login until onPublicKeyReady. Only the password is passed through
        // toEnglishDigits; the national code is only normalized.
        if (viewModel.publicKeyLiveData.value != null) {
            viewModel.setSignInFields(
                binding.etSingInNationalCode.getNormalizedText(),
                binding.etSignInPassword.getNormalizedText().toEnglishDigits(),
            )
            submitPasswordLogin()
        } else {
            needsPasswordLogin = true
            viewModel.fetchConfig()
        }
    }

    /**
     * The links are disabled to block a second tap during navigation. onResume enables them again when
     * the screen comes back.
     */
    private fun onForgotPasswordClicked(view: View) {
        binding.tvForgotPassword.isClickable = false
        binding.ivBack.isClickable = false
        navigator.openForgotPassword()
    }

    /**
     * Reads both fields when called, so a login deferred through onPublicKeyReady sends whatever
     * the fields hold at that moment. A null carrier name is sent as an empty string, and the
     * login method is marked as PASSWORD.
     */
    private fun submitPasswordLogin() {
        viewModel.signInWithCredentials(
            binding.etSingInNationalCode.getNormalizedText(),
            binding.etSignInPassword.getNormalizedText().toEnglishDigits(),
            DeviceUtils.getDeviceType(requireActivity()),
            requireActivity().logBiometricStatus(),
            requireActivity().isBiometricAvailable(),
            LastLoginMethod.PASSWORD,
            queryTelephonyInfo(requireActivity(), "getCarrierName", 0) ?: "",
            DeviceUtils.getAndroidId(requireActivity()),
        )
    }

    /**
     * - 1262: device mismatch, offers a trusted device request.
     * - 1852: loads the list and opens its screen.
     * - any other code: a plain error dialog.
     */
    private fun handleSignInError(error: GeneralServerError?) {
        // A null error, such as a cleared value, shows no dialog and leaves the trusted-device
        // observer as it was.
        if (error == null) return

        var message = ""
        // The message stays empty when the error has none. Confirm dismisses the dialog and calls
        // requestOtpForReset with the national code currently in the field; setCancelable(false)
        // means that a button must be tapped to close it.
        if (error.code == "1262") {
            var dialog: AlertDialog? = null
            val context = requireActivity()
            val title = getString(R.string.deviceErrorTitle)
            error.message?.let { message = it }
            val dialogIconRes = R.drawable.ic_trusted_device
            val btnText = getString(R.string.sendTrustedDeviceRequest)
            val btnDescText = context.getString(R.string.cancel)
            val btnTextColor = R.color.primary

            val builder = AlertDialog.Builder(context, R.style.OptionalDialogTheme)
            val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(context))
            builder.setView(dialogBinding.root)
            dialogBinding.tvOptionalDialogTitle.text = title
            val btnConfirm = dialogBinding.btnOptionalDialogConfirm
            btnConfirm.setTypeface(btnConfirm.typeface, Typeface.BOLD)
            dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, btnTextColor))
            if (dialogIconRes != 0) {
                dialogBinding.imgOptionalDialog.setImageResource(dialogIconRes)
                dialogBinding.imgOptionalDialog.setVisible(true)
            }
            dialogBinding.btnOptionalDialogConfirm.text = btnText
            dialogBinding.btnOptionalDialogCancel.text = btnDescText
            dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                dialog?.dismiss()
                viewModel.requestOtpForReset(binding.etSingInNationalCode.getNormalizedText())
            }
            dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                dialog?.dismiss()
            }
            dialogBinding.tvOptionalDialogMessage.text = message
            builder.setCancelable(false)
            val createdDialog = builder.create()
            dialog = createdDialog
            createdDialog.show()
        } else if (error.code == "1852") {
            val held = viewModel.userDataLiveData.value
            viewModel.fetchUserData()
            // The previous observer is removed before a new one is added. Any non-null items value
            // fetched for this error navigates; a list held from before is skipped.
            viewModel.userDataLiveData.removeObservers(viewLifecycleOwner)
            viewModel.userDataLiveData.observe(viewLifecycleOwner) { items ->
                if (items != null && items !== held) {
                    findNavController().navigateSafely(SignInFragmentDirections.toSignInDeviceList())
                }
            }
        } else {
            // The cancel button is hidden, so OK is the only way out of this non-cancelable
            // dialog.
            var dialog: AlertDialog? = null
            val context = requireActivity()
            val title = getString(R.string.error_title)
            error.message?.let { message = it }
            val dialogIconRes = R.drawable.ic_warning
            val btnText = context.getString(R.string.ok)
            val btnDescText = context.getString(R.string.cancel)
            val btnTextColor = R.color.primary

            val builder = AlertDialog.Builder(context, R.style.OptionalDialogTheme)
            val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(context))
            builder.setView(dialogBinding.root)
            dialogBinding.tvOptionalDialogTitle.text = title
            val btnConfirm = dialogBinding.btnOptionalDialogConfirm
            btnConfirm.setTypeface(btnConfirm.typeface, Typeface.BOLD)
            dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, btnTextColor))
            if (dialogIconRes != 0) {
                dialogBinding.imgOptionalDialog.setImageResource(dialogIconRes)
                dialogBinding.imgOptionalDialog.setVisible(true)
            }
            dialogBinding.btnOptionalDialogCancel.setVisible(false)
            dialogBinding.btnOptionalDialogConfirm.text = btnText
            dialogBinding.btnOptionalDialogCancel.text = btnDescText
            dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                dialog?.dismiss()
            }
            dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                dialog?.dismiss()
            }
            dialogBinding.tvOptionalDialogMessage.text = message
            builder.setCancelable(false)
            val createdDialog = builder.create()
            dialog = createdDialog
            createdDialog.show()
        }

        // This observer replaces the previous one after every handled error, whatever its code, and it remains
        // tied to the view lifecycle.
        viewModel.trustedDeviceLiveData.removeObservers(viewLifecycleOwner)
        viewModel.trustedDeviceLiveData.observe(viewLifecycleOwner) {
            onTrustedDeviceResult(it)
        }
    }

    /**
     * The token is stored before the trusted-device check starts. The status value itself is
     * ignored and every emission runs handleSignInResponse with this response, so a status held
     * from an earlier check also fires it as soon as the observer is added. Removing old observers
     * first keeps one handler per login.
     */
    private fun onLoginSuccess(response: SignUpResposeModel) {
        (activity?.applicationContext as AndroidApplication).setAuthTokenLocked(response.token)

        viewModel.trustedDeviceStatusLive.removeObservers(viewLifecycleOwner)
        viewModel.checkTrustedDeviceFlow()
        viewModel.trustedDeviceStatusLive.observe(viewLifecycleOwner) {
            handleSignInResponse(response)
        }
    }

    /**
     * VERIFY_OTP passes an empty first argument and the user id, or an empty string when it is
     * null; any status other than the three listed leaves the user on this screen.
     */
    private fun onTrustedDeviceResult(response: RequestTrustedDeviceResult) {
        when (response.statusType) {
            TrustedDeviceStatusType.VERIFY_OTP -> {
                val action = SignInFragmentDirections.toVerifyPhoneNumberWithArgs(
                    "",
                    response.userId ?: "",
                )
                findNavController().navigate(action)
            }

            TrustedDeviceStatusType.VERIFIED -> {
                val navController = findNavController()
                navController.navigate(R.id.actionSignInScreenToStateFragment)
            }

            TrustedDeviceStatusType.REJECTED -> {
                val navController = findNavController()
                navController.navigate(SignInFragmentDirections.toTrustedVideoRejected(null))
            }

            else -> {
            }
        }
    }

    /**
     * The checks run in a fixed order and each of the first two returns: trusted device required,
     * then phone reset, then routing by role. For example, with userHasVerifiedAccountRole false,
     * navigateToHomePageAfterLogin true and a complete profile, completeSignIn runs; with an
     * incomplete profile, continueAfterSignIn runs. When userHasVerifiedAccountRole is null, only
     * the pending-unlock and flag updates happen and no navigation follows.
     */
    private fun handleSignInResponse(response: SignUpResposeModel) {
        if (response.trustedDeviceRequired) {
            val action = SignInFragmentDirections.toNewDeviceMethod()
                .setTrustedDeviceMessage(response.trustedDeviceRequiredMessage)
            findNavController().navigateSafely(action)
            return
        }

        if (response.resetPhoneNumberRequired) {
            val messageStart = getString(R.string.reset_phone_message_start)
            val securePhoneNumber = response.securePhoneNumber
            val messageMiddle = getString(R.string.reset_phone_message_middle)
            val messageHint = getString(R.string.reset_phone_message_hint)
            val messageEnd = getString(R.string.reset_phone_message_end)
            // The phone number is quoted between the start and middle texts, and the hint and end
            // texts follow, each after a blank line.
            val message = "$messageStart\"$securePhoneNumber\"$messageMiddle\n\n$messageHint\n\n$messageEnd"
            showResetPhoneDialog(
                securePhoneNumber = response.securePhoneNumber,
                message = message,
            )
            return
        }

        (activity?.applicationContext as AndroidApplication).setPendingUnlockLocked(
            response.userHasVerifiedAccountRole == true || response.navigateToHomePageAfterLogin == true,
        )

        if (!viewModel.isProfileComplete) {
            // A null showUnActivatedCardWelcomePage counts as false, so setFlagAlt receives true
            // in that case; this runs only while the profile is incomplete.
            viewModel.setFlagAlt(!(response.showUnActivatedCardWelcomePage ?: false))
        }

        val userHasVerifiedAccountRole = response.userHasVerifiedAccountRole
        if (userHasVerifiedAccountRole != null) {
            val canNavigateDirectly = (userHasVerifiedAccountRole || response.navigateToHomePageAfterLogin == true) &&
                    viewModel.isProfileComplete
            if (canNavigateDirectly) {
                completeSignIn(response, requireView())
                return
            }
            (activity?.applicationContext as AndroidApplication).setAuthTokenLocked(response.token)
            continueAfterSignIn(response)
        }
    }

    /**
     * Does nothing when the activity is gone or biometrics are unavailable. A new prompt is built
     * on each call. An error shows a toast and a failed match shows a snackbar, while the prompt
     * stays open for another try. Strong biometrics alone are allowed, which is why a negative
     * button text must be given.
     */
    private fun startBiometricLogin() {
        val currentActivity = activity
        if (currentActivity != null && currentActivity.isBiometricAvailable()) {
            executor = ContextCompat.getMainExecutor(requireContext())

            biometricPrompt =
                BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(
                        errorCode: Int,
                        errString: CharSequence,
                    ) {
                        super.onAuthenticationError(errorCode, errString)
                        if (activity != null) {
                            Toast.makeText(activity, "Authentication error: $errString", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        showSnackbar(text = getString(R.string.biometric_failed))
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        // The coroutine scope is not tied to the fragment, so decryption may
                        // finish after the view is gone; the isAdded checks further on stop UI
                        // work in that case.
                        CoroutineScope(Dispatchers.IO).launch {
                            decryptStoredCredentials()
                        }
                    }
                })
            promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometricPromptTitle))
                .setDescription(getString(R.string.biometric_prompt_description))
                .setNegativeButtonText(getString(R.string.cancel))
                .setConfirmationRequired(false)
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build()

            biometricPrompt?.authenticate(promptInfo)
        }
    }

    /**
     * The request id holds Base64 ciphertext without line wrapping, decrypted with the keystore
     * key using OAEP with SHA-1 and MGF1, which must match the encrypting side. A null result
     * fails on the non-null assertion and is reported through the general Exception branch. Catch
     * order matters, because UserNotAuthenticatedException, KeyPermanentlyInvalidatedException and
     * KeyNotYetValidException all extend InvalidKeyException; the first matching catch wins, so
     * moving InvalidKeyException up would send the authentication-retry case to the dialog
     * instead.
     */
    @SuppressLint("NewApi")
    private fun decryptStoredCredentials() {
        try {
            val cipher = CipherUtils.createCipher()
            val keystore = KeyStore.getInstance("AndroidKeyStore")
            keystore.load(null)
            cipher.init(
                Cipher.DECRYPT_MODE,
                keystore.getKey("AndroidKeyStoreME2", null),
                OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT),
            )

            val decodedText = Base64.decode(viewModel.getRequestId(), Base64.NO_WRAP)
            val decryptedCredentials = CipherUtils.decrypt(decodedText, cipher)!!

            // The decrypted text holds the national code, then a marker, then the password (as
            // BiometricKeyEncryptor.storeEncryptedCredentials writes it). Both
            // parts are cut at the first occurrence of the marker, so the order of these two lines
            // does not matter.
            nationalCode = decryptedCredentials.substringBefore("??????")
            // When the marker is missing, substringBefore and substringAfter both return the whole
            // text, so both fields then hold the full decrypted string.
            password = decryptedCredentials.substringAfter("??????")

            // The sign-in call and the view model are used on the UI thread; when the activity is
            // already gone, the sign-in is dropped.
            activity?.runOnUiThread {
                onCipherReady(cipher)
            }
        } catch (e: UserNotAuthenticatedException) {
            scheduleDelayedRetry()
        } catch (e: KeyPermanentlyInvalidatedException) {
            activity?.runOnUiThread {
                if (isAdded) showBiometricChangedDialog()
            }
        } catch (e: KeyNotYetValidException) {
            activity?.runOnUiThread {
                if (isAdded) showBiometricChangedDialog()
            }
        } catch (e: UnrecoverableKeyException) {
            activity?.runOnUiThread {
                if (isAdded) showBiometricChangedDialog()
            }
        } catch (e: InvalidKeyException) {
            activity?.runOnUiThread {
                if (isAdded) showBiometricChangedDialog()
            }
        } catch (e: IllegalBlockSizeException) {
            scheduleDelayedRetry()
        } catch (e: Exception) {
            Sentry.captureException(e)
        }
    }

    /**
     * Signs in with the decrypted values rather than the text fields and marks the method as
     * BIOMETRIC. The cipher is stored on the application before the request is sent. Unlike the
     * password path, the decrypted password is not passed through toEnglishDigits.
     */
    private fun onCipherReady(cipher: Cipher) {
        if (!isAdded) return

        (activity?.applicationContext as AndroidApplication).setCipherValue(cipher)
        viewModel.setSignInFields(nationalCode, password)
        viewModel.signInWithCredentials(
            nationalCode,
            password,
            DeviceUtils.getDeviceType(requireActivity()),
            requireActivity().logBiometricStatus(),
            requireActivity().isBiometricAvailable(),
            LastLoginMethod.BIOMETRIC,
            queryTelephonyInfo(requireActivity(), "getCarrierName", 0) ?: "",
            DeviceUtils.getAndroidId(requireActivity()),
        )
    }

    /**
     * Posts to the main looper, so it can be called from the IO thread; after 500 ms a fresh
     * prompt is shown, and this class sets no limit on how often that repeats.
     */
    private fun scheduleDelayedRetry() {
        Handler(Looper.getMainLooper()).postDelayed({
            startBiometricLogin()
        }, 500L)
    }

    /**
     * A pending password login wins: if the user tapped sign-in before the key arrived, only the
     * password login runs on this emission and no prompt starts. Otherwise, any emission while a
     * request id exists starts the biometric prompt.
     */
    private fun onPublicKeyReady(publicKey: PublicKey?) {
        if (needsPasswordLogin) {
            needsPasswordLogin = false
            submitPasswordLogin()
        } else if (viewModel.hasRequestId()) {
            if (needsBiometricLogin) {
                needsBiometricLogin = false
            }
            startBiometricLogin()
        }
    }

    private fun onFinishEvent() {
        navigator.openSplash()
        activity?.finish()
    }

    /**
     * Biometric activation is offered only when no request id is stored yet, the trusted device is
     * registered and both biometric checks pass; biometrics are first marked disabled, and the
     * dialog path returns to this method once the user has chosen. Otherwise the main screen opens
     * and this activity finishes.
     */
    private fun completeSignIn(response: SignUpResposeModel, view: View) {
        needsPasswordLogin = false

        (activity?.applicationContext as AndroidApplication).setAuthTokenLocked(response.token)

        if (!viewModel.hasRequestId() && viewModel.isTrustedDeviceRegistered()) {
            val context = requireActivity()
            if (context.logBiometricStatus() && context.isBiometricAvailable()) {
                viewModel.setBiometricEnabled(false)
                showBiometricActivationDialog(response)
                return
            }
        }

        hideKeyboard(view)
        navigator.openMainWithCardNotice(requireActivity(), true)
        activity?.finish()
    }

    /**
     * Uses the same check as completeSignIn, but passes fromRegistration as true, so both dialog
     * outcomes lead to openSignUp(false) instead of the main screen.
     */
    private fun continueAfterSignIn(response: SignUpResposeModel) {
        if (!viewModel.hasRequestId() && viewModel.isTrustedDeviceRegistered()) {
            val context = requireActivity()
            if (context.logBiometricStatus() && context.isBiometricAvailable()) {
                viewModel.setBiometricEnabled(false)
                showBiometricActivationDialog(response, true)
                return
            }
        }

        navigator.openSignUp(false)
    }

    /**
     * Confirm starts the activation prompt, while cancel leads to the later dialog; the dialog is
     * not cancelable, so one of the two must be tapped to continue.
     */
    private fun showBiometricActivationDialog(model: SignUpResposeModel, fromRegistration: Boolean? = false) {
        var dialog: AlertDialog? = null
        val context = requireActivity()
        val title = getString(R.string.biometric_activation_title)
        val desc = getString(R.string.biometric_activation_message)
        val dialogIconRes = R.drawable.ic_fingerprint
        val btnText = getString(R.string.activate)
        val btnDescText = getString(R.string.cancel)
        val btnTextColor = R.color.primary

        val builder = AlertDialog.Builder(context, R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(context))
        builder.setView(dialogBinding.root)

        dialogBinding.tvOptionalDialogTitle.text = title
        val btnConfirm = dialogBinding.btnOptionalDialogConfirm
        btnConfirm.setTypeface(btnConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, btnTextColor))

        if (dialogIconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(dialogIconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }

        dialogBinding.btnOptionalDialogConfirm.text = btnText
        dialogBinding.btnOptionalDialogCancel.text = btnDescText

        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            requestBiometricActivation(model, fromRegistration)
            dialog?.dismiss()
        }

        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog?.dismiss()
            showBiometricLaterDialog(model, fromRegistration)
        }

        dialogBinding.tvOptionalDialogMessage.text = desc
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    /**
     * Shown on the UI thread when the key can no longer be used; the cancel button is hidden, so
     * only the confirm button closes it, and no navigation follows.
     */
    private fun showBiometricChangedDialog() {
        var dialog: AlertDialog? = null
        val context = requireActivity()
        val title = getString(R.string.biometric_changed_title)
        val desc = getString(R.string.biometric_changed_message)
        val dialogIconRes = R.drawable.ic_biometric_changed
        val btnText = getString(R.string.understood)
        val btnDescText = context.getString(R.string.cancel)
        val btnTextColor = R.color.primary

        val builder = AlertDialog.Builder(context, R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(context))
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        val btnConfirm = dialogBinding.btnOptionalDialogConfirm
        btnConfirm.setTypeface(btnConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, btnTextColor))

        if (dialogIconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(dialogIconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }

        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = btnText
        dialogBinding.btnOptionalDialogCancel.text = btnDescText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
        }
        dialogBinding.tvOptionalDialogMessage.text = desc
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    /**
     * Every call in this class passes a model, so the activation title is the one shown. Success
     * sets keyPairMissing to true, which makes the observer in onViewCreated create a new key
     * pair; the callback runs on the main executor, so assigning the LiveData value directly is
     * allowed there. A failed match only calls super, and the prompt stays open.
     */
    private fun requestBiometricActivation(model: SignUpResposeModel? = null, fromRegistration: Boolean? = false) {
        activity?.let {
            if (it.isBiometricAvailable()) {
                executor = ContextCompat.getMainExecutor(requireContext())
                biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        if (activity != null) {
                            Toast.makeText(activity, "Authentication error: $errString", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        viewModel.keyPairMissing.value = true
                        if (fromRegistration == true) {
                            navigator.openSignUp(false)
                        } else {
                            model?.let { response -> completeSignIn(response, requireView()) }
                        }
                    }
                })
                val title = getString(if (model == null) R.string.biometricPromptTitle else R.string.biometric_activation_prompt_title)
                promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(title)
                    .setDescription(getString(R.string.biometric_prompt_description))
                    .setNegativeButtonText(getString(R.string.cancel))
                    .setConfirmationRequired(false)
                    .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                    .build()

                biometricPrompt?.authenticate(promptInfo)
            }
        }
    }

    /**
     * Confirm cancels all of the app's notifications before closing; neither button navigates, so
     * the user stays on the sign-in screen afterwards.
     */
    private fun showResetPhoneDialog(securePhoneNumber: String, message: String) {
        var dialog: AlertDialog? = null
        val context = requireActivity()
        val title = getString(R.string.reset_phone_title)
        val dialogIconRes = R.drawable.ic_warning
        val btnText = getString(R.string.reset_phone_confirm)
        val btnDescText = context.getString(R.string.cancel)
        val btnTextColor = R.color.primary

        val builder = AlertDialog.Builder(context, R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(context))
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        val btnConfirm = dialogBinding.btnOptionalDialogConfirm
        btnConfirm.setTypeface(btnConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, btnTextColor))

        if (dialogIconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(dialogIconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }

        dialogBinding.btnOptionalDialogConfirm.text = btnText
        dialogBinding.btnOptionalDialogCancel.text = btnDescText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            clearNotifications(requireView())
            dialog?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog?.dismiss()
        }
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    /**
     * Only the OK button is visible. It dismisses the dialog, then opens sign-up after
     * registration or finishes the sign-in through completeSignIn.
     */
    private fun showBiometricLaterDialog(model: SignUpResposeModel, fromRegistration: Boolean? = false) {
        var dialog: AlertDialog? = null
        val context = requireActivity()
        val title = getString(R.string.biometric_later_title)
        val desc = getString(R.string.biometric_later_message)
        val dialogIconRes = R.drawable.ic_warning
        val btnText = context.getString(R.string.ok)
        val btnDescText = context.getString(R.string.cancel)
        val btnTextColor = R.color.primary

        val builder = AlertDialog.Builder(context, R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(context))
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        val btnConfirm = dialogBinding.btnOptionalDialogConfirm
        btnConfirm.setTypeface(btnConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, btnTextColor))

        if (dialogIconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(dialogIconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }

        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = btnText
        dialogBinding.btnOptionalDialogCancel.text = btnDescText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog?.dismiss()
            if (fromRegistration == true) {
                navigator.openSignUp(false)
            } else {
                completeSignIn(model, requireView())
            }
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
        }
        dialogBinding.tvOptionalDialogMessage.text = desc
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    /**
     * Each label is formatted from the name and national code, and confirm finds the account by
     * formatting every label again and comparing; when two accounts give the same label, the first
     * one wins. The preselection is empty, so confirm stays disabled until a radio is picked.
     */
    private fun showTestAccountPicker() {
        val accounts = AccountList.getAccounts()
        val labels = accounts.map {
            getString(R.string.test_account_format, it.name, it.nationalCode)
        }
        var dialog: AlertDialog? = null
        val context = requireActivity()
        val title = getString(R.string.select_test_account)
        var selectedLabel: String? = null
        val radios = ArrayList<KeepStateRadio>()
        labels.forEachIndexed { index, label ->
            radios.add(KeepStateRadio(index, label))
        }
        val preselected = ""
        val adapter = RadioListAdapter(preselected)
        val builder = AlertDialog.Builder(context, R.style.RadioDialogTheme)
        val dialogBinding = DialogOptionalRadioBinding.inflate(LayoutInflater.from(context))
        builder.setView(dialogBinding.root)
        dialogBinding.tvDialogTitle.text = title
        val recyclerView = dialogBinding.rcOptionalRadioDialog
        recyclerView.adapter = adapter
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        dialogBinding.btnSelectCardItems.text = dialogBinding.btnSelectCardItems.context.getString(R.string.confirm)
        adapter.replaceItems(radios, preselected)
        if (preselected.isNotEmpty()) {
            selectedLabel = labels.firstOrNull { it == preselected }
        }
        adapter.assignRadioSelectItem { label ->
            selectedLabel = label
            dialogBinding.btnSelectCardItems.setEnabledSelected(true)
        }
        val btnConfirm = dialogBinding.btnSelectCardItems
        btnConfirm.setEnabledSelected(preselected.isNotEmpty())
        btnConfirm.setOnDebouncedClickListener {
            accounts.firstOrNull {
                getString(R.string.test_account_format, it.name, it.nationalCode) == selectedLabel
            }?.let { fillTestAccount(it) }
            dialog?.dismiss()
        }
        dialogBinding.btnCancel.setOnDebouncedClickListener { dialog?.dismiss() }
        val alertDialog = builder.create()
        alertDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val createdDialog = alertDialog
        dialog = createdDialog
        createdDialog.show()
    }

    /**
     * Fills both fields and then recomputes the button state, so the button is enabled only when
     * the filled values pass isSignInFormValid.
     */
    private fun fillTestAccount(account: AccountList.Account) {
        hideKeyboard(binding.root)
        binding.etSingInNationalCode.setText(account.nationalCode)
        binding.etSignInPassword.setText(account.password)
        binding.etSingInNationalCode.clearFocus()
        binding.etSignInPassword.clearFocus()
        binding.btnSignin.setButtonEnabled(isSignInFormValid())
    }

    /**
     * Leaving the field with 1 to 9 characters shows the error; leaving it empty or with 10 or
     * more characters shows none. For example, typing 7 digits and moving away sets the error, and
     * focusing the field again clears it. Gaining focus with 10 or more characters leaves any
     * error as it is.
     */
    private fun onNationalCodeFocus(view: View, hasFocus: Boolean) {
        if (binding.etSingInNationalCode.length() > 0 && !hasFocus) {
            if (binding.etSingInNationalCode.length() < 10) {
                binding.tltsiNationalCode.error = getString(R.string.invalidNationalCode)
                return
            }
        }
        if (hasFocus) {
            if (binding.etSingInNationalCode.length() < 10)
                binding.tltsiNationalCode.error = null
        }
    }
}
