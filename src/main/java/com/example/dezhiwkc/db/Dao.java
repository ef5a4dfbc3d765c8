/*
 * Reads and writes the three tables of the shared DBHelper database for the download, offline
 * playback and watch history features. Every Dao gets the same process-wide helper, so all
 * instances use one database, while each method is synchronized only on its own Dao object.
 * Download rows change through progress and state updates keyed by Videoid, and Pgr = 100 marks a
 * finished download, which splits the done list from the in-progress list. Inserts skip ids that
 * are already present instead of updating them, and closeDb closes the helper for every Dao until
 * the next query reopens it.
 */
package com.example.dezhiwkc.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.dezhiwkc.entity.DownloadInfo;
import com.example.dezhiwkc.entity.WatchRecordInfo;

import java.util.ArrayList;
import java.util.List;

public class Dao
{

    /**
     * The same object for every Dao, taken from DBHelper.getInstance.
     */
    private DBHelper		dbHelper;

    public Dao(Context context)
    {
        dbHelper = DBHelper.getInstance(context);
    }
    
    /**
     * 关闭数据库
     */
    public synchronized void closeDb()
    {
        // Closes the shared database for all Dao instances; the next getReadableDatabase or
        // getWritableDatabase call on any of them reopens it.
        dbHelper.close();
    }

    /**
     * 根据Videoid删除对应的视频下载信息
     * 
     * @param videoid
     */
    public synchronized void delete( String videoid )
    {
        // The delete writes despite the readable handle, since the helper normally returns a
        // writable one; the handle stays open, as every Dao shares it.
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        database.delete("download", "Videoid=?", new String[] { videoid });

    }

    public synchronized void deletewatch( String videoid )
    {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        // Removes all watchRecod rows with this id; an unknown id deletes nothing and raises no
        // error.
        database.delete("watchRecod", "Videoid=?", new String[] { videoid });
    }

    /**
     * 删除所有离线学习的视频信息
     */
    public synchronized void delofflineplay()
    {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        // A null where clause deletes every offlineplay row.
        database.delete("offlineplay", null, null);
    }

    /**
     * 获取所有下载的视频个数
     * 
     * @return
     */
    public synchronized int getAllDownNum()
    {
        int num = 0;
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        // count(*) always yields exactly one row, so reading column 0 works even on an empty table
        // and gives 0.
        Cursor cursor = database.rawQuery("select count(*) from download", null);
        cursor.moveToFirst();
        num = cursor.getInt(0);
        cursor.close();
        return num;
    }

