/*
 * Plain holder for one video entry, with thirteen string fields covering ids, title, file name,
 * length, label, pictures, publish date, digest, hit count and links. Every value is stored and
 * returned exactly as set, with no parsing or checks. Numeric-looking fields such as videoLen and
 * hits therefore stay text. The picture appears in two fields, pic and pic_url, which are set
 * independently.
 */
package com.obtavel.android.checkprice.model;

/**
 * A video of a product's evaluation page.
 */
public class EvaluateVideo {
    private String proId;
    private String vid;
    private String title;
    private String fileName;
    /**
     * Length is kept as text, so any comparison or sum needs parsing first; as strings, "9" sorts
     * after "10".
     */
    private String videoLen;
    private String videoLabelName;
    private String pic;
    private String pubdate;
    private String digest;
    /**
     * Hit count as text; it is null until set rather than 0.
     */
    private String hits;
    /**
     * Because of the underscores, the accessors are named getX264_file and getPic_url. Renaming
     * these fields or methods changes their JavaBean property names.
     */
    private String x264_file;
    private String pic_url;
    private String letvUrl;

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getVideoLen() {
        return videoLen;
    }

    public void setVideoLen(String videoLen) {
        this.videoLen = videoLen;
    }

    public String getVideoLabelName() {
        return videoLabelName;
    }

    public void setVideoLabelName(String videoLabelName) {
        this.videoLabelName = videoLabelName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPubdate() {
        return pubdate;
    }

    public void setPubdate(String pubdate) {
        this.pubdate = pubdate;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getX264_file() {
        return x264_file;
    }

    public void setX264_file(String x264_file) {
        this.x264_file = x264_file;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getLetvUrl() {
        return letvUrl;
    }

    public void setLetvUrl(String letvUrl) {
        this.letvUrl = letvUrl;
    }
}
