// Stand-in for B4A Core's CSBuilder: styled text in a SpannableStringBuilder, a style spanning from its opening to its pop.
package anywheresoftware.b4a.objects;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TypefaceSpan;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
	private final ArrayList<Object[]> open = new ArrayList<>();

	public CSBuilder Initialize() {
		setObject(new SpannableStringBuilder());
		open.clear();
		return this;
	}

	public CSBuilder Append(CharSequence text) {
		getObject().append(text);
		return this;
	}

	public CSBuilder Typeface(android.graphics.Typeface typeface) {
		open.add(new Object[]{new TypefaceSpan(typeface), getObject().length()});
		return this;
	}

	/** Closes every open style at the current end. */
	public CSBuilder PopAll() {
		SpannableStringBuilder sb = getObject();
		for (int i = open.size() - 1; i >= 0; i--) {
			int start = (Integer) open.get(i)[1];
			if (start < sb.length()) {
				sb.setSpan(open.get(i)[0], start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		open.clear();
		return this;
	}
}
