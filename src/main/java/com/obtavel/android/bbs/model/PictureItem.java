package com.obtavel.android.bbs.model;

/**
 * A picture picked for a post: the picked file, the compressed copy to upload, or the "add" cell
 * that stands after the pictures.
 */
public class PictureItem {

    private boolean addButton;
    private String sourcePath;
    private String uploadPath;

    public boolean isAddButton() {
        return addButton;
    }

    public void setAddButton(boolean addButton) {
        this.addButton = addButton;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public String getUploadPath() {
        return uploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }
}
