package com.obtavel.android.subject.bean;

/**
 * One entry of the subject square's "channel" list, which the square view models keep in their
 * channels LiveData. No page reads its fields.
 */
public class ChannelBean {
}
