/*
 * Static helpers that carry booleans, floats and ints through the long and double accessors of
 * SqliteStatement.
 */
package sqlite;

import java.util.ArrayList;
import java.util.List;

public abstract class SqliteUtils {
    public static void bindBoolean(SqliteStatement stmt, int index, boolean value) {
        // Stores true as 1 and false as 0; getBoolean reads any nonzero value, such as 2, as true.
        stmt.bindLong(index, value ? 1 : 0);
    }

    public static void bindFloat(SqliteStatement stmt, int index, float value) {
        stmt.bindDouble(index, value);
    }

    public static void bindInt(SqliteStatement stmt, int index, int value) {
        stmt.bindLong(index, value);
    }

    public static boolean getBoolean(SqliteStatement stmt, int index) {
        return stmt.getLong(index) != 0;
    }

    public static List<String> getColumnNames(SqliteStatement stmt) {
        int columnCount = stmt.getColumnCount();
        // Columns are read at indices 0 to count - 1, so a count of 0 yields an empty list.
        List<String> columnNames = new ArrayList<>(columnCount);
        for (int i = 0; i < columnCount; i++) {
            columnNames.add(stmt.getColumnName(i));
        }
        return columnNames;
    }

    public static float getFloat(SqliteStatement stmt, int index) {
        return (float) stmt.getDouble(index);
    }

    public static int getInt(SqliteStatement stmt, int index) {
        // The cast keeps the low 32 bits, so 4294967297 reads back as 1.
        return (int) stmt.getLong(index);
    }
}
