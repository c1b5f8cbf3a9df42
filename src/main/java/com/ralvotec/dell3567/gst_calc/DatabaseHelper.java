/*
 * Stores calculator history in a single SQLite table, created on first open and dropped then
 * recreated on any version change. Two insert methods write either a plain input/result pair or a
 * full GST record. getAllData returns every row as a cursor for the history screen, and deleteAll
 * empties the table.
 */
package com.ralvotec.dell3567.gst_calc;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME ="History.db";

    public static  final  String TABLE_NAME ="History";
    public static final String COL_1 ="ID";
    public static final String COL_2 ="Input";
    public static final String COL_3 ="Result";
    public static final String COL_4 ="GST";
    public static final String COL_5 ="GST_PER";

    public DatabaseHelper(Context context) {

        super(context,DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // The column order fixes the cursor indices that readers use: ID 0, Input 1, Result 2, GST
        // 3, GST_PER 4.
        sqLiteDatabase.execSQL("create table " + TABLE_NAME +" (ID INTEGER PRIMARY KEY AUTOINCREMENT,Input TEXT,Result TEXT,GST TEXT ,GST_PER TEXT )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        // Upgrading discards all saved history rather than migrating it.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME );
        onCreate(sqLiteDatabase);
    }

    /**
     * Leaves GST and GST_PER null; the history list hides its GST labels for such rows.
     */
    public boolean insertdata(String Input,String Result){

        SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
        ContentValues con =new ContentValues();
        con.put(COL_2,Input);
        con.put(COL_3,Result);
        // SQLiteDatabase.insert returns -1 on failure, otherwise the new row ID.
        long check =sqLiteDatabase.insert(TABLE_NAME,null,con);
        if(check==-1){
            return false;
        }

        else
            return  true;


    }

    public boolean insertData(String Input, String gst_amount, String gst_per, String Result) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();


        contentValues.put(COL_2, Input);
        contentValues.put(COL_4, gst_amount);
        contentValues.put(COL_5, gst_per);
        contentValues.put(COL_3, Result);

        long result = db.insert(TABLE_NAME, null, contentValues);
        logger.print("contentvalue: "+contentValues);
        if (result == -1)
            return false;
        else
            return true;


    }

    public Cursor getAllData() {
        SQLiteDatabase db = this.getWritableDatabase();
        // The caller owns the returned cursor and must close it.
        return db.rawQuery("select * from " + TABLE_NAME, null);
    }

    public void deleteAll() {

        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
        // Closing here is allowed because the next getWritableDatabase call reopens the database.
        db.close();
    }
}
