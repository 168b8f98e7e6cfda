/*
 * Starts and stops camera-image and sensor distributions on request from the server. A start call
 * gives the library's distribution tool a new distributor that carries the requested span, then
 * starts distribution. A stop call asks the same tool to stop. Each of the four methods answers
 * with a success result.
 */
package acceptor;

import com.fujitsu.rsi.client.acceptor.base.MultimediaProfileBase;
import com.fujitsu.rsi.helper.MultimediaProfileHelper;
import com.fujitsu.rsi.util.RESULT;

import org.robotservices.v02.exception.RSiException;
import org.robotservices.v02.profile.acceptor.IDistributionTool;
import org.robotservices.v02.profile.common.Ret_value;

public class Multimedia_profile_impl extends MultimediaProfileBase {

	
	@Override
	public Ret_value distribute_camera_image(long conv_id, String id,
			int span, String options, IDistributionTool dt) {
		// The distributor is set before startDistribution so that the tool has it when
		// distribution begins. span is passed through unchanged and becomes the distributor's
		// sleep in milliseconds.
		dt.setDistributor(new Camera_Distributor_impl(span));		
		try {
			dt.startDistribution();
		} catch (RSiException e) {
			e.printStackTrace();
		}
		
		Ret_value ret_val = new Ret_value();
		MultimediaProfileHelper helper = new MultimediaProfileHelper(ret_val);	
		helper.setResult(RESULT.SUCCESS.getResult());
		helper.setDetail("distribute camera image");
		
		return ret_val;
	}

	@Override
	public Ret_value stop_distribute_camera_image(long conv_id, 
			long distribution_id, IDistributionTool dt) {
		dt.stopDistribute();
		
		Ret_value ret = new Ret_value();
		MultimediaProfileHelper helper = new MultimediaProfileHelper(ret);	
		helper.setResult(RESULT.SUCCESS.getResult()); 

		helper.setDetail("stop distribute camera image");

		return helper.get_Ret_value();
	}
			
	@Override
	public Ret_value distribute_sensor_info(long conv_id, String sensor_target,
			int span, String retrieve_detail, IDistributionTool dt) {
		/** 
		 * 1st: create the sensor distributor
		 * 2nd: set span on there 
		 * 3rd: dtに渡す　
		 * 4th: start distribution
		 */

		dt.setDistributor(new Sensor_Distributor_impl(span));
		
		// As with the camera, the sensor distributor receives span and is started only after it
		// has been set on dt.
		try {
			dt.startDistribution();
		} catch (RSiException e) {
			e.printStackTrace();
		}

		Ret_value ret_val = new Ret_value();
		MultimediaProfileHelper helper = new MultimediaProfileHelper(ret_val);
		helper.setResult(RESULT.SUCCESS.getResult());

		helper.setDetail("");
		return ret_val;
	}

	@Override
	public Ret_value stop_distribute_sensor_info(long conv_id, long distribution_id, IDistributionTool dt) {
		Ret_value ret = new Ret_value();
		MultimediaProfileHelper helper = new MultimediaProfileHelper(ret);

		dt.stopDistribute();
		
		System.out.println("");
		helper.setResult(RESULT.SUCCESS.getResult()); // とりあえず。たいてい発生しない。
		// The empty detail carries no message, because the sensor data itself is sent in each
		// distributor's result.
		helper.setDetail(""); //get_detail の時に使う
		return ret;
	}

}
