package sqlite;

/**
 * Opens the named database. The caller owns the returned FormState and must close it.
 */
public interface SqliteOpener {
    FormState openConnection(String databaseName);
}
