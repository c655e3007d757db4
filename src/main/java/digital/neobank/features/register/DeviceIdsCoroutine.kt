/*
 * Deletes the given devices by id through the profile repository. A failure goes to handleFailure,
 * while a success hands true to deviceRequestDone and calls showLoading(false).
 */
package digital.neobank.features.register

import digital.neobank.core.exception.Failure
import digital.neobank.features.profile.DeviceDto

class DeviceIdsCoroutine(
    private val viewModel: RegisterViewModel,
    private val devices: List<DeviceDto>
) {
    suspend fun invokeCoroutine() {
        val profileRepository = viewModel.profileRepository
        // A device with a null id contributes an empty string, so the list keeps one entry per
        // device.
        val deleteResponse = profileRepository.deleteDocuments(devices.map { it.id ?: "" })
            deleteResponse.either(::onDeviceIdsFailure, ::onDeviceIdsSuccess)
    }

    private fun onDeviceIdsFailure(failure: Failure) {
        viewModel.handleFailure(failure)
    }

    private fun onDeviceIdsSuccess(result: Any?) {
        viewModel.deviceRequestDone.o(true)
        viewModel.showLoading(false)
    }
}
