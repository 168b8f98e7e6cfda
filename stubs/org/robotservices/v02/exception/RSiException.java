// Stand-in for the RSNP client library (stubs/, see README): only the members the camera client calls.
package org.robotservices.v02.exception;

/** A call that could not reach the server, or a broken connection. */
public class RSiException extends Exception {
	public RSiException(String message, Throwable cause) {
		super(message, cause);
	}
}
