// Stand-in for B4A's StringUtils library: CSV files read into and written from a List of String[] rows.
package anywheresoftware.b4a.objects;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

public class StringUtils {

	/** Reads a CSV file: one String[] per line; fields may be quoted with " (a doubled "" is one quote). */
	public static List LoadCSV(String dir, String fileName, char separator) throws IOException {
		List rows = new List();
		rows.Initialize();
		BufferedReader reader = new BufferedReader(
				new InputStreamReader(File.OpenInput(dir, fileName).getObject(), StandardCharsets.UTF_8));
		try {
			ArrayList<String> fields = new ArrayList<>();
			StringBuilder field = new StringBuilder();
			boolean quoted = false;
			boolean rowStarted = false;
			int c;
			while ((c = reader.read()) != -1) {
				char ch = (char) c;
				if (quoted) {
					if (ch != '"') {
						field.append(ch);
					} else {
						reader.mark(1);
						int next = reader.read();
						if (next == '"') {
							field.append('"');
						} else {
							quoted = false;
							if (next != -1) {
								reader.reset();
							}
						}
					}
				} else if (ch == '"') {
					quoted = true;
					rowStarted = true;
				} else if (ch == separator) {
					fields.add(field.toString());
					field.setLength(0);
					rowStarted = true;
				} else if (ch == '\r' || ch == '\n') {
					if (ch == '\r') {
						reader.mark(1);
						if (reader.read() != '\n') {
							reader.reset();
						}
					}
					fields.add(field.toString());
					rows.Add(fields.toArray(new String[0]));
					fields.clear();
					field.setLength(0);
					rowStarted = false;
				} else {
					field.append(ch);
					rowStarted = true;
				}
			}
			if (rowStarted) {
				fields.add(field.toString());
				rows.Add(fields.toArray(new String[0]));
			}
		} finally {
			reader.close();
		}
		return rows;
	}

	/** Writes each String[] of the list as one CSV line; fields with the separator, quotes or line breaks are quoted. */
	public static void SaveCSV(String dir, String fileName, char separator, List rows) throws IOException {
		Writer w = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8);
		try {
			for (int i = 0; i < rows.getSize(); i++) {
				String[] row = (String[]) rows.Get(i);
				for (int j = 0; j < row.length; j++) {
					if (j > 0) {
						w.write(separator);
					}
					String s = row[j] == null ? "" : row[j];
					if (s.indexOf(separator) >= 0 || s.indexOf('"') >= 0 || s.indexOf('\n') >= 0 || s.indexOf('\r') >= 0) {
						s = "\"" + s.replace("\"", "\"\"") + "\"";
					}
					w.write(s);
				}
				w.write("\n");
			}
		} finally {
			w.close();
		}
	}
}
