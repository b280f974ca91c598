/*
 * Serializable pair of a name and a boolean flag that reads false until setIsTrue is called; its
 * getter is named isIsTrue.
 */
package com.obtavel.android.personal.modle;

import java.io.Serializable;

public class PersonalTagModel implements Serializable {

    private boolean isTrue;
    private String name;

    public String getName() {
        return name;
    }

    public boolean isIsTrue() {
        return isTrue;
    }

    public void setIsTrue(boolean isTrue) {
        this.isTrue = isTrue;
    }

    public void setName(String name) {
        this.name = name;
    }
}
