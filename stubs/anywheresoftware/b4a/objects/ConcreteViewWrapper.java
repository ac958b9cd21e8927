// Stand-in for B4A Core's ConcreteViewWrapper: a wrapper of any view (what Panel.GetView returns).
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
