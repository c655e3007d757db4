/*
 * Builds a device sign-in request from the constructor values, the device's public key, Build
 * details and whether a phone number and session token are stored. It serialises the request to
 * JSON with the view model's Gson, encrypts it with the password and the view model's current
 * public key, and sends it. The repository result goes to signInFailure or signInSuccess on the
 * view model.
 */
package digital.neobank.features.register

import android.os.Build
import android.util.Base64
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.core.util.security.EnumTypes

class SignInCoroutine(
    private val name: String?,
    private val initializedName: String,
    private val viewModel: RegisterViewModel,
    private val nationalCode: String,
    private val birthDate: String,
    private val type: EnumTypes.DeviceType,
    private val otp: String,
    private val brand: String,
    private val enable: Boolean,
    private val trustedDevice: Boolean,
    private val lastLoginMethod: LastLoginMethod,
    private val password: String
) {
    suspend fun runSuspend() {
        // With no name given, the initialized name is used, so both device-name fields then hold
        // the same value.
        val newDeviceName = name ?: initializedName
        val publicKey = viewModel.getKeyPair()?.public ?: return
        // With no key pair, no request is built.
        val encodedKey = Base64.encodeToString(publicKey.encoded, Base64.NO_WRAP)
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        val androidVersion = Build.VERSION.RELEASE.toString()

        val phone = viewModel.signUpRepository.getPhoneNumber()
        // A stored value equal to the empty string counts as absent, and these flags go into the
        // request.
        val hasPhone = phone != ""
        val hasSession = viewModel.signUpRepository.getSessionToken() != ""

        val requestObj = SignInRequestDto(
            nationalCode,
            birthDate,
            initializedName,
            newDeviceName,
            type,
            otp,
            encodedKey,
            "0.0.1-SNAPSHOT",
            model,
            manufacturer,
            brand,
            androidVersion,
            "MYKET",
            enable,
            trustedDevice,
            hasPhone,
            hasSession,
            lastLoginMethod,
            145
        )

        val encryptedPayload = viewModel.gson.toJson(requestObj)
        val plain = CipherUtils.encryptMessage(
            encryptedPayload,
            password,
            viewModel.publicKeyLive.value
        )

        val requestSignUp = EncryptedLoginRequest(
            osVersion = "0.0.1-SNAPSHOT",
            payload = plain
        )

        viewModel.signUpRepository.signIn(requestSignUp).fold(
            viewModel::signInFailure,
            viewModel::signInSuccess
        )
    }
}
