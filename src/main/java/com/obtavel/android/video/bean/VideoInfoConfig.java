/*
 * Holds the settings for a video recording: output path, minimum and maximum duration, resolution,
 * bit rate, frame rate, key-frame interval and an EGL context. The no-arg constructor fills
 * defaults, while width, height, outPath and eglContext stay unset until a setter runs. Values can
 * be changed through the setters or chained on VideoInfoConfigBuilder, whose build returns a copy
 * made by the copy constructor.
 */
package com.obtavel.android.video.bean;

import android.opengl.EGLContext;

public class VideoInfoConfig {

    /*视频输出路径*/
    private String  outPath;
    /*录制最长时间*/
    private int maxTime;
    /*录制最短时间*/
    private int minTime;
    /*录制的分辨率*/
    private int width;
    private int height;
    /*媒体码率*/
    private int bitRate;
    /*上下文*/
    private EGLContext eglContext;
    /**关键帧间隔时间  单位s**/
    private int iFrameInterval;
    /**
     * 帧率
     */
    private int frameRate;

    /**
     * 1000*60 = 60000, the default maximum recording time.
     */
    public static final int DEFAULT_MAX_TIME=1000*60;

    /**
     * 1000*5 = 5000, the default minimum recording time.
     */
    public static final int DEFAULT_MIN_TIME=1000*5;

    public static final int DEFAULT_FRAME_RATE = 30;

    /**
     * Default key-frame interval of 1, in the seconds unit noted on iFrameInterval.
     */
    public static final int DEFAULT_I_FRAME_INTERVAL = 1;

    /**
     * Leaves width and height at 0 and outPath and eglContext at null; only the time limits, bit
     * rate, frame rate and key-frame interval get defaults.
     */
    public VideoInfoConfig() {
        maxTime =DEFAULT_MAX_TIME;
        minTime =DEFAULT_MIN_TIME;
        /*媒体码率3.5M*/
        bitRate =3500000;
        frameRate = DEFAULT_FRAME_RATE;
        iFrameInterval = DEFAULT_I_FRAME_INTERVAL;
    }

    /**
     * Copies each field one by one; eglContext is copied as a reference, so both configs point at
     * the same EGL context.
     */
    public VideoInfoConfig(VideoInfoConfig config) {
        this.outPath = config.outPath;
        this.width = config.width;
        this.height = config.height;
        this.bitRate = config.bitRate;
        this.eglContext = config.eglContext;
        this.maxTime = config.maxTime;
        this.minTime = config.minTime;
        this.iFrameInterval = config.iFrameInterval;
        this.frameRate = config.frameRate;
    }

    public int getBitRate() {
        return bitRate;
    }

    public EGLContext getEglContext() {
        return eglContext;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getHeight() {
        return height;
    }

    public int getIFrameInterval() {
        return iFrameInterval;
    }

    public int getMaxTime() {
        return maxTime;
    }

    public int getMinTime() {
        return minTime;
    }

    public String getOutPath() {
        return outPath;
    }

    public int getWidth() {
        return width;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public void setEglContext(EGLContext eglContext) {
        this.eglContext = eglContext;
    }

    @Override
    public String toString() {
        return "VideoInfoConfig{" +
                "outPath='" + outPath + '\'' +
                ", maxTime=" + maxTime +
                ", minTime=" + minTime +
                ", width=" + width +
                ", height=" + height +
                ", bitRate=" + bitRate +
                ", eglContext=" + eglContext +
                ", iframeInterval=" + iFrameInterval +
                '}';
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIFrameInterval(int iFrameInterval) {
        this.iFrameInterval = iFrameInterval;
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    public void setMinTime(int minTime) {
        this.minTime = minTime;
    }

    public void setOutPath(String outPath) {
        this.outPath = outPath;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Collects settings on a private working config and hands out copies, so one builder can
     * produce several independent configs.
     */
    public static class VideoInfoConfigBuilder{

        /**
         * Working config created with the no-arg constructor's defaults; the builder's setters
         * write its private fields directly.
         */
        private VideoInfoConfig vii =null;

        public  VideoInfoConfigBuilder(){
            vii = new VideoInfoConfig();
        }

        /**
         * Each setter returns this so calls can be chained before build.
         */
        public VideoInfoConfigBuilder setBitRate(int bitRate) {
            vii.bitRate = bitRate;
            return this;
        }

        /**
         * Returns a copy, so setter calls made after build do not change configs already returned.
         */
        public VideoInfoConfig build(){
            return new VideoInfoConfig(vii);
        }

        public VideoInfoConfigBuilder setEglContext(EGLContext eglContext) {
            vii.eglContext = eglContext;
            return this;
        }

        public VideoInfoConfigBuilder setFrameRate(int frameRate) {
            vii.frameRate = frameRate;
            return this;
        }

        public VideoInfoConfigBuilder setHeight(int height) {
            vii.height = height;
            return this;
        }

        public VideoInfoConfigBuilder setIFrameInterval(int iFrameInterval) {
            vii.iFrameInterval = iFrameInterval;
            return this;
        }

        public VideoInfoConfigBuilder setMaxTime(int maxTime) {
            vii.maxTime = maxTime;
            return this;
        }

        public VideoInfoConfigBuilder setMinTime(int minTime) {
            vii.minTime = minTime;
            return this;
        }

        public VideoInfoConfigBuilder setOutPath(String outPath) {
            vii.outPath = outPath;
            return this;
        }

        public VideoInfoConfigBuilder setWidth(int width) {
            vii.width = width;
            return this;
        }
    }

}
