package com.obtavel.android.mvvm.core

/**
 *
 * A generic class that holds a value with its error code.
 */
sealed class RequestResult<T>(val errorCode:Int,val data: T? = null) {
    /**
     * Success always reports errorCode 0, and Error carries its message as data.
     */
    class Success<T>(data:T) : RequestResult<T>(0,data)
    class Error(code:Int,msg:String):RequestResult<String>(code,msg)
}
