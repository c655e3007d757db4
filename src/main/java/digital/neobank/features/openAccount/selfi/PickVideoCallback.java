/*
 * Routes a value to the video pick fragment: index 0 casts it to Long for the remaining time
 * notifier, and any other index casts it to Boolean for the recording-stopped notifier, returning
 * the notifier's result.
 */
package digital.neobank.features.openAccount.selfi;

import CallbackTypes.ValueCallback;

public final class PickVideoCallback implements ValueCallback {
    // Selects which fragment callback this instance forwards to.
    public final int index;
    public final OpenAccountPickVideoFragment fragment;

    public PickVideoCallback(OpenAccountPickVideoFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.index) {
            case 0:
                return OpenAccountPickVideoFragment.notifyRemainingTime(this.fragment, (Long) value);
            default:
                return OpenAccountPickVideoFragment.notifyRecordingStopped(this.fragment, (Boolean) value);
        }
    }
}
