package digital.neobank.core.extentions

import com.google.android.material.tabs.TabLayout

/**
 * Lays out the tabs of a TabLayout that setupWithViewPager has filled: fixed tabs that share the
 * bar's width equally (the two-tab card and account screens).
 */
fun TabLayout.setupTabLayout() {
    tabMode = TabLayout.MODE_FIXED
    tabGravity = TabLayout.GRAVITY_FILL
}
