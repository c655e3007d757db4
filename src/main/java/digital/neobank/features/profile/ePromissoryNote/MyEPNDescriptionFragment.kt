/*
 * Fills the my-EPN description screen: it sets the toolbar, shows the same HTML description in two
 * places, and builds two rule lists, one for buying and one for buying a guarantee. Tapping either
 * description, or certain rule rows matched by their text, opens the description dialog. The main
 * button moves to the guarantor-role screen with RoleType.GUARANTOR.
 */
package digital.neobank.features.profile.ePromissoryNote

import android.os.Bundle
import android.text.Html
import android.view.View

import digital.neobank.R
import digital.neobank.core.extentions.joinStrings
import digital.neobank.core.extentions.setSafeClickListener
import digital.neobank.core.extentions.setupRulesList
import digital.neobank.platform.BaseFragment

import t6.MyEpnBinding

class MyEPNDescriptionFragment : BaseFragment<EpnViewModel, MyEpnBinding>() {

    /**
     * Stays 0 in this class, and getThemeColor returns it as is.
     */
    private var themeColor: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(getString(R.string.my_epn), 5, R.color.toolbar_background)
        // The two description strings are joined first and then parsed as HTML as one text.
        binding.tvBuyEpnDescription.text = Html.fromHtml(
            getString(R.string.my_epn_description_1).joinStrings(getString(R.string.my_epn_description_2))
        )
        binding.tvBuyEpnDescription.setSafeClickListener { navigateTo(MyEPNDescriptionFragmentDirections.actionMyEPNDescriptionFragmentToDescriptionDialog()) }
        // Each array element becomes one row, and pairs joined with joinStrings count as a single
        // row, so this list has four rows.
        binding.rcBuyEpnRul.setupRulesList(arrayOf(
            getString(R.string.my_epn_buy_term_1),
            getString(R.string.my_epn_buy_term_2_1).joinStrings(getString(R.string.my_epn_buy_term_2_2)),
            getString(R.string.my_epn_buy_term_3),
            getString(R.string.my_epn_buy_term_4_1).joinStrings(getString(R.string.my_epn_buy_term_4_2))
        ), showTriangle = false, hasDivider = true, onItemClicked = object : ClickListener<String>{
            override fun onItemClicked(item: String) {
                // Rows are told apart only by their text, so only the row equal to term 3 opens
                // the dialog, and any other row with the same text would match too.
                if (item == getString(R.string.my_epn_buy_term_3)){
                    navigateTo(MyEPNDescriptionFragmentDirections.actionMyEPNDescriptionFragmentToDescriptionDialog())
                }
            }
        })
        binding.rcBuyGuaranteeEpnRul.setupRulesList(arrayOf(
            getString(R.string.my_epn_buy_term_1),
            getString(R.string.my_epn_buy_term_2_1).joinStrings(getString(R.string.my_epn_buy_term_2_2)),
            getString(R.string.my_epn_buy_term_5_1),
            getString(R.string.my_epn_buy_guarantee_term_4_1).joinStrings(getString(R.string.my_epn_buy_term_4_2)),
            getString(R.string.my_epn_buy_term_6),
            getString(R.string.my_epn_buy_term_7)
        ), showTriangle = false, hasDivider = true, onItemClicked = object : ClickListener<String>{
            override fun onItemClicked(item: String) {
                // Here the trigger is term 6, the fifth row; clicks on the other rows do nothing.
                if (item == getString(R.string.my_epn_buy_term_6)){
                    navigateTo(MyEPNDescriptionFragmentDirections.actionMyEPNDescriptionFragmentToDescriptionDialog())
                }
            }
        })
        binding.tvBuyGuaranteeEpnDescription.text = Html.fromHtml(
            getString(R.string.my_epn_description_1).joinStrings(getString(R.string.my_epn_description_2))
        )
        binding.tvBuyGuaranteeEpnDescription.setSafeClickListener { navigateTo(MyEPNDescriptionFragmentDirections.actionMyEPNDescriptionFragmentToDescriptionDialog()) }
        binding.btnMyEpn.setSafeClickListener {
            // RoleType is Parcelable, which lets GUARANTOR pass as a navigation argument.
            navigateTo(MyEPNDescriptionFragmentDirections.actionMyEPNDescriptionFragmentToDefineGuarantorRoleFragment(RoleType.GUARANTOR))
        }

    }

    /**
     * Passes Back to the host activity instead of handling it in the fragment.
     */
    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun getViewBinding() = MyEpnBinding.inflate(layoutInflater)

    override fun getLayoutRes() = R.layout.fragment_my_epn

    override fun getThemeColor(): Int = themeColor
}
