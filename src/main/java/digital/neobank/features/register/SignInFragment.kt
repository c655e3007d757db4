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

import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.DialogOptionalRadioBinding
import digital.neobank.databinding.DialogOptionalRadioSearchBinding
import digital.neobank.databinding.FragmentSignInBinding

import digital.neobank.core.extentions.clickWithDebounce
import digital.neobank.core.extentions.configureInput
import digital.neobank.core.extentions.getCarrierNameC
import digital.neobank.core.extentions.getTextString
import digital.neobank.core.extentions.isBiometricSupported
import digital.neobank.core.extentions.isConnectedToInternet
import digital.neobank.core.extentions.normalizeDigits
import digital.neobank.core.extentions.normalizeText
import digital.neobank.core.extentions.setAllOnClickListener
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setMaxLength
import digital.neobank.core.extentions.setStartDrawableClearPassword
import digital.neobank.core.extentions.setViewEnabled
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.textChanges
import digital.neobank.core.util.EnvironmentManager
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.TestAccountProvider
import digital.neobank.core.util.getDeviceType
import digital.neobank.core.util.getIMEINumber
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.features.mainPage.safeNavigate
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.KeepStateRadio
import digital.neobank.platform.custom_views.RadioAdapter
import digital.neobank.platform.custom_views.RadioSearchAdapter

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

class SignInFragment : BaseFragment<RegisterViewModel, FragmentSignInBinding>() {

    private val headerIconRes = R.drawable.ic_sign_in_header
    private var actionIconRes = 0

    var nationalCode: String = ""
    var password: String = ""

    private var needsPasswordLogin = false
    private var needsBiometricLogin = false

    private lateinit var executor: Executor
    private var biometricPrompt: BiometricPrompt? = null
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    override fun getHeaderIconRes(): Int = headerIconRes

    override fun getActionIconRes(): Int = actionIconRes

    override fun inflateBinding(): FragmentSignInBinding = FragmentSignInBinding.inflate(layoutInflater)

    override fun X0() {
        super.X0()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Navigation.findNavController(requireView()).navigate(R.id.landingScreen)
    }

    override fun i1() {
        super.i1()
        // A prompt left open is cancelled when this callback runs. Cancel errors are ignored.
        if (viewModel.isBiometricEnabled()) {
            try {
                biometricPrompt?.cancelAuthentication()
            } catch (e: Exception) {
            }
        }
    }

    override fun n1() {
        super.n1()

        with(binding) {
            // clear the form whenever the screen comes back
            etSignInPassword.setText("")
            etSignInPassword.clearFocus()
            etSingInNationalCode.setText("")
            etSingInNationalCode.clearFocus()
            tvForgotPassword.isClickable = true
            ivBack.isClickable = true

            activity?.let { context ->
                btnSignInWithBiometric.setVisible(viewModel.isBiometricEnabled() && context.isConnectedToInternet())
                imgBiometric.setVisible(viewModel.isBiometricEnabled() && context.isConnectedToInternet())
            }

            btnSignInRegister.clickWithDebounce {
                Navigation.findNavController(requireView()).navigate(R.id.signUpScreen)
            }
            etSingInNationalCode.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            etSingInNationalCode.textDirection = View.TEXT_DIRECTION_LTR
            etSignInPassword.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            etSignInPassword.textDirection = View.TEXT_DIRECTION_LTR
        }
    }

    override fun p1() {
        super.p1()
        // Old finishEvent observers from both the activity and the fragment are removed, so only
        // the current view lifecycle reacts.
        viewModel.finishEvent.removeObservers(requireActivity())
        viewModel.finishEvent.removeObservers(this)
        viewModel.finishEvent.observe(viewLifecycleOwner) {
            onFinishEvent()
        }
    }

