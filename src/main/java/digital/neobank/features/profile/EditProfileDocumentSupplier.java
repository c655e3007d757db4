/*
 * Defers one of two document actions of EditProfileFragment until invoke, binding the fragment and
 * the document at construction. Case 0 runs the update handler and any other value runs the
 * refresh handler. Both handlers receive the same document captured here, so the object can be
 * stored as a click action and still act on that document when it runs.
 */
package digital.neobank.features.profile;

import kotlin.jvm.functions.Function0;
import digital.neobank.features.myAccounts.IntoChangeUserDocumentIntoChangeUserDocument;

/**
 * Runs the document action selected by caseIndex.
 */
public final class EditProfileDocumentSupplier
        implements Function0 {

    public final int caseIndex;

    public final EditProfileFragment fragment;
    public final IntoChangeUserDocumentIntoChangeUserDocument document;
    public EditProfileDocumentSupplier(
            EditProfileFragment fragment,
            IntoChangeUserDocumentIntoChangeUserDocument document,
            int type
    ) {
        this.caseIndex = type;

        this.fragment = fragment;
        this.document = document;
    }

    @Override
    public final Object invoke() {

        // Only index 0 has its own branch, so every non-zero index, including negative ones, runs
        // the refresh handler.
        switch (caseIndex) {

            case 0:
                return EditProfileFragment.invokeHandleIdentityDocumentUpdate(
                        this.fragment,
                        this.document
                );
            default:
                return EditProfileFragment.invokeHandleIdentityDocumentRefresh(
                        this.fragment,
                        this.document
                );
        }
    }
}
