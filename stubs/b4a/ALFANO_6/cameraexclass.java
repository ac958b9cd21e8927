// Stand-in for the camera of the photo screen: CameraExClass, the class B4A camera screens use over the Camera
// library (android.hardware.Camera) for preview, picture, flash mode, front/back camera and zoom. There is no camera
// device here: the preview shows nothing and every picture is a blank (white) 640x480 JPEG. Written from the calls in
// photopilote. As the camera does, it answers later, on the main looper: <event>_ready(success) after _initialize,
// <event>_picturetaken(data) after _takepicture; the events go to the module of the BA it was initialized with.
package b4a.ALFANO_6;

import android.graphics.Bitmap;
import android.graphics.Color;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

public class cameraexclass {
	/** True when the camera opened is the front one. */
	public boolean _front;
	private BA ba;
	private String eventName;
	private boolean open;
	private boolean previewing;
	private String flashMode = "off";
	private int zoom;

	public boolean IsInitialized() {
		return ba != null;
	}

	/** Opens the front or back camera for a preview in {@code panel}; raises {@code <event>_ready(true)}. */
	public String _initialize(BA ba, PanelWrapper panel, boolean frontCamera, Object targetModule, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		_front = frontCamera;
		open = true;
		ba.raiseEventFromUI(this, this.eventName + "_ready", true);
		return "";
	}

	public String _startpreview() {
		previewing = open;
		return "";
	}

	public String _stoppreview() {
		previewing = false;
		return "";
	}

	public String _release() {
		open = false;
		previewing = false;
		return "";
	}

	/** Takes a picture (the preview must run; it stops, as Android's does); raises {@code <event>_picturetaken(jpeg)}. */
	public String _takepicture() {
		if (!previewing) {
			throw new RuntimeException("takePicture failed: the preview is not running.");
		}
		previewing = false;
		Bitmap blank = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
		blank.eraseColor(Color.WHITE);
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		blank.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		ba.raiseEventFromUI(this, eventName + "_picturetaken", (Object) jpeg.toByteArray());
		return "";
	}

	public String _savepicturetofile(byte[] data, String dir, String fileName) throws Exception {
		try (FileOutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
			out.write(data);
		}
		return "";
	}

	public List _getsupportedflashmodes() {
		List modes = new List();
		modes.Initialize();
		modes.Add("off");
		modes.Add("on");
		modes.Add("auto");
		return modes;
	}

	public String _getflashmode() {
		return flashMode;
	}

	public String _setflashmode(String mode) {
		flashMode = mode;
		return "";
	}

	/** Applies the parameters set (flash mode, zoom) to the open camera. */
	public String _commitparameters() {
		if (!open) {
			throw new RuntimeException("Camera is released.");
		}
		return "";
	}

	public boolean _iszoomsupported() {
		return true;
	}

	public int _getmaxzoom() {
		return 30;
	}

	public int _getzoom() {
		return zoom;
	}

	public String _setzoom(int value) {
		zoom = Math.max(0, Math.min(value, _getmaxzoom()));
		return "";
	}
}
