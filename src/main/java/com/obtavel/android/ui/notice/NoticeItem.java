/*
 * Mutable holder for an id, a name and an allowed flag, with getters and setters for each.
 */
package com.obtavel.android.ui.notice;

public class NoticeItem {
    private long id;
    private String name;
    private boolean flag;

    public NoticeItem(long id, String name, boolean isAllowed) {
        super();
        this.id = id;
        this.name = name;
        flag = isAllowed;
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * Takes an int that is widened into the long field, so ids above the int range cannot be set
     * here.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Leaves the id at 0 and the name null; only the flag is set.
     */
    public NoticeItem(boolean isAllowed) {
        super();
        this.flag = isAllowed;
    }
}
