package com.obtavel.android.equip.mysave;

import com.obtavel.android.equip.mysave.bean.MyEquipmentResultInfo;

/**
 * Told by a MyEquipListFragment tab which equipment list the user picked.
 */
public interface MyEquipTabListener {
    void onEquipSelected(MyEquipmentResultInfo equipSelectBean);
}
