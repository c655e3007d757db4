/*
 * Packs the device name, model, OTP line and token into a RequestTrustedDeviceDto and sends it
 * through the sign-up repository. It then routes the outcome to the failure and result function
 * objects below.
 */
package digital.neobank.features.register

import digital.neobank.features.profile.OtpLine
import kotlinx.coroutines.CoroutineScope

internal class RequestTrustedDeviceCoroutine(
    private val deviceName: String,
    private val deviceModel: String,
    private val line: OtpLine,
    private val token: String,
    private val viewModel: RegisterViewModel
) {
    suspend fun invokeWithScope(scope: CoroutineScope) {
        val body = RequestTrustedDeviceDto(deviceName, deviceModel, line, token)
        val result = viewModel.signUpRepository.requestTrustedDevice(body)
        result.fold(
            RequestTrustedDeviceFailureReference(viewModel),
            RequestTrustedDeviceResultReference(viewModel)
        )
    }
}
