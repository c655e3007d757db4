package sqlite;

/**
 * Opens the named database. The caller owns the returned SqliteConnection and must close it.
 */
public interface SqliteOpener {
    SqliteConnection openConnection(String databaseName);
}
