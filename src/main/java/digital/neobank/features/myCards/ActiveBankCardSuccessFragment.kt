/*
 * Confirmation screen shown after a card is activated. It uses CardsViewModel, imported under two
 * aliases. Its button closes the activity, but it is wired only when the navigation arguments
 * carry a card number. Pressing back steps up twice in the cards navigation host, stops the view
 * model's loading and finishes the activity.
 */
package digital.neobank.features.myCards

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnSafeClickListener
import digital.neobank.platform.BaseFragment
import digital.neobank.features.myCards.ActiveBankCardSuccessFragmentArgs
import digital.neobank.features.myCards.CardsViewModel as EditBankCardViewModel
import digital.neobank.databinding.ActiveBankCardSuccessBinding
import digital.neobank.features.myCards.CardsViewModel as AddressRepository

class ActiveBankCardSuccessFragment : BaseFragment<EditBankCardViewModel, ActiveBankCardSuccessBinding>() {

    companion object {
        /**
         * Returns the fragment's own view model, which the back-press callback uses to stop
         * loading.
         */
        fun getViewModelOf(fragment: ActiveBankCardSuccessFragment): AddressRepository {
            return fragment.viewModel
        }
    }

    private var themeRes = 0
    /**
     * themeRes is never assigned in this class, so the left icon id stays 0.
     */
    override fun getLeftIconRes() = themeRes

    private val iconBackResId = R.drawable.ico_back

    override fun getRightIconRes(): Int = iconBackResId

    override fun inflateBinding(): ActiveBankCardSuccessBinding {
        return ActiveBankCardSuccessBinding.inflate(layoutInflater)
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        setToolbar(getString(R.string.str_activate_card))

        // With no arguments bundle, args is null and the button below gets no click handler.
        val args = arguments?.let { ActiveBankCardSuccessFragmentArgs.fromBundle(it) }

        args?.cardNo?.let {
            // The debounced listener ignores rapid repeat taps, so finish is not called again in
            // quick succession.
            binding.btnGoToPin1Page.setOnSafeClickListener {
                activity?.finish()
            }
        }

        // Back goes up twice on the nav controller, ends the view model's loading, then closes the
        // activity.
        registerBackPressCallback {
            Navigation.findNavController(requireActivity(), R.id.myCardsHostFragment).navigateUp()
            Navigation.findNavController(requireActivity(), R.id.myCardsHostFragment).navigateUp()
            getViewModelOf(this).stopLoading()
            activity?.finish()
        }
    }

}
