// Stand-in for B4A Core's AbsObjectWrapper: a B4A object that wraps one Java object.
package anywheresoftware.b4a;

/**
 * Holds one wrapped object. getObject throws until setObject has given a non-null one, while
 * getObjectOrNull returns null.
 */
public abstract class AbsObjectWrapper<T> implements ObjectWrapper<T> {
	private T object;

	public T getObject() {
		if (object == null) {
			throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
		}
		return object;
	}

	public T getObjectOrNull() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	/** Puts {@code o} into {@code wrapper} and returns it. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static <W extends ObjectWrapper> W ConvertToWrapper(W wrapper, Object o) {
		wrapper.setObject(o);
		return wrapper;
	}

	@Override
	public String toString() {
		return object == null ? "(" + getClass().getSimpleName() + ") Not initialized" : object.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof AbsObjectWrapper) {
			return object == ((AbsObjectWrapper<?>) o).object;
		}
		return object != null && object.equals(o);
	}

	@Override
	public int hashCode() {
		return object == null ? 0 : object.hashCode();
	}
}
