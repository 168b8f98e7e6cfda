/*
 * Holds the latest robot data in one process-wide instance, e.g. the newest camera JPEG, motor
 * speeds, robot state and marker. Each accessor that touches a field is synchronized on that
 * instance, so writer and reader threads see whole updates. Arrays passed to set_camera_image are
 * stored and handed out as the same reference.
 */
package manager;

public class DataManager {
	
	/**
	 * Created eagerly at class load, so getInstance never returns null and needs no lock.
	 */
	private static DataManager own = new DataManager();
	private byte[] Camera_Image = null;
	private byte[] Range_Image = null;
	private String Range_Data = "";
	private boolean control_state = false;
	private Double[] motor_speed = {0.0,0.0};
	private String controller = "";
	/**
	 * Starts equal to what set_RobotState(0) produces.
	 */
	private String state = "robot_state=wait";
	private String marker = "";
	private String robotid = "";
	
	private DataManager() {  
	}
	
	
	public static DataManager getInstance() {
		return own;
	}

	//ロボット制御権の現在の状態取得
	public synchronized boolean get_control_state() {
		return control_state;
	}
	
	//ロボット制御権の状態設定
	public synchronized void set_control_state(boolean state) {
		control_state = state;
	}
	 
	//カメラからの画像の取得
	public synchronized byte[] get_camera_image() {
		return Camera_Image;
	}
	
	//カメラからの画像の設定
	public synchronized void set_camera_image(byte[] bs) {
		Camera_Image = bs;
	}
	
	//距離情報(文字列)の取得
	public synchronized String get_range_string() {
		return Range_Data;
	}
	
	//距離情報(画像)の取得
	public synchronized byte[] get_range_image() {
		return Range_Image;
	}
	
	public synchronized void set_controller(String str){
		controller = str;
	}
	
	public synchronized String get_controller(){
		return controller;
	}
	
	//現在の時刻をxml形式で取得
	public String get_Time() {
		return "<time>" + System.currentTimeMillis() + "</time>";
	}
	
	public synchronized void set_motor_speed(double x, double a) {
		motor_speed[0] = x;
		motor_speed[1] = a;
	}
	
	public synchronized Double[] get_motor_speed() {
		// A copy, so a caller gets one pair and its writes do not bypass the lock.
		return motor_speed.clone();
	}
	
	/**
	 * Codes 0 to 3 pick a state string; any other value leaves the previous state unchanged.
	 */
	public synchronized void set_RobotState(long s) {
		if(s==0){
			state = "robot_state=wait";
		}else if(s == 1){
			state = "robot_state=running";
		}else if(s ==2){
			state = "robot_state=front_stop";
		}else if(s==3){
			state = "robot_state=rear_stop";
		}
	}
	
	public synchronized String get_RobotState() {
		// Every read also prints the state to standard output.
		System.out.println(state);
		return state;
	}
	
	public synchronized void set_Marker(String s) {
		marker = s;
	}
	
	public synchronized String get_Marker() {
		return marker;
	}
	
	public synchronized void reset_Marker() {
		marker ="";
	}
	
	public synchronized void set_robotid(String s){
		robotid = s;
	}
	
	public synchronized String get_robotid(){
		// The id is wrapped on each read, so an id of r1 returns "<id>r1</id>" and the unset
		// default returns "<id></id>".
		return "<id>" + robotid + "</id>";
	}

}
