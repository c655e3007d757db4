/*
 * Shows the message passed in navigation arguments after a failed transaction PIN and closes the
 * whole host activity on any exit. The registered back handler, the overridden onBackPressed and
 * the confirm button all call finishActivity, so none of them returns to an earlier screen in the
 * flow.
 */
package digital.neobank.features.profile.ePromissoryNote

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import digital.neobank.databinding.EpnFailedPinBinding
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class EPNFailedTransactionPinFragment :
    BaseFragment<EpnViewModel, EpnFailedPinBinding>() {

    /**
     * navArgs reads the fragment's arguments lazily when first used. It throws if the fragment was
     * opened without arguments.
     */
    val args: EPNFailedTransactionPinFragmentArgs by navArgs()

    override fun menuId(): Int = 0

    override fun inflateBinding() = EpnFailedPinBinding.inflate(layoutInflater)

    override fun layoutId(): Int = R.drawable.bg_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.epn_details), 5, R.color.toolbar_background)
        setBackPressHandler {
            finishActivity()
        }
        binding.apply {
            tvMessage.text = args.message
            btnConfirm.setOnSafeClick {
                finishActivity()
            }
        }
    }

    override fun onBackPressed() {
        finishActivity()
    }

    /**
     * This finishes the host activity rather than popping only this fragment.
     */
    private fun finishActivity() {
        requireActivity().finish()
    }

}
