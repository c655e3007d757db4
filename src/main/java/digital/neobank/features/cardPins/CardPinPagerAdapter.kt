/*
 * Supplies a two-page ViewPager2 with CardPinOptionsFragment at position 0 and CardPinsFragment2
 * at position 1. Any other position also yields CardPinsFragment2, and FragmentStateAdapter keeps
 * page state through the given manager and lifecycle.
 */
package digital.neobank.features.cardPins

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class CardPinPagerAdapter constructor(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> CardPinOptionsFragment()
            1 -> CardPinsFragment2()
            else -> CardPinsFragment2()
        }
    }
}
