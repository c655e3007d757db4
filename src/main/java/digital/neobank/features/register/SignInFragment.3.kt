/*
 * Runs the sign-in screen: text typed into the national-code and activation-code inputs goes
 * straight to the view model, and buttons open dialogs for resetting the app, reading a
 * registration guide, switching the API environment and logging in by fingerprint. Each dialog is
 * built through DialogFactory and held in a local variable so its own confirm and cancel lambdas
 * can dismiss it. Fingerprint login shows a BiometricPrompt. On success it either opens home at
 * once or signs in with the saved fields, then sends the user to home, the sign-up screen or a
 * failure dialog, depending on the result and the trusted-app flag.
 */
package digital.neobank.features.register

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessaging
import digital.neobank.databinding.DialogOptionalRadioBinding
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.util.ApiEnvironmentStore
import digital.neobank.core.util.CoreUiHelpers
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.features.mainPage.navigateSafe
import digital.neobank.navigation.DialogFactory
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.OnItemSelectedListener
import digital.neobank.platform.custom_views.OptionalRadioAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.navigateToHome
import digital.neobank.R

class SignInFragment : BaseFragment<SignFragmentViewModel, SignInFragmentBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The inputs call these function references on each text change, so the view model always
        // holds the latest typed value and no checking happens in the fragment.
        binding.inputRegisterNationalCode.onTextChanged = ::setOnNationalCodeListener
        binding.inputRegisterActivationCode.onTextChanged = ::setOnActiveListener
        binding.btnResetApp.setOnClickListener { showResetAppDialog() }
        binding.tvRegistrationGuide.setOnClickListener { showRegistrationGuideDialog() }
        binding.btnApiEnvironment.setOnClickListener { showApiEnvironmentDialog() }
        binding.btnFingerprintLogin.setOnClickListener { showFingerprintLoginDialog() }
    }

    private fun setOnNationalCodeListener(nationalCode: String) {
        viewModel.setNationalCode(nationalCode)
    }

    private fun setOnActiveListener(activationCode: String) {
        viewModel.setActivationCode(activationCode)
    }

    private fun hideKeyboard(view: View) {
        // getSystemService can return null, hence the safe call; flag 0 asks for no extra hide
        // behaviour.
        val inputMethodManager = requireContext().getSystemService(InputMethodManager::class.java)
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun dismissLoading() {
        binding.progressSignIn.visibility = View.GONE
    }

    private fun openHomePage() {
        loginNavigator.navigateToHome()
    }

    /**
     * The view is used only to find the NavController; the model travels under the key
     * "signUpResposeModel", which the sign-up destination must read with that exact key.
     */
    private fun navigateToNextStep(signUpResposeModel: SignUpResposeModel?, view: View) {
        Navigation.findNavController(view).navigateSafe(
            R.id.action_sign_in_screen_to_sign_up_screen,
            bundleOf("signUpResposeModel" to signUpResposeModel)
        )
    }

    private fun environmentLabelRes(environment: ApiEnvironmentStore.ApiEnvironment): Int =
        environment.titleRes

    private fun changeApiEnvironment(environment: ApiEnvironmentStore.ApiEnvironment) {
        viewModel.setApiEnvironment(environment)
    }

    private fun showFingerprintLoginDialog() {
        // The variable is declared before assignment so the confirm and cancel lambdas can capture
        // it and reach the dialog once create has returned.
        var dialog: AlertDialog? = null
        // Confirming passes a null model, so a successful scan takes the early branch in
        // onAuthenticationSucceeded and goes straight to the home page without a sign-in call.
        dialog = DialogFactory.create(
            requireActivity(),
            getString(R.string.fingerprint_login_message),
            onConfirm = {
                dialog!!.dismiss()
                showBiometricPrompt(null, null)
            },
            onCancel = { dialog!!.dismiss() }
        )
    }

    // Wipes the stored session, keys and settings, then closes the app.
    private fun showResetAppDialog() {
        var dialog: AlertDialog? = null
        // The order matters: the session is logged out and the "PrivateKey" cipher key, tokens,
        // user data, device id, password, PIN and settings are cleared before the navigator is
        // reset and finishAffinity closes every activity in the task.
        dialog = DialogFactory.create(
            requireActivity(),
            getString(R.string.reset_app_message),
            onConfirm = {
                dialog!!.dismiss()
                viewModel.logout()
                hideKeyboard(requireView())
                CipherUtils.deleteKey("PrivateKey")
                viewModel.clearTokens()
                viewModel.clearUserInfo()
                viewModel.clearDeviceId()
                viewModel.clearPassword()
                viewModel.clearPinCode()
                viewModel.clearSettings()
                viewModel.setFingerprintEnabled(false)
                try {
                    // The token listener runs later, when the Firebase task completes, so the
                    // fresh token may be saved after the activities have begun closing; any
                    // exception here is caught so the reset still finishes.
                    FirebaseMessaging.getInstance().token.addOnSuccessListener { token: String ->
                        viewModel.saveFcmToken(token)
                    }!!
                } catch (e: Exception) {
                }
                loginNavigator.reset()
                requireActivity().finishAffinity()
            },
            onCancel = { dialog!!.dismiss() }
        )
    }

    private fun showRegistrationGuideDialog() {
        var dialog: AlertDialog? = null
        dialog = DialogFactory.create(
            requireActivity(),
            getString(R.string.registration_guide_message),
            onConfirm = {
                dialog!!.dismiss()
                Navigation.findNavController(requireView())
                    .navigateSafe(R.id.action_sign_in_screen_to_registration_guide_screen)
            },
            onCancel = { dialog!!.dismiss() }
        )
    }

    private fun showApiEnvironmentDialog() {
        // The order of values() sets the row order in the list, and that order is also used when
        // the chosen label is matched back to an environment.
        val environments = ApiEnvironmentStore.ApiEnvironment.values()
        var selectedName: String? = null
        var dialog: AlertDialog? = null
        val dialogBinding = DialogOptionalRadioBinding.inflate(layoutInflater)

        dialogBinding.rcOptionalRadioDialog.adapter = OptionalRadioAdapter(
            environments.map { getString(environmentLabelRes(it)) },
            object : OnItemSelectedListener {
                override fun onItemSelected(data: String) {
                    selectedName = data
                    // The confirm button is enabled only after the user picks a row, and
                    // selectedName keeps the label string of that pick, not its index.
                    dialogBinding.btnSelectCardItems.setButtonEnabled(true)
                    dialogBinding.rcOptionalRadioDialog
                }
            }
        )
        dialogBinding.rcOptionalRadioDialog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    dialogBinding.rcOptionalRadioDialog
                }
            }
        })

        dialog = DialogFactory.createWithView(
            requireActivity(),
            dialogBinding.root,
            onConfirm = {
                val name = selectedName
                if (name != null) {
                    dialog?.dismiss()
                    // The pick is turned back into an environment by comparing localized titles,
                    // so if two environments share a title, the first in declaration order wins.
                    val environment = environments.firstOrNull {
                        getString(environmentLabelRes(it)) == name
                    }
                    if (environment != null) {
                        changeApiEnvironment(environment)
                    }
                }
            },
            onCancel = { dialog?.dismiss()!! }
        )
    }

    /**
     * Even after a failed sign-in, confirming still routes onward: a trusted app goes home,
     * otherwise the same response model is passed to the sign-up screen.
     */
    private fun onSignInFailed(signUpResposeModel: SignUpResposeModel?, isTrustedApp: Boolean?) {
        var dialog: AlertDialog? = null
        dialog = DialogFactory.create(
            requireActivity(),
            getString(R.string.sign_in_failed_message),
            onConfirm = {
                dialog?.dismiss()
                if (isTrustedApp == true) {
                    loginNavigator.navigateToHome()
                } else {
                    navigateToNextStep(signUpResposeModel, requireView())
                }
            },
            onCancel = { dialog?.dismiss()!! }
        )
    }

    /**
     * This uses the same routing as the sign-in result but makes no sign-in call; cancelling runs
     * an empty lambda.
     */
    fun showBiometricNotAvailableDialog(isTrustedApp: Boolean?, signUpResposeModel: SignUpResposeModel?) {
        DialogFactory.create(
            requireActivity(),
            getString(R.string.biometric_not_available_message),
            onConfirm = {
                if (isTrustedApp == true) {
                    loginNavigator.navigateToHome()
                } else {
                    navigateToNextStep(signUpResposeModel, requireView())
                }
            },
            onCancel = {}
        )
    }

    fun showBiometricPrompt(isTrustedApp: Boolean?, signUpResposeModel: SignUpResposeModel?) {
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // The error callback can arrive after the fragment is detached, so the toast is
                // shown only while a context is still attached.
                if (context != null) {
                    CoreUiHelpers.showToast("Authentication error: ", errString, context, 0)
                }
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                // BiometricPrompt calls this for a finger it does not recognise while the prompt
                // stays open, so the user can try again.
                showError(message = getString(R.string.biometric_authentication_failed))
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // A null model means the prompt was opened from the fingerprint-login dialog, and
                // success alone is enough to open home.
                if (signUpResposeModel == null) {
                    CoroutineScope(Dispatchers.Main).launch {
                        openHomePage()
                    }
                    return
                }
                // signIn is issued each time savedSignInFields emits, and its result observer is
                // registered inside that callback, both tied to viewLifecycleOwner so they stop
                // when the view is destroyed.
                viewModel.savedSignInFields.observe(viewLifecycleOwner) { fields: UserSignInFields ->
                    viewModel.signIn(fields.password, fields.nationalId)
                    viewModel.signInResult.observe(viewLifecycleOwner) { isSuccessful: Boolean? ->
                        dismissLoading()
                        // Both false and null results count as failure and open the failure
                        // dialog.
                        if (isSuccessful == true) {
                            if (isTrustedApp == true) {
                                loginNavigator.navigateToHome()
                            } else {
                                navigateToNextStep(signUpResposeModel, requireView())
                            }
                        } else {
                            onSignInFailed(signUpResposeModel, isTrustedApp)
                        }
                    }
                }
            }
        }

        // The main executor delivers every callback on the UI thread, so the callbacks can touch
        // views and navigation directly.
        val biometricPrompt = BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), callback)
        // BiometricPrompt requires negative button text when device-credential fallback is not
        // allowed, and build fails without it.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.fingerprint_login_message))
            .setNegativeButtonText(getString(R.string.cancel))
            .build()
        biometricPrompt.authenticate(promptInfo)
    }
}
