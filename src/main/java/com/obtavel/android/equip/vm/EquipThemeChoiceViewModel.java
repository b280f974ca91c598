/*
 * Loads the theme list through EquipDataParser and publishes it, and keeps the search keyword, the
 * searching flag, a change flag and a cache as shared screen state. reset puts all four back to
 * their starting values together.
 */
package com.obtavel.android.equip.vm;

import androidx.lifecycle.MutableLiveData;

import api.EquipApi;

import com.obtavel.android.equip.bean.EquipDataParser;
import com.obtavel.android.equip.bean.EquipSetBean;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.obtavel.android.mvvm.core.ResultConsumer;

/**
 * 设备主题
 */
public class EquipThemeChoiceViewModel extends MVVMViewModel<EquipApi> {

    public MutableLiveData<List<EquipSetBean>> themeList = new MutableLiveData<>();

    /**
     * Raw map with no key or value types; this class only clears it, in reset.
     */
    public Map themeCache = new HashMap<>();

    //搜索词
    public MutableLiveData<String> searchKeyword = new MutableLiveData<>("");

    public MutableLiveData<Boolean> isSearching = new MutableLiveData<>(false);

    //是否有改变
    public boolean isChanged = false;

    /**
     * Returns to the initial state: empty keyword, not searching, unchanged, and an empty cache.
     * themeList is left as it is.
     */
    public void reset() {
        searchKeyword.setValue("");
        isSearching.setValue(false);
        isChanged = false;
        themeCache.clear();
    }


    /**
     * Publishes only a non-empty "list" from the parser; an empty or missing list, or a request
     * error, keeps the previous themeList.
     */
    public void loadThemes() {
        observe(iRequest.getThemeList())
                .subscribe(new ResultConsumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> baseResult) throws Throwable {
                        Map map = EquipDataParser.parseEquipThemeData(baseResult.getData());
                        List<EquipSetBean> pl = (List<EquipSetBean>) map.get("list");
                        if (pl != null && pl.size() > 0) {
                            themeList.setValue(pl);
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                    }
                });
    }

}
