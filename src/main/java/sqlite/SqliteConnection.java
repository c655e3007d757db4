/*
 * Compiles SQL into SqliteStatement objects; close narrows AutoCloseable's version to throw no
 * checked exception.
 */
package sqlite;

public interface SqliteConnection extends AutoCloseable {
    SqliteStatement compileStatement(String sql);

    @Override
    void close();
}
