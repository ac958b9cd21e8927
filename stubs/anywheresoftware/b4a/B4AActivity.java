// Stand-in for B4A Core's B4AActivity: what every generated activity offers to the runtime.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
