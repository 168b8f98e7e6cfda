/*
 * Runs the whole camera client on the dummy webcam against RobotServiceServer and drives its
 * profiles with console-style lines. Setup waits until the first frame reaches DataManager. The
 * tests share that one connection and the DataManager singleton, so each one reads state the
 * running client left.
 */
package main;

import static org.junit.Assert.*;

import com.fujitsu.rsi.util.RESULT;

import connector.Connector;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import manager.DataManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robotservices.v02.profile.common.Ret_value;

import server.RobotServiceServer;
import webcam.DummyCameraClient;

/** The program as the README starts it, with the server stand-in at Config/Config.properties' end_point. */
public class CameraClientTest {
	static DataManager dm = DataManager.getInstance();

	@BeforeClass
	public static void start() throws Exception {
		// This must be the port in end_point of Config/Config.properties, because the client
		// connects there.
		RobotServiceServer.start(18080);
		Thread client = new Thread(() -> DummyCameraClient.main(new String[0]));
		// As a daemon, the client thread does not keep the JVM alive after the tests end.
		client.setDaemon(true);
		client.start();
		// The loop polls 200 times at 100 ms, about 20 s in all. It goes on even if no frame
		// arrives, and the tests then fail.
		for (int i = 0; i < 200 && dm.get_camera_image() == null; i++) {
			Thread.sleep(100);
		}
	}

	@Test
	public void connects_and_captures_stamped_vga_frames() throws Exception {
		assertEquals("<id>r1</id>", dm.get_robotid());
		BufferedImage frame = ImageIO.read(new ByteArrayInputStream(dm.get_camera_image()));
		assertEquals(640, frame.getWidth());
		assertEquals(480, frame.getHeight());
		assertTrue((frame.getRGB(1, 10) & 0xff) > 200); // the white timestamp band
	}

	@Test
	public void motion_drives_for_a_second_then_stops() throws Exception {
		Thread spin = new Thread(() -> call("Motion_profile spin_left 90 none"));
		spin.start();
		// call blocks the spin thread for the whole motion, so 500 ms reads the speeds while the
		// motors still drive.
		Thread.sleep(500);
		assertArrayEquals(new Double[] { 0.0, 1.0 }, dm.get_motor_speed());
		spin.join();
		assertArrayEquals(new Double[] { 0.0, 0.0 }, dm.get_motor_speed());
	}

	@Test
	public void motion_info_answers_the_marker_once() {
		dm.set_Marker("m1");
		assertEquals("m1", call("Motion_profile get_motion_info none").detail);
		// The marker is given out once, so the second call finds it used up and answers an empty
		// detail.
		assertEquals("", call("Motion_profile get_motion_info none").detail);
	}

	@Test
	public void sensor_distribution_runs_until_stopped() throws Exception {
		assertEquals(RESULT.SUCCESS.getResult(), call("Multimedia_profile distribute_sensor_info front 100 none").result);
		// This waits up to 5 s for the first distributed value.
		for (int i = 0; i < 50 && RobotServiceServer.last_distributed == null; i++) {
			Thread.sleep(100);
		}
		assertTrue(RobotServiceServer.last_distributed.detail.matches("<data><id>r1</id><time>\\d+</time></data>"));
		// The id 1 assumes this is the run's first distribution, because the server numbers them
		// from 1.
		call("Multimedia_profile stop_distribute_sensor_info 1");
		Thread.sleep(300);
		// The first 300 ms lets a value already on its way land. Clearing after that and waiting
		// again shows that nothing follows the stop.
		RobotServiceServer.last_distributed = null;
		Thread.sleep(300);
		assertNull(RobotServiceServer.last_distributed);
	}

	@Test
	public void data_is_pushed_both_ways() {
		// The server answers a robot's push with "received " and the data.
		assertEquals("received hello", Connector.getInstance().push_data("hello"));
		Ret_value ret_val = call("Data_push_profile push_data hi");
		assertEquals(RESULT.SUCCESS.getResult(), ret_val.result);
		assertEquals("success", ret_val.detail);
		assertEquals(0, ret_val.detail_code);
	}

	private static Ret_value call(String line) {
		try {
			return RobotServiceServer.call(line);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
