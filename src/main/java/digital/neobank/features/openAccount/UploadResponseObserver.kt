/*
 * Observer for the video upload response that moves the flow to the card-selection step of the
 * open-account process.
 */
package digital.neobank.features.openAccount

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import uh.OpenAccountPickVideoPreviewFragmentDirections

class UploadResponseObserver(
    private val view: View?,
    private val fragment: OpenAccountPickVideoPreviewFragment
) : Observer<UpdateUserDocumentResponse> {

    /**
     * Any emitted value, including null, causes navigation; the response content is never read.
     * The stored view is only checked for null, and the controller comes from
     * fragment.requireView(), which throws if the fragment has no view.
     */
    override fun onChanged(t: UpdateUserDocumentResponse?) {
        if (view != null) {
            val mainStep = MainStep.OPEN_ACCOUNT.mainStep
            val openAccountStep = OpenAccountStep.SELECT_CARD.openAccountStep
            val action =
                OpenAccountPickVideoPreviewFragmentDirections
                    .actionPickVideoPreviewScreenToStepScreen()
                    .apply {
                        setMainStep(mainStep)
                        setOpenAccountStep(openAccountStep)
                    }
            Navigation.findNavController(
                fragment.requireView()
            ).navigate(action)
        }
    }
}
