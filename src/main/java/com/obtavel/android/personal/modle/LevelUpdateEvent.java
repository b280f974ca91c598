package com.obtavel.android.personal.modle;

/**
 * 等级提升事件: posted when the server reports a new user level.
 */
public class LevelUpdateEvent {

    public final int level;

    public LevelUpdateEvent(int level) {
        this.level = level;
    }
}