    /**
     * 获取正在下载的视频信息
     * 
     * @return
     */
    public synchronized List getDoinginfo()
    {
        List infos = new ArrayList();
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        // "Pgr <> 100" takes every row whose progress is not 100 as still downloading; a null Pgr
        // matches neither this nor the done query.
        Cursor cursor = database
                .rawQuery(
                        "select Videoid, Path, Courseperiod, Packid, TeacherName,"
                        + "Title, State, TotalCount, CurrentNum, Pgr, "
                        + "Time, Standby1,Standby2, Standby3 from download where Pgr <> 100 order by Time desc",
                null);
        while( cursor.moveToNext() )
        {
            // Indexes 0 to 13 follow the order of the select list, so a column added to the query
            // must be added to the constructor call at the matching place; the last argument is
            // always an empty string.
            DownloadInfo info = new DownloadInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5),
                    cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11), cursor.getString(12),
                    cursor.getString(13), "");
            infos.add(info);
        }
        cursor.close();
        return infos;
    }

    /**
     * 获取已完成的视频信息
     * 
     * @return
     */
    public synchronized List getDoneInfos()
    {
        List infos = new ArrayList();
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        // Pgr is a text column, so SQLite compares it with the text '100'; a stored value such as
        // 100.0 does not match and lands in the in-progress list instead.
        Cursor cursor = database
                .rawQuery(
                        "select  Videoid, Path, Courseperiod, Packid, TeacherName,"
                        + "Title, State, TotalCount, CurrentNum, Pgr, "
                        + "Time, Standby1,Standby2, Standby3 from download where Pgr = 100 order by Time desc",
                null);
        while( cursor.moveToNext() )
        {
            DownloadInfo info = new DownloadInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5),
                    cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11), cursor.getString(12),
                    cursor.getString(13), "");
            infos.add(info);
        }
        cursor.close();
        return infos;
    }

    /**
     * 获取课时
     * 
     * @return
     */
    public synchronized String getPeriod( String videoid )
    {
        String courseperiod = "";
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        // String.valueOf turns a null id into the text null, which matches only a row whose
        // Videoid is that word.
        Cursor cursor = database.rawQuery("select Courseperiod from download where Videoid=?", new String[] { String.valueOf(videoid) });
        // If several rows share the id, the last one read wins; with no match, the empty string
        // set above is returned.
        while( cursor.moveToNext() )
        {
            courseperiod = cursor.getString(0);
        }
        cursor.close();
        return courseperiod;

    }

    /**
     * 获取数据库版本
     * 
     * @return
     */
    public synchronized int getSQLVersion()
    {
        SQLiteDatabase database = dbHelper.getReadableDatabase();

        // Reports the user_version that the helper writes after onCreate or onUpgrade, which is 4
        // for this schema.
        return database.getVersion();
    }

    public synchronized List getWatchRecord()
    {
        List infos = new ArrayList();
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        // Returns only rows whose State is 1, newest Time first; State is text, so the literal is
        // compared as '1'.
        Cursor cursor = database
                .rawQuery(
                        "select Videoid, Playurl, ImgUrl, Title, Courseid, VideoTime, State, Time, Standby1, Standby2, Standby3 from watchRecod where "
                        + "State = 1 order by Time desc",
                null);
        while( cursor.moveToNext() )
        {
            // The constructor arguments follow the eleven selected columns in order.
            WatchRecordInfo info = new WatchRecordInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5),
                    cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10));
            infos.add(info);
        }
        cursor.close();
        return infos;
    }

    /**
     * 获取离线播放的所有视频的VideoId,Vtime,Period
     * 
     * @return
     */
    public synchronized List getofflineplayinfo()
    {
        List info = new ArrayList();
        StringBuffer Videobuffer = new StringBuffer();
        StringBuffer Timebuffer = new StringBuffer();
        StringBuffer Periodbuffer = new StringBuffer();
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        // Builds three parallel comma-joined strings from all rows, in the order the table returns
        // them.
        Cursor cursor = database.rawQuery("select  Videoid,Period,Vtime from offlineplay", null);
        while( cursor.moveToNext() )
        {
            // String concatenation turns a null cell into the text null, and a comma inside a
            // value cannot be told apart from a separator.
            Videobuffer.append(cursor.getString(0) + ",");
            Periodbuffer.append(cursor.getString(1) + ",");
            Timebuffer.append(cursor.getString(2) + ",");
        }
        // When there are rows, each buffer ends in one trailing comma, which is dropped. Example:
        // rows (a, p1, t1) and (b, p2, t2) give ["a,b", "t1,t2", "p1,p2"], that is ids, then
        // times, then periods, an order that differs from the select list.
        if( Videobuffer.length() != 0 )
        {
            Videobuffer.deleteCharAt(Videobuffer.length() - 1);
            info.add(Videobuffer.toString());
            Timebuffer.deleteCharAt(Timebuffer.length() - 1);
            info.add(Timebuffer.toString());
            Periodbuffer.deleteCharAt(Periodbuffer.length() - 1);
            info.add(Periodbuffer.toString());
            cursor.close();
        }
        else
        {
            cursor.close();
            // With no rows the result is null rather than an empty list, so callers must check for
            // null.
            info = null;
        }

        return info;
    }

    /**
     * 初始化状态，State为3
     */
    public synchronized void initState_3()
    {
        // Same update as setDefaultState.
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        // Resets every unfinished download to state 3.
        database.execSQL("update download set State=3 where Pgr<>100");
    }

    /**
     * 初始化状态，State为4
     */
    public synchronized void initState_4()
    {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        // Marks every finished download with state 4.
        database.execSQL("update download set State=4 where Pgr=100");
    }

    /**
     * 保存视频信息
     * 
     * @param info
     */
    public synchronized void insertInfos( DownloadInfo info )
    {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Videoid is not a key in the schema, so this lookup is what keeps ids unique; the check
        // and the insert both run under this Dao's lock.
        Cursor cursor = db.rawQuery("select * from download where Videoid=?", new String[] { String.valueOf(info.getVideoid()) });
        if( cursor.moveToNext() )
        {
            // An existing row is left as it was and the new values in info are discarded;
            // saveInfos is the way to change a row.
            cursor.close();
        }
        else
        {
            cursor.close();
            final String sql = "insert into download(Videoid, Path, Courseperiod, "
                    + "Packid, TeacherName,Title, State, TotalCount, "
                    + "CurrentNum, Pgr, Time, Standby1,Standby2, "
                    + "Standby3) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // Values are bound in the column order of the insert statement above.
            db.execSQL(sql, new Object[] { info.getVideoid(), info.getPath(), info.getCourseperiod(), info.getPackid(), info.getTeacherName(), info.getTitle(), info.getState(),
                    info.getTotalCount(), info.getCurrentNum(), info.getPgr(), info.getTime(), info.getStandby1(), info.getStandby2(), info.getStandby3() });
        }

    }

    public synchronized void insertWatchRecord( WatchRecordInfo info )
    {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Keeps Videoid unique the same way insertInfos does; an existing record is not refreshed
        // with the new values.
        Cursor cursor = db.rawQuery("select * from watchRecod where Videoid =?", new String[] { String.valueOf(info.getVideoid()) });
        if( cursor.moveToNext() )
        {
            cursor.close();
        }
        else
        {
            cursor.close();

            final String sql = "insert into watchRecod(Videoid, Playurl, ImgUrl, Title,"
                    + "Courseid, VideoTime, State,"
                    + "Time,Standby1,Standby2,"
                    + "Standby3) values (?,?,?,?,?,?,?,?,?,?,?)";
            db.execSQL(sql, new Object[] { info.getVideoid(), info.getPlayurl(), info.getImgurl(), info.getTitle(), info.getCourseid(), info.getVideotime(), info.getState(),
                    info.getTime(), info.getStandby1(), info.getStandby2(), info.getStandby3() });

        }
    }

    /**
     * 存储离线学习必要的信息
     * 
     * @param videoid
     * @param vtime
     * @param reserved_1
     * @param reserved_2
     * @param reserved_3
     * @param reserved_4
     * @param reserved_5
     */
    public synchronized void insertofflineplay( String videoid, String vtime, String reserved_1, String reserved_2, String reserved_3, String reserved_4, String reserved_5 )
    {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from offlineplay where Videoid=?", new String[] { String.valueOf(videoid) });
        if( cursor.moveToNext() )
        {
            cursor.close();
        }
        else
        {
            cursor.close();
            getPeriod(videoid);
            final String sql = "insert into offlineplay(Videoid,Period,Vtime,"
                    + "Reserved_1,Reserved_2,Reserved_3,"
                    + "Reserved_4,Reserved_5) values (?,?,?,?,?,?,?,?)";
            // Period is copied from the Courseperiod of the download row with the same id, or is
            // empty if that id has no download row; the vtime argument fills Vtime.
            db.execSQL(sql, new Object[] { videoid, getPeriod(videoid), vtime, reserved_1, reserved_2, reserved_3, reserved_4, reserved_5 });
        }

    }

    /**
     * 查询某条数据是否尚未下载完成，已下载完成时返回false
     * 
     * @param videoId
     * @return
     */
    public synchronized boolean isNotDownloaded( String videoId )
    {
        // True means no completed download exists for this id, including when the id is absent entirely.
        boolean notFound = false;
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("select count(*)  from download where Videoid=? and Pgr = 100", new String[] { videoId });
        cursor.moveToFirst();
        int num = cursor.getInt(0);

        if( num != 0 )
            notFound = false;
        else
            notFound = true;
        cursor.close();
        return notFound;
    }

    /**
     * 保存当前视频下载索引
     * 
     * @param currentnum
     * @param videoId
     */
    public synchronized void saveCurrentNum( String currentnum, String videoId )
    {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Updates every download row with this id; an unknown id changes nothing and raises no
        // error.
        db.execSQL("update download set CurrentNum=? where Videoid=?", new Object[] { currentnum, videoId });
    }

    /**
     * 保存DownloadInfo
     * 
     * @param info
     */
    public synchronized void saveInfos( DownloadInfo info )
    {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Only State, TotalCount, CurrentNum and Pgr change; Path, Title and the other columns
        // keep the values they were inserted with.
        db.execSQL("update download set State=?, TotalCount=?, CurrentNum=?, Pgr=? where Videoid=?", new Object[] { info.getState(), info.getTotalCount(), info.getCurrentNum(),
                info.getPgr(), info.getVideoid() });
    }

    /**
     * 保存当前视频下载进度,百分比
     * 
     * @param pgr
     * @param videoId
     */
    public synchronized void savePgr( String pgr, String videoId )
    {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Writing 100 here moves the row from getDoinginfo to getDoneInfos.
        db.execSQL("update download set Pgr=? where Videoid=?", new Object[] { pgr, videoId });
    }

    /**
     * 更新下载状态
     * 
     * @param state
     * @param videoId
     */
    public synchronized void saveState( String state, String videoId )
    {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.execSQL("update download set State=? where Videoid=?", new Object[] { state, videoId });
    }

    /**
     * 将未下载完成的设置为默认状态
     */
    public synchronized void setDefaultState()
    {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The empty bind array runs the update with no arguments; the effect matches initState_3.
        db.execSQL("update download set State=3 where  Pgr <> 100 ", new Object[0]);
    }
}
