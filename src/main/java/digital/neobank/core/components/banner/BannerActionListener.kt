package digital.neobank.core.components.banner

/** A tap on one of the home's banners (its position and item), as BannerActionHandler takes it. */
interface BannerActionListener {
    fun onItemClick(position: Int, item: Any?)
}
