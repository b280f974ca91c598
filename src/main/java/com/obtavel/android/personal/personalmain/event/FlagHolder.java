/*
 * Holds one boolean, fixed at construction, with no setter to change it.
 */
package com.obtavel.android.personal.personalmain.event;

public class FlagHolder {

    private boolean flag;

    public FlagHolder(boolean flag){
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
