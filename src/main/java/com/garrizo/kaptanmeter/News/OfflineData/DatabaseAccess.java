/*
 * Keeps one DatabaseAccess per application context, wrapping a SQLiteOpenHelper that creates the
 * news table on first use. A caller opens a writable handle with open(), then either reads every
 * row with getNewsData or replaces the whole table with UpdateNewsData, and releases the handle
 * with close(). Both data methods use the handle that open() sets, so they must run between open()
 * and close(). Rows come back in insertion order through the autoincrement _id.
 */
package com.garrizo.kaptanmeter.News.OfflineData;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The SQLite store of the last fetched articles, read when there is no network. open() before and
 * close() after each use.
 */
public class DatabaseAccess {

    private static final String DATABASE_NAME = "news.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "news";
    /**
     * _id is used only for ordering and is not in COLUMNS, so readers never see it.
     */
    private static final String SCHEMA = "CREATE TABLE news (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
            + " title TEXT, description TEXT, author TEXT, url TEXT, urlToImage TEXT, publishedAt TEXT, content TEXT)";
    /**
     * This order fixes the cursor indexes in getNewsData, from index 0 for name to index 7 for
     * content, so adding or moving a column means changing both places.
     */
    private static final String[] COLUMNS = {"name", "title", "description", "author", "url", "urlToImage", "publishedAt", "content"};

    private static DatabaseAccess instance;

    private final Context context;
    private final SQLiteOpenHelper openHelper;
    /**
     * Null until open() and again after close().
     */
    private SQLiteDatabase database;

    private DatabaseAccess(Context context) {
        this.context = context;
        // onCreate runs when the file has no schema yet. Raising DATABASE_VERSION runs onUpgrade
        // instead, which drops the table and every stored article before recreating it.
        openHelper = new SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(SCHEMA);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                db.execSQL("DROP TABLE IF EXISTS " + TABLE);
                onCreate(db);
            }
        };
    }

    /**
     * Any context passed in is reduced to its application context, so the cached instance never
     * holds an activity. A new instance is built when none exists or when the application context
     * differs from the one the cache was made with. Synchronizing keeps two threads from building
     * two instances at once.
     */
    public static synchronized DatabaseAccess getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new DatabaseAccess(application);
        }
        return instance;
    }

    public void open() {
        // getWritableDatabase creates the file, or upgrades it, the first time it is called.
        database = openHelper.getWritableDatabase();
    }

    public void close() {
        // The null check makes a second close() do nothing.
        if (database != null) {
            database.close();
            database = null;
        }
    }

    /** The stored articles, in the order they were stored. */
    public ArrayList<OfflineDBs> getNewsData(Context context) {
        ArrayList<OfflineDBs> articles = new ArrayList<>();
        // Ordering by _id returns the rows in the order UpdateNewsData inserted them, which is the
        // order of the list it was given.
        Cursor cursor = database.query(TABLE, COLUMNS, null, null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                OfflineDBs article = new OfflineDBs();
                article.setName(cursor.getString(0));
                article.setTitle(cursor.getString(1));
                article.setDescription(cursor.getString(2));
                article.setAuthor(cursor.getString(3));
                article.setUrl(cursor.getString(4));
                article.setUrlToImage(cursor.getString(5));
                article.setPublishedAt(cursor.getString(6));
                article.setContent(cursor.getString(7));
                articles.add(article);
            }
        } finally {
            cursor.close();
        }
        return articles;
    }

    /** Replaces what is stored with the given articles. */
    public void UpdateNewsData(List<OfflineDBs> articles) {
        // The delete and every insert share one transaction. If any step throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back, so the old rows stay.
        // An empty list leaves the table empty.
        database.beginTransaction();
        try {
            database.delete(TABLE, null, null);
            for (OfflineDBs article : articles) {
                ContentValues values = new ContentValues();
                values.put("name", article.getName());
                values.put("title", article.getTitle());
                values.put("description", article.getDescription());
                values.put("author", article.getAuthor());
                values.put("url", article.getUrl());
                values.put("urlToImage", article.getUrlToImage());
                values.put("publishedAt", article.getPublishedAt());
                values.put("content", article.getContent());
                database.insert(TABLE, null, values);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
