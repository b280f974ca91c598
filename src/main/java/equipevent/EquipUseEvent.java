package equipevent;

import com.obtavel.android.equip.bean.EquipContent;

/**
 * Posted by an equipment list item to show the lists that quote it, for the page with the same
 * sense code.
 */
public class EquipUseEvent {

    private final EquipContent equip;
    private final int senseCode;

    public EquipUseEvent(EquipContent equip, int senseCode) {
        this.equip = equip;
        this.senseCode = senseCode;
    }

    public EquipContent getEquip() {
        return equip;
    }

    public int getSenseCode() {
        return senseCode;
    }
}
