// Stand-in for B4A's RandomAccessFile library RandomAccessFile: reads and writes a file at given positions
// (java.io.RandomAccessFile underneath).
package anywheresoftware.b4a.randomaccessfile;

import java.io.IOException;

public class RandomAccessFile {
	private java.io.RandomAccessFile file;

	/** Opens {@code dir/fileName}, created when missing unless {@code readOnly}; existing content is kept. */
	public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
		Close();
		file = new java.io.RandomAccessFile(new java.io.File(dir, fileName), readOnly ? "r" : "rw");
	}

	public boolean IsInitialized() {
		return file != null;
	}

	/** Writes {@code length} bytes of {@code buffer} from {@code start} at {@code position}; returns the count. */
	public int WriteBytes(byte[] buffer, int start, int length, long position) throws IOException {
		file.seek(position);
		file.write(buffer, start, length);
		return length;
	}

	/** Pushes what was written to the storage. */
	public void Flush() throws IOException {
		file.getChannel().force(false);
	}

	public void Close() throws IOException {
		if (file != null) {
			file.close();
			file = null;
		}
	}
}
