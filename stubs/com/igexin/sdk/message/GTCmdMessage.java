// Stand-in for the Getui push SDK (com.igexin), which the registry does not serve: a command result.
package com.igexin.sdk.message;

public class GTCmdMessage {
    protected int action;

    public int getAction() {
        return action;
    }
}
