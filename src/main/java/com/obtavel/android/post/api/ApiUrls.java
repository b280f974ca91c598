/*
 * Builds request URLs for the client upload endpoint by filling static query templates with
 * String.format. Each getter reads the session id from UserInfoStore when it is called, so a URL
 * carries the session that is current at build time rather than at class load.
 */
package com.obtavel.android.post.api;

import com.obtavel.android.manager.UserInfoStore;

public class ApiUrls {
    private static String baseUrl="https://v1.example";
    /**
     * Templates are concatenated once during static initialization, and each %s is filled in the
     * order the matching getter passes its arguments.
     */
    private static String categoryUrl=baseUrl+"/api/client/upload.php?c=Api_Client_UploadV1&a=GetCate&ssid=%s";
    private static String categoryDetailUrl=baseUrl+"/api/client/upload.php?c=Api_Client_UploadV1&a=GetCate&ssid=%s&type=1&cateId=%s";
    private static String uploadUrl=baseUrl+"/api/client/upload.php?c=Api_Client_UploadV1&a=upload&ssid=%s";
    private static String saveDraftUrl=baseUrl+"/api/client/upload.php?c=Api_Client_UploadV1&a=SaveDraft&ssid=%s&fileId=%s";
    /**
     * The session id is the last placeholder here, so getPublishUrl passes it after desc.
     */
    private static String publishUrl=baseUrl+"/api/client/upload.php?c=Api_Client_UploadV1&a=Pub&fileId=%s&cateId=%s&subcateId=%s&proId=%s&title=%s&desc=%s&ssid=%s";
    private static String draftUrl=baseUrl+"/api/client/upload.php?c=Api_Client_UploadV1&a=getDraft&ssid=%s";

    public static String getSaveDraftUrl(String fileId){
        // Example: getSaveDraftUrl("42") ends in "&ssid=" plus the current session id, then
        // "&fileId=42"; a null argument is formatted as the text "null".
        return String.format(saveDraftUrl, UserInfoStore.getSsid(),fileId);
    }
    public static String getCategoryUrl(){
        return String.format(categoryUrl, UserInfoStore.getSsid());
    }
    public static String getCategoryDetailUrl(String cateId){
        return String.format(categoryDetailUrl, UserInfoStore.getSsid(),cateId);
    }

    public static String getDraftUrl() {
        return String.format(draftUrl, UserInfoStore.getSsid());
    }

    public static String getUploadUrl() {
        return String.format(uploadUrl,UserInfoStore.getSsid());
    }

    public static String getPublishUrl(String fileId,String cateId,String subCateId,String proId,String title,String desc) {
        return String.format(publishUrl,fileId, cateId,subCateId,proId,title,desc,UserInfoStore.getSsid());
    }
}
