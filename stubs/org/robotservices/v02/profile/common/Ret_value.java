// Stand-in for the RSNP client library (stubs/, see README): only the members the camera client calls.
package org.robotservices.v02.profile.common;

import java.io.Serializable;

/** What a profile call answers; the helpers read and write it. */
public class Ret_value implements Serializable {
	public int result;
	public String detail = "";
	public int detail_code;
	public long conv_id;
	public AttachedFile attached_file;

	@Override
	public String toString() {
		return "result=" + result + " detail=" + detail + " detail_code=" + detail_code + " conv_id=" + conv_id
				+ (attached_file == null ? "" : " file=" + attached_file.get_file_name());
	}
}
