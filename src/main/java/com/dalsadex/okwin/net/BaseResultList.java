/*
 * Paged variant of the response envelope that adds dataCount next to the payload.
 */
package com.dalsadex.okwin.net;

public class BaseResultList<T> {
	public int state;
	public String msg;
	public T aaData;
	public boolean success;
	public int dataCount;

	@Override
	public String toString() {
		return "BaseResultList{" +
				"state=" + state +
				", msg='" + msg + '\'' +
				", aaData=" + aaData +
				", success=" + success +
				", dataCount=" + dataCount +
				'}';
	}
}
