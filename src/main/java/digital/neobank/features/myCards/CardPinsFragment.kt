/*
 * Shows three card-pin pages (card pin, dynamic pin, OTP) in a tabbed pager, each page given the
 * same card model, and opens a start tab chosen by a pin-type extra on the host activity's intent.
 * onViewCreated reads the navigation arguments, builds the three page fragments, adds the pin type
 * to one page's arguments when the extra is present, fills the shared fragments list, then calls
 * setupPager before picking the tab, because the adapter reads that list. Tab titles come from
 * pinLabels by the same index, so fragments and pinLabels must stay in the same order. The class
 * also supplies toolbar icons, back handling and a full-screen info dialog.
 */
package digital.neobank.features.myCards

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator

import digital.neobank.R

import extensions.setSafeOnClickListener
import extensions.setVisible
import base.BaseFragment

import cards.CardPinFragment
import cards.CardPinsFragmentArgs
import cards.DynamicPinFragment
import cards.EditBankCardViewModel
import cards.OtpPinFragment

import digital.neobank.databinding.CardPinsBinding
import digital.neobank.databinding.OptionalDialogBinding

class CardPinsFragment : BaseFragment<EditBankCardViewModel, CardPinsBinding>() {

    /**
     * Read by the adapter's getItemCount and createFragment; positions 0, 1 and 2 must match the
     * tab indices chosen from the intent extra and the order of pinLabels.
     */
    val fragments = mutableListOf<Fragment>()
    /**
     * Lazy, so getString runs only on first access, which comes from the tab mediator in
     * setupPager once the fragment is attached to a context.
     */
    val pinLabels by lazy {
        mutableListOf(
            getString(R.string.str_pin_1),
            getString(R.string.str_dynamic_pin_1),
            getString(R.string.str_otp)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(getString(R.string.str_card_pin))
        initViews()

        // With no arguments the card model is null, yet each page still gets a bundle holding a
        // null "cardModel" entry; otherwise it is read through CardPinsFragmentArgs.
        val cardModel = if (arguments == null) null else CardPinsFragmentArgs.fromBundle(requireArguments()).cardModel
        val cardPinFragment = CardPinFragment()
        cardPinFragment.arguments = bundleOf("cardModel" to cardModel)
        val dynamicPinFragment = DynamicPinFragment()
        dynamicPinFragment.arguments = bundleOf("cardModel" to cardModel)
        val otpFragment = OtpPinFragment()
        otpFragment.arguments = bundleOf("cardModel" to cardModel)
        // Only when the intent carries this extra is one page's bundle replaced so that page also
        // receives the pin type; for example "EXTRA_BANK_CARD_OTP" gives the OTP page both keys
        // while the other two keep only cardModel.
        val hasExtraPinType = activity?.intent?.hasExtra("EXTRA_BANK_CARD_PIN_TYPE") == true
        if (hasExtraPinType) {
            val pinType = activity?.intent?.getStringExtra("EXTRA_BANK_CARD_PIN_TYPE")
            when (pinType) {
                "EXTRA_BANK_CARD_OTP" -> {
                    // bundleOf builds a new bundle that replaces the one set above, so cardModel
                    // has to be repeated here.
                    otpFragment.arguments = bundleOf(
                        "cardModel" to cardModel,
                        "EXTRA_BANK_CARD_PIN_TYPE" to pinType
                    )
                }
                "EXTRA_BANK_CARD_DYNAMIC_PIN1" -> {
                    dynamicPinFragment.arguments = bundleOf(
                        "cardModel" to cardModel,
                        "EXTRA_BANK_CARD_PIN_TYPE" to pinType
                    )
                }
                else -> {
                    // Any other value, including null from getStringExtra, leaves the OTP page
                    // with a bundle holding only the card model, the same content it already had.
                    otpFragment.arguments = bundleOf("cardModel" to cardModel)
                }
            }
        }
        // The fragment instance and this list outlive its view, so clearing first keeps exactly
        // three entries when onViewCreated runs again for a new view.
        fragments.clear()
        fragments.add(cardPinFragment)
        fragments.add(dynamicPinFragment)
        fragments.add(otpFragment)

        // The adapter must be attached before currentItem is set below, or the selection has no
        // pages to land on.
        setupPager()
        // Open the tab that matches the requested pin type
        if (activity?.intent?.hasExtra("EXTRA_BANK_CARD_PIN_TYPE") == true) {
            // Maps OTP to tab 2, dynamic pin to tab 1 and any other value, including null, to tab
            // 0; without the extra the tab stays at the index setupPager chose.
            val pinType = activity?.intent?.getStringExtra("EXTRA_BANK_CARD_PIN_TYPE")
            when (pinType) {
                "EXTRA_BANK_CARD_OTP" -> {
                    binding.viewPager.currentItem = 2
                }
                "EXTRA_BANK_CARD_DYNAMIC_PIN1" -> {
                    binding.viewPager.currentItem = 1
                }
                else -> {
                    binding.viewPager.currentItem = 0
                }
            }
        }
    }

    private fun setupPager() {

        // The adapter is bound to this fragment's child manager and view lifecycle, so the pages'
        // lifecycle follows this fragment's view.
        val adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {

            // Follows the list, so three pages after onViewCreated has filled it.
            override fun getItemCount(): Int {
                return fragments.size
            }

            // Hands back the instance built in onViewCreated instead of creating one, which is how
            // the arguments set there reach the page.
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            // Not part of FragmentStateAdapter; it is reachable only because the mediator below
            // calls it on this object's local type.
            fun getPageTitle(position: Int): String {
                return pinLabels[position]
            }
        }

        binding.viewPager.adapter = adapter
        // Start page when no pin-type extra is present: index 1, the dynamic pin tab.
        binding.viewPager.currentItem = 1
        // Links the tabs to the pager; each title is pinLabels at the tab's position, so a page
        // count above the three labels would fail with an index error.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = adapter.getPageTitle(position)
        }.attach()
    }

