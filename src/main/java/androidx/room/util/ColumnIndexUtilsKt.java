/*
 * Static entry points for locating result columns and binding arguments on a SqliteStatement. The
 * first method forwards to ColumnIndexLookupKt and the other four forward to
 * ColumnIndexFallbackKt, so each returns exactly what its delegate returns.
 */
package androidx.room.util;

import sqlite.SqliteStatement;

public abstract class ColumnIndexUtilsKt {
    public static final int getColumnIndex(SqliteStatement sqliteStatement, String str) {
        return ColumnIndexLookupKt.findColumnIndex(sqliteStatement, str);
    }

    public static final int getColumnIndexOrNegative(SqliteStatement sqliteStatement, String str) {
        return ColumnIndexFallbackKt.findIndexOrNegative(sqliteStatement, str);
    }

    public static final int getColumnIndexChecked(SqliteStatement sqliteStatement, String str) {
        return ColumnIndexFallbackKt.findIndexChecked(sqliteStatement, str);
    }

    public static final int getColumnIndexLenient(SqliteStatement sqliteStatement, String str) {
        return ColumnIndexFallbackKt.findIndexLenient(sqliteStatement, str);
    }

    /**
     * Both arrays are passed through as given, with no length or null checks here.
     */
    public static final SqliteStatement bindArgs(SqliteStatement sqliteStatement, String[] strArr, int[] iArr) {
        return ColumnIndexFallbackKt.bindArgsInternal(sqliteStatement, strArr, iArr);
    }
}
