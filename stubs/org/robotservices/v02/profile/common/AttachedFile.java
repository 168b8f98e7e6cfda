// Stand-in for the RSNP client library (stubs/, see README): only the members the camera client calls.
package org.robotservices.v02.profile.common;

import java.io.Serializable;
import java.util.Date;

/** A file sent with a Ret_value. */
public class AttachedFile implements Serializable {
	private String mime_type;
	private String file_name;
	private Date capture_time;
	private byte[] byte_array;

	public void set_mime_type(String mime_type) {
		this.mime_type = mime_type;
	}

	public String get_file_name() {
		return file_name;
	}

	public void set_file_name(String file_name) {
		this.file_name = file_name;
	}

	public void set_capture_time(Date capture_time) {
		this.capture_time = capture_time;
	}

	public byte[] get_byte_array() {
		return byte_array;
	}

	public void set_byte_array(byte[] byte_array) {
		this.byte_array = byte_array;
	}
}
