// Stand-in for the RSNP client library (stubs/, see README): only the members the camera client calls.
package org.robotservices.v02.util;

import com.fujitsu.rsi.client.acceptor.base.AcceptorProfileFactoryBase;

/** Where the server is (host:port), and the robot's acceptor profiles that the server may call. */
public class ConnectionInfo {
	private String endpointname;
	private AcceptorProfileFactoryBase acceptorfactory;

	public String get_endpointname() {
		return endpointname;
	}

	public void set_endpointname(String endpointname) {
		this.endpointname = endpointname;
	}

	public AcceptorProfileFactoryBase get_acceptorfactory() {
		return acceptorfactory;
	}

	public void set_acceptorfactory(AcceptorProfileFactoryBase acceptorfactory) {
		this.acceptorfactory = acceptorfactory;
	}
}
