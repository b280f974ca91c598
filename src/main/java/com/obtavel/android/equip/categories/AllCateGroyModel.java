/*
 * Declares an empty view model typed with Void, adding no members.
 */
package com.obtavel.android.equip.categories;

import com.obtavel.android.mvvm.core.MVVMViewModel;

public class AllCateGroyModel extends MVVMViewModel<Void> {


}
