// Stand-in for B4A's Serial library: a Bluetooth SPP (RFCOMM) connection on android.bluetooth, and BluetoothAdmin
// (adapter state, discovery). Written from the calls in listdriver and the updaters; events are raised on the main looper.
package anywheresoftware.b4a.objects;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class Serial {
	/** The Serial Port Profile service: what Connect asks the remote device for. */
	public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	private String eventName;
	private volatile BluetoothSocket socket;
	private volatile BluetoothSocket connecting;

	static BluetoothAdapter adapter() {
		BluetoothAdapter a = null;
		if (BA.applicationContext != null) {
			BluetoothManager bm = (BluetoothManager) BA.applicationContext.getSystemService(Context.BLUETOOTH_SERVICE);
			if (bm != null) {
				a = bm.getAdapter();
			}
		}
		return a != null ? a : BluetoothAdapter.getDefaultAdapter();
	}

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public boolean IsInitialized() {
		return eventName != null;
	}

	/**
	 * Connects to the device with this MAC address, as Android does: on a background thread, then raises
	 * {@code <event>_connected(success)} on the main looper. The previous connection, if any, is closed first.
	 */
	public void Connect(final BA ba, final String macAddress) {
		final BluetoothAdapter bt = adapter();
		Disconnect();
		Thread t = new Thread(() -> {
			BluetoothSocket s = null;
			Exception error = null;
			try {
				if (bt == null) {
					throw new IOException("Bluetooth is not supported.");
				}
				BluetoothDevice device = bt.getRemoteDevice(macAddress.toUpperCase(BA.cul));
				try {
					bt.cancelDiscovery();
				} catch (SecurityException e) {
					// discovery is only a speed matter here
				}
				s = device.createRfcommSocketToServiceRecord(SPP_UUID);
				connecting = s;
				s.connect();
			} catch (Exception e) {
				error = e;
				if (s != null) {
					try {
						s.close();
					} catch (IOException ignored) {
					}
				}
			}
			final BluetoothSocket connected = error == null ? s : null;
			final Exception failure = error;
			final BluetoothSocket attempt = s;
			BA.handler.post(() -> {
				if (connecting != attempt) {
					return; // Disconnect or another Connect came after this one
				}
				connecting = null;
				socket = connected;
				if (failure != null) {
					ba.setLastException(failure);
				}
				ba.raiseEvent(Serial.this, eventName + "_connected", connected != null);
			});
		}, "Serial-connect");
		t.setDaemon(true);
		t.start();
	}

	/** Closes the connection (or the connection being made). */
	public void Disconnect() {
		BluetoothSocket s = socket;
		BluetoothSocket c = connecting;
		socket = null;
		connecting = null;
		for (BluetoothSocket x : new BluetoothSocket[]{s, c}) {
			if (x != null) {
				try {
					x.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	private BluetoothSocket connected() {
		BluetoothSocket s = socket;
		if (s == null) {
			throw new RuntimeException("Serial is not connected.");
		}
		return s;
	}

	/** The connected socket's input stream. */
	public InputStream getInputStream() throws IOException {
		return connected().getInputStream();
	}

	/** The connected socket's output stream. */
	public OutputStream getOutputStream() throws IOException {
		return connected().getOutputStream();
	}

	/**
	 * The Bluetooth adapter: state, enabling, discovery. Its events: {@code <event>_devicefound(name, mac)},
	 * {@code <event>_discoveryfinished}, {@code <event>_statechanged(newState, oldState)}, from the system broadcasts
	 * received on the application context.
	 */
	public static class BluetoothAdmin {
		private BA ba;
		private String eventName;
		private BroadcastReceiver receiver;

		public void Initialize(BA ba, String eventName) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
			Context context = BA.applicationContext;
			if (receiver != null) {
				try {
					context.unregisterReceiver(receiver);
				} catch (IllegalArgumentException ignored) {
				}
			}
			receiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context c, Intent intent) {
					received(intent);
				}
			};
			IntentFilter filter = new IntentFilter();
			filter.addAction(BluetoothDevice.ACTION_FOUND);
			filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
			filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
			if (Build.VERSION.SDK_INT >= 33) {
				context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
			} else {
				context.registerReceiver(receiver, filter);
			}
		}

		public boolean IsInitialized() {
			return ba != null;
		}

		private void received(Intent intent) {
			String action = intent.getAction();
			if (BluetoothDevice.ACTION_FOUND.equals(action)) {
				BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				String name = null;
				String mac = "";
				if (device != null) {
					mac = device.getAddress();
					try {
						name = device.getName();
					} catch (SecurityException ignored) {
					}
				}
				if (name == null) {
					name = intent.getStringExtra(BluetoothDevice.EXTRA_NAME);
				}
				ba.raiseEvent(this, eventName + "_devicefound", name == null ? "" : name, mac == null ? "" : mac);
			} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
				ba.raiseEvent(this, eventName + "_discoveryfinished");
			} else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
				int newState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
				int oldState = intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.ERROR);
				ba.raiseEvent(this, eventName + "_statechanged", newState, oldState);
			}
		}

		public boolean IsEnabled() {
			BluetoothAdapter a = adapter();
			return a != null && a.isEnabled();
		}

		/** Asks the adapter to turn on; false when it refuses (or there is no adapter). */
		public boolean Enable() {
			BluetoothAdapter a = adapter();
			try {
				return a != null && a.enable();
			} catch (SecurityException e) {
				ba.setLastException(e);
				return false;
			}
		}

		/** Starts a discovery; the devices come as devicefound events, then discoveryfinished. */
		public boolean StartDiscovery() {
			BluetoothAdapter a = adapter();
			try {
				return a != null && a.startDiscovery();
			} catch (SecurityException e) {
				ba.setLastException(e);
				return false;
			}
		}
	}
}
