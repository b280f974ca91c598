// Stand-in for FlowCamera's capture listener under its short name (com.hbzhou.open.flowcamera,
// not served). The callers name its members: a is an error, d a recorded video, g a taken photo.
package com.hbzhou.open.flowcamera.a0;

import java.io.File;

public interface c {
    void a(int type, String message, Throwable cause);

    void cancel();

    void close();

    void b();

    void c();

    void d(File file);

    void e();

    void f();

    void g(File file);

    void h();
}
