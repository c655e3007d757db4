/*
 * Shows a rejected loan inquiry on the animated card layout. It reads an error message from the
 * navigation arguments and shows it as the card title, with a single back button. The back button,
 * the system back press and the right toolbar icon all call navigateToMain. That method sends a
 * deep link to the main page destination in MainActivity. No left toolbar icon is shown, and
 * handleLeftClick does nothing.
 */
package digital.neobank.features.loans.vamino

import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.ui.binding.AnimatedCardBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.loans.installmentLoan.InstallmentLoanInquiryRejectedFragmentArgs
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class VaminoInquiryRejectedFragment : BaseFragment<InstallmentLoanViewModel, AnimatedCardBinding>() {

    /**
     * Private and never reassigned in this class, so getLeftIconRes always returns 0.
     */
    private var leftIconRes = 0

    override fun inflateBinding(): AnimatedCardBinding = AnimatedCardBinding.inflate(layoutInflater)
    override fun getLeftIconRes(): Int = leftIconRes
    override fun getRightIconRes(): Int = R.drawable.ic_qr

    override fun handleLeftClick() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.vamino_title), Gravity.RIGHT, R.color.toolbar_title_rejected)
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { }
        // Back press is taken over, so leaving this screen opens the main page instead of popping
        // back to the previous step.
        registerBackPressCallback {
            navigateToMain()
        }
        val errorMessage = arguments?.let { args ->
            InstallmentLoanInquiryRejectedFragmentArgs.fromBundle(args).errorMessage
        }
        binding.primaryButton.setVisible(false)
        binding.secondaryButton.setVisible(true)
        binding.secondaryButton.setOnDebouncedClickListener {
            navigateToMain()
        }
        binding.title.text = errorMessage
        binding.secondaryButton.text = getString(R.string.vamino_back_btn)
        binding.icon.setVisible(true)
    }

    override fun handleRightClick() {
        super.handleRightClick()
        navigateToMain()
    }

    /**
     * Deep-links to mainPageDestination in nav_graph with no arguments, targeting MainActivity.
     * requireContext throws when the fragment is detached; that and any other exception are
     * caught, so a tap then does nothing instead of crashing.
     */
    private fun navigateToMain() {
        try {
            val context = requireContext()
            context.sendDeepLinkIntent(
                R.navigation.nav_graph,
                R.id.mainPageDestination,
                null,
                MainActivity::class.java
            )
        } catch (e: Exception) {
            // Navigation failures are ignored
        }
    }

}
