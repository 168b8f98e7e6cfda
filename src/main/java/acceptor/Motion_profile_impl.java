/*
 * Handles motion commands from the server by driving the robot through DataManager. Forward,
 * backward and both spins set a speed pair, hold it for one second, then set both values to zero.
 * Each of these moves is therefore a fixed one-second burst, and goal_distance and goal_angle are
 * never read. get_motion_info reports the current marker and then resets it.
 */
package acceptor;

import com.fujitsu.rsi.client.acceptor.base.MotionProfileBase;
import com.fujitsu.rsi.helper.MotionProfileHelper;
import com.fujitsu.rsi.util.RESULT;

import manager.DataManager;

import org.robotservices.v02.profile.common.Ret_value;

public class Motion_profile_impl extends MotionProfileBase {

	/**
	 * Obtained when the handler is built and used for every motor and marker call below.
	 */
	DataManager dm = DataManager.getInstance();


	public Ret_value declare_control(long conv_id) {
		Ret_value ret_val = new Ret_value();

		System.out.println("Motion_Profile_declare_control");
		return ret_val;
	}


	public Ret_value get_motion_info(long conv_id, String motion_detail) {
		Ret_value ret_val = new Ret_value();
		MotionProfileHelper helper = new MotionProfileHelper(ret_val);

		helper.setDetail(dm.get_Marker());
		
		helper.setResult(RESULT.SUCCESS.getResult()); // やったよーってお知らせ

		// The reset must come after setDetail. Reversing the two steps would report the marker
		// after it was reset instead of the one read.
		dm.reset_Marker();
		
		return ret_val;
	}


	public Ret_value release_control(long conv_id) {
		Ret_value ret_val = new Ret_value();
		System.out.println("Motion_profile_releas_control");
		return ret_val;
	}

	public Ret_value backward(long conv_id, double goal_distance, String movement_detail) {

		// Judging by the calls in this file, the first value drives straight (1 forward, -1 back)
		// and the second turns (1 left, -1 right).
		dm.set_motor_speed(-1,0);
		try {
			// This blocks the request thread for one second. An interrupt cuts the burst short,
			// but the zero-speed call below still runs.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		dm.set_motor_speed(0,0);
		Ret_value ret_val = new Ret_value();
		return ret_val;
	}

	public Ret_value forward(long conv_id, double goal_distance, String movement_detail) {
		System.out.println("forward");

		dm.set_motor_speed(1,0);
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		dm.set_motor_speed(0,0);

		Ret_value ret_val = new Ret_value();
		return ret_val;
	}

	public Ret_value left(long conv_id, double goal_distance, double goal_angle,
			String movement_detail) {
		System.out.println("left");
		Ret_value ret_val = new Ret_value();
		return ret_val;
	}

	public Ret_value right(long conv_id, double goal_distance, double goal_angle,
			String movement_detail) {
		System.out.println("right");
		Ret_value ret_val = new Ret_value();
		return ret_val;
	}

	public Ret_value spin_left(long conv_id, double goal_angle, String movement_detail) {
		System.out.println("spin left");

		dm.set_motor_speed(0,1);
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		dm.set_motor_speed(0,0);

		Ret_value ret_val = new Ret_value();
		return ret_val;
	}

	public Ret_value spin_right(long conv_id, double goal_angle, String movement_detail) {
		System.out.println("spin right");
		dm.set_motor_speed(0,-1);
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		dm.set_motor_speed(0,0);

		Ret_value ret_val = new Ret_value();
		return ret_val;
	}

	public Ret_value stop(long conv_id, String movement_detail) {
		Ret_value ret_val = new Ret_value();
		
		return ret_val;
	}
}
