// Stand-in for the RSNP client library (stubs/, see README): only the members the camera client calls.
package com.fujitsu.rsi.client.acceptor.base;

import org.robotservices.v02.profile.acceptor.IData_push_profile;
import org.robotservices.v02.profile.acceptor.IMotion_profile;
import org.robotservices.v02.profile.acceptor.IMultimedia_profile;

/** Hands out the robot's acceptor profiles; the connection calls them for the server. */
public abstract class AcceptorProfileFactoryBase {
	public abstract IData_push_profile getData_push_profile();
	public abstract IMultimedia_profile getMultimedia_profile();
	public abstract IMotion_profile getMotion_profile();
}
