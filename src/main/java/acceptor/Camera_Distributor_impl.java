/*
 * Produces one camera frame per call during an image distribution. Each doProcess call waits the
 * configured span, moves the image source to its next frame, and packs that frame into a success
 * result with the robot id as its detail.
 */
package acceptor;

import com.fujitsu.rsi.helper.MultimediaProfileHelper;
import com.fujitsu.rsi.util.RESULT;

import manager.DataManager;

import org.robotservices.v02.profile.acceptor.IDistributor;
import org.robotservices.v02.profile.common.AttachedFile;
import org.robotservices.v02.profile.common.Ret_value;

public class Camera_Distributor_impl implements IDistributor {
	String file_directory;
	private CameraImage ci = new CameraImage();
	int span = 0;

	Camera_Distributor_impl(int s) 
	{
		span = s ;
	}
	@Override
	public Ret_value doProcess() {
		DataManager dm = DataManager.getInstance();
		try {
			// Thread.sleep takes milliseconds, so span is the gap in milliseconds, and a span of 0
			// sends frames back to back.
			Thread.sleep(span); //配信間隔
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		ci.loadNext(); //これを前処理で行うればいい。。。のかな。　

		Ret_value ret_val = new Ret_value();
		MultimediaProfileHelper helper = new MultimediaProfileHelper(ret_val);
		AttachedFile file = new AttachedFile();
		file.set_mime_type("jpg");
		file.set_file_name(ci.getFilename());
		file.set_capture_time(ci.getCaptureDate());
		file.set_byte_array(ci.getImage());

		helper.setAttachedFile(file);
		helper.setResult(RESULT.SUCCESS.getResult());
		helper.setDetail(dm.get_robotid());

		return ret_val;
	}

	@Override
	public void terminate() {
	}
}
