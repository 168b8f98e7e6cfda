// Stand-in for the robot service server (stubs/, see README): a plain program that serves one robot on this machine.
package server;

import com.fujitsu.rsi.util.RESULT;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.robotservices.v02.profile.acceptor.IDistributionTool;
import org.robotservices.v02.profile.common.Ret_value;

/**
 * Answers the robot's invoker calls with SUCCESS (open with a new conversation id). A line typed at the
 * console, "profile method arguments", calls an acceptor profile of the robot, for example
 * "Motion_profile forward 1.0 none"; the conversation id is filled in and a distribution gets a new id,
 * which its stop names. It prints what comes back and writes distributed files under their names.
 */
public class RobotServiceServer {
	private static final Map<Class<?>, Function<String, Object>> parsers = Map.of(long.class, Long::valueOf,
			int.class, Integer::valueOf, double.class, Double::valueOf, String.class, word -> word);
	// set by the robot's connections, read by the console
	private static volatile long conv_id = 0;
	private static long distribution_id = 0;
	private static volatile ObjectOutputStream robot = null;
	private static final BlockingQueue<Object[]> replies = new LinkedBlockingQueue<>();
	/** The newest Ret_value the robot distributed. */
	public static volatile Ret_value last_distributed = null;

	public static void main(String[] args) throws IOException {
		int port;
		if (args.length > 0) {
			port = Integer.parseInt(args[0]);
		} else {
			Properties properties = new Properties();
			try (InputStream in = new FileInputStream("Config/Config.properties")) {
				properties.load(in);
			}
			String end_point = properties.getProperty("end_point");
			port = Integer.parseInt(end_point.substring(end_point.lastIndexOf(':') + 1));
		}
		start(port);
		System.out.println("server on port " + port);
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null;) {
			try {
				if (!line.isBlank()) {
					System.out.println(call(line));
				}
			} catch (Exception e) {
				System.out.println(e);
			}
		}
	}

	/** Listens on the port of this machine (0: a free one) and returns it. */
	public static int start(int port) throws IOException {
		ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		new Thread(() -> {
			while (true) {
				try {
					Socket socket = server.accept();
					ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
					out.flush();
					ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
					if ("acceptor".equals(in.readObject())) {
						robot = out;
						new Thread(() -> receive(in)).start();
					} else {
						new Thread(() -> answer(in, out)).start();
					}
				} catch (IOException | ClassNotFoundException e) {
					e.printStackTrace();
				}
			}
		}).start();
		return server.getLocalPort();
	}

	private static void answer(ObjectInputStream in, ObjectOutputStream out) {
		try {
			while (true) {
				Object[] request = (Object[]) in.readObject();
				Object[] args = (Object[]) request[2];
				System.out.println("robot calls " + request[0] + "." + request[1] + Arrays.toString(args));
				Ret_value ret_val = new Ret_value();
				ret_val.result = RESULT.SUCCESS.getResult();
				if (request[1].equals("open")) {
					ret_val.conv_id = ++conv_id;
				} else if (request[1].equals("push_data")) {
					ret_val.detail = "received " + args[1];
				}
				out.writeObject(ret_val);
				out.reset();
				out.flush();
			}
		} catch (IOException | ClassNotFoundException e) {
			// disconnected
		}
	}

	// A message of one Ret_value answers a call; {id, Ret_value} is distributed.
	private static void receive(ObjectInputStream in) {
		try {
			while (true) {
				Object[] message = (Object[]) in.readObject();
				if (message.length == 1) {
					replies.put(message);
					continue;
				}
				Ret_value ret_val = (Ret_value) message[1];
				System.out.println("distribution " + message[0] + ": " + ret_val);
				if (ret_val.attached_file != null) {
					Files.write(Path.of(ret_val.attached_file.get_file_name()), ret_val.attached_file.get_byte_array());
				}
				last_distributed = ret_val;
			}
		} catch (IOException | ClassNotFoundException | InterruptedException e) {
			System.out.println("robot disconnected");
		}
	}

	/** Calls the robot with a console line and returns its answer (null when none comes in 10 s). */
	public static Ret_value call(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		Class<?> type = Class.forName("org.robotservices.v02.profile.acceptor.I" + words[0]);
		Method method = Arrays.stream(type.getMethods())
				.filter(m -> m.getName().equals(words[1]) && Arrays.stream(m.getParameterTypes()).skip(1)
						.filter(parsers::containsKey).count() == words.length - 2)
				.min(Comparator.comparingInt(Method::getParameterCount)).orElseThrow();
		Class<?>[] types = method.getParameterTypes();
		Object[] args = new Object[types.length];
		args[0] = conv_id;
		for (int i = 1, w = 2; i < types.length; i++) {
			if (parsers.containsKey(types[i])) {
				args[i] = parsers.get(types[i]).apply(words[w++]);
			} else if (types[i] == IDistributionTool.class) {
				args[i] = words[1].startsWith("stop") ? args[1] : ++distribution_id;
			}
		}
		replies.clear();
		robot.writeObject(new Object[] { words[0], words[1], args });
		robot.flush();
		Object[] reply = replies.poll(10, TimeUnit.SECONDS);
		return reply == null ? null : (Ret_value) reply[0];
	}
}
