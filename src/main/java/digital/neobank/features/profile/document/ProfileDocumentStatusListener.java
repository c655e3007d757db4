/*
 * Callback contract taking the updated IntoChangeUserDocumentIntoChangeUserDocument item, which is
 * declared non-null.
 */
package digital.neobank.features.profile.document;

import digital.neobank.features.myAccounts.IntoChangeUserDocumentIntoChangeUserDocument;

import org.jetbrains.annotations.NotNull;

public interface ProfileDocumentStatusListener {

    void onStatusChanged(@NotNull IntoChangeUserDocumentIntoChangeUserDocument updatedItem);
}
