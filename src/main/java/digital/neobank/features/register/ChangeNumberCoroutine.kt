/*
 * Builds a change-number request from the device details and the view model's key pair. It
 * serializes the request with the view model's Gson and encrypts it with the session key and the
 * current public key. It then sends it with the verification id through the sign-up repository and
 * hands the outcome back to the view model.
 */
package digital.neobank.features.register

import android.os.Build
import android.util.Base64
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.core.util.security.EnumTypes
import digital.neobank.features.profile.DisabilityType

class ChangeNumberCoroutine(
    private val newPhone: String?,
    private val phone: String,
    private val viewModel: RegisterViewModel,
    private val deviceUuid: String,
    private val deviceType: EnumTypes.DeviceType,
    private val deviceName: String,
    private val deviceSerial: String,
    private val disabilityType: DisabilityType,
    private val verificationId: String,
    private val sessionKey: String
) {
    suspend fun invokeCoroutine() {
        val signUpRepository = viewModel.signUpRepository
        // When newPhone is null, the current phone fills both the old and the new number fields.
        val changeNumberRequestDto = ChangeNumberRequestDto(
            deviceUuid,
            phone,
            newPhone ?: phone,
            deviceType,
            deviceName,
            Base64.encodeToString(viewModel.keyPair?.public?.encoded, Base64.NO_WRAP),
            "0.0.1-SNAPSHOT",
            Build.MODEL,
            Build.MANUFACTURER,
            deviceSerial,
            Build.VERSION.RELEASE.toString(),
            "MYKET",
            145,
            disabilityType
        )
        // The DTO is turned into JSON first because encryptMessage takes a string, and only that
        // encrypted string is sent.
        val eStr = CipherUtils.encryptMessage(viewModel.gson.toJson(changeNumberRequestDto), sessionKey, viewModel.publicKeyLive.value)
        val resultChangeNumber =
            signUpRepository.verifyAssignPhoneOtp(verificationId, EncryptedLoginRequest("0.0.1-SNAPSHOT", eStr))
        // A failure goes to handleFailure and a success goes to changeNumberRequestDone.
        resultChangeNumber.either(viewModel::handleFailure, viewModel::changeNumberRequestDone)
    }
    
}
