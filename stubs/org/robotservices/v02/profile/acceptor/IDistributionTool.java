// Stand-in for the RSNP client library (stubs/, see README): only the members the camera client calls.
package org.robotservices.v02.profile.acceptor;

import org.robotservices.v02.exception.RSiException;

/** Sends what its distributor makes to the server until stopped. */
public interface IDistributionTool {
	void setDistributor(IDistributor distributor);

	void startDistribution() throws RSiException;

	void stopDistribute();
}
