/*
 * Shows why an electronic promissory note inquiry failed. The fragment reads an
 * InquiryNewEpnRequestResponse from its navigation arguments. collectErrors turns each failed
 * check under issuerUserData into a message, and ErrorListAdapter shows those messages in a
 * vertical RecyclerView. The toolbar navigation, the back press and both buttons all finish the
 * hosting activity instead of returning to an earlier screen.
 */
package digital.neobank.features.profile.ePromissoryNote.inquiry

import digital.neobank.R

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.EpnFailedPinBinding
import digital.neobank.core.extentions.onDebouncedClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.profile.ePromissoryNote.ErrorListAdapter
import digital.neobank.features.profile.ePromissoryNote.EpnViewModel
import digital.neobank.features.profile.ePromissoryNote.InquiryNewEpnRequestResponse
import digital.neobank.platform.BaseFragment
import res.ToolbarRes

class EPNInquiryFailedFragment : BaseFragment<EpnViewModel, EpnFailedPinBinding>() {

    /**
     * Fixed at 0 and returned from getThemeRes; nothing in the class reassigns it.
     */
    private val themeResId: Int = 0

    override fun getLayoutRes(): Int = R.layout.fragment_epn_inquiry


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            title = getString(R.string.title),
            toolbarHeight = 5,
            toolbarHeaderId = ToolbarRes.fail_epn_inquiry
        )
        setNavigationListener {
            finishActivity()
        }

        // This is null when the fragment has no arguments. In that case the buttons get no click
        // handlers and the error list stays empty.
        val response = arguments?.let { EPNInquiryFailedFragmentArgs.fromBundle(it).response }
        val errorAdapter = ErrorListAdapter()
        binding.errors.adapter = errorAdapter
        binding.errors.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        val layoutManager = LinearLayoutManager(binding.errors.context, RecyclerView.VERTICAL, false)
        binding.errors.layoutManager = layoutManager

        if (response != null) {
            // The button shows only when sanaInquiry.result is exactly false. A null result, or
            // missing issuerUserData, compares unequal to false and hides the button.
            binding.btnSana.setVisible(
                response.issuerUserData?.sanaInquiry?.result == false
            )
            binding.btnSana.onDebouncedClick {
                finishActivity()
            }
            binding.btnConfirm.onDebouncedClick {
                finishActivity()
            }
            errorAdapter.setItems(collectErrors(response))
        }
    }

    override fun onBackPressed() = finishActivity()

    override fun inflateBinding(): EpnFailedPinBinding = EpnFailedPinBinding.inflate(layoutInflater)

    override fun getThemeRes(): Int = themeResId

    /**
     * Checks the four inquiries in a fixed order: sana, account, certificate, sabtAhval. Each one
     * whose result is false adds its error message, or an empty string if the error or message is
     * missing. For example, failed account and certificate checks give two entries in that order.
     * True or null results add nothing, so a response with no failures yields an empty list.
     */
    private fun collectErrors(response: InquiryNewEpnRequestResponse): List<String> = buildList {
        if (response.issuerUserData?.sanaInquiry?.result == false) {
            add(response.issuerUserData?.sanaInquiry?.error?.message ?: "")
        }
        if (response.issuerUserData?.accountInquiry?.result == false) {
            add(response.issuerUserData?.accountInquiry?.error?.message ?: "")
        }
        if (response.issuerUserData?.certificateInquiry?.result == false) {
            add(response.issuerUserData?.certificateInquiry?.error?.message ?: "")
        }
        if (response.issuerUserData?.sabtAhvalInquiry?.result == false) {
            add(response.issuerUserData?.sabtAhvalInquiry?.error?.message ?: "")
        }
    }

    private fun finishActivity() {
        // requireActivity throws if the fragment is no longer attached.
        requireActivity().finish()
    }

}
