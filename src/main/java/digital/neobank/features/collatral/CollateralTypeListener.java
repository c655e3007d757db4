/*
 * Single-method callback that hands a CollateralType value to whoever implements it.
 */
package digital.neobank.features.collatral;

public interface CollateralTypeListener {
  void onCollateralTypeSelected(CollateralType type);
}
