/*
 * Bounded LIFO stack of weak references, so pooled objects can still be garbage-collected while
 * they wait.
 */
package com.obtavel.android.personal.personalmain.support;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;

public final class WeakReferencePool<T> {
	/**
	 * Slots 0 to top hold entries and the rest are null; top is -1 when empty.
	 */
	private WeakReference<T>[] references;
	private int top = -1;
	private int capacity;

	public WeakReferencePool() {
		this(5);
	}

	public WeakReferencePool(int capacity) {
		this.capacity = capacity;
		// Java cannot create a generic array directly, so the array is built through reflection.
		references = (WeakReference<T>[]) Array.newInstance(WeakReference.class, this.capacity);
	}

	public synchronized void clear() {
		for (int i = 0; i < references.length; i++) {
			// Slots above the top of the stack are empty
			if (references[i] != null) {
				references[i].clear();
			}
			references[i] = null;
		}
		top = -1;
	}

	public synchronized T acquire() {
		if (top == -1 || top > references.length) {
			return null;
		}
		// The referent may already have been collected, so a non-empty pool can still return null.
		T element = references[top].get();
		references[top] = null;
		top--;
		return element;
	}

	public synchronized boolean release(T t) {
		// With capacity 5, after five releases top is 4 and the sixth release returns false
		// without storing anything.
		if (top != -1 && top >= references.length - 1) {
			return false;
		}
		references[++top] = new WeakReference<>(t);
		return true;
	}

	public int getCapacity() {
		return references == null ? 0 : references.length;
	}
}
