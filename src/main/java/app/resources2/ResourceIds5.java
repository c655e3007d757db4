/*
 * Holds 44 int values as public static fields that other code reads by name; the class has no
 * logic and cannot be instantiated.
 */
package app.resources2;

public final class ResourceIds5 {
  private ResourceIds5() {
  }

  /**
   * The fields are not final, so any code may reassign one at runtime and later reads see the new
   * value; a caller that copied a value earlier keeps the old one.
   */
  public static int resIdA = 2132083157;

  public static int resIdB = 2132083158;

  public static int resIdC = 2132083207;

  public static int resIdD = 2132083208;

  public static int resIdE = 2132083209;

  public static int resIdF = 2132083287;

  public static int resIdG = 2132083511;

  public static int resIdH = 2132083512;

  public static int resIdI = 2132083513;

  public static int resIdJ = 2132083514;

  public static int resIdK = 2132083515;

  public static int resIdL = 2132083900;

  public static int resIdM = 2132083901;

  public static int resIdN = 2132083902;

  public static int resIdO = 2132083903;

  public static int resIdP = 2132083904;

  public static int resIdQ = 2132083905;

  public static int resIdR = 2132083906;

  /**
   * Field order does not follow value order: the lowercase run rises from resIda (2132082699) to
   * resIdz (2132083156), just below resIdA (2132083157), which starts the uppercase run declared
   * above it.
   */
  public static int resIda = 2132082699;

  public static int resIdb = 2132082700;

  public static int resIdc = 2132082985;

  public static int resIdd = 2132082989;

  public static int resIde = 2132082990;

  public static int resIdf = 2132082991;

  public static int resIdg = 2132082992;

  public static int resIdh = 2132082993;

  public static int resIdi = 2132082994;

  public static int resIdj = 2132082995;

  public static int resIdk = 2132083028;

  public static int resIdl = 2132083049;

  public static int resIdm = 2132083050;

  public static int resIdn = 2132083082;

  public static int resIdo = 2132083083;

  public static int resIdp = 2132083084;

  public static int resIdq = 2132083147;

  public static int resIdr = 2132083148;

  public static int resIds = 2132083149;

  public static int resIdt = 2132083150;

  public static int resIdu = 2132083151;

  public static int resIdv = 2132083152;

  public static int resIdw = 2132083153;

  public static int resIdx = 2132083154;

  public static int resIdy = 2132083155;

  public static int resIdz = 2132083156;
}
