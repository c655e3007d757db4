/*
 * Runs the inquiry screen by attaching observers, each built with this fragment, to the view
 * model's inquiry streams and to the host activity's error event. onViewCreated observes the error
 * event, the inquiry flow converted to LiveData, inquiryEvents and inquiryResult. onStart then
 * re-attaches the inquiryState observer. All of these are bound to viewLifecycleOwner, so they
 * stop with the view. The host must be a BaseActivity, because the activity is cast to one.
 */
package digital.neobank.features.profile.ePromissoryNote.inquiry

import digital.neobank.R

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.x_2
import androidx.lifecycle.asLiveData
import digital.neobank.databinding.EpnInquiryBinding
import digital.neobank.features.profile.ePromissoryNote.EpnViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import res.ToolbarRes

class EPNInquiryFragment : BaseFragment<EpnViewModel, EpnInquiryBinding>() {

    /**
     * Starts null and is never assigned inside this class. It is public and mutable, so code
     * outside the class can set it.
     */
    var loadingDialog: x_2? = null

    private val themeResId: Int = 0

    override fun getLayoutRes(): Int = R.layout.fragment_epn_inquiry

    override fun onStart() {
        super.onStart()
        // Observers are removed under both the fragment and its view owner before adding one.
        // Without this, each later onStart would stack another StateObserver.
        viewModel.inquiryState.removeObservers(this)
        viewModel.inquiryState.removeObservers(viewLifecycleOwner)
        viewModel.inquiryState.observe(viewLifecycleOwner, StateObserver(this))
    }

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
        (activity as BaseActivity<*>).errorEvent().observe(viewLifecycleOwner, ErrorObserver(this))
        // The LiveData collects the flow only while it has an active observer, which here means
        // while the view is at least started.
        viewModel.inquiryFlow()
            .asLiveData()
            .observe(viewLifecycleOwner, MappedObserver(this))
        viewModel.inquiryEvents().observe(viewLifecycleOwner, StatusObserver(this))
        observeResult()
    }

    override fun onBackPressed() = finishActivity()

    override fun inflateBinding(): EpnInquiryBinding = EpnInquiryBinding.inflate(layoutInflater)

    override fun getThemeRes(): Int = themeResId

    private fun observeResult() {
        // LiveData hands its current value to a new observer. Clearing it first means a result
        // left from an earlier inquiry is not replayed; ResultObserver receives null instead.
        viewModel.inquiryResult.value = null
        viewModel.inquiryResult.observe(viewLifecycleOwner, ResultObserver(this))
    }

    private fun finishActivity() {
        requireActivity().finish()
    }

}
