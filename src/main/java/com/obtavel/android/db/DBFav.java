/*
 * Reads and writes four tables of the local SQLite file set up by FavoriteDbHelper: favorite
 * products, saved articles (faarticle), the comparison list (compare) and the assembly list
 * (assemble). Each method gets its database handle from the helper on every call. It runs one or a
 * few statements and returns a rowid, an affected-row count, a flag, a list or an open Cursor. The
 * addflag columns follow a reset-then-mark pattern: the reset methods set every row to 0, inserts
 * and updates write the flag per row, and the queryXxxAdded methods select only rows holding 1.
 * Inserting into the assembly list first unchecks the other rows with the same subcatename, so the
 * new row becomes the checked choice for its category.
 */
package com.obtavel.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.obtavel.android.checkprice.model.ProductPlain;

import java.util.ArrayList;

/**
 * 收藏、对比和装机清单数据的读写
 */
public class DBFav extends FavoriteDbHelper {

	/**
	 * Always opens the fixed file name and schema version from FavoriteDbHelper, so raising the
	 * version there drives onUpgrade for every instance.
	 */
	public DBFav(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	// 收藏中插入资讯数据
	public long insertFaArticle(String _id, String stitle, String sdate, String scont, String type, String addFlag, int storeflag,
			long rownum, String createtime) {
		// insertOrThrow raises an SQLException on failure instead of returning -1; faarticle
		// declares no primary key, so inserting the same _id twice yields two rows.
		SQLiteDatabase db = this.getWritableDatabase();
		// The 5 is only an initial size hint; the map grows to hold all nine values.
		ContentValues values = new ContentValues(5);
		values.put("_id", _id);
		values.put("stitle", stitle);
		values.put("sdate", sdate);
		values.put("scont", scont);
		values.put("type", type);
		values.put("storeflag", storeflag);
		values.put("createtime", createtime);
		values.put("addflag", addFlag);
		values.put("rownum", rownum);
		return db.insertOrThrow(TABLE_FAARTICLE, null, values);
	}

	/**
	 * Adds one product row to favorite and returns its new rowid; any failure surfaces as an
	 * SQLException from insertOrThrow.
	 */
	public long insertFavorite(String _id, String seriesid, String name, String price, String imageurl,
			String merprice,int storeflag, long rownum, String manuid, String createtime) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues(5);
		values.put("_id", _id);
		values.put("name", name);
		// A null or empty series id is stored as "0", the same substitute updateFavorite and
		// getFavoriteFlag apply, so later lookups with a blank series id still match this row.
		values.put("seriesid", seriesid == null || seriesid.length() == 0 ? "0" : seriesid);
		values.put("price", price);
		values.put("imageurl", imageurl);
		values.put("merprice", merprice);
		// The storeflag argument is written to the addflag column, while the storeflag column
		// takes its table default of 1.
		values.put("addflag",storeflag);
		values.put("rownum", rownum);
		values.put("manuid", manuid);
		// SQLite column names ignore case, so createTime writes the createtime column.
		values.put("createTime", createtime);
		return db.insertOrThrow(TABLE_FAVORITE, null, values);
	}

