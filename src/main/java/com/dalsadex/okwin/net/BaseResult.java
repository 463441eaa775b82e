/*
 * Generic response envelope holding a status code, message, payload and success flag, with a
 * toString for logging.
 */
package com.dalsadex.okwin.net;

public class BaseResult<T> {
	public int state;
	public String msg;
	public T aaData;
	public boolean success;

	@Override
	public String toString() {
		return "BaseResult{" +
				"state=" + state +
				", msg='" + msg + '\'' +
				", aaData=" + aaData +
				", success=" + success +
				'}';
	}
}
