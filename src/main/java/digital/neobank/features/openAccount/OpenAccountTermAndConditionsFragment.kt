/*
 * Shows the terms and conditions for the chosen account type and leads on to the check list
 * screen. On view creation it may replace the view model's accountType using intent extras from
 * the host activity. It then renders the title and the HTML policy text and wires the submit
 * button to the navigation action.
 */
package digital.neobank.features.openAccount

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.navigation.Navigation
import digital.neobank.platform.BaseBindingFragment
import digital.neobank.databinding.OpenAccountTermAndConditionsBinding
import digital.neobank.R
import digital.neobank.core.util.AccountTypeDto
import digital.neobank.core.extentions.setOnDebouncedClickListener as onClick

class OpenAccountTermAndConditionsFragment : BaseBindingFragment<OpenAccountViewModel, OpenAccountTermAndConditionsBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.str_open_account))
        activity?.let {
            // The account type is replaced only when the intent carries a title extra; otherwise
            // the accountType already held by the shared view model is shown.
            if (it.intent != null) {
                if (it.intent.hasExtra("EXTRA_OPEN_ACCOUNT_TYPE_TITLE")) {
                    val accountTypeDto = AccountTypeDto.createDefault()
                    accountTypeDto.title =
                        it.intent.getStringExtra("EXTRA_OPEN_ACCOUNT_TYPE_TITLE")!!
                    // Once the title extra is present, the policy extra must be present as well,
                    // because the !! makes a missing policy throw NullPointerException.
                    accountTypeDto.policy =
                        it.intent.getStringExtra("EXTRA_OPEN_ACCOUNT_TYPE_POLICY")!!
                    viewModel.accountType = accountTypeDto
                }
            }
        }
        bindTerms()
    }

    private fun bindTerms() {
        binding.titleText.text = viewModel.accountType.title
        // On Android N (API 24) and newer the policy HTML is parsed in compact mode; older
        // versions use the deprecated one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.titleText.text = viewModel.accountType.title
            binding.policyText.text =
                Html.fromHtml(viewModel.accountType.policy, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            binding.policyText.text =
                Html.fromHtml(viewModel.accountType.policy)
        }

        binding.btnSubmitTermAncCondition.onClick {
            // Looks up the nav controller from this fragment's view, so this only works while the
            // view exists inside a navigation host.
            Navigation.findNavController(requireView()).navigate(
                R.id.action_open_account_term_condition_screen_to_open_account_check_list_fragment
            )
        }
    }
    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun createBinding(): OpenAccountTermAndConditionsBinding =
        OpenAccountTermAndConditionsBinding.inflate(layoutInflater)

    override fun navigationMenuRes(): Int = 0
    override fun backIconRes(): Int = R.drawable.ico_back
}
