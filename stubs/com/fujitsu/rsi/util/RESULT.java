// Stand-in for the RSNP client library (stubs/, see README): only the members the camera client calls.
package com.fujitsu.rsi.util;

/** Result codes carried in Ret_value; an unset result (0) is no success. */
public enum RESULT {
	SUCCESS(1);

	private final int result;

	RESULT(int result) {
		this.result = result;
	}

	public int getResult() {
		return result;
	}
}
