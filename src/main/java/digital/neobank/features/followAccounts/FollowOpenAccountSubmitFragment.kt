/*
 * Shows a confirmation screen whose button asks the view model to renew the card named by the
 * renewCardId navigation argument. When submitResult emits a non-null value, the fragment opens
 * the follow-open-account screen with a default response and then finishes the host activity. Back
 * press and the right toolbar icon both just finish the activity without submitting.
 */
package digital.neobank.features.followAccounts

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.ui.binding.ConstraintButtonBinding
import digital.neobank.R
import digital.neobank.core.util.SubmitRenewCardResult
import digital.neobank.features.openAccount.GetLastOpenAccountResponse
import digital.neobank.platform.BaseFragment

class FollowOpenAccountSubmitFragment : BaseFragment<FollowAccountsViewModel, ConstraintButtonBinding>() {

    /**
     * The left icon is whatever setBannerId stored, and 0 until it is called.
     */
    override fun getLeftIconRes(): Int = bannerId
    override fun getRightIconRes(): Int = layoutId
    override fun inflateBinding(): ConstraintButtonBinding = ConstraintButtonBinding.inflate(layoutInflater)

    private val layoutId = R.drawable.ic_renew_card_cart
    private var bannerId = 0
    fun setBannerId(drawableResourceId:Int){
        bannerId = drawableResourceId
    }
    private val args: FollowOpenAccountSubmitFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.txt_matendum_consent), Gravity.RIGHT, R.color.primaryLightColor)

        // Bound to viewLifecycleOwner, so a recreated view registers one fresh observer instead of
        // stacking duplicates.
        viewModel.submitResult.observe(viewLifecycleOwner, Observer {
            handleRenewResult(it)
        })

        binding.button.setOnClickListener {
            submitRenewCard()
        }

        registerBackPressCallback {
            finishActivity()
        }

    }

    override fun handleRightClick() {
        super.handleRightClick()
        finishActivity()
    }

    private fun handleRenewResult(result: SubmitRenewCardResult?) {
        // A null emission does nothing, and any non-null result leads to finishWithResult whatever
        // its content.
        result?.let { result.let { finishWithResult() } }
    }

    private fun submitRenewCard() {
        viewModel.renewCard(args.renewCardId)
    }

    private fun finishWithResult() {
        // The next screen is opened before the activity finishes, so it starts while this activity
        // is still alive.
        navigator.openFollowOpenAccount(GetLastOpenAccountResponse.createDefault())
        requireActivity().finish()
    }

    private fun finishActivity() {
        activity?.finish()
    }

}
