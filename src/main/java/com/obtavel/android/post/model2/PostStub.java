/*
 * Has no state or behavior; an instance can carry meaning only through its type.
 */
package com.obtavel.android.post.model2;

public class PostStub {
}
