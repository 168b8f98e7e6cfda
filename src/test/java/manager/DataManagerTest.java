/*
 * Checks that set_RobotState maps codes 0 to 3 to their robot_state names, and that code 4 leaves
 * the last state, rear_stop, unchanged.
 */
package manager;

import static org.junit.Assert.*;

import org.junit.Test;

public class DataManagerTest {
	@Test
	public void robot_state_codes_0_to_3_and_others_ignored() {
		DataManager dm = DataManager.getInstance();
		String[] states = { "wait", "running", "front_stop", "rear_stop" };
		for (int s = 0; s < 4; s++) {
			dm.set_RobotState(s);
			assertEquals("robot_state=" + states[s], dm.get_RobotState());
		}
		dm.set_RobotState(4);
		assertEquals("robot_state=rear_stop", dm.get_RobotState());
	}
}
