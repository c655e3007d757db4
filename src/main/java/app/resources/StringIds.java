/*
 * Holds a single public static int field that other code reads by name.
 */
package app.resources;

public final class StringIds {
	private StringIds() {}

	public static int a = 2131886082;
}
