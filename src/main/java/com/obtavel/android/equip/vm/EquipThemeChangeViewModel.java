/*
 * Holds only the theme attribute list as LiveData; nothing in this class fills it, so callers set
 * it and observe it.
 */
package com.obtavel.android.equip.vm;

import androidx.lifecycle.MutableLiveData;

import api.EquipApi;

import com.obtavel.android.equip.bean.EquipSetBean;
import com.obtavel.android.mvvm.core.MVVMViewModel;

import java.util.List;

public class EquipThemeChangeViewModel extends MVVMViewModel<EquipApi> {

    public MutableLiveData<List<EquipSetBean.ThemeAttrListDTO>> themeAttrList = new MutableLiveData<List<EquipSetBean.ThemeAttrListDTO>>();

}
