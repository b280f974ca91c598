package com.obtavel.android.favorites

import com.obtavel.android.mvvm.core.GMVVMViewModel

/**
 * The view model of the favorites product page, whose binding names it; the page's lists keep
 * their own view models.
 */
class MyFavoriteProductViewModel : GMVVMViewModel<MyFavoriteRequest>()
