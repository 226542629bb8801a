/*
 * TV stand-in: a plain program that plays a Samsung TV or Blu-ray player, which these machines
 * lack, for ShadowTvRemoconApi (the replacement of the native RemoteApi library).
 *
 * It listens on its host at port 55000, tells who it is (from settings), accepts one connection,
 * prints and keeps every line it receives (keys, text, input end, touches, gestures,
 * accelerometer readings, interactive actions, image requests), answers only what is asked
 * (who it is, image requests from files, its Bluetooth address), and on its operator's word asks
 * the phone for text input or sends it interactive metadata.
 *
 * Lines are tab-separated words; text and XML are URL-encoded, image bytes Base64.
 *
 * Settings (system properties when run as a program): tv.host (default 127.0.0.1), tv.name,
 * tv.model, tv.mac, tv.type (m_nType), tv.support (support function), tv.devicetype (0 TV, 1 BD),
 * tv.year, tv.btmac, tv.images (folder the image requests are answered from), tv.deny (refuse
 * connections).
 * Operator commands on standard input: keyboard FLAGS | sync TEXT | remote | remotetype N |
 * status N | meta FILE | rename NAME | drop | quit.
 */
package remoteapi;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Properties;

public class TvStandIn {
	public static final int PORT = 55000;

	private final Properties _settings;
	private final List<String> _received = new ArrayList<String>();
	private ServerSocket _server;
	private Socket _link;
	private PrintWriter _out;

	public TvStandIn(Properties settings) {
		_settings = settings;
	}

	public String setting(String name, String fallback) {
		return _settings.getProperty("tv." + name, fallback);
	}

	public synchronized void rename(String name) {
		_settings.setProperty("tv.name", name);
	}

	public void start() throws IOException {
		_server = new ServerSocket();
		_server.setReuseAddress(true);
		_server.bind(new InetSocketAddress(InetAddress.getByName(setting("host", "127.0.0.1")), PORT));
		final ServerSocket server = _server;
		Thread acceptor = new Thread(new Runnable() {
			public void run() {
				try {
					while (true) {
						Socket socket = server.accept();
						// an accept under way when stop() closed the server can still return a caller: a stopped TV answers no one
						if (server.isClosed()) {
							socket.close();
							return;
						}
						serve(socket);
					}
				} catch (IOException e) {
					// closed by stop()
				}
			}
		}, "TV stand-in " + setting("host", "127.0.0.1"));
		acceptor.setDaemon(true);
		acceptor.start();
	}

	public void stop() throws IOException {
		_server.close();
		dropLink();
	}

	public synchronized void dropLink() throws IOException {
		if (_link != null) {
			_link.close();
			_link = null;
			_out = null;
		}
	}

	/** What the phone sent over the link, one entry a line, in order. */
	public synchronized List<String> received() {
		return new ArrayList<String>(_received);
	}

	public synchronized boolean isLinked() {
		return _link != null;
	}

	public void askKeyboard(int flags) {
		send("KEYBOARD", String.valueOf(flags));
	}

	public void syncText(String text) {
		send("SYNC", encode(text));
	}

	public void showRemote() {
		send("REMOCON");
	}

	public void remoteType(int type) {
		send("REMOTETYPE", String.valueOf(type));
	}

	public void deviceStatus(int status) {
		send("STATUS", String.valueOf(status));
	}

	public void sendMetadata(String xml) {
		send("META", encode(xml));
	}

	private synchronized void send(String... words) {
		if (_out != null) {
			_out.println(String.join("\t", words));
		}
	}

	private synchronized String info() {
		return String.join("\t", "INFO", encode(setting("name", "Samsung TV")), encode(setting("model", "UE40D8000")),
				setting("mac", "00:12:fb:00:00:01"), setting("type", "0"), setting("support", "2"),
				setting("devicetype", "0"), setting("year", "1"), setting("btmac", "00:00:00:00:00:00"));
	}

	private void serve(final Socket socket) throws IOException {
		final BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
		final PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
		String first = in.readLine();
		if (first == null || first.equals("WHO")) {
			if (first != null) {
				out.println(info());
			}
			socket.close();
			return;
		}
		out.println(info());
		if (Boolean.parseBoolean(setting("deny", "false"))) {
			out.println("DENY");
			socket.close();
			return;
		}
		synchronized (this) {
			dropLink();
			_link = socket;
			_out = out;
		}
		out.println("ACCEPT");
		receive(first);
		Thread reader = new Thread(new Runnable() {
			public void run() {
				try {
					String line;
					while ((line = in.readLine()) != null) {
						receive(line);
					}
				} catch (IOException e) {
					// link dropped
				}
				synchronized (TvStandIn.this) {
					if (_link == socket) {
						_link = null;
						_out = null;
					}
				}
			}
		});
		reader.setDaemon(true);
		reader.start();
	}

	private void receive(String line) {
		String[] words = line.split("\t", -1);
		StringBuilder shown = new StringBuilder(words[0]);
		for (int i = 1; i < words.length; i++) {
			shown.append(' ').append(decode(words[i]));
		}
		synchronized (this) {
			_received.add(shown.toString());
		}
		System.out.println("TV " + setting("name", "Samsung TV") + " received: " + shown);
		if (words[0].equals("IMAGE")) {
			send("IMAGEDATA", Base64.getEncoder().encodeToString(image(decode(words[1]))));
		} else if (words[0].equals("BTMAC")) {
			send("BTADDR", setting("btmac", "00:00:00:00:00:00"));
		}
	}

	private byte[] image(String ref) {
		File file = new File(setting("images", "."), new File(ref).getName());
		try {
			return Files.readAllBytes(file.toPath());
		} catch (IOException e) {
			return new byte[0];
		}
	}

	static String encode(String text) {
		return URLEncoder.encode(text, StandardCharsets.UTF_8);
	}

	static String decode(String text) {
		return URLDecoder.decode(text, StandardCharsets.UTF_8);
	}

	public static void main(String[] args) throws IOException {
		TvStandIn tv = new TvStandIn(System.getProperties());
		tv.start();
		System.out.println("TV " + tv.setting("name", "Samsung TV") + " listening on " + tv.setting("host", "127.0.0.1") + ":" + PORT);
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = console.readLine()) != null && !line.equals("quit")) {
			String[] command = line.split(" ", 2);
			String arg = command.length > 1 ? command[1] : "";
			switch (command[0]) {
				case "keyboard": tv.askKeyboard(Integer.decode(arg)); break;
				case "sync": tv.syncText(arg); break;
				case "remote": tv.showRemote(); break;
				case "remotetype": tv.remoteType(Integer.decode(arg)); break;
				case "status": tv.deviceStatus(Integer.parseInt(arg)); break;
				case "meta": tv.sendMetadata(new String(Files.readAllBytes(new File(arg).toPath()), StandardCharsets.UTF_8)); break;
				case "rename": tv.rename(arg); break;
				case "drop": tv.dropLink(); break;
				default: System.out.println("unknown command: " + line);
			}
		}
		tv.stop();
	}
}
