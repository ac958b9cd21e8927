// Stand-in for B4A's RandomAccessFile library AsyncStreams: reads a stream on its own thread and raises
// <event>_newdata(byte[]) per chunk on the main looper; writes queued data, in order, on a writer thread.
// <event>_terminated when the input ends, <event>_error when a read or write fails (LastException holds the cause).
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;

public class AsyncStreams {
	private Session session;

	/** One Initialize .. Close: its threads, and whether it was closed (a closed session raises nothing more). */
	private static final class Session {
		final BA ba;
		final String eventName;
		final InputStream in;
		final OutputStream out;
		final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();
		volatile boolean closed;
		Thread reader;
		Thread writer;

		Session(BA ba, InputStream in, OutputStream out, String eventName) {
			this.ba = ba;
			this.in = in;
			this.out = out;
			this.eventName = eventName.toLowerCase(BA.cul);
		}
	}

	public void Initialize(BA ba, InputStream in, OutputStream out, String eventName) {
		Close();
		final Session s = new Session(ba, in, out, eventName);
		session = s;
		if (in != null) {
			s.reader = new Thread(() -> read(s), "AsyncStreams-reader");
			s.reader.setDaemon(true);
			s.reader.start();
		}
		if (out != null) {
			s.writer = new Thread(() -> write(s), "AsyncStreams-writer");
			s.writer.setDaemon(true);
			s.writer.start();
		}
	}

	public boolean IsInitialized() {
		Session s = session;
		return s != null && !s.closed;
	}

	/** Queues a copy of {@code buffer}; the writer thread sends the queued buffers in order. */
	public boolean Write(byte[] buffer) {
		Session s = session;
		if (s == null || s.closed || s.out == null) {
			return false;
		}
		// The queue is unbounded here, so false comes only when not initialized or closed; B4A's
		// AsyncStreams also returns false when its queue is full.
		s.queue.add(Arrays.copyOf(buffer, buffer.length));
		return true;
	}

	/** Closes both streams and stops the threads; no event is raised after this. */
	public void Close() {
		Session s = session;
		if (s == null || s.closed) {
			return;
		}
		s.closed = true;
		shut(s);
	}

	private static void shut(Session s) {
		try {
			if (s.in != null) {
				s.in.close();
			}
		} catch (IOException ignored) {
		}
		try {
			if (s.out != null) {
				s.out.close();
			}
		} catch (IOException ignored) {
		}
		// a blocked read (e.g. on a pipe) does not always notice that the stream was closed
		if (s.reader != null && s.reader != Thread.currentThread()) {
			s.reader.interrupt();
		}
		if (s.writer != null && s.writer != Thread.currentThread()) {
			s.writer.interrupt();
		}
	}

	private void read(Session s) {
		byte[] buffer = new byte[8192];
		try {
			while (!s.closed) {
				int n = s.in.read(buffer);
				if (n < 0) {
					end(s, null);
					return;
				}
				if (n > 0) {
					final byte[] data = Arrays.copyOf(buffer, n);
					BA.handler.post(() -> {
						if (!s.closed) {
							s.ba.raiseEvent(this, s.eventName + "_newdata", (Object) data);
						}
					});
				}
			}
		} catch (IOException e) {
			end(s, e);
		}
	}

	private void write(Session s) {
		try {
			while (!s.closed) {
				byte[] data = s.queue.take();
				s.out.write(data);
				s.out.flush();
			}
		} catch (InterruptedException e) {
			// closed
		} catch (IOException e) {
			end(s, e);
		}
	}

	/** The stream ended (error == null) or failed: closes the session and raises terminated or error. */
	private void end(final Session s, final Exception error) {
		if (s.closed) {
			return;
		}
		BA.handler.post(() -> {
			if (s.closed) {
				return;
			}
			s.closed = true;
			shut(s);
			if (error == null) {
				s.ba.raiseEvent(this, s.eventName + "_terminated");
			} else {
				s.ba.setLastException(error);
				s.ba.raiseEvent(this, s.eventName + "_error");
			}
		});
	}
}
