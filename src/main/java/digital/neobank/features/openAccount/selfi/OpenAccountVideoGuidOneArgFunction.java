/*
 * Lets one fragment serve as a one-argument callback. Index 0 passes the value to
 * onSentenceResponse as a GenerateOpenAccountSentenceResponse; any other index treats it as a
 * Boolean camera-permission result.
 */
package digital.neobank.features.openAccount.selfi;

import callbacks.ValueCallback;
import digital.neobank.features.openAccount.GenerateOpenAccountSentenceResponse;

public final class OpenAccountVideoGuidOneArgFunction implements ValueCallback {
    public final int index;
    public final OpenAccountVideoGuidFragment fragment;

    public OpenAccountVideoGuidOneArgFunction(OpenAccountVideoGuidFragment openAccountVideoGuidFragment, int i) {
        this.index = i;
        this.fragment = openAccountVideoGuidFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return OpenAccountVideoGuidFragment.onSentenceResponse(this.fragment, (GenerateOpenAccountSentenceResponse) obj);
            default:
                // The cast and unboxing throw if the value is null or is not a Boolean.
                boolean value = (Boolean) obj;
                return OpenAccountVideoGuidFragment.onCameraPermissionResult(this.fragment, value);
        }
    }
}
