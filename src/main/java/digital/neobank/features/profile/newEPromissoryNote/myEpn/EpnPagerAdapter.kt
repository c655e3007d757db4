/*
 * Gives a ViewPager2 three fixed pages of promissory-note lists: issuer, owner and guarantee.
 * FragmentStateAdapter creates each page and keeps its state with the given fragment manager and
 * lifecycle.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class EpnPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        // Any position outside 0..2 falls back to the issuer page.
        return when (position) {
            0 -> NewMyBankinoIssuerEpnFragment()
            1 -> NewMyBankinoOwnerEpnFragment()
            2 -> NewMyBankinoGuaranteeEpnFragment()
            else -> NewMyBankinoIssuerEpnFragment()
        }

    }
}
