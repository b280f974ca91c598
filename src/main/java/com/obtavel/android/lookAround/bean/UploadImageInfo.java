package com.obtavel.android.lookAround.bean;

/**
 * The answer to an image upload: the stored file's name, which posts refer to, and its URL.
 */
public class UploadImageInfo {
    private String fileName;
    private String fileUrl;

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
