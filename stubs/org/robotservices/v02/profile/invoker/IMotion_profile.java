// Stand-in for the RSNP client library (stubs/, see README): only the members the camera client calls.
package org.robotservices.v02.profile.invoker;

import org.robotservices.v02.exception.RSiException;
import org.robotservices.v02.profile.common.Ret_value;

public interface IMotion_profile {
	Ret_value start_profile(long conv_id) throws RSiException;

	Ret_value end_profile(long conv_id) throws RSiException;
}
