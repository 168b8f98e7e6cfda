package acceptor;

import java.text.SimpleDateFormat;
import java.util.Date;

import manager.DataManager;

/**
 * Reads the frames that CameraClient stores in DataManager. Each loadNext takes a frame newer than the
 * one taken last; the getters give that frame's name, time and bytes.
 */
public class CameraImage {
	private byte[] image = null;
	private Date capture_date = null;
	private String filename = null;

	//前回より新しい画像を待って取得
	public void loadNext() {
		DataManager dm = DataManager.getInstance();
		byte[] next;
		// Each frame is a new array, so the same reference means no new frame yet.
		while ((next = dm.get_camera_image()) == null || next == image) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
		image = next;
		// Taken within 10 ms of the frame being stored.
		capture_date = new Date();
		filename = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(capture_date) + ".jpg";
	}

	public String getFilename() {
		return filename;
	}

	public Date getCaptureDate() {
		return capture_date;
	}

	public byte[] getImage() {
		return image;
	}
}
