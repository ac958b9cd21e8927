// Stand-in for the Archiver library (flm): zip and unzip with java.util.zip.
package flm.b4a.archiver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import anywheresoftware.b4a.BA;

public class ArchiverForB4A {

	/** Zips the files of {@code dir} (folders with their content) into destDir/zipName; returns when done. */
	public void ZipFiles(BA ba, String dir, String[] files, String destDir, String zipName, String eventName)
			throws IOException {
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(destDir, zipName)));
		try {
			for (String name : files) {
				addToZip(zip, new File(dir, name), name);
			}
		} finally {
			zip.close();
		}
	}

	private static void addToZip(ZipOutputStream zip, File f, String entryName) throws IOException {
		if (f.isDirectory()) {
			String[] names = f.list();
			zip.putNextEntry(new ZipEntry(entryName + "/"));
			zip.closeEntry();
			if (names != null) {
				for (String n : names) {
					addToZip(zip, new File(f, n), entryName + "/" + n);
				}
			}
			return;
		}
		zip.putNextEntry(new ZipEntry(entryName));
		InputStream in = new FileInputStream(f);
		try {
			copy(in, zip);
		} finally {
			in.close();
		}
		zip.closeEntry();
	}

	/** Unzips dir/zipFile into destDir, then raises eventName_UnZipDone(success, extracted files count). */
	public void UnZip(BA ba, String dir, String zipFile, String destDir, String eventName) {
		int count = unzip(dir, zipFile, destDir);
		if (eventName.length() > 0) {
			ba.raiseEvent(this, eventName + "_unzipdone", count >= 0, Math.max(count, 0));
		}
	}

	/** Unzips as UnZip does; the event comes later, from the main looper. */
	public void AsyncUnZip(BA ba, String dir, String zipFile, String destDir, String eventName) {
		int count = unzip(dir, zipFile, destDir);
		if (eventName.length() > 0) {
			ba.raiseEventFromUI(this, eventName + "_unzipdone", count >= 0, Math.max(count, 0));
		}
	}

	/** The number of files extracted, or -1 on failure. Entries that would land outside destDir are skipped. */
	private static int unzip(String dir, String zipFile, String destDir) {
		int count = 0;
		try {
			File dest = new File(destDir).getCanonicalFile();
			ZipInputStream zip = new ZipInputStream(new FileInputStream(new File(dir, zipFile)));
			try {
				ZipEntry entry;
				while ((entry = zip.getNextEntry()) != null) {
					File target = new File(dest, entry.getName()).getCanonicalFile();
					if (!target.getPath().startsWith(dest.getPath() + File.separator)) {
						continue;
					}
					if (entry.isDirectory()) {
						target.mkdirs();
						continue;
					}
					target.getParentFile().mkdirs();
					OutputStream out = new FileOutputStream(target);
					try {
						copy(zip, out);
					} finally {
						out.close();
					}
					count++;
				}
			} finally {
				zip.close();
			}
		} catch (IOException e) {
			BA.LogInfo("UnZip failed: " + e);
			return -1;
		}
		return count;
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
	}
}
