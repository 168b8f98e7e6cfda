// Stand-in for the RSNP client library (stubs/, see README): only the members the camera client calls.
package org.robotservices.v02.profile.invoker;

import org.robotservices.v02.exception.RSiException;
import org.robotservices.v02.profile.common.Ret_value;

/** Calls to the server: open answers the conversation id, close ends it. */
public interface IBasic_profile {
	Ret_value open(String robot_name, String password) throws RSiException;

	Ret_value close(long conv_id) throws RSiException;
}