    @SuppressLint("HardwareIds")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(resources.getString(R.string.sign_in_title))
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE,
        )

        // Clear cached video files
        clearMediaCache()

        binding.etSignInPassword.setMaxLength(30)

        setupBackKeyListener(view)

        // A new biometric key pair is generated whenever activation is requested
        viewModel.biometricActivation.observe(viewLifecycleOwner) { enabled ->
            if (enabled) {
                // Key generation runs with the locale forced to English, and the default locale is
                // set back afterwards. The API 23+ path and the legacy path differ only in which
                // generator is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    CipherUtils.setLocale(Locale.ENGLISH, requireContext())
                    viewModel.saveKey(CipherUtils.createKeyPair())
                    CipherUtils.setLocale(Locale.getDefault(), requireContext())
                } else {
                    CipherUtils.setLocale(Locale.ENGLISH, requireContext())
                    viewModel.saveKey(CipherUtils.createKeyPairLegacy(requireContext()))
                    CipherUtils.setLocale(Locale.getDefault(), requireContext())
                }
            }
        }

        setupEnvironmentSwitcher()

        updateWelcomeText()

        binding.etSignInPassword.setStartDrawableClearPassword(requireContext())

        binding.etSignInPassword.textAlignment = View.TEXT_ALIGNMENT_TEXT_END

        binding.tltsiNationalCode.isExpandedHintEnabled = true

        viewModel.fetchPublicKey()

        viewModel.prepareSignIn()

        binding.btnSignin.clickWithDebounce {
            onSignInRequested(view)
        }

        binding.viewForgot.setAllOnClickListener { clickedView ->
            onForgotPasswordClicked(clickedView)
        }

        viewModel.signInResult.observe(viewLifecycleOwner) { response ->
            onLoginSuccess(response)
        }

        viewModel.signInError.observe(viewLifecycleOwner) {
            handleSignInError(it)
        }

        // A stale failure is cleared before observing, so the observer does not fire right away
        // with an old value. The handler asserts non-null, so nothing may post null to failure
        // after this line.
        viewModel.failure.value = null
        viewModel.failure.observe(viewLifecycleOwner) { failure ->
            handleFailure(failure!!, false)
        }

        binding.etSingInNationalCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (editable.toString().isEmpty()) {
                    binding.tltsiNationalCode.boxStrokeColor = resources.getColor(R.color.primary)
                    val color = ColorStateList.valueOf(resources.getColor(R.color.primary))
                    binding.tltsiNationalCode.hintTextColor = color
                    binding.tltsiNationalCode.error = null
                }
                // The normalized result is not assigned, so the text in the field stays as typed.
                editable.toString().normalizeText()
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

        binding.etSingInNationalCode.textChanges {
            onNationalCodeChanged(it)
        }

        binding.etSignInPassword.textChanges {
            onPasswordChanged(it)
        }

        binding.etSingInNationalCode.setOnFocusChangeListener { v, hasFocus ->
            onNationalCodeFocus(v, hasFocus)
        }

        activity?.let { context ->
            binding.btnSignInWithBiometric.setVisible(viewModel.isBiometricEnabled() && context.isConnectedToInternet())
            binding.imgBiometric.setVisible(viewModel.isBiometricEnabled() && context.isConnectedToInternet())
        }

        viewModel.publicKey.observe(viewLifecycleOwner) {
            onPublicKeyReady(it)
        }

        // Biometric login needs the server public key. If it is not loaded yet, the request is
        // recorded and the key is fetched; onPublicKeyReady then starts the prompt.
        binding.btnSignInWithBiometric.clickWithDebounce {
            if (viewModel.publicKey.value != null) {
                startBiometricLogin()
            } else {
                needsBiometricLogin = true
                viewModel.fetchPublicKey()
            }
        }

        binding.imgBiometric.clickWithDebounce {
            if (viewModel.publicKey.value != null) {
                startBiometricLogin()
            } else {
                needsBiometricLogin = true
                viewModel.fetchPublicKey()
            }
        }
    }

    /**
     * Leftover mp4 files in the appMedia folder are deleted. External app storage is used when it
     * is mounted, and internal storage otherwise. Any I/O error is ignored so that sign-in is
     * never blocked.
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
     * All notifications from this app are removed. Failures are ignored.
     */
    private fun clearNotifications(view: View) {
        try {
            val notificationManager = view.context.applicationContext
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
        } catch (e: Exception) {
        }
    }

    /**
     * Only shown when switching is enabled. The label tap opens the environment picker. The
     * toolbar title tap, set up in refreshEnvironmentLabel, opens the test account picker.
     */
    private fun setupEnvironmentSwitcher() {
        if (!EnvironmentManager.isSwitchEnabled()) return
        refreshEnvironmentLabel()
        binding.textView5.clickWithDebounce { showEnvironmentPicker() }
    }

    private fun refreshEnvironmentLabel() {
        binding.textView5.text = getString(
            R.string.environment_label_format,
            getString(environmentLabelRes(EnvironmentManager.getCurrent())),
        )
        baseBinding.toolbar.centerTxt.clickWithDebounce { showTestAccountPicker() }
    }

    private fun environmentLabelRes(env: EnvironmentManager.ServerType): Int = when (env) {
        EnvironmentManager.ServerType.PRODUCTION -> R.string.environment_production
        EnvironmentManager.ServerType.DEVELOP -> R.string.environment_develop
        EnvironmentManager.ServerType.BACKUP -> R.string.environment_backup
    }

    private fun showEnvironmentPicker() {
        val environments = EnvironmentManager.ServerType.values()
        val labels = environments.map { getString(environmentLabelRes(it)) }
        val currentLabel = getString(environmentLabelRes(EnvironmentManager.getCurrent()))
        var dialog: AlertDialog? = null
        val context = requireActivity()
        val title = getString(R.string.select_environment)
        var selectedLabel: String? = null
        val radios = ArrayList<KeepStateRadio>()
        labels.forEachIndexed { index, label ->
            radios.add(KeepStateRadio(index, label))
        }
        val adapter = RadioSearchAdapter(currentLabel)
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
        dialogBinding.etSearch.configureInput()
        dialogBinding.btnConfirm.text = dialogBinding.btnConfirm.context.getString(R.string.confirm)
        adapter.setItems(radios, currentLabel)
        dialogBinding.rcOptionalRadioDialog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                dialogBinding.etSearch.clearFocus()
            }
        })
        dialogBinding.imgClearSearch.setOnClickListener { dialogBinding.etSearch.setText("") }
        dialogBinding.etSearch.textChanges { query ->
            adapter.setItems(radios.filterIndexed { index, _ -> labels[index].contains(query) }, currentLabel)
        }
        if (currentLabel.isNotEmpty()) {
            selectedLabel = labels.firstOrNull { it == currentLabel }
        }
        adapter.setOnItemSelectedListener { label ->
            selectedLabel = label
            dialogBinding.btnConfirm.setViewEnabled(true)
        }
        val btnConfirm = dialogBinding.btnConfirm
        btnConfirm.setViewEnabled(currentLabel.isNotEmpty())
        btnConfirm.clickWithDebounce {
            // The chosen label is matched back to an environment by its displayed text. The labels
            // therefore need to be unique.
            environments.firstOrNull { getString(environmentLabelRes(it)) == selectedLabel }?.let {
                changeEnvironment(it)
            }
            dialog?.dismiss()
        }
        dialogBinding.btnCancel.clickWithDebounce { dialog?.dismiss() }
        dialogBinding.btnCancel.clickWithDebounce { dialog?.dismiss() }
        val alertDialog = builder.create()
        alertDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    /**
     * Switches the server environment, then clears the token and requests a fresh public key.
     */
    private fun changeEnvironment(environment: EnvironmentManager.ServerType) {
        if (environment == EnvironmentManager.getCurrent()) return
        EnvironmentManager.setCurrent(environment)
        refreshEnvironmentLabel()

        (activity?.applicationContext as AndroidApplication).setToken("")

        viewModel.fetchPublicKey()

        showMessage(message = getString(R.string.environment_changed))
    }

    private fun updateWelcomeText() {
        if (!TestAccountProvider.isEnabled()) return
        binding.tvWelcome.text = getString(R.string.test_mode_welcome)
    }

    /**
     * The back button closes the whole app
     */
    private fun setupBackKeyListener(view: View) {
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { _, keyCode, _ -> checkBackKey(keyCode) }
    }

    private fun checkBackKey(keyCode: Int, ) = if (keyCode == KeyEvent.KEYCODE_BACK) {
        requireActivity().finish()
        true
    } else {
        false
    }

    /**
     * The form is valid only when the national code has exactly 10 characters and the password has
     * at least 8. The password field is capped at 30 by setMaxLength, so its valid range is 8 to
     * 30. The length checks against zero are covered by the other checks.
     */
    private fun isSignInFormValid(): Boolean {
        return (binding.etSingInNationalCode.length() > 0 && binding.etSingInNationalCode.length() == 10 &&
                binding.etSignInPassword.length() > 0 && binding.etSignInPassword.length() >= 8)
    }

    private fun onNationalCodeChanged(text: String) {
        binding.btnSignin.setButtonEnabled(isSignInFormValid())
    }

    private fun onPasswordChanged(text: String) {
        binding.btnSignin.setButtonEnabled(isSignInFormValid())
    }

    /**
     * The session state on the application object is reset before every attempt, so a failed
     * attempt does not leave flags from an earlier session behind.
     */
    private fun onSignInRequested(view: View) {
        // reset the session state kept by the application before a new sign-in
        (requireActivity().application as AndroidApplication).setLoggedIn(false)
        (requireActivity().application as AndroidApplication).setSessionActive(false)
        (requireActivity().application as AndroidApplication).setDataSynced(false)
        (requireActivity().application as AndroidApplication).setDialogShown(false)
        (requireActivity().application as AndroidApplication).setCachedUser(null)
        hideKeyboard(view)
        // When the public key is missing, the credentials are not saved here. The login is sent
        // later from onPublicKeyReady through submitPasswordLogin.
        if (viewModel.publicKey.value != null) {
            viewModel.saveCredentials(
                binding.etSingInNationalCode.getTextString(),
                binding.etSignInPassword.getTextString().normalizeDigits(),
            )
            submitPasswordLogin()
        } else {
            needsPasswordLogin = true
            viewModel.fetchPublicKey()
        }
    }

    /**
     * The links are disabled to block a second tap during navigation. n1 enables them again when
     * the screen comes back.
     */
    private fun onForgotPasswordClicked(view: View) {
        binding.tvForgotPassword.isClickable = false
        binding.ivBack.isClickable = false
        navigator.openForgotPassword()
    }

    private fun submitPasswordLogin() {
        viewModel.signIn(
            binding.etSingInNationalCode.getTextString(),
            binding.etSignInPassword.getTextString().normalizeDigits(),
            requireActivity().getDeviceType(),
            requireActivity().isBiometricSupported(),
            requireActivity().isConnectedToInternet(),
            LastLoginMethod.PASSWORD,
            requireActivity().getCarrierNameC("getCarrierName", 0) ?: "",
            requireActivity().getIMEINumber(),
        )
    }

    /**
     * - 1262: device mismatch, offers a trusted device request.
     * - 1852: loads the list and opens its screen.
     * - any other code: a plain error dialog.
     */
    private fun handleSignInError(error: GeneralServerError?) {
        // A null error is a valid emission (for example, a reset) and shows nothing.
        if (error == null) return

        var message = ""
        // Code 1262 offers a trusted-device request. Code 1852 loads the items and opens the
        // account selection screen once they arrive. Any other code shows a single-button error
        // dialog with the server message, which may be empty.
        if (error.code == "1262") {
            var dialog: AlertDialog? = null
            val context = requireActivity()
            val title = getString(R.string.device_mismatch_title)
            error.message?.let { message = it }
            val dialogIconRes = R.drawable.ic_trusted_device
            val btnText = getString(R.string.request_trusted_device)
            val btnDescText = context.getString(R.string.cancel)
            val btnTextColor = R.color.primary

            val builder = AlertDialog.Builder(context, R.style.OptionalDialogTheme)
            val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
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
            dialogBinding.btnOptionalDialogConfirm.clickWithDebounce {
                dialog?.dismiss()
                viewModel.requestTrustedDevice()
            }
            dialogBinding.btnOptionalDialogCancel.clickWithDebounce {
                dialog?.dismiss()
            }
            dialogBinding.tvOptionalDialogMessage.text = message
            builder.setCancelable(false)
            val createdDialog = builder.create()
            dialog = createdDialog
            createdDialog.show()
        } else if (error.code == "1852") {
            viewModel.fetchItems()
            // A new observer is added every time this error arrives. Any non-null items value
            // navigates.
            viewModel.itemsResult.observe(viewLifecycleOwner) { items ->
                if (items != null) {
                    findNavController().navigate(R.id.selectAccountScreen)
                }
            }
        } else {
            var dialog: AlertDialog? = null
            val context = requireActivity()
            val title = getString(R.string.error_title)
            error.message?.let { message = it }
            val dialogIconRes = R.drawable.ic_warning
            val btnText = context.getString(R.string.ok)
            val btnDescText = context.getString(R.string.cancel)
            val btnTextColor = R.color.primary

            val builder = AlertDialog.Builder(context, R.style.OptionalDialogTheme)
            val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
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
            dialogBinding.btnOptionalDialogConfirm.clickWithDebounce {
                dialog?.dismiss()
            }
            dialogBinding.btnOptionalDialogCancel.clickWithDebounce {
                dialog?.dismiss()
            }
            dialogBinding.tvOptionalDialogMessage.text = message
            builder.setCancelable(false)
            val createdDialog = builder.create()
            dialog = createdDialog
            createdDialog.show()
        }

        // This observer is registered after every handled error, whatever its code, and it remains
        // tied to the view lifecycle.
        viewModel.trustedDeviceResult.observe(viewLifecycleOwner) {
            onTrustedDeviceResult(it)
        }
    }

    /**
     * The token is stored before the user configuration is fetched, so the configuration request
     * can be authenticated. The old observer is removed first, so that repeated logins do not
     * navigate twice.
     */
    private fun onLoginSuccess(response: SignUpResposeModel) {
        (activity?.applicationContext as AndroidApplication).setToken(response.token)

        viewModel.userConfiguration.removeObservers(viewLifecycleOwner)
        viewModel.fetchUserConfiguration()
        viewModel.userConfiguration.observe(viewLifecycleOwner) {
            handleSignInResponse(response)
        }
    }

    /**
     * PENDING goes on to phone verification with the user id, or an empty string when the id is
     * absent. APPROVED and REJECTED go to their result screens. Any other status is ignored.
     */
    private fun onTrustedDeviceResult(response: RequestTrustedDeviceResult) {
        when (response.statusType) {
            TrustedDeviceStatusType.PENDING -> {
                val action = SignInFragmentDirections.actionSignInScreenToPhoneNumberFragment(
                    "",
                    response.userId ?: "",
                )
                findNavController().navigate(action)
            }

            TrustedDeviceStatusType.APPROVED -> {
                val navController = findNavController()
                navController.navigate(SignInFragmentDirections.actionSignInScreenToStateFragment())
            }

            TrustedDeviceStatusType.REJECTED -> {
                val navController = findNavController()
                navController.navigate(SignInFragmentDirections.actionSignInScreenToRejectedFragment(null))
            }

            else -> {
            }
        }
    }

    /**
     * The checks run in order. A trusted-device requirement comes first, then a required phone
     * reset. Only after both does the user count as verified, and navigation is decided at that
     * point.
     */
    private fun handleSignInResponse(response: SignUpResposeModel) {
        if (response.trustedDeviceRequired) {
            val action = SignInFragmentDirections.actionSignInFragmentToWrongDeviceDialog()
                .setTrustedDeviceMessage(response.trustedDeviceRequiredMessage)
            findNavController().safeNavigate(action)
            return
        }

        if (response.resetPhoneNumberRequired) {
            val messageStart = getString(R.string.reset_phone_message_start)
            val securePhoneNumber = response.securePhoneNumber
            val messageMiddle = getString(R.string.reset_phone_message_middle)
            val messageHint = getString(R.string.reset_phone_message_hint)
            val messageEnd = getString(R.string.reset_phone_message_end)
            // The message is built from the start text, the masked number in quotes, the middle
            // text, and then the hint and end texts, each separated by a blank line.
            val message = "$messageStart\"$securePhoneNumber\"$messageMiddle\n\n$messageHint\n\n$messageEnd"
            showResetPhoneDialog(
                securePhoneNumber = response.securePhoneNumber,
                message = message,
            )
            return
        }

        (activity?.applicationContext as AndroidApplication).setVerifiedUser(
            response.userHasVerifiedAccountRole == true || response.navigateToHomePageAfterLogin == true,
        )

        // The first-login flag is written only once. It counts as handled unless the response asks
        // for the unactivated-card welcome page. A missing value is treated as false.
        if (!viewModel.isFirstLoginHandled()) {
            viewModel.setFirstLoginHandled(!(response.showUnActivatedCardWelcomePage ?: false))
        }

        val userHasVerifiedAccountRole = response.userHasVerifiedAccountRole
        // When the role is null, nothing more happens and the user stays on this screen.
        if (userHasVerifiedAccountRole != null) {
            // Direct entry to the main screen needs a verified role or the home-page flag, and
            // also a handled first login. Otherwise the flow continues to registration.
            val canNavigateDirectly = (userHasVerifiedAccountRole || response.navigateToHomePageAfterLogin == true) &&
                    viewModel.isFirstLoginHandled()
            if (canNavigateDirectly) {
                completeSignIn(response, requireView())
                return
            }
            (activity?.applicationContext as AndroidApplication).setToken(response.token)
            continueAfterSignIn(response)
        }
    }

    /**
     * This does nothing when offline or when the fragment is detached. The prompt accepts only
     * strong (class 3) biometrics, which is what keystore keys bound to authentication require.
     */
    private fun startBiometricLogin() {
        val currentActivity = activity
        if (currentActivity != null && currentActivity.isConnectedToInternet()) {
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
                        showMessage(message = getString(R.string.biometric_failed))
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        // Decryption is kept off the main thread. This scope is not bound to the
                        // fragment, so its work can outlive the view.
                        CoroutineScope(Dispatchers.IO).launch {
                            decryptStoredCredentials()
                        }
                    }
                })
            promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometric_sign_in_title))
                .setDescription(getString(R.string.biometric_prompt_description))
                .setNegativeButtonText(getString(R.string.cancel))
                .setConfirmationRequired(false)
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build()

            biometricPrompt?.authenticate(promptInfo)
        }
    }

    @SuppressLint("NewApi")
    private fun decryptStoredCredentials() {
        try {
            val cipher = CipherUtils.createCipher()
            val keystore = KeyStore.getInstance("AndroidKeyStore")
            keystore.load(null)
            // The OAEP parameters (SHA-1 digest, MGF1 with SHA-1, default PSource) must match the
            // ones used to encrypt the stored credentials. If either side changes alone,
            // decryption fails, and that failure lands in one of the catch blocks below.
            cipher.init(
                Cipher.DECRYPT_MODE,
                keystore.getKey("AndroidKeyStoreME2", null),
                OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT),
            )

            // The stored credentials are Base64 text without line breaks. They are decoded to raw
            // cipher bytes before decryption.
            val decodedText = Base64.decode(viewModel.getEncryptedCredentials(), Base64.NO_WRAP)
            // A null result from decrypt throws here and is caught by the generic Exception
            // handler, so it is reported and no sign-in follows.
            val decryptedCredentials = CipherUtils.decrypt(decodedText, cipher)!!

            // The decrypted text holds the password, then a marker, then the national code. Both
            // parts are cut at the first occurrence of the marker, so the order of these two lines
            // does not matter.
            nationalCode = decryptedCredentials.substringAfter("??????")
            password = decryptedCredentials.substringBefore("??????")

            // The callback comes back to the main thread because onCipherReady touches the
            // fragment, the application object and the view model. If the activity is already
            // gone, nothing runs.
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
     * Because this is posted from a background thread, the fragment may have been detached by the
     * time it runs. The isAdded check stops requireActivity from throwing.
     */
    private fun onCipherReady(cipher: Cipher) {
        if (!isAdded) return

        (activity?.applicationContext as AndroidApplication).setCipher(cipher)
        viewModel.saveCredentials(nationalCode, password)
        viewModel.signIn(
            nationalCode,
            password,
            requireActivity().getDeviceType(),
            requireActivity().isBiometricSupported(),
            requireActivity().isConnectedToInternet(),
            LastLoginMethod.BIOMETRIC,
            requireActivity().getCarrierNameC("getCarrierName", 0) ?: "",
            requireActivity().getIMEINumber(),
        )
    }

    /**
     * The retry uses a fixed 500 ms delay with no limit. Each retry that ends in another
     * authentication error schedules a new one.
     */
    private fun scheduleDelayedRetry() {
        Handler(Looper.getMainLooper()).postDelayed({
            startBiometricLogin()
        }, 500L)
    }

    /**
     * The public key arrives from the server without being asked for by the user. A pending
     * password login is handled first and its flag is cleared, so it is sent only once. Otherwise,
     * when biometrics are enabled, the prompt starts automatically, whether or not the user tapped
     * the biometric button.
     */
    private fun onPublicKeyReady(publicKey: PublicKey?) {
        if (needsPasswordLogin) {
            needsPasswordLogin = false
            submitPasswordLogin()
        } else if (viewModel.isBiometricEnabled()) {
            if (needsBiometricLogin) {
                needsBiometricLogin = false
            }
            startBiometricLogin()
        }
    }

    private fun onFinishEvent() {
        navigator.openStart()
        activity?.finish()
    }

    private fun completeSignIn(response: SignUpResposeModel, view: View) {
        needsPasswordLogin = false

        (activity?.applicationContext as AndroidApplication).setToken(response.token)

        // The activation offer appears at most once. The ask flag is cleared before the dialog is
        // shown, and only when biometrics are off, supported, and the device is online. In all
        // other cases the app goes straight to the main screen and this activity finishes.
        if (!viewModel.isBiometricEnabled() && viewModel.shouldAskBiometric()) {
            val context = requireActivity()
            if (context.isBiometricSupported() && context.isConnectedToInternet()) {
                viewModel.setShouldAskBiometric(false)
                showBiometricActivationDialog(response)
                return
            }
        }

        hideKeyboard(view)
        navigator.openMain(requireActivity(), true)
        activity?.finish()
    }

    /**
     * This is the same one-time offer as in completeSignIn, except that the end point is
     * registration instead of the main screen.
     */
    private fun continueAfterSignIn(response: SignUpResposeModel) {
        if (!viewModel.isBiometricEnabled() && viewModel.shouldAskBiometric()) {
            val context = requireActivity()
            if (context.isBiometricSupported() && context.isConnectedToInternet()) {
                viewModel.setShouldAskBiometric(false)
                showBiometricActivationDialog(response, true)
                return
            }
        }

        navigator.openRegistration()
    }

    private fun showBiometricActivationDialog(model: SignUpResposeModel, fromRegistration: Boolean? = false) {
        var dialog: AlertDialog? = null
        val context = requireActivity()
        val title = getString(R.string.biometric_activation_title)
        val desc = getString(R.string.biometric_activation_message)
        val dialogIconRes = R.drawable.ic_biometric
        val btnText = getString(R.string.activate)
        val btnDescText = getString(R.string.cancel)
        val btnTextColor = R.color.primary

        val builder = AlertDialog.Builder(context, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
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

        dialogBinding.btnOptionalDialogConfirm.clickWithDebounce {
            requestBiometricActivation(model, fromRegistration)
            dialog?.dismiss()
        }

        dialogBinding.btnOptionalDialogCancel.clickWithDebounce {
            showBiometricLaterDialog(model, fromRegistration)
        }

        dialogBinding.tvOptionalDialogMessage.text = desc
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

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
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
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
        dialogBinding.btnOptionalDialogConfirm.clickWithDebounce {
            dialog?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.clickWithDebounce {
        }
        dialogBinding.tvOptionalDialogMessage.text = desc
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    /**
     * A successful prompt only sets biometricActivation. The observer in onViewCreated generates
     * and saves the key. After that, the flow continues to registration or completeSignIn. A null
     * model with no registration flag stops after activation.
     */
    private fun requestBiometricActivation(model: SignUpResposeModel? = null, fromRegistration: Boolean? = false) {
        activity?.let {
            if (it.isConnectedToInternet()) {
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
                        // This must be set before completeSignIn. Otherwise isBiometricEnabled
                        // could still be false there, and the activation offer could be shown
                        // again.
                        viewModel.biometricActivation.value = true
                        if (fromRegistration == true) {
                            navigator.openRegistration()
                        } else {
                            model?.let { response -> completeSignIn(response, requireView()) }
                        }
                    }
                })
                val title = getString(if (model == null) R.string.biometric_sign_in_title else R.string.biometric_activation_prompt_title)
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

    private fun showResetPhoneDialog(securePhoneNumber: String, message: String) {
        var dialog: AlertDialog? = null
        val context = requireActivity()
        val title = getString(R.string.reset_phone_title)
        val dialogIconRes = R.drawable.ic_warning
        val btnText = getString(R.string.reset_phone_confirm)
        val btnDescText = context.getString(R.string.cancel)
        val btnTextColor = R.color.primary

        val builder = AlertDialog.Builder(context, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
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
        dialogBinding.btnOptionalDialogConfirm.clickWithDebounce {
            clearNotifications(requireView())
            dialog?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.clickWithDebounce {
            dialog?.dismiss()
        }
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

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
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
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
        // Confirming resumes the flow that was interrupted by the activation offer, without
        // enabling biometrics.
        dialogBinding.btnOptionalDialogConfirm.clickWithDebounce {
            dialog?.dismiss()
            if (fromRegistration == true) {
                navigator.openRegistration()
            } else {
                completeSignIn(model, requireView())
            }
        }
        dialogBinding.btnOptionalDialogCancel.clickWithDebounce {
        }
        dialogBinding.tvOptionalDialogMessage.text = desc
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    /**
     * The accounts are matched back from the chosen label by rebuilding the same formatted string.
     * Two accounts with the same title and code cannot be told apart.
     */
    private fun showTestAccountPicker() {
        val accounts = TestAccountProvider.getAccounts()
        val labels = accounts.map {
            getString(R.string.test_account_format, it.title, it.nationalCode)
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
        val adapter = RadioAdapter(preselected)
        val builder = AlertDialog.Builder(context, R.style.RadioDialogTheme)
        val dialogBinding = DialogOptionalRadioBinding.inflate(LayoutInflater.from(context))
        builder.setView(dialogBinding.root)
        dialogBinding.tvTitle.text = title
        val recyclerView = dialogBinding.rcOptionalRadioDialog
        recyclerView.adapter = adapter
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        dialogBinding.btnConfirm.text = dialogBinding.btnConfirm.context.getString(R.string.confirm)
        adapter.setItems(radios, preselected)
        if (preselected.isNotEmpty()) {
            selectedLabel = labels.firstOrNull { it == preselected }
        }
        adapter.setOnItemSelectedListener { label ->
            selectedLabel = label
            dialogBinding.btnConfirm.setViewEnabled(true)
        }
        val btnConfirm = dialogBinding.btnConfirm
        btnConfirm.setViewEnabled(preselected.isNotEmpty())
        btnConfirm.clickWithDebounce {
            accounts.firstOrNull {
                getString(R.string.test_account_format, it.title, it.nationalCode) == selectedLabel
            }?.let { fillTestAccount(it) }
            dialog?.dismiss()
        }
        dialogBinding.btnCancel.clickWithDebounce { dialog?.dismiss() }
        val alertDialog = builder.create()
        alertDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    /**
     * Setting the text triggers the change watchers. The button state is computed again
     * afterwards, once both fields are filled.
     */
    private fun fillTestAccount(account: TestAccountProvider.Account) {
        hideKeyboard(binding.root)
        binding.etSingInNationalCode.setText(account.nationalCode)
        binding.etSignInPassword.setText(account.password)
        binding.etSingInNationalCode.clearFocus()
        binding.etSignInPassword.clearFocus()
        binding.btnSignin.setButtonEnabled(isSignInFormValid())
    }

    /**
     * A 1 to 9 character code shows an error when focus leaves the field. Regaining focus clears
     * it. An empty field is never marked.
     */
    private fun onNationalCodeFocus(view: View, hasFocus: Boolean) {
        if (binding.etSingInNationalCode.length() > 0 && !hasFocus) {
            if (binding.etSingInNationalCode.length() < 10) {
                binding.tltsiNationalCode.error = getString(R.string.invalid_national_code)
                return
            }
        }
        if (hasFocus) {
            if (binding.etSingInNationalCode.length() < 10)
                binding.tltsiNationalCode.error = null
        }
    }
}
