// Stand-in for B4A Core's LayoutBuilder: loads a layout file from the assets, creates its views, binds them to the
// module's fields, wires their events and runs the layout's designer script (LS_<name>.LS_general).
//
// Layout file format (src/main/assets/<name>.bal, plain text, one view a line, '#' starts a comment):
//   <name> <type> <parent> [key=value ...]
// <type>: Button, Label, ImageView, Panel, ScrollView, CheckBox, EditText, SeekBar, ProgressBar, ListView, or a
// wrapper class name; the module's field _<name>, when it exists, gives the type instead. <parent>: "root" (the
// activity or the panel the layout is loaded into) or the name of a Panel/ScrollView above. Keys: event (event
// name, default <name>), tag (default ""), text, textcolor, textsize, color (background, #AARRGGBB), image (asset file),
// visible (false), enabled (false). Values with spaces are written in double quotes. Positions are not stored:
// the designer script sets them.
package anywheresoftware.b4a.keywords;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LayoutBuilder {
	private static double scaleRate;
	private static final Pattern TOKEN = Pattern.compile("([^\\s=]+=)?\"([^\"]*)\"|(\\S+)");

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	/** The map handed to a designer script: a missing name is an error, as in B4A. */
	@SuppressWarnings("serial")
	private static class Views extends LinkedHashMap<String, ViewWrapperAndAnchor> {
		@Override
		public ViewWrapperAndAnchor get(Object key) {
			ViewWrapperAndAnchor v = super.get(key);
			if (v == null) {
				throw new RuntimeException("Cannot find view: " + key + "\nAll views in script should be declared.");
			}
			return v;
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(String file, BA ba, ViewGroup root,
			int width, int height) throws Exception {
		String name = file.toLowerCase(BA.cul);
		if (!name.endsWith(".bal")) {
			name += ".bal";
		}
		Views views = new Views();
		HashMap<String, View> parents = new HashMap<>();
		Class<?> module = Class.forName(ba.className);
		try (InputStream in = BA.applicationContext.getAssets().open(name);
				BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				}
				ArrayList<String> tokens = new ArrayList<>();
				Matcher m = TOKEN.matcher(line);
				while (m.find()) {
					tokens.add(m.group(3) != null ? m.group(3) : (m.group(1) == null ? "" : m.group(1)) + m.group(2));
				}
				HashMap<String, String> props = new HashMap<>();
				for (int i = 3; i < tokens.size(); i++) {
					int eq = tokens.get(i).indexOf('=');
					props.put(tokens.get(i).substring(0, eq).toLowerCase(BA.cul), tokens.get(i).substring(eq + 1));
				}
				String viewName = tokens.get(0).toLowerCase(BA.cul);
				Field field = findField(module, "_" + viewName);
				Class<?> type = field != null && ViewWrapper.class.isAssignableFrom(field.getType())
						&& !Modifier.isAbstract(field.getType().getModifiers()) ? field.getType() : wrapperClass(tokens.get(1));
				ViewWrapper vw = (ViewWrapper) type.getDeclaredConstructor().newInstance();
				String event = props.containsKey("event") ? props.get("event") : viewName;
				vw.Initialize(ba, event);
				View view = (View) vw.getObject();
				applyProperties(view, props);
				String parent = tokens.get(2).toLowerCase(BA.cul);
				ViewGroup container = parent.equals("root") ? root : (ViewGroup) parents.get(parent);
				if (container instanceof ScrollView) {
					container = (ViewGroup) ((ScrollView) container).getChildAt(0);
				}
				container.addView(view, view.getLayoutParams());
				parents.put(viewName, view);
				views.put(viewName, new ViewWrapperAndAnchor(vw));
				if (field != null) {
					field.setAccessible(true);
					field.set(Modifier.isStatic(field.getModifiers()) ? null : ba.activity, vw);
				}
			}
		}
		runScript(file, views, width, height);
		return views;
	}

	private static Field findField(Class<?> module, String name) {
		try {
			return module.getField(name);
		} catch (NoSuchFieldException e) {
			return null;
		}
	}

	private static Class<?> wrapperClass(String type) throws ClassNotFoundException {
		if (type.contains(".")) {
			return Class.forName(type);
		}
		if (type.equals("CheckBox")) {
			return Class.forName("anywheresoftware.b4a.objects.CompoundButtonWrapper$CheckBoxWrapper");
		}
		return Class.forName("anywheresoftware.b4a.objects." + type + "Wrapper");
	}

	private static void applyProperties(View view, HashMap<String, String> props) throws Exception {
		view.setTag(props.containsKey("tag") ? props.get("tag") : "");
		if (props.containsKey("text") && view instanceof TextView) {
			((TextView) view).setText(props.get("text"));
		}
		if (props.containsKey("textcolor") && view instanceof TextView) {
			((TextView) view).setTextColor((int) Long.parseLong(props.get("textcolor").replace("#", ""), 16));
		}
		if (props.containsKey("textsize") && view instanceof TextView) {
			((TextView) view).setTextSize(Float.parseFloat(props.get("textsize")));
		}
		if (props.containsKey("color")) {
			view.setBackgroundColor((int) Long.parseLong(props.get("color").replace("#", ""), 16));
		}
		if (props.containsKey("image")) {
			try (InputStream in = BA.applicationContext.getAssets().open(props.get("image").toLowerCase(BA.cul))) {
				android.graphics.Bitmap bmp = BitmapFactory.decodeStream(in);
				if (view instanceof ImageView) {
					((ImageView) view).setImageBitmap(bmp);
				} else {
					view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bmp));
				}
			}
		}
		if ("false".equalsIgnoreCase(props.get("visible"))) {
			view.setVisibility(View.GONE);
		}
		if ("false".equalsIgnoreCase(props.get("enabled"))) {
			view.setEnabled(false);
		}
	}

	private static void runScript(String file, LinkedHashMap<String, ViewWrapperAndAnchor> views, int width,
			int height) throws Exception {
		String name = file.toLowerCase(BA.cul);
		if (name.endsWith(".bal")) {
			name = name.substring(0, name.length() - 4);
		}
		Class<?> script;
		try {
			script = Class.forName(BA.packageName + ".designerscripts.LS_" + name.replaceAll("[^a-z0-9]", "_"));
		} catch (ClassNotFoundException e) {
			return;
		}
		try {
			script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views,
					width, height, Common.Density);
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw (Exception) e.getCause();
		}
	}
}
