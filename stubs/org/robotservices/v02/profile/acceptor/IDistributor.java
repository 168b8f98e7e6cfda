// Stand-in for the RSNP client library (stubs/, see README): only the members the camera client calls.
package org.robotservices.v02.profile.acceptor;

import org.robotservices.v02.profile.common.Ret_value;

/** Makes each Ret_value of a distribution; terminate is called once it ends. */
public interface IDistributor {
	Ret_value doProcess();

	void terminate();
}
