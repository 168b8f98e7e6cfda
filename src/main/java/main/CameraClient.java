/*
 * Captures webcam frames and publishes each one as a timestamped JPEG into the shared DataManager
 * singleton. setting() loads Config/Config.properties, stores the robot id and opens a Connector
 * session; main then reads the config again to pick the frame interval and camera index. It opens
 * that camera at VGA size and loops forever: sleep, grab a frame, draw the current time on it,
 * JPEG-encode it and replace the stored image. A shutdown hook disconnects the Connector and
 * closes the camera when the JVM exits.
 */
package main;

import com.github.sarxos.webcam.Webcam;
import com.github.sarxos.webcam.WebcamResolution;

import connector.Connector;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import manager.DataManager;

public class CameraClient {
	//helper classes
	static Connector connector = Connector.getInstance();
	static DataManager dm = DataManager.getInstance();
	
	/**
	 * Static so the shutdown hook lambda, created before the camera is chosen, can reach the
	 * opened device.
	 */
	static Webcam webcam = null;
	static {
	    // Runs at class load, so discovery is already off before main calls Webcam.getWebcams().
	    Webcam.getDiscoveryService().setEnabled(false);
	}

	//Config/Config.propertiesの設定をロード
	private static HashMap<String,String> readConfig(){
		HashMap<String, String> hashmap = new HashMap<String, String>();
		
	    Properties properties = new Properties();
	    String path = "Config/Config.properties";
	    try (InputStream istream = new FileInputStream(path)) {
	    	 properties.load(istream);

	    	 hashmap.put("broker",properties.getProperty("broker"));
	    	 hashmap.put("subtopic",properties.getProperty("subtopic"));
	    	 hashmap.put("pubtopic",properties.getProperty("pubtopic"));
	    	 hashmap.put("end_point",properties.getProperty("end_point"));
	    	 hashmap.put("robot_id",properties.getProperty("robot_id"));
	    	 hashmap.put("debug",properties.getProperty("debug"));
	    	 hashmap.put("max_fps",properties.getProperty("max_fps"));
	    	 hashmap.put("camera_no", properties.getProperty("camera_no"));
	    } catch (FileNotFoundException e) {
	    	System.out.println("ファイルが見つかりませんでした");
	        e.printStackTrace();
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
		return hashmap;
	}
	
	//Connectorのセットアップ
	public static void setting(){
		HashMap<String, String> hashmap = readConfig();
		dm.set_robotid(hashmap.get("robot_id"));

		// The client id is the robot id plus "_camera", e.g. robot_id r1 gives r1_camera.
		boolean ret = connector.connect(hashmap.get("end_point"),hashmap.get("robot_id")+"_camera","8073");
		if(ret){
			System.out.println("server connect");
		}else{
			System.out.println("Fail to connect server");
		}
	}
	
	public static void main(String[] args) {
		setting();
		HashMap<String, String> hashmap = readConfig();
		// Integer division: max_fps 10 gives 100 ms, 3 gives 333 ms, and 0 throws
		// ArithmeticException.
		long send_interval = 1000 / Long.parseLong(hashmap.get("max_fps")); //送信間隔
		int camera_no = Integer.parseInt(hashmap.get("camera_no"));
		
		Runtime.getRuntime().addShutdownHook(new Thread(() -> { //finish procedures
			boolean ret = connector.disconnect();
			if(ret){
				System.out.println("server disconnect success");
			}else{
				System.out.println("Fail to disconnect server");
			}
			webcam.close();
		}));
		
		BufferedImage image = null;
		
		System.out.println("Web Camera Open");
		
		List<Webcam> webcams = Webcam.getWebcams();
		
		// camera_no indexes the list in discovery order; an index past the end throws
		// IndexOutOfBoundsException.
		webcam = webcams.get(camera_no);	        	
		webcam.setViewSize(WebcamResolution.VGA.getSize());
		System.out.println(webcam);
		
		webcam.open();
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		while(true){
			try {
				Thread.sleep(send_interval);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			image = webcam.getImage();
			Graphics g = image.createGraphics();
			
			g.setColor(Color.WHITE);
			// The white band spans y 5 to 35 so the black text, with its baseline at y 30, stays
			// readable on any frame.
			g.fillRect(0, 5, 280, 30);
			g.setColor(Color.BLACK);
			g.setFont(new Font("Arial", Font.PLAIN, 20));
			g.drawString(getTimestamp(), 5, 30 );
	        
	        byte[] byteImage = null;
	        
			try {
				// The frame keeps its VGA size; 0.5 is the JPEG compression quality. If encoding
				// throws, byteImage stays null and null is stored.
				byteImage = resize(image, .5f);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			
			//各種送信
			if(Boolean.valueOf(hashmap.get("debug"))) System.out.println("{\"data\":\"" + byteImage + "\",\"time\":\"" + getTimestamp() + "\"}");
			dm.set_camera_image(byteImage);
		}
	}
	
	public static byte[] resize(BufferedImage image, float quality) throws IOException {
		try (ByteArrayOutputStream os = new ByteArrayOutputStream()) {
	        try (ImageOutputStream ios = ImageIO.createImageOutputStream(os)) {
	            // Takes the first registered JPEG writer; next() throws if none is available.
	            ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
	            ImageWriteParam param = writer.getDefaultWriteParam();

	            param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);    
	            param.setCompressionQuality(quality);

	            writer.setOutput(ios);
	            writer.write(null, new IIOImage(image, null, null), param);
	            writer.dispose();
	            // Flushing before toByteArray() is needed, or the returned array can miss the tail
	            // of the JPEG.
	            ios.flush(); // the stream caches; its bytes reach os only when flushed
	            
	            return os.toByteArray(); 
	        }
		}
	}
	
	//画像データにつけるタイムスタンプを生成
	private static String getTimestamp() {
		Calendar cl = Calendar.getInstance();
		// A new formatter per call keeps SimpleDateFormat, which is not thread-safe, from being
		// shared.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		return sdf.format(cl.getTime());
	}
}
