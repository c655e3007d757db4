/*
 * Screen with two transaction-PIN actions, set and verify, each reached by a navigation action.
 * Setting a PIN first observes the view model's PIN-set result and then navigates. When that
 * result arrives, the host activity is finished. The toolbar's right icon goes back through the
 * activity.
 */
package digital.neobank.features.profile

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener as setDebouncedClick
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.ActiveTransactionPinBiometricBinding

class ActiveTransactionPinBiometricFragment :
    BaseFragment<ProfileViewModel, ActiveTransactionPinBiometricBinding>() {

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ico_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_transaction_pin))
        initView(view)
    }

    private fun initView(view: View) {
        binding.btnSetTransactionPin.setDebouncedClick { pinSettingResult(::handleResult) }
        binding.btnVerifyTransactionPin.setDebouncedClick {
            val action = ActiveTransactionPinDirections.toVerifyTransactionPinScreen()
            Navigation.findNavController(requireView()).navigate(action)
        }
    }

    /**
     * The result value is not inspected, so null, false and true all end the same way, with the
     * host activity finished.
     */
    private fun handleResult(result: Boolean?) {
        finishActivity(result)
    }

    private fun finishActivity(result: Boolean?) {
        activity?.finish()
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun clearViews() {}

    override fun inflateBinding() = ActiveTransactionPinBiometricBinding.inflate(layoutInflater)

    /**
     * The observer is registered before navigating. LiveData only delivers to a started lifecycle,
     * so the value set on the PIN setting screen reaches this callback when the user returns here.
     */
    private fun pinSettingResult(resultCallback: (Boolean?) -> Unit) {
        viewModel.getTransactionPinSetResult().observe(viewLifecycleOwner) { result -> resultCallback(result) }
        val action = ActiveTransactionPinDirections.toPinSettingFragment()
        Navigation.findNavController(requireView()).navigate(action)
    }
}
