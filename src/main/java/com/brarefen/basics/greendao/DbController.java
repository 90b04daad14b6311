/*
 * Wraps one SQLite database with two tables: works keyed by path and wallpapers keyed by url. A
 * single controller, built from the application context, opens the database once and keeps the
 * writable handle. Inserts replace rows with the same key. The wallpaper queries share one helper
 * that maps the five columns, in WALLPAPER_COLUMNS order, onto the WallpaperInfo constructor.
 */
package com.brarefen.basics.greendao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brarefen.basics.entitys.SvgInfo;
import com.brarefen.basics.entitys.WallpaperInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's database: the saved colouring works and the wallpaper catalogue.
 */
public class DbController {

    private static final String TABLE_SVG = "svg_info";
    private static final String TABLE_WALLPAPER = "wallpaper_info";
    private static final String[] WALLPAPER_COLUMNS = {"kind", "url", "name", "classes", "collection"};

    private static DbController instance;

    private final Context context;
    private final SQLiteDatabase db;

    private DbController(Context context) {
        this.context = context;
        // onCreate runs only when the file is first made, so a change to these tables reaches
        // existing installs only through the version number and onUpgrade.
        db = new SQLiteOpenHelper(context, "basics.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE_SVG + " (path TEXT PRIMARY KEY, pic INTEGER, colors TEXT)");
                db.execSQL("CREATE TABLE " + TABLE_WALLPAPER + " (kind TEXT, url TEXT PRIMARY KEY, name TEXT, classes TEXT, collection INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    /** One controller per application. */
    public static synchronized DbController getInstance(Context context) {
        // Comparing against the application context means a call from any activity reuses the
        // controller, while a different application context replaces it.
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
        // REPLACE deletes the old row and inserts a new one with a new rowid, so a re-saved work
        // moves to the top of querySvgInfoAll.
        db.insertWithOnConflict(TABLE_SVG, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The saved works, the newest first. */
    public List<SvgInfo> querySvgInfoAll() {
        List<SvgInfo> list = new ArrayList<>();
        // The column order here must match the indexes read below: pic 0, path 1, colors 2.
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

    public void deleteWallpaperAll() {
        db.delete(TABLE_WALLPAPER, null, null);
    }

    /** Adds a wallpaper; one with the same url is replaced. */
    public void insertWallpaperInfo(WallpaperInfo info) {
        ContentValues values = new ContentValues();
        values.put("kind", info.getKind());
        values.put("url", info.getUrl());
        values.put("name", info.getName());
        values.put("classes", info.getClasses());
        // ContentValues stores the boolean as 1 or 0 in the INTEGER column.
        values.put("collection", info.isCollection());
        db.insertWithOnConflict(TABLE_WALLPAPER, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Stores whether the wallpaper is collected. */
    public void updateWallpaperInfo(WallpaperInfo info) {
        ContentValues values = new ContentValues();
        values.put("collection", info.isCollection());
        db.update(TABLE_WALLPAPER, values, "url = ?", new String[]{info.getUrl()});
    }

    public void deleteWallpaperInfo(WallpaperInfo info) {
        db.delete(TABLE_WALLPAPER, "url = ?", new String[]{info.getUrl()});
    }

    public List<WallpaperInfo> queryWallpaperInfoIsCollection() {
        // The bound text 1 matches the stored integer 1 because the column's INTEGER affinity
        // converts the compared operand.
        return queryWallpaperInfos("collection = ?", "1");
    }

    /** The wallpapers of one class, in catalogue order. */
    public List<WallpaperInfo> queryWallpaperInfoByClasses(String classes) {
        return queryWallpaperInfos("classes = ?", classes);
    }

    private List<WallpaperInfo> queryWallpaperInfos(String selection, String arg) {
        List<WallpaperInfo> list = new ArrayList<>();
        // Ordering by rowid keeps insertion order; a wallpaper re-inserted with an existing url
        // gets a new rowid and moves to the end.
        try (Cursor cursor = db.query(TABLE_WALLPAPER, WALLPAPER_COLUMNS, selection, new String[]{arg}, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                list.add(new WallpaperInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getInt(4) == 1));
            }
        }
        return list;
    }
}
