/*
 * Shows the success message after a promissory-note purchase, filling in the amount passed through
 * the navigation arguments. Confirm, toolbar back and system back all call close, which finishes
 * the host activity instead of popping the back stack.
 */
package digital.neobank.features.profile.ePromissoryNote

import digital.neobank.R

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import digital.neobank.databinding.FragmentEpnBuySuccessBinding
import digital.neobank.core.extentions.setSafeClickListener
import digital.neobank.platform.BaseFragment
import resources.ToolbarRes

class EPNBuySuccessFragment : BaseFragment<EpnViewModel, FragmentEpnBuySuccessBinding>() {

    /**
     * Read lazily from the fragment's arguments; reading it when no arguments were set throws.
     */
    val args by navArgs<EPNBuySuccessFragmentArgs>()

    override fun getMenuId(): Int = 0

    override fun onBackPressed() {
        close()
    }

    override fun getLayoutId() = R.layout.promissory_note

    override fun inflateBinding() = FragmentEpnBuySuccessBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(getString(R.string.promissoryNoteBuyTitle), 5, ToolbarRes.toolbar_ln_v1)
        setBackPressedAction { close() }
        // args.amount fills the format placeholder in promissoryNoteBuySuccessMessage.
        binding.tvSuccessMessage.text = getString(R.string.promissoryNoteBuySuccessMessage, args.amount)
        setSafeClickListener(binding.btnConfirm) { close() }
    }

    private fun close() = requireActivity().finish()
}
