// Stand-in for the Getui push SDK (com.igexin), which the registry does not serve: a pass-through
// message.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    protected byte[] payload;

    public byte[] getPayload() {
        return payload;
    }
}
