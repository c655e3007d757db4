/*
 * Shows a waiting screen for the inquiry with an animation and a toolbar. Both the right toolbar
 * icon and the system back press navigate up. It also observes the host activity's liveEvent,
 * whose handler ignores the values it receives.
 */
package digital.neobank.features.broker.termDeposit.inquiry

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import app.ui.binding.LottieTextBinding2
import digital.neobank.features.broker.termDeposit.TermDepositViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class TermDepositWaitingInquiryFragment : BaseFragment<TermDepositViewModel, LottieTextBinding2>() {

    /**
     * Never reassigned in the code shown, so the left toolbar icon stays 0.
     */
    private var leftIconRes = 0

    override fun inflateBinding() = LottieTextBinding2.inflate(layoutInflater)


    override fun getLeftIconRes(): Int = leftIconRes

    override fun getRightIconRes(): Int = R.drawable.ic_holder_info

    override fun handleLeftClick() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.toolbarTitleRes), Gravity.RIGHT, R.color.toolbarColor)

        // Requires the host activity to be a BaseActivity; the cast throws for any other host.
        val baseActivity = activity as BaseActivity
        baseActivity.liveEvent.observe(viewLifecycleOwner, Observer<Boolean?> { onBooleanResult(it) })

        // The back press uses the same navigate-up path as the right toolbar icon.
        registerBackPressCallback { onBackAction(this) }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().navigateUp()
    }

    companion object {
        /**
         * The fragment is passed in explicitly because the companion object has no instance of its
         * own to call findNavController on.
         */
        fun onBackAction(tdWaitingInquiryFragment: TermDepositWaitingInquiryFragment) {
            val navController = tdWaitingInquiryFragment.findNavController()
            navController.navigateUp()
        }

        // The emitted value is not used here.
        fun onBooleanResult(obj: Boolean?) {
        }

    }
}
