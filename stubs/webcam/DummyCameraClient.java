// Stand-in for the webcam (stubs/, see README): starts the camera client on webcam-capture's dummy device.
package webcam;

import com.github.sarxos.webcam.Webcam;
import com.github.sarxos.webcam.ds.dummy.WebcamDummyDriver;

import main.CameraClient;

public class DummyCameraClient {
	public static void main(String[] args) {
		// Set before CameraClient's static block asks Webcam for its discovery service.
		Webcam.setDriver(new WebcamDummyDriver(1));
		CameraClient.main(args);
	}
}
