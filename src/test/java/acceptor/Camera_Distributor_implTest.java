/*
 * Tests the camera distributor. doProcess attaches the stored frame with a .jpg name and puts the
 * robot id in its detail. It then waits for a frame newer than the one it last sent, and it takes
 * at least its span even when a frame is already waiting.
 */
package acceptor;

import static org.junit.Assert.*;

import manager.DataManager;

import org.junit.Test;
import org.robotservices.v02.profile.common.Ret_value;

public class Camera_Distributor_implTest {
	@Test
	public void hands_on_each_newer_frame_with_the_robot_id() {
		DataManager dm = DataManager.getInstance();
		dm.set_robotid("r1");
		Camera_Distributor_impl distributor = new Camera_Distributor_impl(0);
		byte[] first = { 1 }, second = { 2 };
		dm.set_camera_image(first);
		Ret_value ret_val = distributor.doProcess();
		assertSame(first, ret_val.attached_file.get_byte_array());
		assertTrue(ret_val.attached_file.get_file_name().endsWith(".jpg"));
		assertEquals("<id>r1</id>", ret_val.detail);
		// the next one waits for a frame newer than the first
		new Thread(() -> {
			try {
				// The 200 ms delay makes the second doProcess block until this frame is stored, so
				// it cannot hand back the first frame again.
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
			dm.set_camera_image(second);
		}).start();
		assertSame(second, distributor.doProcess().attached_file.get_byte_array());
	}

	@Test
	public void waits_the_span_even_when_a_frame_is_ready() {
		Camera_Distributor_impl distributor = new Camera_Distributor_impl(300);
		DataManager.getInstance().set_camera_image(new byte[] { 3 });
		long start = System.currentTimeMillis();
		distributor.doProcess();
		// A frame was stored before the call, so any time past 300 ms comes from the span.
		assertTrue(System.currentTimeMillis() - start >= 300);
	}
}
