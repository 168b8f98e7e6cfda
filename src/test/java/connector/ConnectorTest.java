/*
 * Checks Connector against a local RobotServiceServer. connect answers false where nothing
 * listens, and push_data answers an empty string after disconnect.
 */
package connector;

import static org.junit.Assert.*;

import java.net.ServerSocket;

import org.junit.Test;

import server.RobotServiceServer;

public class ConnectorTest {
	Connector connector = Connector.getInstance();

	@Test
	public void no_server_gives_false() throws Exception {
		int port;
		// The socket is bound to a free port and closed at once, which leaves a port with nothing
		// listening.
		try (ServerSocket nothing = new ServerSocket(0)) {
			port = nothing.getLocalPort();
		}
		assertFalse(connector.connect("localhost:" + port, "r1_camera", "8073"));
	}

	@Test
	public void disconnect_ends_the_connection() throws Exception {
		// Port 0 lets the server pick a free port, which start returns.
		int port = RobotServiceServer.start(0);
		assertTrue(connector.connect("localhost:" + port, "r1_camera", "8073"));
		assertTrue(connector.disconnect());
		assertEquals("", connector.push_data("after"));
	}
}
