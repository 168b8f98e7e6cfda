// Stand-in for the RSNP client library (stubs/, see README): only the members the camera client calls.
package com.fujitsu.rsi.helper;

import org.robotservices.v02.profile.common.AttachedFile;
import org.robotservices.v02.profile.common.Ret_value;

/** Reads and writes the fields of one Ret_value; the profile helpers share it. */
public class ProfileHelper {
	private Ret_value ret_val;

	public ProfileHelper(Ret_value ret_val) {
		this.ret_val = ret_val;
	}

	public Ret_value get_Ret_value() {
		return ret_val;
	}

	public int getResult() {
		return ret_val.result;
	}

	public void setResult(int result) {
		ret_val.result = result;
	}

	public long getConv_id() {
		return ret_val.conv_id;
	}

	public String getDetail() {
		return ret_val.detail;
	}

	public void setDetail(String detail) {
		ret_val.detail = detail;
	}

	public void setDetailCode(int detail_code) {
		ret_val.detail_code = detail_code;
	}

	public void setAttachedFile(AttachedFile file) {
		ret_val.attached_file = file;
	}
}
