/*
 * Marks a class with the page path key ProtocolProcessor registers.
 */
package app.webview.annotation;

public @interface PagePath {
    String pagePath();
}
