/*
 * Holds an integer type next to a list of ChoiceHotMoelItem and a ChoiceTopCategory. Nothing here
 * ties the type to which field is filled, and unset fields stay 0 or null.
 */
package com.obtavel.android.personal.personalmain.bean;

import java.util.List;

public class ChoiceItem {

    private int type;
    private List<ChoiceHotMoelItem> choiceBroadItemList;
    private ChoiceTopCategory choiceTopCategoryItems;

    public List<ChoiceHotMoelItem> getChoiceBroadItemList() {
        return choiceBroadItemList;
    }

    public ChoiceTopCategory getChoiceTopCategoryItems() {
        return choiceTopCategoryItems;
    }

    public int getType() {
        return type;
    }

    public void setChoiceBroadItemList(List<ChoiceHotMoelItem> choiceBroadItemList) {
        this.choiceBroadItemList = choiceBroadItemList;
    }

    public void setChoiceTopCategoryItems(ChoiceTopCategory choiceTopCategoryItems) {
        this.choiceTopCategoryItems = choiceTopCategoryItems;
    }

    public void setType(int type) {
        this.type = type;
    }

}
