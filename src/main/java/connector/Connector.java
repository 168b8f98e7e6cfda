/*
 * Manages this client's single session with the robot-service server. connect builds the invoker
 * factory with this package's acceptor factory so the server can call back. It then opens the
 * basic profile to get a conversation id, and fetches and starts the motion, multimedia and data
 * push profiles under that id. disconnect ends those profiles in the same order, then closes the
 * basic profile and drops the connection. push_data sends text over the data push profile. All
 * calls share one instance and its fields, so connect has to succeed before the other calls can
 * use the profiles.
 */
package connector;

import acceptor.AcceptorProfileFactory_impl;

import com.fujitsu.rsi.helper.BasicProfileHelper;
import com.fujitsu.rsi.helper.DataPushProfileHelper;
import com.fujitsu.rsi.util.RESULT;

import org.robotservices.v02.exception.RSiException;
import org.robotservices.v02.profile.common.Ret_value;
import org.robotservices.v02.profile.invoker.IBasic_profile;
import org.robotservices.v02.profile.invoker.IData_push_profile;
import org.robotservices.v02.profile.invoker.IMotion_profile;
import org.robotservices.v02.profile.invoker.IMultimedia_profile;
import org.robotservices.v02.profile.invoker.InvokerProfileFactory;
import org.robotservices.v02.util.ConnectionInfo;

public class Connector {

	/**
	 * Eager singleton: the constructor is private, so every caller of getInstance shares this one
	 * session.
	 */
	private static Connector own = new Connector();

	private InvokerProfileFactory factory = null; 
	private IBasic_profile bp = null;	
	private long conv_id = 0;
	private IMotion_profile mop = null;
	private IData_push_profile dpp = null;
	private IMultimedia_profile mp = null;
	/**
	 * Set to true only at the end of a successful connect. While it is false, disconnect skips all
	 * of its cleanup calls.
	 */
	private boolean connect_state; 

	public String id = "demo_user";


	private Connector() {
		connect_state = false;
	}

	public static Connector getInstance() {
		return own;
	}

	public boolean connect(String end_point, String MAC_ID, String ER_ID) {
		ConnectionInfo ci = new ConnectionInfo();

		ci.set_endpointname(end_point); //server 側のポートを指定
		ci.set_acceptorfactory(new AcceptorProfileFactory_impl()); //server からの呼び出しを受ける

		try {
			factory = InvokerProfileFactory.newInstance(ci);
			factory.connect();
			bp = factory.getBasic_profile();

			Ret_value ret_val = bp.open(MAC_ID, ER_ID);
			BasicProfileHelper bph = new BasicProfileHelper(ret_val);
			// A non-success open returns false before any profile is fetched, so those fields keep
			// their earlier values.
			if (!(bph.getResult() == RESULT.SUCCESS.getResult())) {
				connect_state = false;
				return false;
			}


			conv_id = bph.getConv_id();
			System.out.println("conv_id : "+ conv_id);

			//motion_profileの取得

			mop = factory.getMotion_profile();
			//muitimedia_profileの取得
			mp = factory.getMultimedia_profile();
			dpp = factory.getData_push_profile();

			//各プロファイルの開始要求を出す
			System.out.println("start to get Motion_profile ");
			System.out.println("start to get Multimedia_profile ");
			System.out.println("start to get Data_push_profile ");
			mop.start_profile(conv_id); //motion profile
			mp.start_profile(conv_id);
			dpp.start_profile(conv_id);

			//各プロファイルの利用開始要求をサーバに送る
			System.out.println(" send admission of Motion_profile to server \n");
			System.out.println(" send admission of Multimedia_profile to server \n");
			System.out.println(" send admission of Data_push_profile to server \n");

		} catch (RSiException e) {
			e.printStackTrace();
			connect_state = false;
			return false;
		}

		connect_state = true;
		

		return true;
	}

	public boolean disconnect() {

		try {
			System.out.println(connect_state);
			// This guard keeps the end calls away from profile fields that were never filled when
			// connect did not succeed.
			if (connect_state){
				mop.end_profile(conv_id); //end motion profile from server
				mp.end_profile(conv_id);
				dpp.end_profile(conv_id);
				bp.close(conv_id); //basic_ptofile
				factory.disconnect();
			}
		} catch (RSiException e) {
			e.printStackTrace();
			connect_state = false;
			return false;
		}
		connect_state = false;
		return true;
	}
	
	public String push_data (String msg) {
		//		send the package 
		Ret_value ret_val = new Ret_value();
		String result_str = "";

		try {
			ret_val = dpp.push_data(conv_id, msg, null);
			DataPushProfileHelper helper = new DataPushProfileHelper(ret_val);
			// If push_data throws RSiException, the method returns the empty result_str it started
			// with.
			result_str = helper.getDetail();
		} catch (RSiException e) {

			e.printStackTrace();
		}
		return result_str;
	}
	
}
