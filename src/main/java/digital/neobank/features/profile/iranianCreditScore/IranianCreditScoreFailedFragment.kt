/*
 * Shows the credit score failure dialog and decides where the back key, primary button and right
 * toolbar icon lead. In the installment loan flow, each of them finishes the host activity.
 * Otherwise they open the credit score home if the previous destination is the confirm screen, or
 * else pop the back stack.
 */
package digital.neobank.features.profile.iranianCreditScore

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import app.ui.binding.LottieDialogBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener as setDebouncedClick
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.navigation.FlowType2 as NavigationEnum
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class IranianCreditScoreFailedFragment :
    BaseFragment<IranianCreditScoreViewModel, LottieDialogBinding>() {

    private var themeId: Int = 0

    // Goes to the credit score home when coming from the confirm screen, otherwise pops back
    private fun navigateBack() {
        // At the graph root previousBackStackEntry is null, so the comparison is false and the
        // code falls through to popBackStack.
        if (findNavController().previousBackStackEntry?.destination?.id == R.id.iranianCreditScoreConfirmFragment) {
            val directions =
                IranianCreditScoreFailedFragmentDirections.actionIranianCreditScoreFailedFragmentToIranianCreditScoreHomeFragment()
            findNavController().navigateSafely(directions)
            return
        }
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.title_iranian_credit_score), Gravity.RIGHT, R.color.ics_failed_toolbar)

        val bankDetailActivity = activity as BaseActivity
        bankDetailActivity.liveEvent.observe(
            viewLifecycleOwner
        ) { }

        // Computed once per view creation, and the cast requires the host to be
        // IranianCreditScoreActivity, since fromWhere is defined there.
        val isInstallmentLoanFlow =
            (requireActivity() as IranianCreditScoreActivity).fromWhere == NavigationEnum.INSTALLMENTLOANFLOW

        // The system back key follows the same rule as the primary button below.
        registerBackPressCallback(callback = {
            if (isInstallmentLoanFlow) {
                requireActivity()?.finish()
            } else {
                navigateBack()
            }
        })

        binding.primaryButton.setDebouncedClick {
            if (isInstallmentLoanFlow) {
                requireActivity().finish()
            } else {
                navigateBack()
            }
        }

    }

    override fun handleLeftClick() {
        super.handleLeftClick()
    }

    override fun getLeftIconRes(): Int = themeId

    override fun getRightIconRes(): Int = R.drawable.ic_home

    override fun inflateBinding() = LottieDialogBinding.inflate(layoutInflater)

    override fun handleRightClick() {
        // Re-reads fromWhere from the activity instead of the value captured in onViewCreated,
        // which gives the same result for the same intent.
        if ((requireActivity() as IranianCreditScoreActivity).fromWhere == NavigationEnum.INSTALLMENTLOANFLOW) {
            requireActivity()?.finish()
            return
        }
        navigateBack()
    }

}
