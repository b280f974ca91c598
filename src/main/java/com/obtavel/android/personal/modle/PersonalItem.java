/*
 * Plain holder for one list row: a head flag, a position, a result flag and a like value, plus
 * references to two of the row's views (collect icon and progress) so code handling the row can
 * reach them later. Every member is a field with a getter and setter; nothing is computed or
 * checked here.
 */
package com.obtavel.android.personal.modle;

import android.view.View;

public class PersonalItem
{
    private boolean isHead;
    private int position;
    private View CollectIcon;
    private View progress;
    private boolean result;
    /**
     * Stored as a String rather than a boolean; no parsing or validation happens in this class.
     */
    private String isLike;

    public String getIsLike()
    {
        return isLike;
    }

    public void setIsLike(String isLike)
    {
        this.isLike = isLike;
    }

    public boolean isHead()
    {
        return isHead;
    }

    public void setHead(boolean isHead)
    {
        this.isHead = isHead;
    }

    public int getPosition()
    {
        return position;
    }

    public void setPosition(int position)
    {
        this.position = position;
    }

    public View getCollectIcon()
    {
        return CollectIcon;
    }

    public void setCollectIcon(View collectIcon)
    {
        CollectIcon = collectIcon;
    }

    public View getProgress()
    {
        return progress;
    }

    public void setProgress(View progress)
    {
        this.progress = progress;
    }

    public boolean isResult()
    {
        return result;
    }

    public void setResult(boolean result)
    {
        this.result = result;
    }
}
