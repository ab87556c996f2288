/*
 * Open helper whose upgrade only creates tables that do not exist yet, leaving existing tables and
 * their rows unchanged.
 */
package com.lanmezo.quanchacha.gen.up;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lanmezo.quanchacha.gen.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库升级时保留已有数据，只补建缺少的表
 */
public class MySqlLiteOpenHelper extends DaoMaster.OpenHelper {

    public MySqlLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // With ifNotExists true, tables already present are skipped, along with their column
        // definitions.
        DaoMaster.createAllTables(db, true);
    }
}
