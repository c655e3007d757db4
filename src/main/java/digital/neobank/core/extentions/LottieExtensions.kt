package digital.neobank.core.extentions

import com.airbnb.lottie.LottieAnimationView

/** Plays the animation when [playing], else stops it (the PIN screen's fingerprint). */
fun LottieAnimationView.setAnimationPlaying(playing: Boolean) {
    if (playing) playAnimation() else cancelAnimation()
}
