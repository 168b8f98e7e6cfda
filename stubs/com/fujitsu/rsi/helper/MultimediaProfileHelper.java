// Stand-in for the RSNP client library (stubs/, see README): only the members the camera client calls.
package com.fujitsu.rsi.helper;

import org.robotservices.v02.profile.common.Ret_value;

public class MultimediaProfileHelper extends ProfileHelper {
	public MultimediaProfileHelper(Ret_value ret_val) {
		super(ret_val);
	}
}
