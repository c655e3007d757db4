/*
 * A static waiting screen. It sets a toolbar with the waiting title and finishes the hosting
 * activity on toolbar navigation or back. It observes no view model data and wires no buttons of
 * its own.
 */
package digital.neobank.features.profile.ePromissoryNote.inquiry

import digital.neobank.R

import android.os.Bundle
import android.view.View
import digital.neobank.databinding.EpnInquiryWaitingBinding
import digital.neobank.features.profile.ePromissoryNote.EpnViewModel
import digital.neobank.platform.BaseFragment
import res.ToolbarRes

class EPNInquiryWaitingFragment : BaseFragment<EpnViewModel, EpnInquiryWaitingBinding>() {

    private val themeResId: Int = 0

    override fun getLayoutRes(): Int = R.layout.fragment_epn_inquiry

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            title = getString(R.string.waitingTitle),
            toolbarHeight = 5,
            toolbarHeaderId = ToolbarRes.fail_epn_inquiry
        )
        setNavigationListener {
            finishActivity()
        }
    }

    /**
     * Back closes the whole activity rather than stepping back through fragments, the same as the
     * toolbar navigation.
     */
    override fun onBackPressed() = finishActivity()

    override fun inflateBinding(): EpnInquiryWaitingBinding = EpnInquiryWaitingBinding.inflate(layoutInflater)

    override fun getThemeRes(): Int = themeResId

    private fun finishActivity() {
        requireActivity().finish()
    }

}
