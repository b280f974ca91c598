/*
 * Declares a view model with no members of its own, so all its behavior comes from MVVMViewModel.
 */
package com.obtavel.android.login.vm;

import com.obtavel.android.mvvm.core.MVVMViewModel;

public class OtherLogInViewModel extends MVVMViewModel {
}
