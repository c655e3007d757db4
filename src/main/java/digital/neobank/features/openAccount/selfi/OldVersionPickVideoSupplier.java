/*
 * Exposes three no-argument actions of the old version video pick fragment through one
 * NoArgCallback: index 0 the navigate-back handler, 1 the sentence view toggle, and any other
 * index the recording reset. The forwarded result is returned.
 */
package digital.neobank.features.openAccount.selfi;

import CallbackTypes.NoArgCallback;

public final class OldVersionPickVideoSupplier implements NoArgCallback {
    // Selects which fragment callback this instance forwards to.
    public final int index;
    public final OpenAccountOldVersionPickVideoFragment fragment;

    public OldVersionPickVideoSupplier(OpenAccountOldVersionPickVideoFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return OpenAccountOldVersionPickVideoFragment.navigateBackAfterRecording(this.fragment);
            case 1:
                return OpenAccountOldVersionPickVideoFragment.toggleVideoSentenceView(this.fragment);
            // Any index other than 0 or 1 lands here.
            default:
                return OpenAccountOldVersionPickVideoFragment.resetVideoRecording(this.fragment);
        }
    }
}
