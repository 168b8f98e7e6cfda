// Stand-in for the RSNP client library (stubs/, see README): only the members the camera client calls.
package org.robotservices.v02.profile.acceptor;

import org.robotservices.v02.profile.common.Ret_value;

/** Called by the server: motion commands. */
public interface IMotion_profile {
	Ret_value declare_control(long conv_id);

	Ret_value release_control(long conv_id);

	Ret_value get_motion_info(long conv_id, String motion_detail);

	Ret_value forward(long conv_id, double goal_distance, String movement_detail);

	Ret_value backward(long conv_id, double goal_distance, String movement_detail);

	Ret_value left(long conv_id, double goal_distance, double goal_angle, String movement_detail);

	Ret_value right(long conv_id, double goal_distance, double goal_angle, String movement_detail);

	Ret_value spin_left(long conv_id, double goal_angle, String movement_detail);

	Ret_value spin_right(long conv_id, double goal_angle, String movement_detail);

	Ret_value stop(long conv_id, String movement_detail);
}
