/*
 * Shows the third onboarding page: onCreateView inflates LottieStatusBinding3 unattached, and
 * onViewCreated fills titleView and subtitleView with intro_title_3 and intro_subtitle_3. It reads
 * nothing from the container or its arguments.
 */
package digital.neobank.features.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.LottieStatusBinding3
import digital.neobank.R

/**
 * Third intro page; animationView replays from onResume, so each visit to the page restarts it.
 */
class IntroPageThreeFragment : Fragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated and onResume; both read it, and
     * reaching it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LottieStatusBinding3

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = LottieStatusBinding3.inflate(LayoutInflater.from(context),
            container,
            false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.animationView.playAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            subtitleView.text = getString(R.string.intro_subtitle_3)
            titleView.text = getString(R.string.intro_title_3)
        }
    }
}
