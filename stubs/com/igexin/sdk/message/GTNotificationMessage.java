// Stand-in for the Getui push SDK (com.igexin), which the registry does not serve: a notification
// message.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
