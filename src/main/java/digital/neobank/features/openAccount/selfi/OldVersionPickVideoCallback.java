/*
 * Routes a value to the old version video pick fragment: index 0 casts it to Long for the
 * remaining time update, and any other index casts it to Boolean for the stop-if-recording
 * handler.
 */
package digital.neobank.features.openAccount.selfi;

import CallbackTypes.ValueCallback;

public final class OldVersionPickVideoCallback implements ValueCallback {
    // Selects which fragment callback this instance forwards to.
    public final int index;
    public final OpenAccountOldVersionPickVideoFragment fragment;

    public OldVersionPickVideoCallback(OpenAccountOldVersionPickVideoFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.index) {
            case 0:
                // Only a Long or null passes this cast; an Integer, for example, throws
                // ClassCastException rather than widening.
                return OpenAccountOldVersionPickVideoFragment.updateRemainingTime(this.fragment, (Long) value);
            default:
                return OpenAccountOldVersionPickVideoFragment.stopRecordingIfRecording(this.fragment, (Boolean) value);
        }
    }
}
