/*
 * Shows the user's cards as two tabs in a pager under a toolbar whose left icon opens an info
 * dialog and whose right icon goes back. onViewCreated sets the toolbar title, shows the left
 * image and then builds the pager. The pager reads its pages and titles from two lazily built
 * lists that must stay index-aligned: position 0 is OtherCardsFragment with the other_cards title,
 * and position 1 is OwnCardsFragment with the second title. The base class supplies the binding
 * through inflateBinding and sends icon taps to handleLeftClick and handleRightClick.
 */
package digital.neobank.features.myCards

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setupTabLayout
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.MyAccountsBinding
import digital.neobank.platform.BaseFragment

class MyCardsFragment : BaseFragment<CardsViewModel, MyAccountsBinding>() {

    private val infoIconRes: Int
        get() = R.drawable.ico_info
    private val backIconRes: Int
        get() = R.drawable.ico_back

    /**
     * The dialog is declared before the listeners so the confirm click can dismiss it, but it is
     * assigned only when builder.create() returns; the listeners run only on clicks after show, so the
     * non-null assertion holds.
     */
    override fun handleLeftClick() {
        var dialog: AlertDialog? = null
        val builder = AlertDialog.Builder(requireActivity(), R.style.full_screen_dialog_with_dim)
        // The binding is inflated with the activity's inflater, so the dialog view takes the
        // activity's context rather than the fragment's layoutInflater.
        val binding = DialogOptionalBinding.inflate(LayoutInflater.from(requireActivity()))
        builder.setView(binding.root)
        binding.apply {
            txtOptionalDialogTitle.text = getString(R.string.str_my_cards)
            btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary1))
            imgOptionalDialog.setImageResource(R.drawable.ic_info_)
            imgOptionalDialog.setVisible(true)
            // With cancel hidden here and setCancelable(false) below, the confirm button is the
            // only way to close this dialog.
            btnOptionalDialogCancel.setVisible(false)
            btnOptionalDialogConfirm.text = getString(R.string.str_got_it)
            btnOptionalDialogCancel.text = getString(R.string.cancel_txt)
            binding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                dialog!!.dismiss()
            }
            binding.btnOptionalDialogCancel.setOnDebouncedClickListener {

            }
            txtOptionalDialogMessage.text = (
                "●  کارتهای نمونه \n" +
                        "این کارتها به حسابهای دیجیتال مثال شما متصل هستند، در این بخش امکان مدیریت کارتها و عملیاتی مانند مسدود و غیرفعال کردن، درخواست تعویض کارت به علت انقضای تاریخ و غیره امکانپذیر است.\n" +
                        "\n" +
                        "● کارتهای بانک دیگر\n" +
                        "به منظور سهولت در عملیات بانکی، امکان افزودن کارتهای سایر بانکها نیز ایجاد شده است، بدین ترتیب همواره فهرستی از کارتهای پرکاربرد شما در دسترستان قرار دارد. برای انجام این کار کافی است تا از طریق کلید افزودن کارت، کارتهای مد نظر را به این صفحه اضافه کنید. با کارتهای سایر بانکها تنها انتقال وجه و خرید امکانپذیر است. "
                )
            // Back presses and outside touches do not dismiss the dialog.
            builder.setCancelable(false)
            dialog = builder.create()
        }
        // dialog is always set inside the apply block above, so this show call always runs.
        dialog?.show()
    }

    private fun setupTabs() {
        // A new adapter is built on every setupTabs call, and childFragmentManager makes the pages
        // children of this fragment.
        binding.viewPager.adapter =
            object : FragmentPagerAdapter(childFragmentManager, -2) {
                override fun getCount(): Int {
                    // The count comes from tabFragments alone, so each added page needs a matching
                    // entry in tabTitles, or getPageTitle throws IndexOutOfBoundsException for
                    // that position.
                    return tabFragments.size
                }

                override fun getItem(position: Int): Fragment {
                    return tabFragments[position]
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return tabTitles[position]
                }
            }
        // setupWithViewPager creates the tabs from getPageTitle, so it must run after the adapter
        // is assigned.
        binding.tabsSelectBankCard.setupWithViewPager(binding.viewPager)
        // The pager opens on index 1, the OwnCardsFragment page, not on the first tab.
        binding.viewPager.currentItem = 1
        // Tab styling is applied last because setupWithViewPager rebuilds the tabs and would drop
        // earlier changes.
        binding.tabsSelectBankCard.setupTabLayout()
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_my_cards))
        showLeftImage()
        setupTabs()
    }

    /**
     * Built once on first access in setupTabs, so the same page instances are reused for the life
     * of this fragment object.
     */
    val tabFragments: List<Fragment> by lazy {
        listOf(
            OtherCardsFragment(),
            OwnCardsFragment()
        )
    }

    /**
     * Lazy, so getString runs only once the fragment is attached and has a context; an eager
     * initializer would run at construction, without one.
     */
    val tabTitles: List<String> by lazy {
        listOf(
            getString(R.string.other_cards),
            getString(R.string.str_bankino_cards)
        )
    }

    /**
     * The info icon goes in the left slot and the back icon in the right slot.
     */
    override fun getLeftIconRes(): Int {
        return infoIconRes
    }

    override fun getRightIconRes(): Int {
        return backIconRes
    }

    override fun inflateBinding(): MyAccountsBinding {
        return MyAccountsBinding.inflate(layoutInflater)
    }

}
