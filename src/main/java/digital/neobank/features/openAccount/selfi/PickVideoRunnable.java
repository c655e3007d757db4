/*
 * Runs one of two video pick fragment notifications as a Runnable: index 0 calls the detection
 * timeout notifier and any other index the mute recording notifier.
 */
package digital.neobank.features.openAccount.selfi;

public final class PickVideoRunnable implements Runnable {
    // Selects which fragment callback this instance forwards to.
    public final int index;
    public final OpenAccountPickVideoFragment fragment;

    public PickVideoRunnable(OpenAccountPickVideoFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                OpenAccountPickVideoFragment.notifyDetectionTimeout(this.fragment);
                return;
            // Any index but 0 lands here.
            default:
                OpenAccountPickVideoFragment.notifyMuteRecording(this.fragment);
                return;
        }
    }
}
