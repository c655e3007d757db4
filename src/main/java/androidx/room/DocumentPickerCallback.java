/*
 * Packs many single-argument callbacks into one class. The constructor stores a branch number and
 * a no-argument function, and invoke uses that number to pick a static target, handing it the
 * stored function plus the incoming argument. Nothing changes after construction, so an instance
 * can be invoked any number of times with the same routing. Branch 0 goes to RoomDatabase and
 * branch 10 to SequenceGenerators. Every other number goes to a class under
 * digital.neobank.features, with the argument unboxed as a boolean.
 */
package androidx.room;

import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200.SatnaPlusPickDocumentsPhotoFragment;
import digital.neobank.features.openAccount.OpenAccountSignaturePhotoFragment;
import digital.neobank.features.openAccount.birthCertificate.OpenAccountPickBirthCertificatePhotoFragment;
import digital.neobank.features.openAccount.nationalCard.OpenAccountPickNationalCardPhotoFragment;
import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentPickAddressPhotoFragment;
import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentPickBirthCertificatePhotoFragment;
import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentPickDisabilityDocPhotoFragment;
import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentPickDrivingLicencePhotoFragment;
import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentPickNationalCardDocPhotoFragment;
import digital.neobank.features.openAccount.otherDocument.OpenAccountPickPassportPhotoFragment;
import digital.neobank.features.profile.EditProfileFragment;
import digital.neobank.features.profile.ProfileAccountClosingReasonsFragment;
import digital.neobank.features.profile.document.birthCertificate.ProfileDocumentPickBirthCertificatePhotoFragment;
import digital.neobank.features.profile.document.deaf.ProfileDocumentPickDeafCardFragment;
import digital.neobank.features.profile.document.drivingLicence.ProfileDocumentPickDrivingLicencePhotoFragment;
import digital.neobank.features.profile.document.drugStore.ProfileDocumentUploadDrugStoreFragment;
import digital.neobank.features.profile.document.nationalCard.ProfileDocumentPickNationalCardPhotoFragment;
import digital.neobank.features.profile.document.passport.ProfileDocumentPickPassportPhotoFragment;
import digital.neobank.features.profile.document.mileVia.ProfileDocumentPickAddressPhotoFragment;
import digital.neobank.features.profile.document.signature.ProfileDocumentPickSignaturePhotoFragment;
import digital.neobank.features.profile.pin.ProfileResetTransactionPinStep3Fragment;
import digital.neobank.features.splash.SplashActivity;
import functions.NullaryFunction;
import functions.UnaryFunction;
import kotlin.sequences.SequenceGenerators;
import sqlite.SqliteConnection;

public final class DocumentPickerCallback implements UnaryFunction {

    /**
     * Selects the branch in invoke and is final, so an instance's routing never changes. Values 0
     * to 22 have their own case; any other value, including negatives or 23 and up, falls to the
     * default case.
     */
    public final int kind;

    /**
     * Passed unchanged as the first argument to whichever static target the branch selects; invoke
     * itself never calls it.
     */
    public final NullaryFunction block;

    /**
     * Neither argument is checked here, and any int is accepted as a kind because invoke sends
     * unlisted values to the default case.
     */
    public DocumentPickerCallback(int kind, NullaryFunction block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke(Object obj) {
        // The result is whatever the selected static method returns, passed straight back to the
        // caller.
        switch (this.kind) {
            // Kind 0 expects a SqliteConnection, not a Boolean, so an instance built with kind 0 must be
            // invoked with a connection object.
            case 0:
                return RoomDatabase.runOnConnection(this.block, (SqliteConnection) obj);
            case 1:
                // This and every other Boolean branch casts and unboxes the argument. A null
                // argument throws NullPointerException and a non-Boolean one throws
                // ClassCastException before the target runs. For example, kind 1 with
                // Boolean.FALSE calls onPermissionResult(block, false).
                return SatnaPlusPickDocumentsPhotoFragment.onPermissionResult(this.block, ((Boolean) obj).booleanValue());
            case 2:
                return OpenAccountSignaturePhotoFragment.onCameraPermissionCallback(this.block, ((Boolean) obj).booleanValue());
            case 3:
                return OpenAccountPickNationalCardPhotoFragment.invokeIfTrue(this.block, ((Boolean) obj).booleanValue());
            case 4:
                return EditProfileFragment.invokeRunIfGranted(this.block, ((Boolean) obj).booleanValue());
            case 5:
                return ProfileAccountClosingReasonsFragment.runIfTrueOf(this.block, ((Boolean) obj).booleanValue());
            case 6:
                return ProfileDocumentUploadDrugStoreFragment.onPermissionResult(this.block, ((Boolean) obj).booleanValue());
            case 7:
                return ProfileDocumentPickNationalCardPhotoFragment.invokeIfGrantedWrapper(this.block, ((Boolean) obj).booleanValue());
            case 8:
                return ProfileResetTransactionPinStep3Fragment.invokeIfTrueEvent(this.block, ((Boolean) obj).booleanValue());
            case 9:
                return SplashActivity.runPermissionCallback(this.block, ((Boolean) obj).booleanValue());
            case 10:
                // Only this branch forwards the argument with no cast, so kind 10 passes any
                // object, including null, through invoke without a cast failure.
                return SequenceGenerators.invokeNext(this.block, obj);
            case 11:
                return OpenAccountPickBirthCertificatePhotoFragment.onPermissionResult(this.block, ((Boolean) obj).booleanValue());
            case 12:
                return OpenAccountOtherDocumentPickAddressPhotoFragment.onPermissionResult(this.block, ((Boolean) obj).booleanValue());
            case 13:
                return OpenAccountOtherDocumentPickBirthCertificatePhotoFragment.onPermissionResult(this.block, ((Boolean) obj).booleanValue());
            case 14:
                return OpenAccountOtherDocumentPickDisabilityDocPhotoFragment.invokePermissionCallback(this.block, ((Boolean) obj).booleanValue());
            case 15:
                return OpenAccountOtherDocumentPickDrivingLicencePhotoFragment.onCameraPermissionResult(this.block, ((Boolean) obj).booleanValue());
            case 16:
                return OpenAccountOtherDocumentPickNationalCardDocPhotoFragment.onPermissionResult(this.block, ((Boolean) obj).booleanValue());
            case 17:
                return OpenAccountPickPassportPhotoFragment.runIfChecked(this.block, ((Boolean) obj).booleanValue());
            case 18:
                return ProfileDocumentPickBirthCertificatePhotoFragment.invokeIfConfirmed(this.block, ((Boolean) obj).booleanValue());
            case 19:
                return ProfileDocumentPickDeafCardFragment.invokeIfEnabled(this.block, ((Boolean) obj).booleanValue());
            case 20:
                return ProfileDocumentPickDrivingLicencePhotoFragment.onCameraPermissionResult(this.block, ((Boolean) obj).booleanValue());
            case 21:
                return ProfileDocumentPickPassportPhotoFragment.invokeIfChecked(this.block, ((Boolean) obj).booleanValue());
            case 22:
                return ProfileDocumentPickAddressPhotoFragment.invokeIfTrue(this.block, ((Boolean) obj).booleanValue());
            // Catches every kind not listed above, so kind 23 and kind -1 both call
            // ProfileDocumentPickSignaturePhotoFragment.invokeIfGranted with the argument unboxed.
            default:
                return ProfileDocumentPickSignaturePhotoFragment.invokeIfGranted(this.block, ((Boolean) obj).booleanValue());
        }
    }
}
