package digital.neobank.features.myCards

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import digital.neobank.R
import extensions.setOnSafeClickListener
import base.BaseFragment
import cards.ActiveBankCardSuccessFragmentArgs
import cards.EditBankCardViewModel
import digital.neobank.databinding.ActiveBankCardSuccessBinding
import repository.AddressRepository

class ActiveBankCardSuccessFragment : BaseFragment<EditBankCardViewModel, ActiveBankCardSuccessBinding>() {

    companion object {
        fun getViewModelOf(fragment: ActiveBankCardSuccessFragment): AddressRepository {
            return fragment.addressRepository
        }
    }

    /**
     * Stays 0 because nothing here assigns it, so getThemeResId always returns 0 for this screen.
     */
    private var themeRes = 0
    override fun getThemeResId() = themeRes

    private val iconBackResId = R.drawable.ico_back

    override fun getNavIconResId(): Int = iconBackResId

    override fun inflateBinding(): ActiveBankCardSuccessBinding {
        return ActiveBankCardSuccessBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        setToolbarTitle(getString(R.string.str_activate_card))

        val args = arguments?.let { ActiveBankCardSuccessFragmentArgs.fromBundle(it) }

        // The finish button gets its listener only when the arguments carry a card number;
        // otherwise tapping it does nothing.
        args?.cardNo?.let {
            binding.btnGoToPin1Page.setOnSafeClickListener {
                activity?.finish()
            }
        }

        // Back runs G on the nav controller twice, calls exitToHome on the address repository,
        // then closes the activity.
        setOnBackPressed {
            Navigation.findNavController(requireActivity(), R.id.navHostFragment).G()
            Navigation.findNavController(requireActivity(), R.id.navHostFragment).G()
            getViewModelOf(this).exitToHome()
            activity?.finish()
        }
    }

}
