/*
 * A view model with no members of its own, typed on Void.
 */
package com.obtavel.android.searchnew.vm;

import com.obtavel.android.mvvm.core.MVVMViewModel;

public class SearchFilterViewModel  extends MVVMViewModel<Void> {

}
