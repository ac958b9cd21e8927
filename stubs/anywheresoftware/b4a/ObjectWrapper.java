// Stand-in for B4A Core's ObjectWrapper: the interface of every wrapper of a Java object.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
	T getObject();

	void setObject(T object);
}
