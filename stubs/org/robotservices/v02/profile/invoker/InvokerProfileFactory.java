// Stand-in for the RSNP client library (stubs/, see README): only the members the camera client calls.
package org.robotservices.v02.profile.invoker;

import com.fujitsu.rsi.client.acceptor.base.AcceptorProfileFactoryBase;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robotservices.v02.exception.RSiException;
import org.robotservices.v02.profile.acceptor.IDistributionTool;
import org.robotservices.v02.profile.acceptor.IDistributor;
import org.robotservices.v02.profile.common.Ret_value;
import org.robotservices.v02.util.ConnectionInfo;

/**
 * The robot's connection to the server: two sockets carrying Java objects. On the invoker socket each
 * call {profile, method, arguments} is answered by a Ret_value. On the acceptor socket the server calls
 * the acceptor profiles of the ConnectionInfo's factory the same way, the robot answers {Ret_value},
 * and each distribution sends {distribution id, Ret_value}.
 */
public class InvokerProfileFactory {
	private ConnectionInfo ci;
	private Socket invoker, acceptor;
	private ObjectOutputStream invoker_out, acceptor_out;
	private ObjectInputStream invoker_in;
	private Map<Long, IDistributionTool> tools = new ConcurrentHashMap<>();

	private InvokerProfileFactory(ConnectionInfo ci) {
		this.ci = ci;
	}

	public static InvokerProfileFactory newInstance(ConnectionInfo ci) {
		return new InvokerProfileFactory(ci);
	}

	public void connect() throws RSiException {
		String end_point = ci.get_endpointname();
		try {
			int colon = end_point.lastIndexOf(':');
			String host = end_point.substring(0, colon);
			int port = Integer.parseInt(end_point.substring(colon + 1));
			// The acceptor socket comes first, so the server knows it before the first call.
			acceptor = new Socket(host, port);
			acceptor_out = hello(acceptor, "acceptor");
			ObjectInputStream acceptor_in = new ObjectInputStream(acceptor.getInputStream());
			invoker = new Socket(host, port);
			invoker_out = hello(invoker, "invoker");
			invoker_in = new ObjectInputStream(invoker.getInputStream());
			start(() -> serve(acceptor_in));
		} catch (IOException | RuntimeException e) {
			throw new RSiException("cannot connect to " + end_point, e);
		}
	}

	public void disconnect() throws RSiException {
		try {
			invoker.close();
			acceptor.close();
		} catch (IOException e) {
			throw new RSiException("cannot disconnect", e);
		}
	}

	public IBasic_profile getBasic_profile() {
		return invoker_profile(IBasic_profile.class);
	}

	public IMotion_profile getMotion_profile() {
		return invoker_profile(IMotion_profile.class);
	}

	public IMultimedia_profile getMultimedia_profile() {
		return invoker_profile(IMultimedia_profile.class);
	}

	public IData_push_profile getData_push_profile() {
		return invoker_profile(IData_push_profile.class);
	}

	// Each method of the profile becomes a call to the server, named by the profile without its "I".
	private <T> T invoker_profile(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(proxy, method, args) -> call(type.getSimpleName().substring(1), method.getName(), args)));
	}

	private synchronized Ret_value call(String profile, String method, Object[] args) throws RSiException {
		try {
			write(invoker_out, profile, method, args);
			return (Ret_value) invoker_in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			throw new RSiException(profile + "." + method + " failed", e);
		}
	}

	// Runs the server's calls on the acceptor profiles, one after another, until the socket closes.
	private void serve(ObjectInputStream in) {
		try {
			while (true) {
				Object[] request = (Object[]) in.readObject();
				write(acceptor_out, answer((String) request[0], (String) request[1], (Object[]) request[2]));
			}
		} catch (IOException | ClassNotFoundException e) {
			// disconnected
		}
	}

	// A distribution tool argument comes as the distribution id; the same id reaches the same tool.
	private Ret_value answer(String profile, String method, Object[] args) {
		try {
			Method getter = AcceptorProfileFactoryBase.class.getMethod("get" + profile);
			Object target = getter.invoke(ci.get_acceptorfactory());
			for (Method m : getter.getReturnType().getMethods()) {
				if (m.getName().equals(method) && m.getParameterCount() == args.length) {
					for (int i = 0; i < args.length; i++) {
						if (m.getParameterTypes()[i] == IDistributionTool.class) {
							args[i] = tools.computeIfAbsent((Long) args[i], DistributionTool::new);
						}
					}
					return (Ret_value) m.invoke(target, args);
				}
			}
			throw new NoSuchMethodException(profile + "." + method);
		} catch (ReflectiveOperationException e) {
			e.printStackTrace();
			Ret_value ret_val = new Ret_value();
			ret_val.detail = e.toString();
			return ret_val;
		}
	}

	private static ObjectOutputStream hello(Socket socket, String kind) throws IOException {
		ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
		out.writeObject(kind);
		out.flush();
		return out;
	}

	private static void write(ObjectOutputStream out, Object... message) throws IOException {
		synchronized (out) {
			out.writeObject(message);
			out.reset(); // keeps no reference to what was sent
			out.flush();
		}
	}

	private static void start(Runnable runnable) {
		Thread thread = new Thread(runnable);
		thread.setDaemon(true);
		thread.start();
	}

	/** Sends what its distributor makes, over and over on a thread of its own, until stopped. */
	private class DistributionTool implements IDistributionTool {
		private final long id;
		private IDistributor distributor = null;
		private volatile boolean running = false;

		DistributionTool(long id) {
			this.id = id;
		}

		public void setDistributor(IDistributor distributor) {
			this.distributor = distributor;
		}

		public void startDistribution() throws RSiException {
			IDistributor d = distributor;
			if (d == null) {
				throw new RSiException("no distributor for distribution " + id, null);
			}
			running = true;
			start(() -> {
				try {
					while (running) {
						Ret_value ret_val = d.doProcess();
						if (running) {
							write(acceptor_out, id, ret_val);
						}
					}
				} catch (IOException e) {
					running = false; // disconnected
				}
				d.terminate();
			});
		}

		public void stopDistribute() {
			running = false;
		}
	}
}
