/*
 * Adapts two typed PickFaceVideoFragment handlers to the untyped ValueCallback interface. invoke()
 * casts the incoming value to the type that the chosen handler expects.
 */
package digital.neobank.features.pickPhoto;

import callbacks.ValueCallback;

public final class PickFaceVideoConsumer implements ValueCallback {
    // Selects which fragment callback this instance forwards to.
    public final int callbackIndex;
    public final PickFaceVideoFragment fragment;

    public PickFaceVideoConsumer(PickFaceVideoFragment fragment, int i) {
        this.callbackIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.callbackIndex) {
            case 0: {
                // The value's type must match the index. Passing a Boolean with index 0 throws
                // ClassCastException, while a null passes the cast and reaches the fragment
                // unchanged.
                return PickFaceVideoFragment.forwardRemainingTime(this.fragment, (Long) obj);
            }
            default: {
                return PickFaceVideoFragment.forwardRecordingReady(this.fragment, (Boolean) obj);
            }
        }
    }
}
