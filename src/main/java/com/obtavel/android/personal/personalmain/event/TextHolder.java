/*
 * Wraps one mutable String, stored by the constructor and setter without checks, so it may be
 * null.
 */
package com.obtavel.android.personal.personalmain.event;

public class TextHolder {

    private String text;

    public TextHolder(String text){
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
