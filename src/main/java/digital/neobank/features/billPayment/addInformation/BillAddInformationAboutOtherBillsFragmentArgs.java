/*
 * Reads the bill type argument out of a Bundle for the add-information screen; fromBundle is the
 * only way to build it.
 */
package digital.neobank.features.billPayment.addInformation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * The bill type the screen was opened for (the "type" argument that
 * BillPaymentDirections.ActionToOtherBillsAddInformation puts), "" when absent.
 */
public class BillAddInformationAboutOtherBillsFragmentArgs implements NavArgs {
  @NonNull
  private final String type;

  private BillAddInformationAboutOtherBillsFragmentArgs(@NonNull String type) {
    this.type = type;
  }

  @NonNull
  public static BillAddInformationAboutOtherBillsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    bundle.setClassLoader(BillAddInformationAboutOtherBillsFragmentArgs.class.getClassLoader());
    // A missing key falls back to "", but a key present with a null value stays null and is
    // rejected below. So an absent type and an explicit null are treated differently.
    String type = bundle.containsKey("type") ? bundle.getString("type") : "";
    if (type == null) {
      throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
    }
    return new BillAddInformationAboutOtherBillsFragmentArgs(type);
  }

  @NonNull
  public String getType() {
    return type;
  }
}
