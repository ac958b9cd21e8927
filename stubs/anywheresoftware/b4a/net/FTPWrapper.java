// Stand-in for B4A's Net library FTP (FTPWrapper, FTPFileWrapper) on Apache commons-net: the tasks run one after the
// other on a background thread over one logged-in connection, and raise their events on the main looper:
// <event>_commandcompleted(command, success, replyCode, replyString), <event>_listcompleted(serverPath, success,
// folders, files), <event>_uploadprogress(serverPath, totalUploaded, total), <event>_uploadcompleted(serverPath, success),
// <event>_downloadcompleted(serverPath, success).
// A failed task sets LastException.
package anywheresoftware.b4a.net;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.io.CopyStreamAdapter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each task is queued on one daemon worker thread, and all tasks share one FTPClient that client()
 * opens when needed and that disconnect() drops after any IOException. Results return to the main
 * looper through post(), or through the error callback in submit(). Unlike B4A's FTP, whose task
 * methods return an object that Wait For can use as a sender filter, these methods return nothing.
 */
public class FTPWrapper {
	private String eventName;
	private String host;
	private int port;
	private String user;
	private String password;
	/**
	 * No setter exists in this stub, so this stays false and client() always enters active mode,
	 * while B4A's FTP lets its PassiveMode property switch it.
	 */
	private boolean passiveMode; // B4A's default: active mode
	private FTPClient client;
	private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r, "FTP");
		t.setDaemon(true);
		return t;
	});

	/** An entry of a server folder listing. */
	public static class FTPFileWrapper extends AbsObjectWrapper<FTPFile> {
		public String getName() {
			return getObject().getName();
		}
	}

	/** Sets the server and the account; the connection is made by the first task (and again after a failure). */
	public void Initialize(BA ba, String eventName, String host, int port, String user, String password) {
		this.eventName = eventName.toLowerCase(BA.cul);
		this.host = host;
		this.port = port;
		this.user = user;
		this.password = password;
		worker.execute(this::disconnect);
	}

	public boolean IsInitialized() {
		return eventName != null;
	}

	private interface Task {
		void run() throws Exception;
	}

	private void submit(BA ba, Task task, final Runnable onError) {
		worker.execute(() -> {
			try {
				task.run();
			} catch (Exception e) {
				if (e instanceof IOException) {
					disconnect();
				}
				BA.handler.post(() -> {
					ba.setLastException(e);
					onError.run();
				});
			}
		});
	}

	private void post(BA ba, Exception failure, String event, Object... params) {
		BA.handler.post(() -> {
			if (failure != null) {
				ba.setLastException(failure);
			}
			ba.raiseEvent(FTPWrapper.this, eventName + event, params);
		});
	}

	/** The logged-in client (worker thread only). */
	private FTPClient client() throws IOException {
		if (client != null && client.isConnected()) {
			return client;
		}
		FTPClient c = new FTPClient();
		c.connect(host, port);
		if (!FTPReply.isPositiveCompletion(c.getReplyCode())) {
			String reply = c.getReplyString();
			c.disconnect();
			throw new IOException("FTP server refused the connection: " + reply);
		}
		if (!c.login(user, password)) {
			String reply = c.getReplyString();
			c.disconnect();
			throw new IOException("FTP login failed: " + reply);
		}
		if (passiveMode) {
			c.enterLocalPassiveMode();
		} else {
			c.enterLocalActiveMode();
		}
		c.setFileType(FTP.BINARY_FILE_TYPE);
		client = c;
		return c;
	}

	private void disconnect() {
		FTPClient c = client;
		client = null;
		if (c != null && c.isConnected()) {
			try {
				c.logout();
			} catch (IOException ignored) {
			}
			try {
				c.disconnect();
			} catch (IOException ignored) {
			}
		}
	}

	private static IOException replyError(FTPClient c) {
		return new IOException(c.getReplyString() == null ? "FTP error " + c.getReplyCode() : c.getReplyString().trim());
	}

	/** Sends a raw command; success = a positive completion reply. */
	public void SendCommand(final BA ba, final String command, final String parameters) {
		submit(ba, () -> {
			FTPClient c = client();
			int code = c.sendCommand(command, parameters);
			String reply = c.getReplyString() == null ? "" : c.getReplyString().trim();
			boolean ok = FTPReply.isPositiveCompletion(code);
			post(ba, ok ? null : replyError(c), "_commandcompleted", command, ok, code, reply);
		}, () -> ba.raiseEvent(FTPWrapper.this, eventName + "_commandcompleted", command, false, 0, ""));
	}

	/** Lists a server folder: its sub-folders and its files. */
	public void List(final BA ba, final String serverPath) {
		submit(ba, () -> {
			FTPClient c = client();
			FTPFile[] entries = c.listFiles(serverPath);
			boolean ok = FTPReply.isPositiveCompletion(c.getReplyCode());
			ArrayList<FTPFileWrapper> folders = new ArrayList<>();
			ArrayList<FTPFileWrapper> files = new ArrayList<>();
			if (ok) {
				for (FTPFile f : entries) {
					if (f == null) {
						continue;
					}
					FTPFileWrapper w = new FTPFileWrapper();
					w.setObject(f);
					(f.isDirectory() ? folders : files).add(w);
				}
			}
			post(ba, ok ? null : replyError(c), "_listcompleted", serverPath, ok,
					folders.toArray(new FTPFileWrapper[0]), files.toArray(new FTPFileWrapper[0]));
		}, () -> ba.raiseEvent(FTPWrapper.this, eventName + "_listcompleted", serverPath, false,
				new FTPFileWrapper[0], new FTPFileWrapper[0]));
	}

	/** Uploads {@code dir/fileName} to {@code serverPath}, raising uploadprogress now and then, then uploadcompleted. */
	public void UploadFile(final BA ba, final String dir, final String fileName, final boolean asciiFile,
			final String serverPath) {
		submit(ba, () -> {
			FTPClient c = client();
			final long total = anywheresoftware.b4a.objects.streams.File.Size(dir, fileName);
			c.setFileType(asciiFile ? FTP.ASCII_FILE_TYPE : FTP.BINARY_FILE_TYPE);
			final long[] last = {0};
			c.setCopyStreamListener(new CopyStreamAdapter() {
				@Override
				public void bytesTransferred(long totalBytesTransferred, int bytesTransferred, long streamSize) {
					long now = System.currentTimeMillis();
					if (last[0] == 0 || now - last[0] >= 200) {
						last[0] = now;
						post(ba, null, "_uploadprogress", serverPath, totalBytesTransferred, total);
					}
				}
			});
			boolean ok;
			try (InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName).getObject()) {
				ok = c.storeFile(serverPath, in);
			} finally {
				c.setCopyStreamListener(null);
			}
			post(ba, ok ? null : replyError(c), "_uploadcompleted", serverPath, ok);
		}, () -> ba.raiseEvent(FTPWrapper.this, eventName + "_uploadcompleted", serverPath, false));
	}

	/** Downloads {@code serverPath} into deviceFolder/deviceFile (removed again on failure), then raises downloadcompleted. */
	public void DownloadFile(final BA ba, final String serverPath, final boolean asciiFile, final String deviceFolder,
			final String deviceFile) {
		submit(ba, () -> {
			FTPClient c = client();
			c.setFileType(asciiFile ? FTP.ASCII_FILE_TYPE : FTP.BINARY_FILE_TYPE);
			java.io.File target = new java.io.File(deviceFolder, deviceFile);
			boolean ok;
			try (OutputStream out = new FileOutputStream(target)) {
				ok = c.retrieveFile(serverPath, out);
			}
			if (!ok) {
				target.delete();
			}
			post(ba, ok ? null : replyError(c), "_downloadcompleted", serverPath, ok);
		}, () -> ba.raiseEvent(FTPWrapper.this, eventName + "_downloadcompleted", serverPath, false));
	}
}
