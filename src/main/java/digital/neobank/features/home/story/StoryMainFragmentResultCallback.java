/*
 * Pairs a StoryMainFragment with a follow-up no-argument callback. On invoke it passes both, with
 * the incoming result, to one of two static StoryMainFragment handlers. Type 0 casts the value to
 * a transaction PIN check result, and any other type casts it to the last digital signature
 * request response. The stored callback is only handed on; this class never runs it.
 */
package digital.neobank.features.home.story;

import callbacks.NoArgCallback;
import callbacks.ValueCallback;

import digital.neobank.features.profile.TransactionPinCheckResultDto;
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse;

public final class StoryMainFragmentResultCallback implements ValueCallback {
    // selects which handler invoke forwards to
    public final int type;
    public final StoryMainFragment fragment;
    public final NoArgCallback callback;

    public StoryMainFragmentResultCallback(StoryMainFragment storyMainFragment, NoArgCallback noArgCallback, int i) {
        this.type = i;
        this.fragment = storyMainFragment;
        this.callback = noArgCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return StoryMainFragment.loadStories$lambda$9$lambda$22$lambda$21(this.fragment, this.callback, (TransactionPinCheckResultDto) obj);
            default:
                return StoryMainFragment.loadStories$lambda$9$lambda$24$lambda$23(this.fragment, this.callback, (GetLastRequestUserDigitalSignatureResponse) obj);
        }
    }
}
