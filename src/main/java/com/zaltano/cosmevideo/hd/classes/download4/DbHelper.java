package com.zaltano.cosmevideo.hd.classes.download4;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaltano.cosmevideo.hd.classes.strings.StringConstants;

public class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context ctx) {
        super(ctx, StringConstants.text96, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(StringConstants.text124
                + " " + StringConstants.text97 + StringConstants.text125
                + StringConstants.text99 +" "+StringConstants.text126
                + StringConstants.text100 +" "+ StringConstants.text126
                + StringConstants.text98 +" "+ StringConstants.text126
                + StringConstants.text101 +" "+ StringConstants.text127
                +","+ StringConstants.text102 + " " + StringConstants.text127
                +","+ StringConstants.text103 + " " + StringConstants.text127+ ")");

        db.execSQL(StringConstants.text124
                + " f" + StringConstants.text125
                + StringConstants.text99 +" "+StringConstants.text126
                + StringConstants.text100 +" "+ StringConstants.text126
                + StringConstants.text98 +" "+ StringConstants.text126
                + StringConstants.text101 +" "+ StringConstants.text127
                +","+ StringConstants.text102 + " " + StringConstants.text127
                +","+ StringConstants.text103 + " " + StringConstants.text127+ ")");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldV, int newV) {
        db.execSQL(StringConstants.text128+" " + StringConstants.text97);
        onCreate(db);
    }
}
