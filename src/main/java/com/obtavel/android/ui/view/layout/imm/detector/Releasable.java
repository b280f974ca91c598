/*
 * Lets an owner drop whatever an object holds; detectors are released when MonitorIMMLayout
 * detaches.
 */
package com.obtavel.android.ui.view.layout.imm.detector;

/**
 * 可被释放资源接口
 */
public interface Releasable {

    void release();

}
