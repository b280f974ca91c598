// Stand-in for the view model of the customised PictureSelector the project was built on (not
// served): the selection that the gallery fragment and its host activity share.
package com.luck.picture.lib.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectorModel extends ViewModel {
    private final MutableLiveData<List<LocalMedia>> selectData = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Integer> unBindPosition = new MutableLiveData<>();

    /** The selected media. */
    public MutableLiveData<List<LocalMedia>> getSelectDataSize() {
        return selectData;
    }

    /** The position of a medium the host removed from the selection. */
    public MutableLiveData<Integer> getUnBindPosition() {
        return unBindPosition;
    }
}
