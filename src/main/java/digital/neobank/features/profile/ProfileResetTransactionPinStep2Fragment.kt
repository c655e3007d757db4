/*
 * Takes the new six-digit transaction PIN and forwards it, with the one-time code and id received
 * from the previous step, to step three. While the view exists the window carries FLAG_SECURE,
 * which keeps its content out of screenshots and the recent-apps preview; the flag is set on
 * creation and cleared in onDestroyView. A text watcher enables submit only at exactly six
 * characters, and the submit handler navigates only when both arguments are present.
 */
package digital.neobank.features.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.FragmentProfileResetTransactionPinStep2Binding
import digital.neobank.R
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.showSoftKeyboard
import digital.neobank.features.profile.pin.ProfileResetTransactionPinStep2FragmentArgs
import digital.neobank.features.profile.pin.ProfileResetTransactionPinStep2FragmentDirections

class ProfileResetTransactionPinStep2Fragment :
    BaseFragment<ProfileViewModel, FragmentProfileResetTransactionPinStep2Binding>() {

    private var pageIndex = 0
    private val navIconRes: Int = R.drawable.ico_back
    /**
     * Kept across view recreation because the fragment instance stays on the back stack. It is set
     * to false before navigating, so coming back from step three does not reopen the keyboard.
     */
    private var shouldFocus = true

    override fun inflateBinding(): FragmentProfileResetTransactionPinStep2Binding {
        return FragmentProfileResetTransactionPinStep2Binding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.str_forgot_transaction_pin), Gravity.RIGHT)

        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        binding.newPasswordTitleTxtVi.text = getString(R.string.str_new_transaction_pin)

        if (shouldFocus) binding.etNewPinTransaction.showSoftKeyboard(requireContext())

        binding.etNewPinTransaction.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // do nothing
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                // Exactly six characters enables submit and hides the keyboard; five or seven
                // characters disable it.
                if (s.toString().length == 6) {
                    hideKeyboard(view)
                    binding.btnSubmit.setButtonEnabled(true)
                } else {
                    binding.btnSubmit.setButtonEnabled(false)
                }
            }
        })

        // Both values are null when the fragment has no arguments.
        val bundleFirstArg = arguments?.let { ProfileResetTransactionPinStep2FragmentArgs.fromBundle(it).otp }
        val bundleSecondArg = arguments?.let { ProfileResetTransactionPinStep2FragmentArgs.fromBundle(it).id }

        // Without an otp argument no click listener is attached, so submit does nothing even when
        // it is enabled.
        bundleFirstArg?.let { argument ->
           binding.btnSubmit.setOnDebouncedClickListener {
               hideKeyboard(view)
               bundleSecondArg?.let {
                   shouldFocus = false
                   // The new PIN is read from the field at click time and passed after the otp and
                   // id.
                   findNavController().navigate(
                       ProfileResetTransactionPinStep2FragmentDirections.actionToStep3(
                           argument,
                           bundleSecondArg,
                           binding.etNewPinTransaction.text.toString()
                       )
                   )
               }
           }
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here to match the set in onViewCreated, so later screens in the same activity
        // are not kept secure.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * pageIndex changes only through setPageIndex.
     */
    fun getPageIndex() = this.pageIndex
    fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    override fun getLeftIconRes() = 0

    override fun getRightIconRes(): Int {
        return navIconRes
    }

}
