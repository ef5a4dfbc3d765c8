/*
 * Creates and migrates the app's SQLite database at schema version 4, with three tables: download
 * for download records, offlineplay for offline playback entries, and watchRecod for watch
 * history. getInstance hands out one process-wide helper built from the first Context passed in,
 * and Dao runs every query through it. onCreate builds all three tables on a fresh install.
 * onUpgrade runs cumulative steps keyed on the old version, dropping and recreating tables, which
 * loses their rows, and empties the file cache directory whenever the download table is rebuilt.
 */
package com.example.dezhiwkc.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.dezhiwkc.utils.FileCache;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;

public class DBHelper extends SQLiteOpenHelper
{

    /**
     * Once set, later getInstance calls ignore their Context argument.
     */
    private static DBHelper	instance	= null;
    private Context						context;

    /**
     * Synchronized so two threads cannot both see null and build two helpers; the constructor is
     * public, so code that calls it directly gets a separate helper not shared with Dao.
     */
    public synchronized static DBHelper getInstance( Context context )
    {
        if( instance == null )
            instance = new DBHelper(context);

        return instance;
    }

    public DBHelper(Context context)
    {
        super(context, "dezhi_wkc_phone.db", null, 4);
        // Used only to locate the cache directory during upgrades.
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // Every column except Time is declared as text, so values such as Pgr and State are stored
        // and compared as strings; the same definition is repeated in onUpgrade and must stay
        // identical there.
        db.execSQL("create table download("
                + "Videoid NVARCHAR(100),"
                + "Path NVARCHAR(100),"
                + "Courseperiod NVARCHAR(100),"
                + "Packid NVARCHAR(100),"
                + "TeacherName NVARCHAR(100),"
                + "Title NVARCHAR(100),"
                + "State NVARCHAR(100),"
                + "TotalCount NVARCHAR(100),"
                + "CurrentNum NVARCHAR(100),"
                + "Pgr NVARCHAR(100),"
                + "Time datetime," + "Standby1 NVARCHAR(100)," + "Standby2 NVARCHAR(100)," + "Standby3 NVARCHAR(100))");

        db.execSQL("create table offlineplay("
                + "Videoid NVARCHAR(100),"
                + "Period NVARCHAR(100)," + "Vtime NVARCHAR(100)," + "Reserved_1 NVARCHAR(100),"+ "Reserved_2 NVARCHAR(100)," + "Reserved_3 NVARCHAR(100),"
                + "Reserved_4 NVARCHAR(100)," + "Reserved_5 NVARCHAR(100))");

        // The table name is spelled watchRecod, and Dao queries use that exact spelling.
        db.execSQL("create table watchRecod("
                + "Videoid NVARCHAR(100),"
                + "Playurl NVARCHAR(100),"
                + "ImgUrl NVARCHAR(100),"
                + "Title NVARCHAR(100), "
                + "Courseid NVARCHAR(100),"
                + "VideoTime NVARCHAR(100),"
                + "State NVARCHAR(100),"
                + "Time datetime," + "Standby1 NVARCHAR(100)," + "Standby2 NVARCHAR(100)," + "Standby3 NVARCHAR(100))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        P.systemOut("执行了更新数据库 : **版本" + oldVersion + "** ==> **版本" + newVersion + "**");

        // The steps are separate ifs, not else-if, so an upgrade from version 1 runs all three in
        // order and drops, rebuilds and clears the cache for download twice.
        if( oldVersion < 2 )
        {
            try
            {
                // Dropping a table that does not exist throws SQLException, which is swallowed so
                // the recreate below still runs.
                db.execSQL("DROP TABLE download");
            }
            catch( SQLException e )
            {
                // 不处理
            }
            db.execSQL("create table download("
                    + "Videoid NVARCHAR(100),"
                    + "Path NVARCHAR(100),"
                    + "Courseperiod NVARCHAR(100),"
                    + "Packid NVARCHAR(100),"
                    + "TeacherName NVARCHAR(100),"
                    + "Title NVARCHAR(100),"
                    + "State NVARCHAR(100),"
                    + "TotalCount NVARCHAR(100),"
                    + "CurrentNum NVARCHAR(100),"
                    + "Pgr NVARCHAR(100),"
                    + "Time datetime," + "Standby1 NVARCHAR(100)," + "Standby2 NVARCHAR(100)," + "Standby3 NVARCHAR(100))");

            // Clears the FileCache directory together with the download rows.
            MyUtil.deleteDirectory(new FileCache(context).getCacheDir());
        }
        if( oldVersion < 3 )
        {
            try
            {
                db.execSQL("DROP TABLE offlineplay");
            }
            catch( SQLException e )
            {
                // 不处理
            }
            db.execSQL("create table offlineplay("
                    + "Videoid NVARCHAR(100),"
                    + "Period NVARCHAR(100)," + "Vtime NVARCHAR(100),"
                    + "Reserved_1 NVARCHAR(100)," + "Reserved_2 NVARCHAR(100)," + "Reserved_3 NVARCHAR(100)," + "Reserved_4 NVARCHAR(100)," + "Reserved_5 NVARCHAR(100))");
        }
        if( oldVersion < 4 )
        {
            try
            {
                db.execSQL("DROP TABLE download");
            }
            catch( SQLException e )
            {
                // 不处理
            }
            db.execSQL("create table download("
                    + "Videoid NVARCHAR(100),"
                    + "Path NVARCHAR(100),"
                    + "Courseperiod NVARCHAR(100),"
                    + "Packid NVARCHAR(100),"
                    + "TeacherName NVARCHAR(100),"
                    + "Title NVARCHAR(100),"
                    + "State NVARCHAR(100),"
                    + "TotalCount NVARCHAR(100),"
                    + "CurrentNum NVARCHAR(100),"
                    + "Pgr NVARCHAR(100),"
                    + "Time datetime," + "Standby1 NVARCHAR(100)," + "Standby2 NVARCHAR(100)," + "Standby3 NVARCHAR(100))");

            MyUtil.deleteDirectory(new FileCache(context).getCacheDir());

            // Created without a drop, so this step needs watchRecod to be absent; an existing
            // table makes execSQL throw and aborts the upgrade.
            db.execSQL("create table watchRecod("
                    + "Videoid NVARCHAR(100),"
                    + "Playurl NVARCHAR(100),"
                    + "ImgUrl NVARCHAR(100),"
                    + "Title NVARCHAR(100), "
                    + "Courseid NVARCHAR(100),"
                    + "VideoTime NVARCHAR(100),"
                    + "State NVARCHAR(100),"
                    + "Time datetime," + "Standby1 NVARCHAR(100)," + "Standby2 NVARCHAR(100)," + "Standby3 NVARCHAR(100))");
        }
    }
}
