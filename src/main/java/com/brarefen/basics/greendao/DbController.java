package com.brarefen.basics.greendao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brarefen.basics.entitys.SvgInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's database: the saved colouring works.
 */
public class DbController {

    private static final String TABLE_SVG = "svg_info";

    private static DbController instance;

    private final Context context;
    private final SQLiteDatabase db;

    private DbController(Context context) {
        this.context = context;
        db = new SQLiteOpenHelper(context, "basics.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE_SVG + " (path TEXT PRIMARY KEY, pic INTEGER, colors TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    /** One controller per application. */
    public static synchronized DbController getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new DbController(application);
        }
        return instance;
    }

    /** Saves a work; a work with the same path is replaced. */
    public void insertSvgInfo(SvgInfo svgInfo) {
        ContentValues values = new ContentValues();
        values.put("path", svgInfo.path);
        values.put("pic", svgInfo.pic);
        values.put("colors", svgInfo.colors);
        db.insertWithOnConflict(TABLE_SVG, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The saved works, the newest first. */
    public List<SvgInfo> querySvgInfoAll() {
        List<SvgInfo> list = new ArrayList<>();
        try (Cursor cursor = db.query(TABLE_SVG, new String[]{"pic", "path", "colors"}, null, null, null, null, "rowid DESC")) {
            while (cursor.moveToNext()) {
                list.add(new SvgInfo(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return list;
    }

    public void deleteSvgInfoByPath(String path) {
        db.delete(TABLE_SVG, "path = ?", new String[]{path});
    }
}
