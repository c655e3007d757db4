package digital.neobank.features.profile.document

import androidx.navigation.fragment.findNavController
import digital.neobank.features.profile.document.drivingLicence.ShowPassportPhotoScreenDirections

// ProfileDocumentShowDrivingLicencePhotoFragment's cards: a side is replaced on the licence's photo
// screen (drivingLicence/ProfileDocumentPickDrivingLicencePhotoFragment, which takes both), for a new
// change request of the licence, as the verified licence's own screen starts it.
fun ProfileDocumentShowDrivingLicencePhotoFragment.navigateToDrvLicenceFront() = openDrivingLicencePhotos()

fun ProfileDocumentShowDrivingLicencePhotoFragment.navigateToDrvLicenceBack() = openDrivingLicencePhotos()

private fun ProfileDocumentShowDrivingLicencePhotoFragment.openDrivingLicencePhotos() {
    val earlier = viewModel.documentChangeRequestState.value
    viewModel.initializedNewRequestChangeUserDocument("DRIVER_LICENCE", null)
    viewModel.documentChangeRequestState.removeObservers(viewLifecycleOwner)
    viewModel.documentChangeRequestState.observe(viewLifecycleOwner) { response ->
        if (response === earlier) return@observe
        viewModel.documentChangeRequestState.removeObservers(viewLifecycleOwner)
        response.id?.let { findNavController().navigate(ShowPassportPhotoScreenDirections.actionToPickPhotoScreen(it)) }
    }
}
