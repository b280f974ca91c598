/*
 * Stand-in for the channel reader library (not served) that reads the distribution channel
 * written into the APK's signing block: the channel it found.
 */
package apk.channel.reader.core;

public final class ChannelInfo {
    private final String channel;

    public ChannelInfo(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
