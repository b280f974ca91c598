/*
 * Builds an API client proxy for the interface type that a subclass fixes as R, found through
 * reflection on its generic superclass.
 */
package com.obtavel.android.favorites

import com.obtavel.android.util.net.ApiClient
import java.lang.reflect.ParameterizedType

open class MyBuyListRepository<R> {
    private var iRequest: R? = null

    private fun getTClass(): Class<R>? {
        // Only a subclass that declares a concrete type argument yields a ParameterizedType;
        // otherwise this returns null.
        val genericSuperclass = javaClass.genericSuperclass as? ParameterizedType
        return genericSuperclass?.actualTypeArguments?.get(0) as? Class<R>
    }

    fun init() {
        try {
            val myClass = getTClass()
            if (myClass != Void::class.java) {
                iRequest = ApiClient.getInstance().create(myClass)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
