/*
 * Replacement of Samsung's native library RemoteApi (libRemoteApi.so), which is not to be had:
 * under Robolectric it supplies the bodies of TvRemoconApi's native methods that the app calls.
 *
 * It finds TVs by asking each host of the setting remoteapi.hosts (system property, comma-separated,
 * default 127.0.0.1) at port 55000 who it is, every second and on each refresh, connects in the
 * background to the address the app passes (one attempt at a time: a later ConnectDevice or Destroy
 * silences the one under way), passes keys, text, touches, accelerometer readings,
 * interactive actions and image requests on to the TV, and raises the callbacks the app expects
 * for what the TV says. The TV end is TvStandIn; the line format is described there.
 */
package remoteapi;

import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;
import com.sec.android.app.qwertyremocon.rccore.TVINFO;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconApi;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener.RCEventID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@Implements(TvRemoconApi.class)
public class ShadowTvRemoconApi {
	private static final String NO_BT_MAC = "00:00:00:00:00:00";
	private static final int PORT = TvStandIn.PORT;

	private static final Map<String, TVINFO> _found = new LinkedHashMap<String, TVINFO>();
	private static final LinkedList<String> _imageRequests = new LinkedList<String>();
	private static Thread _discovery;
	private static volatile boolean _refresh;
	private static Socket _link;
	private static PrintWriter _out;
	private static TVINFO _serverInfo = none();
	private static TVINFO _savedInfo = none();
	private static volatile boolean _connected;
	private static volatile boolean _interactive;
	private static volatile int _deviceStatus;
	/** Counts ConnectDevice and Destroy calls: an attempt that a later one overtook reports nothing. */
	private static volatile int _generation;
	private static String _area;

	private static TVINFO none() {
		return new TVINFO("", "", "", "", 0, 0, false, false, 0, 0, 0, NO_BT_MAC);
	}

	private static TVINFO copy(TVINFO tv) {
		return new TVINFO(tv.m_szName, tv.m_szModelName, tv.m_szIP, tv.m_szMAC, tv.m_nPort, tv.m_nType, tv.m_bTTX,
				tv.m_bMHP, tv.m_nSupportFunction, tv.m_nModelYear, tv.m_nDeviceType, tv.m_szBluetoothMAC);
	}

	/** Builds a TVINFO from a TV's INFO line, at the address it was reached at. */
	static TVINFO fromInfo(String line, String ip) {
		String[] w = line.split("\t", -1);
		return new TVINFO(TvStandIn.decode(w[1]), TvStandIn.decode(w[2]), ip, w[3], PORT, Integer.parseInt(w[4]),
				false, false, Integer.parseInt(w[5]), Integer.parseInt(w[7]), Integer.parseInt(w[6]), w[8]);
	}

	@Implementation
	protected static float GetCoreLibVersion() {
		return 1.0f;
	}

	@Implementation
	protected static synchronized int Create(String deviceName, String dataDir, String area) {
		_area = area;
		if (_discovery == null) {
			_discovery = new Thread(new Runnable() {
				public void run() {
					discover();
				}
			}, "RemoteApi discovery");
			_discovery.setDaemon(true);
			_discovery.start();
		}
		return 0;
	}

	@Implementation
	protected static int Destroy() {
		reset();
		return 0;
	}

	@Implementation
	protected static synchronized void SetAreaInfo(String area) {
		_area = area;
	}

	public static synchronized String getArea() {
		return _area;
	}

	@Implementation
	protected static int RefreshDiscovery() {
		_refresh = true;
		return 0;
	}

