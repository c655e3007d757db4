/*
 * Only LOAN gets case 1; every other ProductType ordinal reads 0 and matches no case number.
 */
package digital.neobank.features.collatral;

// Ordinal lookup table used by switches over ProductType.
public abstract class ProductTypeMap {
  public static final int[] $SwitchMap$digital$neobank$features$collatral$ProductType;

  static {
    int[] typeMap = new int[ProductType.values().length];
    try {
      typeMap[ProductType.LOAN.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$digital$neobank$features$collatral$ProductType = typeMap;
  }
}
