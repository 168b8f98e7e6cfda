// Stand-in for the RSNP client library (stubs/, see README): only the members the camera client calls.
package org.robotservices.v02.profile.acceptor;

import org.robotservices.v02.profile.common.AttachedFiles;
import org.robotservices.v02.profile.common.Ret_value;

/** Called by the server: data pushed to the robot. */
public interface IData_push_profile {
	Ret_value push_data(long conv_id, String send_data, AttachedFiles files);

	Ret_value push_data(long conv_id, String send_data, AttachedFiles files, IResultResponseTool call_back);
}
