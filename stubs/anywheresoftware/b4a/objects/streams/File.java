// Stand-in for B4A Core's File: file access on real java.io files; the assets folder is read through the AssetManager.
package anywheresoftware.b4a.objects.streams;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS;
	}

	/** B4A keeps its asset names lower case. */
	private static String assetName(String name) {
		return name.toLowerCase(BA.cul);
	}

	public static boolean Exists(String dir, String name) {
		if (ASSETS.equals(dir)) {
			try {
				BA.applicationContext.getAssets().open(assetName(name)).close();
				return true;
			} catch (IOException e) {
				return false;
			}
		}
		return new java.io.File(dir, name).exists();
	}

	public static boolean Delete(String dir, String name) {
		return new java.io.File(dir, name).delete();
	}

	public static void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}

	public static long Size(String dir, String name) {
		return new java.io.File(dir, name).length();
	}

	/** The names of the files and folders in {@code dir}. */
	public static List ListFiles(String dir) {
		List list = new List();
		list.Initialize();
		// For a folder it cannot read, this stub returns an empty, initialized list. B4A instead
		// returns an uninitialized list in that case. The assets name is also treated here as a
		// plain path, so DirAssets normally lists nothing, whereas B4A lists the app's assets for
		// it.
		String[] names = new java.io.File(dir).list();
		if (names != null) {
			for (String n : names) {
				list.Add(n);
			}
		}
		return list;
	}

	public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
		InputStreamWrapper in = new InputStreamWrapper();
		if (ASSETS.equals(dir)) {
			in.setObject(BA.applicationContext.getAssets().open(assetName(name)));
		} else {
			in.setObject(new FileInputStream(new java.io.File(dir, name)));
		}
		return in;
	}

	/** Copies the stream into the other one, then closes both. */
	public static void Copy2(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int n;
		try {
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
			// This stub also closes the output stream. B4A's Copy2 closes only the input stream
			// and leaves the output open for the caller to close.
			out.close();
		}
	}

	public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		InputStream in = OpenInput(dirSource, fileSource).getObject();
		Copy2(in, new FileOutputStream(new java.io.File(dirTarget, fileTarget)));
	}

	/** Each line of the file as a string. */
	public static List ReadList(String dir, String name) throws IOException {
		List list = new List();
		list.Initialize();
		BufferedReader reader = new BufferedReader(
				new InputStreamReader(OpenInput(dir, name).getObject(), StandardCharsets.UTF_8));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				list.Add(line);
			}
		} finally {
			reader.close();
		}
		return list;
	}

	/** Writes each item of the list as one line. */
	public static void WriteList(String dir, String name, List list) throws IOException {
		Writer w = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, name)), StandardCharsets.UTF_8);
		try {
			for (int i = 0; i < list.getSize(); i++) {
				w.write(BA.ObjectToString(list.Get(i)));
				w.write("\n");
			}
		} finally {
			w.close();
		}
	}

	/** The whole file as UTF-8 text. */
	public static String ReadString(String dir, String name) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Copy2(OpenInput(dir, name).getObject(), out);
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	public static void WriteString(String dir, String name, String text) throws IOException {
		Writer w = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, name)), StandardCharsets.UTF_8);
		try {
			w.write(text);
		} finally {
			w.close();
		}
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {

		/** Writes into memory; ToBytesArray returns what was written. */
		public void InitializeToBytesArray(int startSize) {
			setObject(new ByteArrayOutputStream(startSize));
		}

		public byte[] ToBytesArray() {
			return ((ByteArrayOutputStream) getObject()).toByteArray();
		}
	}

	public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {

		/** Reads the stream as UTF-8 text. */
		public void Initialize(InputStream in) {
			setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
		}

		/** The next line, or null at the end. */
		public String ReadLine() throws IOException {
			return getObject().readLine();
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}
