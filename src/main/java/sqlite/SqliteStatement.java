/*
 * Statement handle with index-based parameter binding, row stepping and column reads; close
 * declares no checked exception.
 */
package sqlite;

import java.util.List;

public interface SqliteStatement extends AutoCloseable {
    void bindBlob(int index, byte[] value);

    /**
     * SqliteUtils offers a static alternative that stores booleans as 1 or 0 through bindLong.
     */
    void bindBoolean(int index, boolean value);

    void bindDouble(int index, double value);

    void bindFloatValue(int index, float value);

    void bindIntValue(int index, int value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindText(int index, String text);

    void clearBindings();

    @Override
    void close();

    byte[] getBlob(int index);

    int getColumnCount();

    String getColumnName(int index);

    /**
     * SqliteUtils.getColumnNames builds the same list from getColumnCount and getColumnName.
     */
    List<String> getColumnNames();

    int getColumnType(int index);

    double getDouble(int index);

    float getFloat(int index);

    int getInt(int index);

    long getLong(int index);

    String getText(int index);

    boolean hasValue(int index);

    boolean isNull(int index);

    void reset();

    boolean step();
}
