/*
 * Wraps a no-argument callback that runs one of seven static actions on an
 * OpenAccountSignaturePhotoFragment, chosen by the index given at construction.
 */
package digital.neobank.features.openAccount;

import callbacks.NoArgCallback;

public final class SignaturePhotoFragmentAction implements NoArgCallback {
    public final int index;
    /**
     * The callback holds a strong reference, so the fragment stays reachable for as long as this
     * callback does.
     */
    public final OpenAccountSignaturePhotoFragment fragment;

    public SignaturePhotoFragmentAction(OpenAccountSignaturePhotoFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 5 pick the first six actions. Each action receives the fragment as its only
        // argument, and its return value is handed back unchanged.
        switch (index) {
            case 0:
                return OpenAccountSignaturePhotoFragment.onFirstAction(fragment);
            case 1:
                return OpenAccountSignaturePhotoFragment.onSecondAction(fragment);
            case 2:
                return OpenAccountSignaturePhotoFragment.onThirdAction(fragment);
            case 3:
                return OpenAccountSignaturePhotoFragment.onFourthAction(fragment);
            case 4:
                return OpenAccountSignaturePhotoFragment.onFifthAction(fragment);
            case 5:
                return OpenAccountSignaturePhotoFragment.onSixthAction(fragment);
            // Index 6 and any other value, including negatives, fall through to the seventh
            // action.
            default:
                return OpenAccountSignaturePhotoFragment.onSeventhAction(fragment);
        }
    }
}
