package com.obtavel.android.lookAround.bean;

/**
 * The answer to an image upload: the stored file's name, which posts refer to, its URL and its
 * size (the order editor sends the cover's size with the list).
 */
public class UploadImageInfo {
    private String fileName;
    private String fileUrl;
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
