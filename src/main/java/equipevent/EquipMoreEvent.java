package equipevent;

import com.obtavel.android.equip.bean.EquipContent;

/**
 * Posted by an equipment list item to open the share/collect panel for it: the item, its position
 * in the list and the sense code of the page that shows the list.
 */
public class EquipMoreEvent {

    private final EquipContent equip;
    private final int position;
    private final int senseCode;

    public EquipMoreEvent(EquipContent equip, int position, int senseCode) {
        this.equip = equip;
        this.position = position;
        this.senseCode = senseCode;
    }

    public EquipContent getEquip() {
        return equip;
    }

    public int getPosition() {
        return position;
    }

    /** The list's content id, the id its share, theme and quoting lists go by. */
    public int getEquipId() {
        return equip.getContentId();
    }

    public int getSubjectId() {
        return equip.getSubjectId();
    }

    public int getSenseCode() {
        return senseCode;
    }
}
