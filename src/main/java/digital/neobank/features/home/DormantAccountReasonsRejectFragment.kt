/*
 * Shows a list of reasons, taken from HomeViewModel's review comments, with two buttons: the
 * secondary button and the toolbar's right icon go back, and the primary button asks the view
 * model to send an OTP. When the view model then publishes a createOtpResponse, the screen
 * navigates to the change-PIN destination. The adapter is created in onCreate so it exists before
 * onViewCreated attaches it to the RecyclerView and starts observing the reasons.
 */
package digital.neobank.features.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ListScreenBinding
import digital.neobank.R
import digital.neobank.core.util.CreateResetTransactionPinResponse
import digital.neobank.features.profile.StringListAdapter
import digital.neobank.platform.BaseFragment

class DormantAccountReasonsRejectFragment :
    BaseFragment<HomeViewModel, ListScreenBinding>() {
    /**
     * A null list is ignored, so the adapter keeps whatever it last showed; the adapter is looked
     * up only when the lambda runs, after onCreate has set it.
     */
    private val onReasonsChanged: (List<String>?) -> Unit = { reasons ->
        reasons?.let(adapter::submitList)
    }
    private val onSecondaryClick: View.OnClickListener = View.OnClickListener {
        findNavController().navigateUp()
    }

    private val onPrimaryClick: View.OnClickListener = View.OnClickListener {
        viewModel.sendOtp()
    }
    /**
     * The response's contents are not read; every emission triggers the same navigation.
     */
    private val onPinReset: (CreateResetTransactionPinResponse) -> Unit = {
        findNavController().navigate(R.id.action_global_changePinFragment)
    }
    override fun getRightIconRes(): Int = R.drawable.ic_down

    override fun getLeftIconRes(): Int = 0

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: StringListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = StringListAdapter()
    }

    override fun inflateBinding(): ListScreenBinding =
        ListScreenBinding.inflate(layoutInflater)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.reasons_title), Gravity.RIGHT, backgroundColor = R.color.toolbarColor)

        viewModel.setProgressFlag(true)

        with(binding.recyclerView) {
            // The this@ label is needed because inside with(recyclerView) a bare adapter would
            // refer to the RecyclerView's own property.
            adapter = this@DormantAccountReasonsRejectFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        }

        // Both observers use viewLifecycleOwner, so they detach when the view is destroyed and are
        // added again when it is recreated.
        viewModel.reviewCommentsLiveData.observe(viewLifecycleOwner, onReasonsChanged)
        binding.secondaryButton.setOnClickListener(onSecondaryClick)
        binding.primaryButton.setOnClickListener(onPrimaryClick)

        viewModel.createOtpResponse.observe(viewLifecycleOwner, onPinReset)
    }

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

}
