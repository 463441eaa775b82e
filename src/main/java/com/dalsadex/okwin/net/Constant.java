/*
 * Shared network settings: the API base URL and a timeout.
 */
package com.dalsadex.okwin.net;

public class Constant {
	public static String BASE_URL="https://www.api.example/";
	/**
	 * 5*60*1000 = 300000, five minutes if read as milliseconds.
	 */
	public static int TIME_OUT=5*60*1000;
}
