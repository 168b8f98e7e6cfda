/*
 * Builds one sensor report per call during a sensor distribution. It wraps the robot id, range
 * string and time in a data element, waits span milliseconds, and returns the report as the detail
 * of a success result.
 */
package acceptor;

import com.fujitsu.rsi.helper.MultimediaProfileHelper;
import com.fujitsu.rsi.util.RESULT;

import manager.DataManager;

import org.robotservices.v02.profile.acceptor.IDistributor;
import org.robotservices.v02.profile.common.Ret_value;

public class Sensor_Distributor_impl implements IDistributor {

	int span = 0;

	Sensor_Distributor_impl(int s) 
	{
		span = s ;
	}
	@Override
	public Ret_value doProcess() {
		
		DataManager dm = DataManager.getInstance();
		
		// The values are read before the sleep, so they are up to span milliseconds old when
		// returned.
		String detail = "<data>" + dm.get_robotid() + dm.get_range_string() + dm.get_Time() + "</data>";

		try {
			Thread.sleep(span); 
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		Ret_value ret_val = new Ret_value();

		MultimediaProfileHelper helper = new MultimediaProfileHelper(ret_val);
		helper.setResult(RESULT.SUCCESS.getResult()); // とりあえず。たいてい発生しない。

		helper.setDetail(detail);

		return ret_val;

	}

	@Override
	public void terminate() {
	}
}
