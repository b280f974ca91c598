/*
 * Declares a listener contract of three void callbacks, one receiving an int.
 */
package com.qq.e.ads.appwall;

public interface GridAPPWallListener {
  void a(int status);
  void c();
  void d();
}
