/*
 * Supplies the acceptor-side profile handlers that the library calls when the server invokes this
 * client. Each getter builds a fresh handler instance, so no state is kept between requests
 * through this factory.
 */
package acceptor;

import com.fujitsu.rsi.client.acceptor.base.AcceptorProfileFactoryBase;

import org.robotservices.v02.profile.acceptor.IData_push_profile;
import org.robotservices.v02.profile.acceptor.IMotion_profile;
import org.robotservices.v02.profile.acceptor.IMultimedia_profile;

public class AcceptorProfileFactory_impl extends AcceptorProfileFactoryBase {
	

	public IData_push_profile getData_push_profile() { 
		return new Data_push_profile_impl(); 
	}
	public IMultimedia_profile getMultimedia_profile() { 
		return new Multimedia_profile_impl(); 
	}
	public IMotion_profile getMotion_profile() { 
		return new Motion_profile_impl(); 
	}
}
