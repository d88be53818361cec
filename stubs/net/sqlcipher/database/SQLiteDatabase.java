// Stand-in for SQLCipher for Android, whose native libraries run only on Android: each call is
// handed on to Android's own android.database.sqlite. The password is not used: the file is plain.
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;

public class SQLiteDatabase {
    public static final int CREATE_IF_NECESSARY = android.database.sqlite.SQLiteDatabase.CREATE_IF_NECESSARY;

    final android.database.sqlite.SQLiteDatabase database;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    /** Android's SQLite needs no native library of its own. */
    public static void loadLibs(Context context) {
    }

    /**
     * Unlike SQLCipher, which needs the right password to read an encrypted file, this opens a
     * plain file, so a wrong password never fails here.
     */
    public static SQLiteDatabase openDatabase(String path, String password,
            android.database.sqlite.SQLiteDatabase.CursorFactory factory, int flags) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, factory, flags));
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }

    public int getVersion() {
        return database.getVersion();
    }

    public void close() {
        database.close();
    }
}
