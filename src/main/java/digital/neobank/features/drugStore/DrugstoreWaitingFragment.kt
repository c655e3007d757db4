/*
 * Shows a drugstore waiting screen that has a single way out. The primary button, the system back
 * press and the right toolbar icon each call navigateToNext, which returns to the main drugstore
 * destination. The left toolbar icon resource is 0.
 */
package digital.neobank.features.drugStore

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.ui.binding.LottieButtonBinding
import androidx.navigation.fragment.findNavController
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.directDebit.DirectDebitViewModel
import digital.neobank.platform.BaseFragment

class DrugstoreWaitingFragment :
    BaseFragment<DirectDebitViewModel, LottieButtonBinding>() {

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = titleRes

    private val titleRes = R.drawable.ic_drugstore_waiting
    override fun inflateBinding(): LottieButtonBinding =
        LottieButtonBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.drugstore_waiting_title),
            Gravity.RIGHT,
            R.color.default_background
        )

        binding.idPrimaryButton.setOnDebouncedClickListener {
            navigateToNext()
        }

        registerBackPressCallback {
            navigateToNext()
        }
    }

    private fun navigateToNext() {
        // With inclusive set to false, every destination above drugstoreMainDestination is popped
        // and that destination itself stays. If it is not on the back stack, nothing is popped,
        // and the Boolean result is ignored here.
        findNavController().popBackStack(
            R.id.drugstoreMainDestination,
            false
        )
    }

    override fun handleRightClick() {
       navigateToNext()
    }
}
