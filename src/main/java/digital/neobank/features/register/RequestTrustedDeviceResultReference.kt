/*
 * Function object that passes a trusted-device result to requestTrustedDeviceDone as fold's
 * success branch.
 */
package digital.neobank.features.register

internal class RequestTrustedDeviceResultReference(
    val viewModel: RegisterViewModel
) :
    (RequestTrustedDeviceResult) -> Unit {
    override fun invoke(p0: RequestTrustedDeviceResult) {
        viewModel.requestTrustedDeviceDone(p0)
    }
}
