package digital.neobank.features.profile

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import digital.neobank.R
import jg.setDebouncedClick
import ki.BaseFragment
import ug.ActiveTransactionPinBiometricBinding
import yh.ActiveTransactionPinDirections
import yh.ProfileViewModel

/**
 * Screen offering two routes for the transaction PIN: set a new one through the PIN setting
 * screen, or verify an existing one first.
 */
class ActiveTransactionPinBiometricFragment :
    BaseFragment<ProfileViewModel, ActiveTransactionPinBiometricBinding>() {

    override val menuRes: Int = 0
    override val iconRes: Int = R.drawable.ico_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(getString(R.string.str_transaction_pin))
        prepareRootView(view)
        initView(view)
    }

    private fun initView(view: View) {
        binding.b.setDebouncedClick { pinSettingResult(::handleResult) }
        binding.c.setDebouncedClick {
            val action = ActiveTransactionPinDirections.toVerifyTransactionPinScreen()
            Navigation.findNavController(requireView()).navigate(action)
        }
        // A result delivered back to this fragment starts the same observe-and-navigate flow as
        // the first button.
        setOnResultCallback { pinSettingResult(::handleResult) }
    }

    private fun handleResult(result: Boolean?) {
        finishActivity(result)
    }

    /**
     * The result value is ignored; any outcome, including null, closes the host activity.
     */
    private fun finishActivity(result: Boolean?) {
        activity?.finish()
    }

    override fun onBackClicked() {
        activity?.onBackPressed()
    }

    override fun onNoData() {}

    override fun inflateBinding() = ActiveTransactionPinBiometricBinding.inflate(layoutInflater)

    /**
     * The observer is registered before navigating so a result posted while the PIN screen is open
     * is seen. It is bound to the view lifecycle, so it stops when this view is destroyed.
     */
    private fun pinSettingResult(resultCallback: (Boolean?) -> Unit) {
        viewModel.pinSetResult.observe(viewLifecycleOwner) { result -> resultCallback(result) }
        val action = ActiveTransactionPinDirections.toPinSettingFragment()
        Navigation.findNavController(requireView()).navigate(action)
    }
}
