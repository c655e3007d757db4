/*
 * Shows a four-step account-opening tracker plus an activation-code row, colouring each row by the
 * status of a single UserAccountDto. Each resume and each event from the host activity's liveEvent
 * asks the view model to reload user accounts, re-observes the result and binds the first account.
 * If the fragment has no context, it binds the account passed in the navigation arguments instead.
 * Row clicks go through small function-object classes and companion helpers, which show dialogs,
 * open a tracking link, navigate to details or cancellation, or resubmit the application.
 */
package digital.neobank.features.followAccounts

import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseBindingFragment
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import digital.neobank.R
import digital.neobank.core.util.OpenAccountStatusType
import digital.neobank.core.util.UserAccountDto
import digital.neobank.features.openAccount.CreateOpenAccountResponse
import digital.neobank.platform.custom_views.CustomItemRowFollowAccountWithAction
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.showAlertDialog
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.databinding.FollowOpenAccountStepsBinding

/**
 * Every bind reads one account's statusType and sets each step row to FOCUS, ACTIVE or INACTIVE
 * through setStatus.
 */
class FollowOpenAccountStepsFragment :
    BaseBindingFragment<FollowAccountsViewModel, FollowOpenAccountStepsBinding>() {

    override fun createBinding() = FollowOpenAccountStepsBinding.inflate(layoutInflater)

    /**
     * Reloads on every resume, so coming back from cancellation, details or the tracking link
     * shows the current status; requireView relies on the view existing by this point.
     */
    override fun onResume() {
        super.onResume()
        loadAccount(requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        setToolbarTitle("پیگیری افتتاح حساب")

        // Registers the refresh listener once per view; tying it to viewLifecycleOwner ends it
        // when the view is destroyed.
        observeRefresh(view)
    }

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun navigationMenuRes(): Int = 0

    override fun backIconRes(): Int = R.drawable.ico_back

    private fun initViews() {
    }

    /**
     * The host activity must be a BaseActivity, otherwise the cast throws; every emitted value
     * leads to a reload.
     */
    private fun observeRefresh(view: View) {
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
           onRefreshed(view,it)
        }
    }

    /**
     * The Boolean state is not read, so any event, true or false, triggers the same full reload.
     */
    private fun onRefreshed(view: View,state:Boolean){
        loadAccount(view)
    }

    /**
     * Removing earlier observers before observing again keeps repeated resume and refresh calls
     * from stacking observers that would each rebind the rows. Without a context the navigation
     * argument is used, and a missing bundle gives null, which bindStatus ignores.
     */
    private fun loadAccount(view: View) {
        if (context != null) {
            viewModel.loadUserAccounts()
                viewModel.getUserAccounts().removeObservers(viewLifecycleOwner)
                viewModel.getUserAccounts().observe(viewLifecycleOwner) {
                    onAccountsLoaded(view,it)
                }
        } else {
            val followingAccount =
                arguments?.let { FollowOpenAccountStepsFragmentArgs.fromBundle(it).dto }
            bindStatus(followingAccount, view)
        }
    }

    /**
     * Only the first account is shown; an empty list leaves the rows as they were last bound.
     */
    private fun onAccountsLoaded(view:View,list:List<UserAccountDto>){
        if (list.isNotEmpty()){
            val followingAccount = list.first()
            bindStatus(followingAccount, view)
        }
    }

    private fun navigateToCancelation(view: View) {
        val controller = Navigation.findNavController(view)
        controller.navigateSafely(R.id.action_follow_open_account_steps_screen_to_followOpenAccountRequestCancelationFragment)
    }

    /**
     * Passes the account id to getSelectedAccountId on the view model before navigating, so the id
     * is handed over before the cancellation screen opens.
     */
    private fun requestCancelation(dto: UserAccountDto, view: View) {
        viewModel.getSelectedAccountId(dto.id)
        val controller = Navigation.findNavController(view)
        controller.navigateSafely(R.id.action_follow_open_account_steps_screen_to_followOpenAccountRequestCancelationFragment)
    }

    /**
     * A null dto leaves the view unchanged, as do statuses outside the listed cases, which hit the
     * empty else branch. Each listed branch sets all five rows, so a rebind after a status change
     * overwrites the earlier colouring.
     */
    private fun bindStatus(dto: UserAccountDto?, view: View) {
        dto?.let { userAccount ->
            when (userAccount.statusType) {
                // Clears the first row's action text and wires its cancellation label to
                // requestCancelation with the clicked view.
                OpenAccountStatusType.WAIT_FOR_VERIFY -> {
                    binding.firstStep.binding.tvItemFollowAccountAction.text = ""
                    binding.firstStep.setStatus(CustomItemRowFollowAccountWithAction.Status.FOCUS)
                    binding.secondStep.setStatus(CustomItemRowFollowAccountWithAction.Status.INACTIVE)
                    binding.thirdStep.setStatus(CustomItemRowFollowAccountWithAction.Status.INACTIVE)
                    binding.fourthStep.setStatus(CustomItemRowFollowAccountWithAction.Status.INACTIVE)
                    binding.followOpenAccountStepActiveCode.setStatus(CustomItemRowFollowAccountWithAction.Status.INACTIVE)

                    binding.firstStep.binding.tvItemFollowAccountCancelationAction.setOnClickListener {
                        requestCancelation(userAccount, it)
                    }
                }
                // For example, OPENING marks step one done (ACTIVE), step two current (FOCUS) and
                // the rest INACTIVE.
                OpenAccountStatusType.OPENING -> {
                    binding.firstStep.setStatus(CustomItemRowFollowAccountWithAction.Status.ACTIVE)

                    binding.secondStep.setStatus(CustomItemRowFollowAccountWithAction.Status.FOCUS)

                    binding.thirdStep.setStatus(CustomItemRowFollowAccountWithAction.Status.INACTIVE)
                    binding.fourthStep.setStatus(CustomItemRowFollowAccountWithAction.Status.INACTIVE)
                    binding.followOpenAccountStepActiveCode.setStatus(CustomItemRowFollowAccountWithAction.Status.INACTIVE)
                }
                // The fourth row ends in FOCUS and every other row is INACTIVE.
                OpenAccountStatusType.REGISTERED_CARD -> {
                    binding.fourthStep.setStatus(CustomItemRowFollowAccountWithAction.Status.ACTIVE)

                    binding.fourthStep.setStatus(CustomItemRowFollowAccountWithAction.Status.FOCUS)

                    binding.secondStep.setStatus(CustomItemRowFollowAccountWithAction.Status.INACTIVE)
                    binding.firstStep.setStatus(CustomItemRowFollowAccountWithAction.Status.INACTIVE)
                    binding.thirdStep.setStatus(CustomItemRowFollowAccountWithAction.Status.INACTIVE)
                    binding.followOpenAccountStepActiveCode.setStatus(CustomItemRowFollowAccountWithAction.Status.INACTIVE)
                }
                OpenAccountStatusType.DELIVERY -> {
                    binding.firstStep.setStatus(CustomItemRowFollowAccountWithAction.Status.ACTIVE)
                    // The subtitle starts with the no-url description and is replaced only when a
                    // tracking url exists and contains "?id=".
                    binding.thirdStep.binding.tvItemFollowAccountSubtitle.text =
                        getString(R.string.str_package_tracking_description_without_url)
                    val deliveryTrackingUrl = userAccount.deliveryTrackingUrl
                    if (deliveryTrackingUrl != null) {
                        binding.thirdStep.binding.tvItemFollowAccountAction.text =
                            getString(R.string.str_package_tracking)

                        // The tracking code is the part after "?id=" in the tracking url
                        val urlParts = deliveryTrackingUrl.split("?id=")
                        // For example, "x?id=AB12" splits into ["x", "AB12"], and the subtitle
                        // becomes part1 + " AB12 " + part2. Without "?id=" the list has one part
                        // and the default text stays. With several "?id=" pieces, only the text
                        // between the first and second is used.
                        if (urlParts.size > 1) {
                            binding.thirdStep.binding.tvItemFollowAccountSubtitle.text =
                                getString(R.string.str_package_tracking_description_part1) +
                                        " " +
                                        urlParts[1] +
                                        " " +
                                        getString(R.string.str_package_tracking_description_part2)
                        }

                        // The click rechecks the url inside openTrackingUrl instead of capturing
                        // the local value.
                        binding.thirdStep.binding.tvItemFollowAccountAction.setOnClickListener {
                            openTrackingUrl(userAccount, this, it)
                        }
                    }
                    binding.secondStep.setStatus(CustomItemRowFollowAccountWithAction.Status.ACTIVE)

                    binding.thirdStep.setStatus(CustomItemRowFollowAccountWithAction.Status.FOCUS)

                    binding.fourthStep.setStatus(CustomItemRowFollowAccountWithAction.Status.INACTIVE)
                    // In the delivery stage the activation-code row is focused, and a debounced
                    // click opens this account's details.
                    binding.followOpenAccountStepActiveCode.setStatus(CustomItemRowFollowAccountWithAction.Status.FOCUS)
                    binding.followOpenAccountStepActiveCode.setOnDebouncedClickListener(ShowDetailsAction(userAccount, this))
                }
                OpenAccountStatusType.REJECTED, OpenAccountStatusType.CANCELLATION_REJECTED -> {
                    // Refundable accounts reveal the cancellation label, icon, separator and
                    // background; for non-refundable accounts their visibility is left as it was.
                    if (userAccount.refundable) {
                        binding.firstStep.binding.tvItemFollowAccountCancelationAction.text =
                            getString(R.string.str_open_account_cancelation)
                        binding.firstStep.binding.tvItemFollowAccountCancelationAction.visibility = View.VISIBLE
                        binding.firstStep.binding.imgItemFollowAccountCancelationAction.visibility = View.VISIBLE
                        binding.firstStep.binding.seperateItemFollowAccounts.visibility = View.VISIBLE
                        binding.firstStep.binding.vCancelationBtnBackground.visibility = View.VISIBLE
                    }

                    binding.firstStep.setStatus(CustomItemRowFollowAccountWithAction.Status.FOCUS)
                    binding.secondStep.setStatus(CustomItemRowFollowAccountWithAction.Status.INACTIVE)
                    binding.thirdStep.setStatus(CustomItemRowFollowAccountWithAction.Status.INACTIVE)
                    binding.followOpenAccountStepActiveCode.setStatus(CustomItemRowFollowAccountWithAction.Status.INACTIVE)

                    // selectAccountType receives the account type id on every bind of a rejected
                    // status, before either click handler below can run.
                    viewModel.selectAccountType(userAccount.accountTypeId)
                    binding.firstStep.binding.tvItemFollowAccountAction.setOnDebouncedClickListener(ShowProblemDialogAction(userAccount,this))
                    binding.fourthStep.setStatus(CustomItemRowFollowAccountWithAction.Status.INACTIVE)

                    // handleActionClick decides whether to show the cancellation-rejection
                    // comments first or go straight to cancellation.
                    binding.firstStep.binding.vCancelationBtnBackground.setOnClickListener {
                        handleActionClick(userAccount, this, it)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Callable object used as a debounced click action; it builds the problem dialog from the
     * account's review comments.
     */
    private class ShowProblemDialogAction(
        private val dto: UserAccountDto,
        private val fragment: FollowOpenAccountStepsFragment
    ) : () -> Unit{

        override fun invoke() {
            showProblemDialog()
        }

        private fun showProblemDialog() {
            val commentsList = mutableListOf<String>()
            // Gathers comments from every tag except CANCELLATION_REJECTED, in tag order. For
            // example, tags A:["x","y"] and CANCELLATION_REJECTED:["z"] give "xy". A null
            // reviewCommentsWithTag gives an empty message.
            dto.reviewCommentsWithTag
                ?.filter {
                    it.tag != OpenAccountStatusType.CANCELLATION_REJECTED.name
                }
                ?.forEach { tag ->
                    commentsList.addAll(tag.comments)
                }
            // The empty separator joins comments with nothing between them, and limit -1 means no
            // limit, so the "..." marker is never added.
            val reviewMessages = commentsList.joinToString(
                separator = "",
                prefix = "",
                postfix = "",
                limit = -1,
                truncated = "...",
                transform = {
                    it
                }
            )

            // Declaring the variable before assigning it lets the action lambdas read the dialog
            // at click time, after showAlertDialog has returned it.
            var dialog: AlertDialog? = null
            dialog = showAlertDialog(
                fragment.requireActivity(),
                fragment.getString(R.string.str_open_account_flow_problem),
                "\n" + reviewMessages,
                RetryAccountAction(fragment) { dialog },
                DismissDialogAction { dialog },
                R.drawable.ic_error,
                fragment.getString(R.string.str_edit_documents),
                fragment.getString(R.string.cancel_txt),
                true
            )
            dialog?.show()

        }
    }

    /**
     * Navigates to the details screen, passing the dto as the direction's argument.
     */
    private class ShowDetailsAction(
        private val dto: UserAccountDto,
        private val fragment: FollowOpenAccountStepsFragment
    ) : () -> Unit {

        override fun invoke() {
            navigateToDetails()
        }

        private fun navigateToDetails() {
            val direction =
                FollowOpenAccountStepsFragmentDirections.actionFollowOpenAccountStepsScreenToDetails(
                    dto
                )
            Navigation.findNavController(fragment.requireView()).navigate(direction)
        }
    }

    /**
     * The positive dialog action asks the view model to create the open account, then dismisses
     * the dialog straight away rather than waiting for accountSuccess. Every invocation adds
     * another observer on the view lifecycle.
     */
    private class RetryAccountAction(
        private val fragment: FollowOpenAccountStepsFragment,
        private val dialog: () -> AlertDialog?
    ) : () -> Unit {

        override fun invoke() {
            fragment.viewModel.createOpenAccount()

            fragment.viewModel.accountSuccess
                .observe(fragment.viewLifecycleOwner) {
                    onAccountCreatedCallback(fragment, it)
                }
            dialog()!!.dismiss()
        }
    }

    /**
     * The negative dialog action only dismisses the dialog it reads from the supplier.
     */
    private class DismissDialogAction(private val dialog: () -> AlertDialog?) : () -> Unit {
        override fun invoke() {
            dismissDialog()
        }

        private fun dismissDialog() {
            dialog()!!.dismiss()
        }
    }

    companion object {
        private fun onAccountCreatedCallback(
            fragment: FollowOpenAccountStepsFragment,
            response:CreateOpenAccountResponse
        ){
            onAccountCreated(fragment, response)
        }

        /**
         * The response is not read. Finishing the current activity and then calling
         * navigator.openMain replaces this flow with the main screen.
         */
        private fun onAccountCreated(
            fragment: FollowOpenAccountStepsFragment,
            response:CreateOpenAccountResponse
        ){
            fragment.activity?.finish()
            fragment.navigator.openMain()
        }

        /**
         * Reads the url from the dto at click time and does nothing when it is null; the view
         * parameter is not used.
         */
        private fun openTrackingUrl(
            dto: UserAccountDto,
            fragment: FollowOpenAccountStepsFragment,
            view: View
        ) {
            val deliveryTrackingUrl = dto.deliveryTrackingUrl
            if (deliveryTrackingUrl != null) {
                fragment.activity?.openLink(deliveryTrackingUrl)
            }
        }

        /**
         * Any status other than CANCELLATION_REJECTED, such as REJECTED, goes straight to
         * requestCancelation. For CANCELLATION_REJECTED a dialog first shows the comments of the
         * first tag named CANCELLATION_REJECTED, concatenated. A missing tag leaves just the
         * leading newline as the message.
         */
        private fun handleActionClick(
            dto: UserAccountDto,
            fragment: FollowOpenAccountStepsFragment,
            view: View
        ) {
            if (dto.statusType == OpenAccountStatusType.CANCELLATION_REJECTED) {
                val rejectionComment = dto.reviewCommentsWithTag?.firstOrNull {
                    it.tag == OpenAccountStatusType.CANCELLATION_REJECTED.name
                }

                var dialog: AlertDialog? = null
                dialog = showAlertDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.str_dont_accept_request),
                    "\n" + (rejectionComment?.comments?.joinToString(
                        separator = "",
                        prefix = "",
                        postfix = "",
                        limit = -1,
                        truncated = "..."
                    ) ?: ""),
                    {
                        // The retry button requests cancellation again with the same dto and view,
                        // then closes the dialog.
                        fragment.requestCancelation(dto, view)
                        dialog!!.dismiss()
                    },
                    {
                        dialog!!.dismiss()
                    },
                    R.drawable.ic_error,
                    fragment.getString(R.string.str_retry),
                    fragment.getString(R.string.cancel_txt),
                    true
                )
                dialog?.show()
            } else {
                fragment.requestCancelation(dto, view)
            }
        }

    }

}