	private static void discover() {
		while (!Thread.currentThread().isInterrupted()) {
			boolean announceAll = _refresh;
			_refresh = false;
			for (String host : System.getProperty("remoteapi.hosts", "127.0.0.1").split(",")) {
				TVINFO now = ask(host.trim());
				if (Thread.currentThread().isInterrupted()) {
					return;
				}
				TVINFO before;
				synchronized (ShadowTvRemoconApi.class) {
					before = now == null ? _found.remove(host) : _found.put(host, now);
				}
				if (before != null && (now == null || !before.totallyEqual(now))) {
					TvRemoconApi.OnDeviceDiscoveryCallback(RCEventID.MSG_UPNP_DEVICE_DELETED.ordinal(), before);
				}
				if (now != null && (announceAll || before == null || !before.totallyEqual(now))) {
					TvRemoconApi.OnDeviceDiscoveryCallback(RCEventID.MSG_UPNP_DEVICE_ADDED.ordinal(), now);
				}
			}
			try {
				for (int i = 0; i < 20 && !_refresh; i++) {
					Thread.sleep(50);
				}
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	private static TVINFO ask(String host) {
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(host, PORT), 300);
			socket.setSoTimeout(1000);
			PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
			out.println("WHO");
			String line = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
			return line == null ? null : fromInfo(line, host);
		} catch (IOException e) {
			return null;
		}
	}

	@Implementation
	protected static synchronized TVINFO GetServerInfo() {
		return copy(_serverInfo);
	}

	@Implementation
	protected static synchronized TVINFO GetSavedServerInfo() {
		return copy(_savedInfo);
	}

	@Implementation
	protected static boolean IsConnect() {
		return _connected;
	}

	@Implementation
	protected static int GetDeviceStatus() {
		return _deviceStatus;
	}

	@Implementation
	protected static synchronized int ConnectDevice(String name, String model, final String ip, String mac, final int port) {
		final int generation = ++_generation;
		new Thread(new Runnable() {
			public void run() {
				connect(ip, port, generation);
			}
		}, "RemoteApi connect").start();
		return 0;
	}

	private static void connect(String ip, int port, int generation) {
		Socket socket = new Socket();
		try {
			socket.connect(new InetSocketAddress(ip, port), 3000);
			PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
			out.println("CONNECT\t" + TvStandIn.encode(android.os.Build.MODEL));
			TVINFO tv = fromInfo(in.readLine(), ip);
			if (!"ACCEPT".equals(in.readLine())) {
				socket.close();
				answer(generation, RCEventID.MSG_AUTH_DENY);
				return;
			}
			synchronized (ShadowTvRemoconApi.class) {
				if (generation != _generation) {
					socket.close();
					return;
				}
				_link = socket;
				_out = out;
				_serverInfo = tv;
				_savedInfo = copy(tv);
				_deviceStatus = 0;
				_connected = true;
			}
			callback(RCEventID.MSG_TV_CONNECT_SUCCESS, 0, "");
			listen(socket, in);
		} catch (IOException | RuntimeException e) {
			try {
				socket.close();
			} catch (IOException ignored) {
			}
			answer(generation, RCEventID.MSG_TV_CONNECT_FAIL);
		}
	}

	private static void answer(int generation, RCEventID event) {
		if (generation == _generation) {
			callback(event, 0, "");
		}
	}

	private static void listen(Socket socket, BufferedReader in) {
		try {
			String line;
			while ((line = in.readLine()) != null) {
				String[] w = line.split("\t", -1);
				switch (w[0]) {
					case "KEYBOARD": callback(RCEventID.MSG_TV_STATUS_KEYBOARD, Integer.parseInt(w[1]), ""); break;
					case "SYNC": callback(RCEventID.MSG_KEYBOARD_SYNC, 0, TvStandIn.decode(w[1])); break;
					case "REMOCON": callback(RCEventID.MSG_TV_STATUS_REMOCON, 0, ""); break;
					case "REMOTETYPE": callback(RCEventID.MSG_REMOTE_TYPE, Integer.parseInt(w[1]), ""); break;
					case "STATUS": _deviceStatus = Integer.parseInt(w[1]); break;
					case "META":
						if (_interactive) {
							callback(RCEventID.MSG_METADATA_RECEIVE, 0, TvStandIn.decode(w[1]));
						}
						break;
					case "IMAGEDATA":
						String ref;
						synchronized (ShadowTvRemoconApi.class) {
							ref = _imageRequests.isEmpty() ? "" : _imageRequests.removeFirst();
						}
						TvRemoconApi.OnCommandResultCallback(RCEventID.MSG_IMAGE_RECEIVE.ordinal(), 0, 0, ref, Base64.getDecoder().decode(w[1]));
						break;
					case "BTADDR":
						synchronized (ShadowTvRemoconApi.class) {
							_serverInfo.m_szBluetoothMAC = w[1];
							_savedInfo.m_szBluetoothMAC = w[1];
						}
						callback(RCEventID.MSG_BT_ADDRESS, 0, w[1]);
						break;
				}
			}
		} catch (IOException e) {
			// link closed
		}
		boolean dropped;
		synchronized (ShadowTvRemoconApi.class) {
			dropped = _link == socket;
			if (dropped) {
				closeLink();
			}
		}
		if (dropped) {
			callback(RCEventID.MSG_TV_DISCONNECT, 0, "");
		}
	}

	private static void callback(RCEventID event, int value, String message) {
		TvRemoconApi.OnCommandResultCallback(event.ordinal(), value, 0, message, null);
	}

	private static synchronized void closeLink() {
		if (_link != null) {
			try {
				_link.close();
			} catch (IOException ignored) {
			}
		}
		_link = null;
		_out = null;
		_connected = false;
		_interactive = false;
		_imageRequests.clear();
	}

	private static synchronized void send(String... words) {
		if (_out != null) {
			_out.println(String.join("\t", words));
		}
	}

	@Implementation
	protected static int CloseConnection() {
		closeLink();
		return 0;
	}

	@Implementation
	protected static int ConnectInteractiveDevice() {
		_interactive = _connected;
		send("INTERACTIVE");
		return 0;
	}

	@Implementation
	protected static boolean IsInteractiveConnect() {
		return _interactive;
	}

	@Implementation
	protected static int CloseInteractiveConnection() {
		_interactive = false;
		send("CLOSEINTERACTIVE");
		return 0;
	}

	@Implementation
	protected static int SendRemocon(REMOCONCODE keyCode, int keyAction) {
		send("KEY", keyCode == null ? "null" : keyCode.name(), String.valueOf(keyAction));
		return 0;
	}

	@Implementation
	protected static int SendData(String text) {
		if (text != null) {
			send("TEXT", TvStandIn.encode(text));
		}
		return 0;
	}

	@Implementation
	protected static int SendKeyInputEnd() {
		send("INPUTEND");
		return 0;
	}

	@Implementation
	protected static void SendTouchPress(short x, short y) {
		send("TOUCH", "press", String.valueOf(x), String.valueOf(y));
	}

	@Implementation
	protected static void SendTouchMove(short x, short y, short dx, short dy) {
		send("TOUCH", "move", String.valueOf(x), String.valueOf(y), String.valueOf(dx), String.valueOf(dy));
	}

	@Implementation
	protected static void SendTouchRelease(short x, short y) {
		send("TOUCH", "release", String.valueOf(x), String.valueOf(y));
	}

	@Implementation
	protected static void SendPinch(short x, short y, short angle, short distance) {
		send("GESTURE", "pinch", String.valueOf(x), String.valueOf(y), String.valueOf(angle), String.valueOf(distance));
	}

	@Implementation
	protected static void SendStretch(short x, short y, short angle, short distance) {
		send("GESTURE", "stretch", String.valueOf(x), String.valueOf(y), String.valueOf(angle), String.valueOf(distance));
	}

	@Implementation
	protected static void SendAccelerometer(float x, float y, float z) {
		send("ACCEL", String.valueOf(x), String.valueOf(y), String.valueOf(z));
	}

	@Implementation
	protected static int SendInteractiveAction(String action) {
		send("ACTION", TvStandIn.encode(action));
		return 0;
	}

	@Implementation
	protected static synchronized void RequestInteractiveImage(String ref) {
		_imageRequests.add(ref);
		send("IMAGE", TvStandIn.encode(ref));
	}

	@Implementation
	protected static void RequestBluetoothMAC(String phoneBluetoothMac) {
		send("BTMAC", phoneBluetoothMac);
	}

	@Resetter
	public static void reset() {
		Thread discovery;
		synchronized (ShadowTvRemoconApi.class) {
			discovery = _discovery;
			_discovery = null;
		}
		if (discovery != null) {
			discovery.interrupt();
			try {
				discovery.join(3000);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		synchronized (ShadowTvRemoconApi.class) {
			_generation++;
			closeLink();
			_found.clear();
			_serverInfo = none();
			_savedInfo = none();
			_deviceStatus = 0;
			_area = null;
		}
	}
}
