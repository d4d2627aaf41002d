/*
 * Creates and versions the SQLite database that holds saved download records, building the table
 * schema from SettingInit constants.
 */
package com.zaltano.cosmevideo.hd.classes.download2.task;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaltano.cosmevideo.hd.classes.download2.util.SettingInit;

public class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context) {
        // The schema version is fixed at 1; raising it makes SQLiteOpenHelper run onUpgrade on
        // existing databases.
        super(context, SettingInit.DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The columns are id, url and label with the text type, then code, entry key and entry
        // value with the integer type.
        db.execSQL(SettingInit.CREATE_TABLE
                + " " + SettingInit.TABLE_NAME
                + SettingInit.OPEN_PAREN
                + SettingInit.COL_ID + " " + SettingInit.TYPE_TEXT
                + SettingInit.COL_URL + " " + SettingInit.TYPE_TEXT
                + SettingInit.COL_LABEL + " " + SettingInit.TYPE_TEXT
                + SettingInit.COL_CODE + " "
                + SettingInit.TYPE_INTEGER
                + "," + SettingInit.COL_ENTRY_KEY + " "
                + SettingInit.TYPE_INTEGER
                + "," + SettingInit.COL_ENTRY_VALUE + " "
                + SettingInit.TYPE_INTEGER + ")");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops the table and rebuilds it, so every saved download record is lost.
        db.execSQL(SettingInit.DROP_TABLE
                + " " + SettingInit.TABLE_NAME);
        onCreate(db);

    }
}
