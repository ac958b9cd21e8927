package b4a.ALFANO_6;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

// Class module: moves a view with the finger and raises <prefix>_Click, _Change and _LongClick in its module.
public class pinchzoomandmove {
public static class _touchdata {
public boolean IsInitialized;
public Object Tag;
public int ID_block;
public int numero;
public void Initialize() {
IsInitialized = true;
Tag = new Object();
ID_block = 0;
numero = 0;
}
@Override
 public String toString() {
return BA.TypeToString(this, false);
}}
public static class _layoutdata {
public boolean IsInitialized;
public int Left;
public int Top;
public int Width;
public int Height;
public void Initialize() {
IsInitialized = true;
Left = 0;
Top = 0;
Width = 0;
Height = 0;
}
@Override
 public String toString() {
return BA.TypeToString(this, false);
}}
public Common __c = null;
public String  _initialize(BA _ba,ConcreteViewWrapper _view,String _eventprefix,Object _tag,boolean _move,Object _module,int _numero,int _id_block) throws Exception{
return "";
}
public String  _setlimitborder(boolean _limit) throws Exception{
return "";
}
}