    override val infoIconRes: Int
        get() {
            return R.drawable.ico_info
        }

    override val backIconRes: Int
        get() {
            return R.drawable.ico_back
        }

    /**
     * Builds the dialog from the OptionalDialogBinding layout with only the confirm button
     * visible, and makes it not cancelable, so tapping confirm is the only way to close it.
     */
    override fun showInfoDialog() {
        // Declared before the click listener but assigned after create; the listener can only fire
        // once the dialog is shown, by which point it is non-null.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.str_card_pin)
        // Message is two fixed text blocks placed around the str_dynamic_pin_1_description
        // resource.
        val desc = "\u25cf  \u0631\u0645\u0632 \u062f\u0648\u0645 \u067e\u0648\u06cc\u0627 \n\u0631\u0645\u0632 \u067e\u0648\u06cc\u0627\u06cc \u06a9\u0627\u0631\u062a\u060c \u0631\u0645\u0632\u06cc \u06cc\u06a9\u0628\u0627\u0631 \u0645\u0635\u0631\u0641 \u0627\u0633\u062a \u06a9\u0647 \u062f\u0631 \u062a\u0631\u0627\u06a9\u0646\u0634\u200c\u0647\u0627\u06cc \u0622\u0646\u0644\u0627\u06cc\u0646 \u062f\u0631 \u0642\u0633\u0645\u062a\u200c \u0631\u0645\u0632 \u067e\u0648\u06cc\u0627 \u06cc\u0627 \u0647\u0645\u0627\u0646 \u0631\u0645\u0632 \u062f\u0648\u0645 \u06a9\u0627\u0631\u062a \u062f\u0631 \u062f\u0631\u06af\u0627\u0647\u200c\u0647\u0627\u06cc \u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0644\u06a9\u062a\u0631\u0648\u0646\u06cc\u06a9\u06cc \u0628\u0627\u0646\u06a9\u200c\u0647\u0627 \u0645\u0648\u0631\u062f \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0642\u0631\u0627\u0631 \u0645\u06cc\u200c\u200d\u200c\u200c\u06af\u06cc\u0631\u062f. \u0627\u06cc\u0646 \u0631\u0645\u0632 \u0635\u0631\u0641\u0627 \u0628\u0631\u0627\u06cc \u0647\u0645\u0627\u0646 \u062a\u0631\u0627\u06a9\u0646\u0634 \u0642\u0627\u0628\u0644 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0633\u062a \u0648 \u062f\u0631 \u0635\u0648\u0631\u062a \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f\u0646 \u062a\u0631\u0627\u06a9\u0646\u0634 \u0648 \u06cc\u0627 \u062a\u0631\u0627\u06a9\u0646\u0634\u200c\u0647\u0627\u06cc \u0628\u0639\u062f\u06cc \u0628\u0627\u06cc\u062f \u0631\u0645\u0632 \u062c\u062f\u06cc\u062f \u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u0646\u06cc\u062f.\n\n\u25cf \u0631\u0645\u0632 \u0627\u0648\u0644 \u06cc\u06a9\u0628\u0627\u0631\u0645\u0635\u0631\u0641\n" +
                getString(R.string.str_dynamic_pin_1_description) +
                "\n\n\u25cf \u0631\u0645\u0632 \u0627\u0648\u0644 \u062b\u0627\u0628\u062a\n\u0631\u0645\u0632 \u0627\u0648\u0644 \u06a9\u0627\u0631\u062a \u062f\u0631 \u062a\u0631\u0627\u06a9\u0646\u0634\u200c\u0647\u0627\u06cc \u0641\u06cc\u0632\u06cc\u06a9\u06cc \u062f\u0631 \u062f\u0633\u062a\u06af\u0627\u0647\u200c\u0647\u0627\u06cc \u062e\u0648\u062f\u067e\u0631\u062f\u0627\u0632 \u0648 \u067e\u0627\u06cc\u0627\u0646\u0647\u200c\u200d\u200c\u0647\u0627\u06cc \u0641\u0631\u0648\u0634 \u0645\u0648\u0631\u062f \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0642\u0631\u0627\u0631 \u0645\u06cc\u200c\u200d\u200c\u06af\u06cc\u0631\u062f. \u0627\u06cc\u0646 \u0631\u0645\u0632 \u062a\u0627 \u0632\u0645\u0627\u0646\u06cc \u06a9\u0647 \u062a\u063a\u06cc\u06cc\u0631 \u062f\u0627\u062f\u0647 \u0646\u0634\u0648\u062f \u0628\u0631\u0627\u06cc \u06a9\u0644\u06cc\u0647 \u062a\u0631\u0627\u06a9\u0646\u0634\u200c\u0647\u0627\u06cc \u0645\u0630\u06a9\u0648\u0631 \u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a. \u062f\u0631 \u0635\u0648\u0631\u062a \u0646\u06cc\u0627\u0632 \u0628\u0647 \u062a\u063a\u06cc\u06cc\u0631 \u0648 \u06cc\u0627 \u0641\u0631\u0627\u0645\u0648\u0634\u06cc \u0631\u0645\u0632 \u0645\u0631\u0628\u0648\u0637\u0647 \u062f\u0631 \u0647\u0631 \u0632\u0645\u0627\u0646 \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u0627\u0632 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0627\u06cc\u062c\u0627\u062f \u0631\u0645\u0632 \u062c\u062f\u06cc\u062f \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u06cc\u062f. \u062f\u0631 \u0635\u0648\u0631\u062a \u062a\u0645\u0627\u06cc\u0644 \u0628\u0647 \u062a\u0646\u0638\u06cc\u0645 \u0631\u0645\u0632 \u062f\u0644\u062e\u0648\u0627\u0647 \u0628\u0627\u06cc\u062f \u0627\u0632 \u0637\u0631\u06cc\u0642 \u062f\u0633\u062a\u06af\u0627\u0647\u200c\u0647\u0627\u06cc \u062e\u0648\u062f\u067e\u0631\u062f\u0627\u0632 \u0645\u0624\u0633\u0633\u0647 \u0646\u0645\u0648\u0646\u0647 \u0627\u0642\u062f\u0627\u0645 \u06a9\u0646\u06cc\u062f. "
        val okTitle = activity.getString(R.string.str_got_it)
        val cancelTitle = activity.getString(R.string.cancel_txt)
        val builder = AlertDialog.Builder(activity, R.style.full_screen_dialog_with_dim)
        val root = OptionalDialogBinding.inflate(LayoutInflater.from(activity))
        builder.setView(root.root)
        root.txtOptionalDialogTitle.text = title
        val confirmButton = root.btnOptionalDialogConfirm
        // Keeps the button's current typeface family and only switches it to bold.
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        root.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary1))
        root.imgOptionalDialog.setImageResource(R.drawable.ic_info_)
        root.imgOptionalDialog.setVisible(true)
        // Cancel is hidden and its listener below does nothing, leaving confirm as the only
        // visible action.
        root.btnOptionalDialogCancel.setVisible(false)
        root.btnOptionalDialogConfirm.text = okTitle
        root.btnOptionalDialogCancel.text = cancelTitle
        root.btnOptionalDialogConfirm.setSafeOnClickListener {
            dialog!!.dismiss()
        }
        root.btnOptionalDialogCancel.setSafeOnClickListener {
        }
        root.txtOptionalDialogMessage.text = desc
        // Back presses and touches outside the dialog do not dismiss it.
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }

    override fun onBackClicked() {
        // Uses the nullable getActivity so nothing happens when the fragment is no longer
        // attached.
        val activity: ComponentActivity? = getActivity()
        // Hands the toolbar back action to the host activity's own back handling.
        activity?.onBackPressed()
    }

    /**
     * Inflates a new CardPinsBinding from the fragment's layoutInflater each time it is read.
     */
    override val binder: CardPinsBinding
        get() = CardPinsBinding.inflate(layoutInflater)
}
