/*
 * Collects the user's reasons for closing an account and submits them. Reasons come from the view
 * model through getAccountClosingReasons and accountReasons, and are shown by an adapter whose
 * listener adds or removes causes in selectedCauses. The submit button is enabled while a cause is
 * selected or free text is typed. A tap marks the stored reasons as checked, posts the causes plus
 * any typed text, and sets awaitingClosingResult. That flag lets callbackAccountClosingCreated
 * navigate to the video verification screen.
 */
package digital.neobank.features.myAccounts

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.FragmentAccountClosingReasonsBinding
import digital.neobank.R
import digital.neobank.core.extentions.onTextChange
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.getString
import digital.neobank.core.extentions.setOnDebouncedClickListener

class AccountClosingReasonsFragment : BaseFragment<AccountClosingViewModel, FragmentAccountClosingReasonsBinding>() {

    override fun inflateBinding(): FragmentAccountClosingReasonsBinding = FragmentAccountClosingReasonsBinding.inflate(layoutInflater)

    override fun getRightIconRes(): Int = R.drawable.ico_back

    override fun getLeftIconRes(): Int = 0L.toInt()

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Cause strings the user has ticked. This is a fragment field, so it outlives a recreated view
     * while the fragment instance lives.
     */
    private val selectedCauses = arrayListOf<String>()
    /**
     * Last list received from accountReasons. It stays null until the first response, and that
     * null is what triggers the fetch below.
     */
    private var reasons: MutableList<AccountClosingReasonDto>? = null
    /**
     * Set just before posting the request and cleared by the first callbackAccountClosingCreated
     * value that follows.
     */
    private var awaitingClosingResult = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.str_account_closing)
        setToolbar(title)
        val accountReasonsListAdapter = AccountClosingReasonsAdapter()
        binding.rvAccountClosingReasons.layoutManager = LinearLayoutManager(activity)
        binding.rvAccountClosingReasons.adapter = accountReasonsListAdapter

        // Submitting needs at least one selected cause or a typed reason
        fun isSubmitEnabled() = selectedCauses.isNotEmpty() || binding.etAccountClosingOtherReasons.getString().isNotEmpty()

        // Sets the initial state before any listener runs. With nothing selected and an empty text
        // field, the button starts disabled.
        binding.btnAccountClosingSubmitReasons.setEnabledSelected(isSubmitEnabled())
        binding.etAccountClosingOtherReasons.onTextChange {
            binding.btnAccountClosingSubmitReasons.setEnabledSelected(isSubmitEnabled())
        }

        // A second source for the adapter besides accountReasons. Null lists are ignored, and
        // whichever source emits last decides what the list shows.
        viewModel.callbackAccountClosingReasonsList.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                accountReasonsListAdapter.setItems(list)
            }
        }

        binding.btnAccountClosingSubmitReasons.setOnDebouncedClickListener {
            // Sets checked to true on each stored reason whose cause is selected, then hands the
            // list back to the view model. Unselected entries keep whatever flag they already had.
            reasons?.let { list ->
                for (r in list) {
                    if (r.cause in selectedCauses)
                        r.checked = true
                }
                viewModel.updateReasonList(list)
            }
            // Selected causes come first, then the typed text. For example, selected ["A", "B"]
            // with typed "C" gives ["A", "B", "C"], and an empty field adds nothing.
            var selects = arrayListOf<String>()
            selectedCauses.forEach { selects.add(it) }
            if (binding.etAccountClosingOtherReasons.getString().isNotEmpty())
                selects.add(binding.etAccountClosingOtherReasons.text.toString())
            awaitingClosingResult = true
            viewModel.postAccountClosingRequest(selects)
        }

        // Registered once per view; only a result that follows a submit from this screen navigates.
        viewModel.callbackAccountClosingCreated.observe(viewLifecycleOwner) {
            if (awaitingClosingResult) {
                awaitingClosingResult = false
                Navigation.findNavController(view).navigate(R.id.account_closing_video_verfiy_screen)
            }
        }

        // Adds a cause only if it is absent and removes it only if present, so selectedCauses
        // never holds duplicates.
        accountReasonsListAdapter.listener = { reason ->
            if (reason.checked) {
                if (reason.cause !in selectedCauses)
                    selectedCauses.add(reason.cause)
            } else {
                if (reason.cause in selectedCauses)
                    selectedCauses.remove(reason.cause)
            }
            binding.btnAccountClosingSubmitReasons.setEnabledSelected(isSubmitEnabled())
        }

        // A recreated view that already has a stored list sends no new request. The accountReasons
        // observer below redelivers the current value instead.
        if (reasons == null) {
            viewModel.getAccountClosingReasons()
        }

        // Non-null items replace both the stored list and the adapter contents. A response with
        // null items leaves both unchanged.
        viewModel.accountReasons.observe(viewLifecycleOwner) { response ->
            response.items?.let {
                reasons = it as ArrayList<AccountClosingReasonDto>
                accountReasonsListAdapter.setItems(it)
            }
        }
    }
}
