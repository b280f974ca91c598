// Stand-in for FlowCamera's click listener under its short name (com.hbzhou.open.flowcamera, not served).
package com.hbzhou.open.flowcamera.a0;

public interface a {
    void onClick();
}
