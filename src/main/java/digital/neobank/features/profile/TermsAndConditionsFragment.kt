package digital.neobank.features.profile

import androidx.fragment.app.Fragment

/**
 * The first page (terms and conditions) of ProfileAboutBankinoFragment's pager. The tree holds no
 * body, layout or source (endpoint or text) for it, so the page is empty.
 */
class TermsAndConditionsFragment : Fragment()
