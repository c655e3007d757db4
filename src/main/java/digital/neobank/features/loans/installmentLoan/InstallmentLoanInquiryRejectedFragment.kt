/*
 * Shows the screen for a rejected installment-loan inquiry. The error message passed in the
 * navigation arguments becomes the card title, the primary button is hidden and the secondary
 * button is shown. Back press, the secondary button and the right toolbar icon all call
 * openMainActivity, which sends a deep link to the main page destination in MainActivity.
 */
package digital.neobank.features.loans.installmentLoan

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.ui.binding.AnimatedCardBinding
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class InstallmentLoanInquiryRejectedFragment :
    BaseFragment<InstallmentLoanViewModel, AnimatedCardBinding>() {

    override fun getLeftIconRes(): Int = themeId
    override fun getRightIconRes(): Int = R.drawable.toolbar_icon
    private var themeId: Int = 0

    override fun handleLeftClick() {}

    override fun inflateBinding(): AnimatedCardBinding =
        AnimatedCardBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        setToolbar(getString(R.string.inquiryRejectedTitle), Gravity.RIGHT, R.color.toolbarBackground)

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
        }

        // Back press is intercepted so that leaving this screen goes to the main page, not to the
        // previous destination in the back stack.
        registerBackPressCallback {
            openMainActivity()
        }

        // When arguments is null, errorMessage is null and assigning it clears the title text.
        val errorMessage = arguments
            ?.let { InstallmentLoanInquiryRejectedFragmentArgs.fromBundle(it).errorMessage }

        binding.title.text = errorMessage
        binding.primaryButton.setVisible(false)
        binding.secondaryButton.setVisible(true)
        binding.secondaryButton.setOnDebouncedClickListener {
            openMainActivity()
        }
    }

    /**
     * The right toolbar icon uses the same exit as back press and the secondary button.
     */
    override fun handleRightClick() {
        openMainActivity()
    }

    /**
     * Builds a deep link into main_navigation at mainPageDestination with no extras, aimed at
     * MainActivity. Any exception is caught and dropped, so a failed send leaves the user on this
     * screen.
     */
    private fun openMainActivity() {
        try {
            requireContext().sendDeepLinkIntent(
                R.navigation.main_navigation,
                R.id.mainPageDestination,
                null,
                MainActivity::class.java
            )
        } catch (e: Exception) {
        }
    }
}
