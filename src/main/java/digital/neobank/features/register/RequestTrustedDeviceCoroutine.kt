package digital.neobank.features.register

import digital.neobank.features.profile.OtpLine
import kotlinx.coroutines.CoroutineScope

internal class RequestTrustedDeviceCoroutine(
    private val nationalId: String,
    private val deviceId: String,
    private val line: OtpLine,
    private val resetPhoneNumber: String,
    private val viewModel: RegisterViewModel
) {
    suspend fun invokeWithScope(scope: CoroutineScope) {
        // The national id, device id, OTP line and reset phone number go into the request body in this order.
        val body = RequestTrustedDeviceDto(nationalId, deviceId, line, resetPhoneNumber)
        val result = viewModel.signUpRepository.requestTrustedDevice(body)
        // Named callback classes stand in for lambdas; failure goes to handleFailure, success to
        // requestTrustedDeviceDone.
        result.fold(
            RequestTrustedDeviceFailureReference(viewModel),
            RequestTrustedDeviceResultReference(viewModel)
        )
    }
}
