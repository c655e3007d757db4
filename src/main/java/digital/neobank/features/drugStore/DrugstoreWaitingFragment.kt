package digital.neobank.features.drugStore

import digital.neobank.R

import android.os.Bundle
import android.view.View
import app.ui.binding.LottieButtonBinding
import digital.neobank.core.extentions.clickWithDebounce
import digital.neobank.features.directDebit.DirectDebitViewModel
import digital.neobank.platform.BaseFragment
import app.resources2.ResourceIds2

class DrugstoreWaitingFragment :
    BaseFragment<DirectDebitViewModel, LottieButtonBinding>() {

    /**
     * 0 means the toolbar shows no left icon.
     */
    override fun getLeftIconRes() = 0

    /**
     * The waiting illustration is passed as the right icon of the toolbar.
     */
    override fun getRightIconRes() = titleRes

    private val titleRes = R.string.ic_drugstore_waiting
    override fun inflateBinding(): LottieButtonBinding =
        LottieButtonBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.drugstore_waiting_title),
            5,
            R.color.default_background
        )

        binding.btnContinue.clickWithDebounce {
            navigateToNext()
        }

        // Back press goes forward like the button, so the user can't step back into the flow that
        // led here.
        registerBackPressCallback {
            navigateToNext()
        }
    }

    private fun navigateToNext() {
        // Pops the back stack down to the drugstore destination and keeps that destination
        // (inclusive is false).
        androidx.navigation.fragment.d_2.a(this).B0(
            ResourceIds2.drugstore_destination,
            false
        )
    }

    /**
     * Once content is ready, the screen leaves by itself through the same pop as the button.
     */
    override fun handleRightClick() {
       navigateToNext()
    }
}
