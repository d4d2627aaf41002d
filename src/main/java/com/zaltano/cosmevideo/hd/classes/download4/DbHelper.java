/*
 * Creates the app's SQLite schema at version 1 as two tables with identical columns, one named
 * TABLE_DOWNLOADS and one named "f". Each table has the id column from SQL_ID_COLUMN, then URL,
 * package name and app name as text, and advert id, thread id and downloaded count as integers.
 * The statements are glued from constant fragments. Only the advert id, thread id and downloaded
 * columns get a "," added here, so the id and text-type constants must carry their own separators
 * for the statement to parse.
 */
package com.zaltano.cosmevideo.hd.classes.download4;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaltano.cosmevideo.hd.classes.strings.StringConstants;

public class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context ctx) {
        super(ctx, StringConstants.DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(StringConstants.SQL_CREATE_TABLE
                + " " + StringConstants.TABLE_DOWNLOADS + StringConstants.SQL_ID_COLUMN
                + StringConstants.COLUMN_URL +" "+StringConstants.SQL_TEXT_TYPE
                + StringConstants.COLUMN_PACKAGE_NAME +" "+ StringConstants.SQL_TEXT_TYPE
                + StringConstants.COLUMN_APP_NAME +" "+ StringConstants.SQL_TEXT_TYPE
                + StringConstants.COLUMN_ADVERT_ID +" "+ StringConstants.SQL_INT_TYPE
                +","+ StringConstants.COLUMN_THREAD_ID + " " + StringConstants.SQL_INT_TYPE
                +","+ StringConstants.COLUMN_DOWNLOADED + " " + StringConstants.SQL_INT_TYPE+ ")");

        db.execSQL(StringConstants.SQL_CREATE_TABLE
                + " f" + StringConstants.SQL_ID_COLUMN
                + StringConstants.COLUMN_URL +" "+StringConstants.SQL_TEXT_TYPE
                + StringConstants.COLUMN_PACKAGE_NAME +" "+ StringConstants.SQL_TEXT_TYPE
                + StringConstants.COLUMN_APP_NAME +" "+ StringConstants.SQL_TEXT_TYPE
                + StringConstants.COLUMN_ADVERT_ID +" "+ StringConstants.SQL_INT_TYPE
                +","+ StringConstants.COLUMN_THREAD_ID + " " + StringConstants.SQL_INT_TYPE
                +","+ StringConstants.COLUMN_DOWNLOADED + " " + StringConstants.SQL_INT_TYPE+ ")");

    }

    /**
     * An upgrade drops the downloads table with all its rows and then reruns onCreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldV, int newV) {
        db.execSQL(StringConstants.SQL_DROP_TABLE+" " + StringConstants.TABLE_DOWNLOADS);
        onCreate(db);
    }
}
