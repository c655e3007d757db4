/*
 * Adapts two typed PickFaceVideoOldVersionFragment handlers to the untyped ValueCallback
 * interface. The stored index selects one handler and fixes the type the incoming value is cast
 * to.
 */
package digital.neobank.features.pickPhoto;

import callbacks.ValueCallback;

public final class PickFaceVideoOldVersionConsumer implements ValueCallback {
    // Selects which fragment callback this instance forwards to.
    public final int callbackIndex;
    public final PickFaceVideoOldVersionFragment fragment;

    public PickFaceVideoOldVersionConsumer(PickFaceVideoOldVersionFragment fragment, int i) {
        this.callbackIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.callbackIndex) {
            case 0: {
                // Index 0 expects a Long. Any other index expects a Boolean. A mismatched non-null
                // value throws ClassCastException before the fragment is reached.
                return PickFaceVideoOldVersionFragment.onCountdownTick(this.fragment, (Long) obj);
            }
            default: {
                return PickFaceVideoOldVersionFragment.onRecordingStateChanged(this.fragment, (Boolean) obj);
            }
        }
    }
}
