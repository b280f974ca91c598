/*
 * Constant build settings: library package name, release build type, debugging off.
 */
package app.protocol.core;

public final class ProtocolBuildConfig {
  public static final String packageName = "com.obtavel.protocol_lib";
  public static final String buildType = "release";
  public static final boolean debug = false;
}
