package com.obtavel.android.searchnew.ui

import androidx.lifecycle.ViewModel

/*
 *
 * VM基类
 * */
open class BaseViewModel : ViewModel()
