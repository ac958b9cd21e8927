// Stand-in for an ADS GPS or PRO III Evo data logger over Bluetooth SPP in its firmware-update role: it answers the
// frames of the app's updaters (downloadupdateadsgps, downloadupdateproiiievo) from its state, then asks for the new
// logos, languages and program packet by packet and keeps what it receives. Frames from the app: 258 bytes
// (command, 256 parameters, XOR of the 257 others):
//   0x2D [1..6] password (ASCII)  1 B: 0xFF when it is the logger's password, else 0x00
//   0x36 [1]=6 identity           16 B: product code, fw major, fw minor, 0..., XOR of the 15 others
//   0x35 unlock                   1 B: 0xFF once the password was right, else 0x00
//   0x39 update announcement      1 B: 0xFF once unlocked (else 0x00), then the transfer: [4..5] number of logos,
//        [6..7] logo packets, [8..9] size of the last logo packet, [15..16] number of words, [17..18] language
//        packets, [19..20] size of the last language packet, [23..24] program packets, [26] [27] new version
// Transfer, driven by the logger: it asks for packet n (1-based, logos then languages then program) with 260 bytes
// [0x3A, n low, n high, 0..., XOR of the 259 others]; the app answers [0x3B, n low, n high, 256 data, XOR]; a packet
// with a wrong number or XOR is asked again (three times at most, then the logger gives up). After the last packet
// it sends [0x3C, 0..., XOR]; the app's [0xFF, ...] ends the update and the logger runs the new version.
// A command with a wrong XOR is ignored; unknown commands are not answered. Numbers are little-endian.
package alfano.simulator;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class UpdateLogger {
	public static final int ADSGPS = 1, PROIII_EVO = 6;
	public static final int PASSWORD = 0x2D, INFOS = 0x36, UNLOCK = 0x35, ANNOUNCE = 0x39, REQUEST = 0x3A, DATA = 0x3B,
			END = 0x3C;
	public final String mac;
	public final int code;
	private final String password;
	private volatile int major, minor;
	private boolean passwordOk, unlocked;
	/** The passwords the app sent, in order. */
	public final List<String> passwordsTried = Collections.synchronizedList(new ArrayList<>());
	/** The commands received with a good XOR, in order. */
	public final List<Integer> commands = Collections.synchronizedList(new ArrayList<>());
	/** The packet numbers asked for, in order (a packet asked again appears again). */
	public final List<Integer> requested = Collections.synchronizedList(new ArrayList<>());
	/** Packets received with a good number and XOR; packets refused (wrong number or XOR). */
	public volatile int goodPackets, badPackets;
	/** The app acknowledged the end of the transfer. */
	public volatile boolean finished;
	private int logos, words, logoPackets, lastLogo, languagePackets, lastLanguage, programPackets, newMajor, newMinor;
	private byte[] logoMemory = new byte[0], languageMemory = new byte[0], programMemory = new byte[0];

	/** A logger of product {@code code} (1 ADS GPS, 6 PRO III Evo, 7 ALFANO 6...) running {@code major}v{@code minor}. */
	public UpdateLogger(String mac, int code, int major, int minor, String password) {
		this.mac = mac;
		this.code = code;
		this.major = major;
		this.minor = minor;
		this.password = password;
	}

	public String version() {
		return major + "v" + minor;
	}

	public synchronized boolean unlocked() {
		return unlocked;
	}

	/** What the announcement said: number of logos, number of words. */
	public synchronized int[] announced() {
		return new int[]{logos, words};
	}

	public synchronized byte[] logos() {
		return logoMemory.clone();
	}

	public synchronized byte[] languages() {
		return languageMemory.clone();
	}

	public synchronized byte[] program() {
		return programMemory.clone();
	}

	/** Answers the app's frames read from {@code fromApp} on its own thread, until that stream ends. */
	public Thread attach(InputStream fromApp, OutputStream toApp) {
		Thread t = new Thread(() -> {
			try {
				byte[] f;
				while ((f = read(fromApp, 258)) != null) {
					if (xor(f, 257) != f[257]) {
						continue;
					}
					byte[] a = answer(f);
					if (a != null) {
						send(toApp, a);
					}
					if (a != null && (f[0] & 255) == ANNOUNCE && a[0] == (byte) 0xFF) {
						Thread.sleep(100); // the answer and the first request reach the app apart
						transfer(fromApp, toApp);
					}
				}
			} catch (IOException | InterruptedException e) {
				// the app closed the connection
			}
		}, "UpdateLogger-" + mac);
		t.setDaemon(true);
		t.start();
		return t;
	}

	synchronized byte[] answer(byte[] f) {
		int cmd = f[0] & 255;
		commands.add(cmd);
		switch (cmd) {
			case PASSWORD: {
				String p = new String(f, 1, 6, StandardCharsets.US_ASCII);
				passwordsTried.add(p);
				passwordOk = p.equals(password);
				return new byte[]{(byte) (passwordOk ? 0xFF : 0)};
			}
			case INFOS: {
				byte[] a = new byte[16];
				a[0] = (byte) code;
				a[1] = (byte) major;
				a[2] = (byte) minor;
				a[15] = xor(a, 15);
				return a;
			}
			case UNLOCK:
				unlocked = passwordOk;
				return new byte[]{(byte) (unlocked ? 0xFF : 0)};
			case ANNOUNCE:
				if (!unlocked) {
					return new byte[]{0};
				}
				logos = u16(f, 4);
				logoPackets = u16(f, 6);
				lastLogo = u16(f, 8);
				words = u16(f, 15);
				languagePackets = u16(f, 17);
				lastLanguage = u16(f, 19);
				programPackets = u16(f, 23);
				newMajor = f[26];
				newMinor = f[27];
				logoMemory = new byte[0];
				languageMemory = new byte[0];
				programMemory = new byte[0];
				return new byte[]{(byte) 0xFF};
			default:
				return null;
		}
	}

	/** Asks for every packet in order, then ends the transfer (or gives up on a packet refused three times). */
	private void transfer(InputStream fromApp, OutputStream toApp) throws IOException {
		int total;
		synchronized (this) {
			total = logoPackets + languagePackets + programPackets;
		}
		for (int n = 1; n <= total; n++) {
			int tries = 0;
			while (!receive(n, ask(fromApp, toApp, REQUEST, n))) {
				badPackets++;
				if (++tries == 3) {
					return;
				}
			}
			goodPackets++;
		}
		byte[] a = ask(fromApp, toApp, END, 0);
		if (a != null && a[0] == (byte) 0xFF) {
			synchronized (this) {
				major = newMajor;
				minor = newMinor;
				finished = true;
			}
		}
	}

	/** Sends a 260-byte frame {@code [kind, n low, n high, 0..., XOR]} and reads the app's 260-byte answer. */
	private byte[] ask(InputStream fromApp, OutputStream toApp, int kind, int n) throws IOException {
		byte[] r = new byte[260];
		r[0] = (byte) kind;
		r[1] = (byte) n;
		r[2] = (byte) (n >> 8);
		r[259] = xor(r, 259);
		if (kind == REQUEST) {
			requested.add(n);
		}
		send(toApp, r);
		byte[] a = read(fromApp, 260);
		if (a == null) {
			throw new IOException("closed");
		}
		return a;
	}

	/** Keeps packet {@code n} when the answer is that packet with a good XOR. */
	private synchronized boolean receive(int n, byte[] a) {
		if ((a[0] & 255) != DATA || u16(a, 1) != n || xor(a, 259) != a[259]) {
			return false;
		}
		if (n <= logoPackets) {
			logoMemory = store(logoMemory, n - 1, a, n == logoPackets ? lastLogo : 256);
		} else if (n <= logoPackets + languagePackets) {
			int k = n - logoPackets;
			languageMemory = store(languageMemory, k - 1, a, k == languagePackets ? lastLanguage : 256);
		} else {
			programMemory = store(programMemory, n - logoPackets - languagePackets - 1, a, 256);
		}
		return true;
	}

	private static byte[] store(byte[] memory, int index, byte[] a, int size) {
		byte[] m = Arrays.copyOf(memory, Math.max(memory.length, index * 256 + size));
		System.arraycopy(a, 3, m, index * 256, size);
		return m;
	}

	private static void send(OutputStream out, byte[] b) throws IOException {
		out.write(b);
		out.flush();
	}

	private static byte[] read(InputStream in, int length) throws IOException {
		byte[] f = new byte[length];
		for (int n = 0; n < length;) {
			int r = in.read(f, n, length - n);
			if (r < 0) {
				return null;
			}
			n += r;
		}
		return f;
	}

	private static int u16(byte[] b, int at) {
		return (b[at] & 255) | (b[at + 1] & 255) << 8;
	}

	private static byte xor(byte[] b, int to) {
		byte x = 0;
		for (int i = 0; i < to; i++) {
			x ^= b[i];
		}
		return x;
	}
}
