// Stand-in for the RSNP client library (stubs/, see README): only the members the camera client calls.
package org.robotservices.v02.profile.acceptor;

import org.robotservices.v02.profile.common.Ret_value;

/** Called by the server: camera and sensor distributions, each run by an IDistributionTool. */
public interface IMultimedia_profile {
	Ret_value distribute_camera_image(long conv_id, String id, int span, String options, IDistributionTool dt);

	Ret_value stop_distribute_camera_image(long conv_id, long distribution_id, IDistributionTool dt);

	Ret_value distribute_sensor_info(long conv_id, String sensor_target, int span, String retrieve_detail, IDistributionTool dt);

	Ret_value stop_distribute_sensor_info(long conv_id, long distribution_id, IDistributionTool dt);
}
