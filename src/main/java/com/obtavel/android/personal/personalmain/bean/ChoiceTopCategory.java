/*
 * Pairs a list of ChoiceTopCategoryItem with a list of strings. The getters return the stored
 * lists themselves, so a caller that changes them changes this object; both are null until set.
 */
package com.obtavel.android.personal.personalmain.bean;

import java.util.List;

public class ChoiceTopCategory {
    private List<ChoiceTopCategoryItem> choiceTopCategoryItemList;
    private List<String> stringList;

    public List<ChoiceTopCategoryItem> getChoiceTopCategoryItemList() {
        return choiceTopCategoryItemList;
    }

    public List<String> getStringList() {
        return stringList;
    }

    public void setChoiceTopCategoryItemList(List<ChoiceTopCategoryItem> choiceTopCategoryItemList) {
        this.choiceTopCategoryItemList = choiceTopCategoryItemList;
    }

    public void setStringList(List<String> stringList) {
        this.stringList = stringList;
    }
}
