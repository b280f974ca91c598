package com.obtavel.android.db.greendao

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obtavel.android.MAppliction
import com.obtavel.android.db.bean.PkCacheBean

/**
 * The comparison (PK) list kept on the device: the products of each subcategory, newest first, the
 * subcategory compared last and the most products one comparison takes. Kept as JSON in one
 * preferences file; a product is identified by its subcategory and skuId.
 */
object PkCacheDao {

    private const val FILE = "pk_cache"
    private const val KEY_LIST = "pk_list"
    private const val KEY_LAST_SUB_ID = "last_sub_id"
    private const val KEY_MAX_COUNT = "max_pk_count"
    private const val DEFAULT_MAX_COUNT = 4

    private val gson = Gson()

    private fun prefs(): SharedPreferences =
        MAppliction.getInstance().getSharedPreferences(FILE, Context.MODE_PRIVATE)

    private fun readAll(): MutableList<PkCacheBean> {
        val json = prefs().getString(KEY_LIST, null) ?: return ArrayList()
        return gson.fromJson<MutableList<PkCacheBean>>(json, object : TypeToken<ArrayList<PkCacheBean>>() {}.type)
            ?: ArrayList()
    }

    private fun writeAll(list: List<PkCacheBean>) {
        prefs().edit().putString(KEY_LIST, gson.toJson(list)).apply()
    }

    /** The products of subId, newest first. */
    @Synchronized
    fun queryPkList(subId: String): List<PkCacheBean> =
        readAll().filter { it.subId == subId }.sortedByDescending { it.createTime }

    /** One page of [queryPkList]: at most limit products from offset. */
    @Synchronized
    fun queryBySubId(subId: String, offset: Int, limit: Int): List<PkCacheBean> =
        queryPkList(subId).drop(offset).take(limit)

    /**
     * Adds the products, or moves those already kept to the top with their new values. They take the
     * same time and go in front of the older ones, so they keep their order at the top.
     * Their subcategory becomes the last one compared.
     */
    @Synchronized
    fun savePkList(list: List<PkCacheBean>) {
        if (list.isEmpty()) return
        val all = readAll()
        val now = System.currentTimeMillis()
        list.forEach { bean ->
            all.removeAll { it.subId == bean.subId && it.skuId == bean.skuId }
            bean.createTime = now
        }
        all.addAll(0, list)
        writeAll(all)
        saveLastSubId(list[0].subId)
    }

    /** Writes new values (price, mark, format) of kept products, leaving their place in the list. */
    @Synchronized
    fun updatePkList(list: List<PkCacheBean>) {
        val all = readAll()
        list.forEach { bean ->
            val index = all.indexOfFirst { it.subId == bean.subId && it.skuId == bean.skuId }
            if (index >= 0) {
                bean.createTime = all[index].createTime
                all[index] = bean
            }
        }
        writeAll(all)
    }

    @Synchronized
    fun deleteBySkuIds(subId: String, skuIds: List<String>) {
        val all = readAll()
        if (all.removeAll { it.subId == subId && skuIds.contains(it.skuId) }) writeAll(all)
    }

    @Synchronized
    fun deleteBySubcateId(subId: String) {
        val all = readAll()
        if (all.removeAll { it.subId == subId }) writeAll(all)
    }

    /** The skuIds to send to the server: blank ones left out, each once, comma-separated. */
    fun getRealSkuIds(skuIds: List<String>): String =
        skuIds.filter { it.isNotBlank() }.distinct().joinToString(",")

    fun saveLastSubId(subId: String) {
        prefs().edit().putString(KEY_LAST_SUB_ID, subId).apply()
    }

    fun getLastSubId(): String = prefs().getString(KEY_LAST_SUB_ID, "") ?: ""

    fun getMaxPkCount(): Int = prefs().getInt(KEY_MAX_COUNT, DEFAULT_MAX_COUNT)

    fun setMaxPkCount(count: Int) {
        prefs().edit().putInt(KEY_MAX_COUNT, count).apply()
    }
}