	// 插入对比数据
	public long insertCompare(String _id, String name, String picutre, String subcateId, int isShow, String create,
			String price) {
		SQLiteDatabase db = this.getWritableDatabase();
		long result = 0;
		try {
			ContentValues values = new ContentValues();
			values.put("_id", _id);
			values.put("name", name);
			values.put("picurl", picutre);
			values.put("subcateId", subcateId);
			// Stored exactly as the caller passes it; queryCompareBySubcateId and queryCompareList
			// sort on this value, newest first.
			values.put("create_time", create);
			values.put("checked", isShow);
			values.put("price", price);
			result = db.insertOrThrow(TABLE_COMPARE, null, values);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/*
	 * 插入装机清单表
	 */
	public long insertAssemble(ProductPlain plain) {
		// 同一三级分类下的其他商品设为不选中
		SQLiteDatabase db = this.getWritableDatabase();
		// Runs before the insert so the new row, written with checked=1, becomes the checked row
		// of its subcatename; if the _id already exists, insert returns -1 and this uncheck is not
		// undone.
		uncheckAssembleBySubcateName(plain.getSubcateName());
		ContentValues values = new ContentValues();
		values.put("_id", plain.getProID());
		values.put("name", plain.getName());
		values.put("manuId", plain.getManuID());
		values.put("picurl", plain.getPic());
		values.put("price", plain.getPrice());
		values.put("subcateId", plain.getSubcateID());
		// Creation time as epoch milliseconds converted to a string.
		values.put("create_time", System.currentTimeMillis() + "");
		values.put("checked", 1);
		values.put("subcatename", plain.getSubcateName());
		values.put("cooperate", plain.getCooperationName());
		values.put("cooperateprice", plain.getCooperationPrice());
		long result = 0;
		try {
			// Unlike insertOrThrow, insert reports a constraint conflict by returning -1; the
			// catch covers other runtime errors and leaves result at 0.
			result = db.insert(TABLE_ASSEMBLE, null, values);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/*
	 * 查询装机清单中所有选中的数据
	 */
	public ArrayList<ProductPlain> getCheckedProducts() {
		// Returns an empty list when the handle is not open.
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<ProductPlain> list = new ArrayList<ProductPlain>();
		if (db.isOpen()) {
			// The text argument "1" matches the int column because the column's numeric affinity
			// converts it before comparing.
			String[] cargs = { "1" };
			Cursor cur = db.query(TABLE_ASSEMBLE, new String[] { "_id", "name", "picurl", "subcateId",
					"checked", "price", "manuId", "subcatename", "number",
					"cooperate", "cooperateprice" }, "checked = ?", cargs, null, null, null);
			if (cur != null) {
				while (cur.moveToNext()) {
					ProductPlain plain = new ProductPlain();
					plain.setProID(cur.getString(cur.getColumnIndex("_id")));
					plain.setName(cur.getString(cur.getColumnIndex("name")));
					plain.setPic(cur.getString(cur.getColumnIndex("picurl")));
					plain.setSubcateID(cur.getString(cur.getColumnIndex("subcateId")));
					plain.setPrice(cur.getString(cur.getColumnIndex("price")));
					plain.setManuID(cur.getString(cur.getColumnIndex("manuId")));
					// Any value other than 1 maps to false, though the selection only returns rows
					// holding 1.
					if (cur.getInt(cur.getColumnIndex("checked")) == 1) {
						plain.setChecked(true);
					} else {
						plain.setChecked(false);
					}
					plain.setSubcateName(cur.getString(cur.getColumnIndex("subcatename")));
					// number defaults to 1 in the schema, so rows added by insertAssemble read as
					// quantity 1 until updateAssembleNumber changes it.
					plain.setNumber(cur.getInt(cur.getColumnIndex("number")));
					plain.setCooperationName(cur.getString(cur.getColumnIndex("cooperate")));
					plain.setCooperationPrice(cur.getString(cur.getColumnIndex("cooperateprice")));
					list.add(plain);
				}
				cur.close();
			}
		}
		return list;
	}

	/*
	 * 返回Assemble表中该subcatename的记录数
	 */
	public int countBySubcateName(String subcatename) {
		// Null or empty names return 0 without opening a query.
		if (TextUtils.isEmpty(subcatename)) {
			return 0;
		}
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<ProductPlain> list = new ArrayList<ProductPlain>();
		int count = 0;
		if (db.isOpen()) {
			String[] cargs = { subcatename };
			Cursor cur = db.query(TABLE_ASSEMBLE, new String[] { "_id" }, "subcatename = ?", cargs, null,
					null, null);
			if (cur != null) {
				// getCount counts every matching row, which is why only _id is fetched.
				count = cur.getCount();
				cur.close();
			}
		}
		return count;
	}

	/*
	 * 根据三级列表Id 查询装机清单中所有数据
	 */
	public ArrayList<ProductPlain> getProductsBySubcateId(String subcateId) {
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<ProductPlain> list = new ArrayList<ProductPlain>();
		if (db.isOpen()) {
			String[] cargs = { subcateId };
			// Returns checked and unchecked rows of the category alike, and manuId is not read, so
			// manuID stays unset on these results.
			Cursor cur = db.query(TABLE_ASSEMBLE, new String[] { "_id", "name", "picurl", "subcateId",
					"checked", "price", "subcatename", "number", "cooperate",
					"cooperateprice" }, "subcateId = ?", cargs, null, null, null);
			if (cur != null) {
				while (cur.moveToNext()) {
					ProductPlain plain = new ProductPlain();
					plain.setProID(cur.getString(cur.getColumnIndex("_id")));
					plain.setName(cur.getString(cur.getColumnIndex("name")));
					plain.setPic(cur.getString(cur.getColumnIndex("picurl")));
					plain.setSubcateID(cur.getString(cur.getColumnIndex("subcateId")));
					plain.setPrice(cur.getString(cur.getColumnIndex("price")));
					if (cur.getInt(cur.getColumnIndex("checked")) == 1) {
						plain.setChecked(true);
					} else {
						plain.setChecked(false);
					}
					plain.setSubcateName(cur.getString(cur.getColumnIndex("subcatename")));
					plain.setNumber(cur.getInt(cur.getColumnIndex("number")));
					plain.setCooperationName(cur.getString(cur.getColumnIndex("cooperate")));
					plain.setCooperationPrice(cur.getString(cur.getColumnIndex("cooperateprice")));
					list.add(plain);
				}
				cur.close();
			}
		}
		return list;
	}

	/*
	 * 从表中删除该数据
	 */
	public int deleteAssemble(String id) {
		SQLiteDatabase db = this.getWritableDatabase();
		int result = 0;
		try {
			// Yields 1 when the primary-key _id exists, 0 when it does not or when the delete
			// throws.
			result = db.delete(TABLE_ASSEMBLE, "_id=?", new String[] { id });
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	public void clearAssemble() {
		// A null where clause deletes every row of the assembly list.
		this.getReadableDatabase().delete(TABLE_ASSEMBLE, null, null);
	}

	/**
	 * 根据子类查询对比列表的数量
	 */
	public long countCompareBySubcateId(String subcate) {
		long sum = 0;
		// Null or empty subcategory gives 0 without querying.
		if (TextUtils.isEmpty(subcate)) {
			return sum;
		}
		// Null columns fetch every column, although only the row count is used.
		Cursor c = this.getReadableDatabase().query(TABLE_COMPARE, null, "subcateId = ?", new String[] { subcate },
				null, null, null);
		try {
			if (null != c) {
				sum = c.getCount();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!c.isClosed()) {
			c.close();
		}
		return sum;
	}

	public Cursor queryCompareBySubcateId(Context context, String subcateId) {
		Cursor cur = null;
		// The cursor is returned open and the caller must close it; rows come newest first by
		// their create_time values.
		cur = this.getReadableDatabase().query(TABLE_COMPARE,
				new String[] { "_id", "name", "picurl", "subcateId", "checked", "price",
						"manuId", "create_time" }, "subcateId = ?", new String[] { subcateId }, null, null,
				" create_time desc");
		return cur;
	}

	// 打开数据且查询
	public Cursor queryCompareList() {
		Cursor cur = null;
		// Same columns and newest-first order as queryCompareBySubcateId, but across every
		// subcategory; the caller closes the cursor.
		cur = this.getReadableDatabase().query(TABLE_COMPARE,
				new String[] { "_id", "name", "picurl", "subcateId", "checked", "price",
						"manuId", "create_time" }, null, null, null, null, " create_time desc");
		return cur;
	}

	/**
	 * 获取已经添加到收藏的资讯内表数据 查询FaArticle中addflag=1的
	 */
	public Cursor queryFaArticleAdded() {
		Cursor cur = null;
		SQLiteDatabase dbc = this.getReadableDatabase();
		// Rows cleared by resetFaArticleAddFlag stay out of this result until updateFaArticle or
		// an insert writes addflag=1 again.
		cur = dbc.query(
				TABLE_FAARTICLE,
				null," addflag=1 ",
				null, null, null, null);
		return cur;
	}

	/**
	 * 获取最大的rownum
	 */
	public long getMaxFaArticleRowNum() {
		long rownum = 0;
		SQLiteDatabase dbc = this.getReadableDatabase();
		String queryMaxRowNun = "select max(rownum) AS maxId from  " + TABLE_FAARTICLE;
		// An aggregate without GROUP BY yields exactly one row, so the loop reads it once and the
		// break ends it.
		Cursor cur1 = dbc.rawQuery(queryMaxRowNun, null);
		while (cur1.moveToNext()) {
			rownum = cur1.getLong(0);
			break;
		}
		if (!cur1.isClosed()) {
			cur1.close();
		}
		return rownum;
	}

	/**
	 * 获取已经添加宝典内表数据
	 */
	public Cursor queryFavoriteAdded() {
		SQLiteDatabase dbc = this.getWritableDatabase();
		// Only rows whose addflag is 1; the open cursor belongs to the caller.
		Cursor cur = dbc.query(TABLE_FAVORITE, null, " addflag=1 ", null, null, null, null);
		return cur;
	}

	/**
	 * 获取全部收藏的商品
	 */
	public Cursor queryFavorite() {
		// Every favorite row in unspecified order; the caller closes the cursor.
		return this.getReadableDatabase().query(TABLE_FAVORITE, null, null, null, null, null, null);
	}

	/**
	 * 获取需要更新的收藏商品 (storeflag=1)
	 */
	public Cursor queryUpdateFavorite() {
		// insertFavorite never writes storeflag, so new rows match here through the column default
		// of 1 until updateFavorite sets another value.
		return this.getReadableDatabase().query(TABLE_FAVORITE, null, " storeflag=1 ", null, null, null, null);
	}

	/**
	 * 删除这些系列的收藏商品
	 */
	public void deleteFavorite(String[] seriesIds) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Each delete removes all rows with that seriesid whatever their _id and commits on its
		// own, so a failure partway keeps the deletions already made.
		for (String seriesId : seriesIds) {
			db.delete(TABLE_FAVORITE, "seriesid=?", new String[] { seriesId });
		}
	}

	/**
	 * 查询单个大类不同子类的对比数据
	 * 
	 * @param subcate
	 *            子类
	 */
	public int countCheckedCompare(int isShow, String subcate) {
		if (TextUtils.isEmpty(subcate)) {
			return 0;
		}
		int result = 0;
		SQLiteDatabase dbc = this.getWritableDatabase();
		// Counts rows with checked=1 in the given subcategory; the sort order has no effect on the
		// count.
		Cursor cur = dbc.query(TABLE_COMPARE, null, "checked = ? and subcateId = ?",
				new String[] { "1", subcate }, null, null, " create_time desc");
		if (null != cur) {
			result = cur.getCount();
			if (!cur.isClosed()) {
				cur.close();
			}
		}

		return result;
	}

	/**
	 * 设置该三级分类的装机数据为不选中
	 * 
	 * @param subcatename
	 */
	public int uncheckAssembleBySubcateName(String subcatename) {
		int result = -1;
		SQLiteDatabase dbc = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("checked", 0);
		// Returns how many rows changed, 0 when no row has that subcatename; the initial -1 is
		// always replaced.
		result = dbc.update(TABLE_ASSEMBLE, values, "subcatename=?", new String[] { subcatename });
		return result;
	}

	/**
	 * 根据ID更新数量
	 */
	public int updateAssembleNumber(String _id, int number) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("number", number);
		// With _id as primary key of assemble, the result is 1 for a known id and 0 otherwise.
		int result = db.update(TABLE_ASSEMBLE, values, " _id=? ", new String[] { _id });
		return result;
	}

	/**
	 * 根据ID更新isCheck
	 */
	public int updateAssembleChecked(String _id, int isCheck) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("checked", isCheck);
		// Unlike insertAssemble, setting 1 here leaves other checked rows of the same category as
		// they are.
		int result = db.update(TABLE_ASSEMBLE, values, " _id=? ", new String[] { _id });
		return result;
	}

	/**
	 * 根据ID更新对比数据
	 */
	public int updateCompareChecked(String _id, int isCheck) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("checked", isCheck);
		// countCheckedCompare counts the rows this sets to 1; the result is 1 for a known _id,
		// else 0.
		int result = db.update(TABLE_COMPARE, values, " _id=? ", new String[] { _id });
		return result;
	}

	/**
	 * 更新TABLE_FAARTICLE 的addflag
	 */
	public int resetFaArticleAddFlag() {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("addflag", 0);
		// Returns the number of rows changed, which is every row of faarticle.
		return db.update(TABLE_FAARTICLE, values, null, null);
	}

	/**
	 * 判断数据库中是否有数据
	 * 
	 */
	public boolean isNotInAssemble(String _id) {

		Cursor cur = null;
		SQLiteDatabase dbc = this.getWritableDatabase();
		try {
			// Any exception from the query counts as absent and returns true.
			cur = dbc.query(TABLE_ASSEMBLE, new String[] { "_id" }, " _id=?", new String[] { _id }, null, null, null,
					null);
			if (cur.moveToFirst() == false) {
				cur.close();
				return true;
			} else {
				cur.close();
				return false;
			}
		} catch (Exception e) {
			return true;
		}
	}

	/**
	 * 更新资讯收藏数据
	 * 
	 */
	public int updateFaArticle(String _id, String stitle, String sdate, String scont, String type, int storeflag, int addflag,
			String createtime) {
		int result = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		// Only storeflag, addflag and createtime change; the row's title, date, content and type
		// keep their stored values.
		values.put("storeflag", storeflag);
		values.put("addflag", addflag);
		values.put("createtime", createtime);
		// faarticle has no primary key, so every row with this _id is updated and the count can
		// exceed 1.
		result = db.update(TABLE_FAARTICLE, values, " _id=? ", new String[] { _id });
		return result;
	}

	/**
	 * 判断数据库中是否有数据
	 * 
	 */
	public boolean isNotInCompare(String _id) {
		Cursor cur = null;
		SQLiteDatabase dbc = this.getWritableDatabase();
		cur = dbc.query(TABLE_COMPARE, new String[] { "_id" }, " _id=?", new String[] { _id }, null, null, null, null);
		// A null cursor falls through to false, the same answer as a found row.
		if (cur != null) {
			if (cur.moveToFirst() == false) {
				cur.close();
				return true;
			} else {
				cur.close();
				return false;
			}
		}
		return false;
	}

	/**
	 * 更新TABLE_FAVORITE中数据
	 */
	public int updateFavorite(String _id, String seriesid, int storeflag, String createtime) {
		int result = 0;
		// Same blank-to-"0" rule as insertFavorite, so the where clause matches rows saved without
		// a series id.
		seriesid = seriesid == null || seriesid.length() == 0 ? "0" : seriesid;
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("storeflag", storeflag);
		values.put("addflag", 1);
		values.put("createtime", createtime);
		// seriesID reaches the seriesid column since names ignore case; only the row matching both
		// keys changes, and its addflag is always set to 1.
		result = db.update(TABLE_FAVORITE, values, " _id=? and seriesID=? ", new String[] { _id, seriesid });
		return result;
	}

	/**
	 * 获取FaArticle中_id的storeflag
	 * 
	 * @param _id
	 */
	public int getFaArticleFlag(String _id, String stitle, String sdate, String scont, String type) {
		SQLiteDatabase dbc = this.getWritableDatabase();
		// Columns are read by position, so this relies on the column order of
		// CREATE_FAARTICLE_TABLE, where position 5 is storeflag.
		Cursor cur = dbc.query(TABLE_FAARTICLE, null, "_id=? ", new String[] { _id }, null, null, null, null);
		int result = -1;
		if (cur.moveToNext()) {
			// 0 id 1 标题 2 时间 3 内容 4 type 5 storeflag
			System.out.println("0----" + cur.getString(0) + "---1----" + cur.getString(1) + "---2----" + cur.getString(2)
					+ "---3----" + cur.getString(3));
			System.out.println("4----" + cur.getString(4) + "---5----" + cur.getString(5) + "---6----" + cur.getString(6)
					+ "---7----" + cur.getString(7));
			// Only the first matching row decides: 1 when its flag is 1, 0 for any other value; no
			// match leaves -1.
			int flag = cur.getInt(5);
			cur.close();
			if (flag == 1) {
				result = 1;
			} else {
				result = 0;
			}
		} else {
			cur.close();
		}
		return result;
	}

	/**
	 * 更新TABLE_FAVORITE 的addflag
	 */
	public int resetFavoriteAddFlag() {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("addflag", 0);
		// Returns the number of rows changed, which is every row of favorite.
		return db.update(TABLE_FAVORITE, values, null, null);
	}

	/**
	 * 判断数据库中是否有数据 返回1 表示在收藏有，并且该数据已经添加成功了 返回0 表示在收藏有，但是该数据还没添加成功 返回-1表示收藏中没有
	 */
	public int getFavoriteFlag(String _id, String seriesid) {
		SQLiteDatabase dbc = this.getWritableDatabase();
		// Both keys use the same blank-to-"0" rule as insertFavorite, so a product saved with a
		// null or empty series id is found again.
		seriesid = seriesid == null || seriesid.length() == 0 ? "0" : seriesid;
		_id = _id == null || _id.length() == 0 ? "0" : _id;
		Cursor cur = dbc.query(
				TABLE_FAVORITE,
				null,
				"_id=? and seriesid=?",
				new String[] { _id, seriesid }, null, null, null);
		int result = -1;
		if (cur.moveToFirst()) {
			// 0 id 1 name 2 pirce 3 imageurl 4 merprice 5 seriesid 6
			// storeflag 7 createtime 8 addflag 9 rownum
			int addflag = cur.getInt(6);
			if (addflag == 1) {
				result = 1;
			} else {
				result = 0;
			}
		}
		if (!cur.isClosed()) {
			cur.close();
		}
		return result;
	}

	/**
	 * 从表中删除该数据
	 * 
	 * @param _id
	 */
	public int deleteCompare(String _id) {
		SQLiteDatabase db = this.getWritableDatabase();
		int result = 0;
		try {
			// Returns 1 when the primary-key _id existed, 0 when not or when the delete throws.
			result = db.delete(TABLE_COMPARE, "_id=?", new String[] { _id });
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * 清空资讯资讯表中数据
	 * 
	 */
	public void clearFaArticle() {
		SQLiteDatabase dbc = this.getReadableDatabase();
		// A null where clause empties faarticle.
		dbc.delete(TABLE_FAARTICLE, null, null);
	}

	/**
	 * 清空收藏收藏表中数据
	 */
	public void clearFavorite() {
		SQLiteDatabase dbc = this.getReadableDatabase();
		// A null where clause empties favorite.
		dbc.delete(TABLE_FAVORITE, null, null);
	}

	/**
	 * 获取最大的rownum
	 */
	public long getMaxFavoriteRowNum() {
		long rownum = 0;
		SQLiteDatabase dbc = this.getReadableDatabase();
		String queryMaxRowNun = "select max(rownum) AS maxId from  " + TABLE_FAVORITE;
		// Same single-row aggregate as getMaxFaArticleRowNum, applied to favorite.rownum.
		Cursor cur1 = dbc.rawQuery(queryMaxRowNun, null);
		while (cur1.moveToNext()) {
			rownum = cur1.getLong(0);
			break;
		}
		if (!cur1.isClosed()) {
			cur1.close();
		}
		return rownum;
	}
}
