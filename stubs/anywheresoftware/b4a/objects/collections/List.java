// Stand-in for B4A Core's List: a B4A list that wraps a java.util.ArrayList of objects.
package anywheresoftware.b4a.objects.collections;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import anywheresoftware.b4a.AbsObjectWrapper;

public class List extends AbsObjectWrapper<java.util.List<Object>> implements anywheresoftware.b4a.BA.IterableList {

	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	public void Add(Object item) {
		getObject().add(item);
	}

	public void AddAll(List other) {
		getObject().addAll(other.getObject());
	}

	public void AddAllAt(int index, List other) {
		getObject().addAll(index, other.getObject());
	}

	public void InsertAt(int index, Object item) {
		getObject().add(index, item);
	}

	public Object Get(int index) {
		return getObject().get(index);
	}

	public void Set(int index, Object item) {
		getObject().set(index, item);
	}

	public void RemoveAt(int index) {
		getObject().remove(index);
	}

	public int IndexOf(Object item) {
		return getObject().indexOf(item);
	}

	public void Clear() {
		getObject().clear();
	}

	public int getSize() {
		return getObject().size();
	}

	/** Sorts strings or numbers. */
	public void Sort(boolean ascending) {
		Comparator<Object> c = List::compareValues;
		Collections.sort(getObject(), ascending ? c : c.reversed());
	}

	/** Sorts user-type objects by the value of their public field {@code field}. */
	public void SortType(String field, boolean ascending) {
		if (getObject().isEmpty()) {
			return;
		}
		Field found = null;
		for (Field candidate : getObject().get(0).getClass().getFields()) {
			if (candidate.getName().equalsIgnoreCase(field)) {
				found = candidate;
			}
		}
		if (found == null) {
			throw new RuntimeException("Field not found: " + field);
		}
		final Field f = found;
		Comparator<Object> c = (a, b) -> {
			try {
				return compareValues(f.get(a), f.get(b));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		};
		Collections.sort(getObject(), ascending ? c : c.reversed());
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static int compareValues(Object a, Object b) {
		if (a instanceof Number && b instanceof Number) {
			return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
		}
		if (a instanceof Comparable && b != null && a.getClass() == b.getClass()) {
			return ((Comparable) a).compareTo(b);
		}
		return String.valueOf(a).compareTo(String.valueOf(b));
	}
}
