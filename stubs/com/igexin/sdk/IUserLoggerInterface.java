// Stand-in for the Getui push SDK (com.igexin), which the registry does not serve.
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String s);
}
