/*
 * Accepts data pushed from the server and answers with a fixed success result. The sent text and
 * files are not read.
 */
package acceptor;

import com.fujitsu.rsi.client.acceptor.base.DataPushProfileBase;
import com.fujitsu.rsi.helper.DataPushProfileHelper;
import com.fujitsu.rsi.util.RESULT;

import org.robotservices.v02.profile.acceptor.IResultResponseTool;
import org.robotservices.v02.profile.common.AttachedFiles;
import org.robotservices.v02.profile.common.Ret_value;

public class Data_push_profile_impl extends DataPushProfileBase {

	@Override
	public Ret_value push_data(long conv_id, String send_data, AttachedFiles files) {

		Ret_value ret_val = new Ret_value();
		DataPushProfileHelper helper = new DataPushProfileHelper(ret_val);

		// Detail "success" and detail code 0 are returned for every push, whatever send_data or
		// files hold.
		helper.setDetail("success");

		helper.setResult(RESULT.SUCCESS.getResult());
		helper.setDetailCode(0);

		return ret_val;

	}

	@Override
	public Ret_value push_data(long conv_id, String send_data,
			AttachedFiles files, IResultResponseTool call_back) {

		return null;
	}


}
