/*
 * Lists three purchase outcomes; @Keep stops code shrinking from renaming or removing them.
 */
package digital.neobank.features.chargePackage;

import androidx.annotation.Keep;

@Keep
public
enum PurchaseChargePackageStatus {

    PURCHASED,
    IN_PROGRESS,
    FAILED;

}
