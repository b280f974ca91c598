package com.obtavel.android.bbs.model;

/**
 * A bbs post or reply saved locally before sending: title, content, board and the post it replies
 * to.
 */
public class BBSPostSaveItem {

    private String boardId;
    private String content;
    private String replayId;
    private String title;

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReplayId(String replayId) {
        this.replayId = replayId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
