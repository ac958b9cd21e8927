// Stand-in for an Alfano data logger over Bluetooth SPP: an ALFANO 6 (by its product code also a PROIII evo, ADS GPS,
// ADM or PROGPS) whose memory is built from input sessions (laps, partial times, samples of the chosen channels, GPS)
// and laid out as the app's downloaddata parses it; it answers, from that memory, the frames that the app's bluetooth
// module sends (258 bytes: command, 256 parameters, XOR of the 257 others):
//   0x36 [1]=6        identity, 16 B: product code, fw major, fw minor, serial u32, Bluetooth module (1 = RN4678, the
//                     app asks for its PIN), number of sessions, 0..., XOR of the 15 others
//   0x42              engine-hours record, 25 B (+ XOR): u32 times at 4, 8, 12, 16; engine-active flags at 21..24
//   0x40 [1]=n        directory record of session n, 128 B (+ XOR): SectorData u24, Sector0 u24, laps, best lap ms
//                     u24, [111]='K' + 8 tyre pressures u16
//   0x48 [1..3]=addr  session header at addr, 306 B (+ XOR)
//   0x50 / 0x52 [1..3]=addr [4]=k  k units of 256 B from addr (partial records / samples), each unit + its XOR
//   0x45              erase: the memory is emptied, 1 B 0xFF
// ALFANO 6 only (another product does not answer them):
//   0x53 [1]=part     settings memory part 1..4, 256 B (+ XOR)
//   0x56              versions of the update sections, 10 B (+ XOR): u16 tracks, logos, languages, ALFANO 6 program,
//                     BOX12 program
//   0x55 [1]=section  a section comes (1 tracks, 2 logos, 3 languages, 4 ALFANO 6 program, 5 BOX12 program, 6 custom
//                     image): [2..4] size u24, [5..6] packets u16, [7..8] size of the last packet u16, [9..10] its new
//                     version u16, tracks: [11..12] number of tracks; programs: [11..13] place u24 and [14] value of
//                     the check byte; 1 B 0xFF (0x00: unknown section)
//   0x57 packet       5124 B: [1..2] packet number u16 (from 1), [3..5122] data (5120 B, the last packet's size as
//                     announced), [5123] XOR of the 5123 others; 1 B: 0xFF kept, 0x00 wrong XOR or number (the app
//                     sends it again); after the last packet 0xFF the section is stored (and its version), 0x01
//                     refused (size or check byte wrong)
//   0x2B [1]=block    race displays, 128 B (+ XOR): block 6 = the names of pages 2..5 (page p: up to 15 characters
//                     at 13+16p, digits kept as the values 0..9, the length at 28+16p, 0xFF = no name); block 5+p = page
//                     p: number of blocks, then 6 B a block (0, LCD position u16, block id u16, 78); 0xFF where erased
//   0x2A [1]=block [4]=128 [5..132]  writes page block 5+p (p = 2..5); 1 B 0xFF (0x00: not a page block)
// A frame with a wrong XOR is ignored; unknown commands are not answered. All numbers are little-endian.
package alfano.simulator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class SimulatedLogger {
	public static final int INFOS = 0x36, RECORD = 0x40, ENGINE = 0x42, HEADER = 0x48, PARTIALS = 0x50, BLOCK = 0x52,
			ERASE = 0x45;
	public static final int DISPLAY_WRITE = 0x2A, DISPLAY_READ = 0x2B;
	public static final int SETTINGS = 0x53, SECTION = 0x55, VERSIONS = 0x56, PACKET = 0x57, PACKET_LENGTH = 5124;
	/** The sections the ALFANO 6 receives. */
	public static final int TRACKS = 1, LOGOS = 2, LANGUAGES = 3, PROGRAM = 4, BOX12 = 5, IMAGE = 6;
	/** Flash address of the partial records (the samples and headers start at 0). */
	public static final int PARTIAL_BASE = 0x400000;
	public final String name;
	public final String mac;
	public final int serial;
	int code = 7;
	int major = 7;
	int minor = 32;
	boolean rn4678;
	public final int[] engineTimes = new int[4];
	public final boolean[] engineOn = new boolean[4];
	public final List<Session> sessions = new ArrayList<>();
	private byte[] data = new byte[0];
	private byte[] partials = new byte[0];
	private final List<byte[]> records = new ArrayList<>();
	private int corruptAnswers;
	/** Frames answered so far. */
	public volatile int answered;
	/** Versions of the sections TRACKS..BOX12 (index 0 unused): 0 until set or updated. */
	public final int[] versions = new int[6];
	/** The settings memory: parts 1..4 of 256 bytes, erased (0xFF) where the test wrote nothing. */
	public final byte[][] settings = new byte[4][256];
	/** Number of tracks received with the tracks section. */
	public int trackCount;
	/** Data packets received with a good XOR, and with a wrong one. */
	public volatile int goodPackets, badPackets;
	private final byte[][] stored = new byte[7][];
	private ByteArrayOutputStream incoming;
	private int section, size, packets, lastSize, newVersion, tracks, checkPlace, checkByte, nextPacket, corruptPackets;

	/** Race-display memory: blocks 6 (the page names) to 10 (page 5), 128 bytes each, erased (0xFF) until written. */
	private final byte[][] displays = new byte[11][128];

	public SimulatedLogger(String name, String mac, int serial) {
		this.name = name;
		this.mac = mac;
		this.serial = serial;
		for (byte[] block : displays) {
			java.util.Arrays.fill(block, (byte) 0xFF);
		}
		for (byte[] part : settings) {
			java.util.Arrays.fill(part, (byte) 0xFF);
		}
	}

	/** Versions of the update sections held now: tracks, logos, languages, ALFANO 6 program, BOX12 program. */
	public SimulatedLogger versions(int... v) {
		System.arraycopy(v, 0, versions, 1, 5);
		return this;
	}

	/** Writes {@code bytes} into settings part {@code part} (1..4) from {@code at}. */
	public SimulatedLogger setting(int part, int at, int... bytes) {
		for (int i = 0; i < bytes.length; i++) {
			settings[part - 1][at + i] = (byte) bytes[i];
		}
		return this;
	}

	/** What the logger stored of section {@code s} (null when none came complete). */
	public synchronized byte[] section(int s) {
		return stored[s];
	}

	/** The next {@code n} data packets arrive damaged (a byte changed on the way): their XOR is wrong. */
	public synchronized void corruptNextPackets(int n) {
		corruptPackets = n;
	}

	/** Race-display page {@code page} (2..5): its name (null: none) and its blocks as pairs of block id, LCD position. */
	public synchronized SimulatedLogger raceDisplay(int page, String name, int... idAndPosition) {
		byte[] names = displays[6];
		java.util.Arrays.fill(names, 13 + 16 * page, 29 + 16 * page, (byte) 0xFF);
		if (name != null) {
			byte[] b = name.getBytes(StandardCharsets.US_ASCII);
			for (int i = 0; i < Math.min(15, b.length); i++) {
				names[13 + 16 * page + i] = b[i] >= '0' && b[i] <= '9' ? (byte) (b[i] - '0') : b[i];
			}
			names[28 + 16 * page] = (byte) Math.min(15, b.length);
		}
		byte[] d = displays[5 + page];
		java.util.Arrays.fill(d, (byte) 0xFF);
		d[0] = (byte) (idAndPosition.length / 2);
		for (int k = 0; k < idAndPosition.length / 2; k++) {
			d[1 + 6 * k] = 0;
			put(d, 2 + 6 * k, idAndPosition[2 * k + 1], 2);
			put(d, 4 + 6 * k, idAndPosition[2 * k], 2);
			d[6 + 6 * k] = 78;
		}
		return this;
	}

	/** The blocks of page {@code page} (2..5) as pairs of block id, LCD position (none while the page is erased). */
	public synchronized int[] raceDisplayBlocks(int page) {
		byte[] d = displays[5 + page];
		int n = d[0] == (byte) 0xFF ? 0 : d[0] & 255;
		int[] r = new int[2 * n];
		for (int k = 0; k < n; k++) {
			r[2 * k] = get(d, 4 + 6 * k, 2);
			r[2 * k + 1] = get(d, 2 + 6 * k, 2);
		}
		return r;
	}

	/** The 128 bytes of page {@code page} (2..5) as the logger keeps them. */
	public synchronized byte[] raceDisplayPage(int page) {
		return displays[5 + page].clone();
	}

	/** Product code (7 ALFANO 6, 6 PROIII evo, 1 ADS GPS, 3 ADM, 4 PROGPS) and firmware version major.minor. */
	public SimulatedLogger product(int code, int major, int minor) {
		this.code = code;
		this.major = major;
		this.minor = minor;
		return this;
	}

	/** Whether the Bluetooth module is an RN4678 (the app then asks for its PIN: serial mod 9999). */
	public SimulatedLogger rn4678(boolean rn4678) {
		this.rn4678 = rn4678;
		return this;
	}

	/** Engine {@code k} (1..4): its time (the ALFANO 6's headers hold it in units of 600) and whether it is active. */
	public SimulatedLogger engine(int k, int time, boolean active) {
		engineTimes[k - 1] = time;
		engineOn[k - 1] = active;
		return this;
	}

	/** Adds a session driven on day/month/year (20yy) at hour:minute; channels = the sensor bits of the header. */
	public Session session(int day, int month, int year, int hour, int minute, String pilot, String track, int cfg1,
			int cfg2) {
		Session s = new Session(day, month, year, hour, minute, pilot, track, cfg1, cfg2);
		sessions.add(s);
		return s;
	}

	/** The next {@code n} answers of more than one byte leave with a wrong first byte. */
	public synchronized void corruptNextAnswers(int n) {
		corruptAnswers = n;
	}

	public boolean isAlfano6() {
		return code == 7;
	}

	/** A session: laps of partials, each partial a run of samples (one value per channel, then lat, lon, altitude). */
	public static final class Session {
		public final int day, month, year, hour, minute, cfg1, cfg2;
		public final String pilot, track;
		public int period = 10;
		public int hemisphere;
		public int startLat, startLon;
		public int[] tyres;
		/** The last 10 bytes of each partial record: RPM max gear, partial type, Vbattery, max EGT, Hdop. */
		public int[] extras = {0, 1, 125, 0, 1};
		public final List<int[]> partialTimes = new ArrayList<>();
		public final List<int[][][]> samples = new ArrayList<>();
		public int[][] pitIn = new int[0][];

		Session(int day, int month, int year, int hour, int minute, String pilot, String track, int cfg1, int cfg2) {
			this.day = day;
			this.month = month;
			this.year = year;
			this.hour = hour;
			this.minute = minute;
			this.pilot = pilot;
			this.track = track;
			this.cfg1 = cfg1;
			this.cfg2 = cfg2;
		}

		/** A lap: its partial times (ms) and, for each partial, its samples. */
		public Session lap(int[] times, int[][][] partialSamples) {
			partialTimes.add(times);
			samples.add(partialSamples);
			return this;
		}

		public Session pitIn(int[][] s) {
			pitIn = s;
			return this;
		}

		public Session tyres(int... pressures) {
			tyres = pressures;
			return this;
		}

		public Session start(int lat, int lon) {
			startLat = lat;
			startLon = lon;
			return this;
		}

		public int laps() {
			return partialTimes.size();
		}

		public int lapTime(int lap) {
			int t = 0;
			for (int p : partialTimes.get(lap - 1)) {
				t += p;
			}
			return t;
		}

		public int bestLap() {
			int best = Integer.MAX_VALUE;
			for (int l = 1; l <= laps(); l++) {
				best = Math.min(best, lapTime(l));
			}
			return best;
		}

		public boolean gps() {
			return cfg2 < 0;
		}

		/** Set bits of the channels a sample holds, in their order: cfg1 bits 1..31, then cfg2 bits 0..29. */
		public int channels() {
			return Integer.bitCount(cfg1 & ~1) + Integer.bitCount(cfg2 & 0x3FFFFFFF);
		}
	}

	/** Answers the app's frames read from {@code fromApp} on its own thread, until that stream ends. */
	public Thread attach(InputStream fromApp, OutputStream toApp) {
		layout();
		Thread t = new Thread(() -> {
			byte[] f = new byte[258];
			try {
				while (true) {
					for (int n = 0; n < 258;) {
						int r = fromApp.read(f, n, 258 - n);
						if (r < 0) {
							return;
						}
						n += r;
					}
					if ((f[0] & 255) == PACKET) {
						byte[] p = java.util.Arrays.copyOf(f, PACKET_LENGTH);
						for (int n = 258; n < PACKET_LENGTH;) {
							int r = fromApp.read(p, n, PACKET_LENGTH - n);
							if (r < 0) {
								return;
							}
							n += r;
						}
						toApp.write(packet(p));
						toApp.flush();
						answered++;
						continue;
					}
					if (xor(f, 0, 257) != f[257]) {
						continue;
					}
					byte[] a = answer(f);
					if (a != null) {
						synchronized (this) {
							if (corruptAnswers > 0 && a.length > 1) {
								corruptAnswers--;
								a[0] ^= 0x55;
							}
						}
						toApp.write(a);
						toApp.flush();
						answered++;
					}
				}
			} catch (IOException e) {
				// the app closed the connection
			}
		}, "SimulatedLogger-" + name);
		t.setDaemon(true);
		t.start();
		return t;
	}

	synchronized byte[] answer(byte[] f) {
		int addr = (f[1] & 255) | (f[2] & 255) << 8 | (f[3] & 255) << 16;
		switch (f[0] & 255) {
			case INFOS: {
				byte[] a = new byte[16];
				a[0] = (byte) code;
				a[1] = (byte) major;
				a[2] = (byte) minor;
				put(a, 3, serial, 4);
				a[7] = (byte) (rn4678 ? 1 : 0);
				a[8] = (byte) records.size();
				return withXor(a, 15);
			}
			case ENGINE: {
				byte[] a = new byte[26];
				for (int k = 0; k < 4; k++) {
					put(a, 4 + 4 * k, engineTimes[k], 4);
					a[21 + k] = (byte) (engineOn[k] ? 1 : 0);
				}
				return withXor(a, 25);
			}
			case RECORD: {
				int n = f[1] & 255;
				byte[] a = new byte[129];
				java.util.Arrays.fill(a, (byte) 0xFF);
				if (n >= 1 && n <= records.size()) {
					System.arraycopy(records.get(n - 1), 0, a, 0, 128);
				}
				return withXor(a, 128);
			}
			case HEADER:
				return withXor(read(addr, 307), 306);
			case PARTIALS:
			case BLOCK: {
				int k = Math.max(1, f[4] & 255);
				byte[] a = new byte[257 * k];
				for (int j = 0; j < k; j++) {
					byte[] u = withXor(read(addr + 256 * j, 257), 256);
					System.arraycopy(u, 0, a, 257 * j, 257);
				}
				return a;
			}
			case ERASE:
				sessions.clear();
				layout();
				return new byte[]{(byte) 0xFF};
			case SETTINGS: {
				int n = f[1] & 255;
				if (code != 7 || n < 1 || n > 4) {
					return null;
				}
				return withXor(java.util.Arrays.copyOf(settings[n - 1], 257), 256);
			}
			case VERSIONS: {
				if (code != 7) {
					return null;
				}
				byte[] a = new byte[11];
				for (int s = TRACKS; s <= BOX12; s++) {
					put(a, 2 * (s - 1), versions[s], 2);
				}
				return withXor(a, 10);
			}
			case SECTION: {
				int s = f[1] & 255;
				if (code != 7) {
					return null;
				}
				if (s < TRACKS || s > IMAGE) {
					return new byte[]{0};
				}
				section = s;
				size = get(f, 2, 3);
				packets = get(f, 5, 2);
				lastSize = get(f, 7, 2);
				newVersion = get(f, 9, 2);
				tracks = s == TRACKS ? get(f, 11, 2) : 0;
				checkPlace = s == PROGRAM || s == BOX12 ? get(f, 11, 3) : -1;
				checkByte = f[14];
				nextPacket = 1;
				incoming = new ByteArrayOutputStream();
				return new byte[]{(byte) 0xFF};
			}
			case DISPLAY_READ: {
				int b = f[1] & 255;
				if (code != 7 || b < 6 || b > 10) {
					return null;
				}
				return withXor(java.util.Arrays.copyOf(displays[b], 129), 128);
			}
			case DISPLAY_WRITE: {
				int b = f[1] & 255;
				if (code != 7) {
					return null;
				}
				if (b < 7 || b > 10 || (f[4] & 255) != 128) {
					return new byte[]{0};
				}
				System.arraycopy(f, 5, displays[b], 0, 128);
				return new byte[]{(byte) 0xFF};
			}
			default:
				return null;
		}
	}

	/** A data packet of the section being received: kept in order; the last one stores the section. */
	synchronized byte[] packet(byte[] p) {
		if (corruptPackets > 0) {
			corruptPackets--;
			p[3 + p.length / 2] ^= 0x55;
		}
		int n = get(p, 1, 2);
		if (xor(p, 0, PACKET_LENGTH - 1) != p[PACKET_LENGTH - 1] || incoming == null || n != nextPacket) {
			badPackets++;
			return new byte[]{0};
		}
		goodPackets++;
		incoming.write(p, 3, n == packets ? lastSize : PACKET_LENGTH - 4);
		nextPacket++;
		if (n < packets) {
			return new byte[]{(byte) 0xFF};
		}
		byte[] received = incoming.toByteArray();
		incoming = null;
		if (received.length != size || checkPlace >= 0 && (checkPlace >= size || received[checkPlace] != (byte) checkByte)) {
			return new byte[]{1};
		}
		stored[section] = received;
		if (section == TRACKS) {
			trackCount = tracks;
		}
		if (section <= BOX12) {
			versions[section] = newVersion;
		}
		if (section == PROGRAM) {
			major = newVersion / 100;
			minor = newVersion % 100;
		}
		return new byte[]{(byte) 0xFF};
	}

	/** {@code length} bytes of the memory from {@code address} (0xFF where nothing is written, as in erased flash). */
	public synchronized byte[] read(int address, int length) {
		byte[] src = address >= PARTIAL_BASE ? partials : data;
		int from = address >= PARTIAL_BASE ? address - PARTIAL_BASE : address;
		byte[] r = new byte[length];
		for (int i = 0; i < length; i++) {
			r[i] = from + i < src.length ? src[from + i] : (byte) 0xFF;
		}
		return r;
	}

	/** Lays the sessions out: header, lap samples (partials closed by 80 80 80 80 lap partial 0), pit-in closed by
	 * 80 FF FE FC; the partial records apart; one directory record per session. */
	synchronized void layout() {
		ByteArrayOutputStream d = new ByteArrayOutputStream();
		ByteArrayOutputStream p = new ByteArrayOutputStream();
		records.clear();
		for (Session s : sessions) {
			int sectorData = d.size();
			int sector0 = PARTIAL_BASE + p.size();
			int base = sectorData + 306;
			ByteArrayOutputStream laps = new ByteArrayOutputStream();
			int n1 = Integer.bitCount(code == 1 ? s.cfg1 & 0x1FE : s.cfg1 & ~1);
			int recordSize = 50 + 4 * n1 + 4 * Integer.bitCount(s.cfg2 & 0x3FFFFFFF);
			for (int l = 1; l <= s.laps(); l++) {
				int[] times = s.partialTimes.get(l - 1);
				for (int q = 1; q <= times.length; q++) {
					int[][] ps = s.samples.get(l - 1)[q - 1];
					writeSamples(laps, s, ps);
					laps.write(new byte[]{(byte) 0x80, (byte) 0x80, (byte) 0x80, (byte) 0x80, (byte) l, (byte) q, 0}, 0, 7);
					byte[] r = new byte[recordSize];
					r[0] = (byte) l;
					r[1] = (byte) q;
					put(r, 10, base + laps.size(), 3);
					put(r, 13, times[q - 1], 3);
					for (int c = 0; c < s.channels() && 40 + 4 * c + 4 <= recordSize - 10; c++) {
						int min = 65535, max = 0;
						for (int[] v : ps) {
							min = Math.min(min, v[c]);
							max = Math.max(max, v[c]);
						}
						put(r, 40 + 4 * c, ps.length == 0 ? 0 : min, 2);
						put(r, 42 + 4 * c, max, 2);
					}
					for (int e = 0; e < 5; e++) {
						put(r, recordSize - 10 + 2 * e, s.extras[e], 2);
					}
					p.write(r, 0, recordSize);
				}
			}
			if (code == 7) {
				writeSamples(laps, s, s.pitIn);
				laps.write(new byte[]{(byte) 0x80, (byte) 0xFF, (byte) 0xFE, (byte) 0xFC}, 0, 4);
			}
			d.write(header(s, base + laps.size(), base), 0, 306);
			d.write(laps.toByteArray(), 0, laps.size());
			byte[] rec = new byte[128];
			put(rec, 0, sectorData, 3);
			put(rec, 3, sector0, 3);
			rec[6] = (byte) s.laps();
			put(rec, 7, s.laps() == 0 ? 0 : s.bestLap(), 3);
			if (s.tyres != null) {
				rec[111] = 'K';
				for (int i = 0; i < 8; i++) {
					put(rec, 112 + 2 * i, s.tyres[i], 2);
				}
			}
			records.add(rec);
		}
		data = d.toByteArray();
		partials = p.toByteArray();
	}

	private byte[] header(Session s, int end, int pitOut) {
		byte[] h = new byte[306];
		put(h, 4, end, 3);
		h[7] = (byte) s.hour;
		h[8] = (byte) s.minute;
		h[10] = (byte) s.day;
		h[11] = (byte) s.month;
		h[12] = (byte) s.year;
		h[13] = (byte) s.period;
		put(h, 14, s.cfg1, 4);
		put(h, 18, s.cfg2, 4);
		int partialsPerLap = s.laps() == 0 ? 0 : s.partialTimes.get(0).length;
		byte[] track = s.track.getBytes(StandardCharsets.UTF_8);
		byte[] pilot = s.pilot.getBytes(StandardCharsets.UTF_8);
		if (code == 7) {
			System.arraycopy(track, 0, h, 108, Math.min(50, track.length));
			h[158] = (byte) Math.min(50, track.length);
			h[163] = (byte) partialsPerLap;
			put(h, 167, s.startLat, 4);
			put(h, 171, s.startLon, 4);
			put(h, 236, pitOut, 3);
			if (major * 100 + minor >= 658) {
				for (int k = 0; k < 4; k++) {
					put(h, 259 + 2 * k, engineTimes[k] / 600, 2);
				}
			}
			System.arraycopy(pilot, 0, h, 289, Math.min(15, pilot.length));
			h[304] = (byte) Math.min(15, pilot.length);
		} else {
			System.arraycopy(track, 0, h, 108, Math.min(11, track.length));
			h[119] = (byte) Math.min(11, track.length);
			h[129] = (byte) partialsPerLap;
			h[130] = (byte) s.hemisphere;
			System.arraycopy(pilot, 0, h, 294, Math.min(10, pilot.length));
			h[304] = (byte) Math.min(10, pilot.length);
		}
		return h;
	}

	private static void writeSamples(ByteArrayOutputStream out, Session s, int[][] samples) {
		int n = s.channels();
		for (int[] v : samples) {
			byte[] b = new byte[2 * n + (s.gps() ? 10 : 0)];
			for (int c = 0; c < n; c++) {
				put(b, 2 * c, v[c], 2);
			}
			if (s.gps()) {
				put(b, 2 * n, v[n], 4);
				put(b, 2 * n + 4, v[n + 1], 4);
				put(b, 2 * n + 8, v[n + 2], 2);
			}
			out.write(b, 0, b.length);
		}
	}

	private static void put(byte[] b, int at, int value, int bytes) {
		for (int i = 0; i < bytes; i++) {
			b[at + i] = (byte) (value >>> (8 * i));
		}
	}

	private static int get(byte[] b, int at, int bytes) {
		int v = 0;
		for (int i = 0; i < bytes; i++) {
			v |= (b[at + i] & 255) << (8 * i);
		}
		return v;
	}

	private static byte xor(byte[] b, int from, int to) {
		byte x = 0;
		for (int i = from; i < to; i++) {
			x ^= b[i];
		}
		return x;
	}

	/** {@code b} with byte {@code n} set to the XOR of bytes 0..n-1. */
	private static byte[] withXor(byte[] b, int n) {
		b[n] = xor(b, 0, n);
		return b;
	}
}
