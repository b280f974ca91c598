/*
 * Wraps one int position that is fixed at construction and read back through getPosition.
 */
package com.obtavel.android.post.model2;

public class PostPosition {
    private int position;

    public PostPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
