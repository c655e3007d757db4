/*
 * Routes a value to the face guide fragment: index 0 passes it as a String message, any other
 * index unboxes it as a Boolean status, and the handler's result is returned.
 */
package digital.neobank.features.openAccount.selfi;

import CallbackTypes.ValueCallback;

public final class FaceGuideCallback implements ValueCallback {
    // Selects which fragment callback this instance forwards to.
    public final int index;
    public final OpenAccountFaceGuideFragment fragment;

    public FaceGuideCallback(OpenAccountFaceGuideFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.index) {
            case 0:
                return OpenAccountFaceGuideFragment.onMessageReceived(this.fragment, (String) value);
            default:
                // A null value fails unboxing with NullPointerException.
                return OpenAccountFaceGuideFragment.onStatusChanged(this.fragment, ((Boolean) value).booleanValue());
        }
    }
}
