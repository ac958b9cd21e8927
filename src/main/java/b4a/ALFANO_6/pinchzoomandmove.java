/*
 * Makes one view draggable and turns its touches into Click, Change and LongClick events, raised
 * by name in a callback module. The touch listener feeds View_Touch, which records the press on
 * down and repositions the view while the finger moves. On release it raises Change after a drag
 * when moving is on, or Click when there was neither a drag nor a long click. A press counter
 * shared with the LongPress resumable sub cancels a pending long click whenever another touch step
 * comes first. _initialize must come before _setlimitborder, because it resets every field.
 */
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
public BA ba = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _mview = null;
public String _meventname = "";
public Object _mcallback = null;
public boolean _mmove = false;
public boolean _mlimitborder = false;
public pinchzoomandmove._touchdata _mtouch = null;
public float _downx = 0f;
public float _downy = 0f;
public int _startleft = 0;
public int _starttop = 0;
public boolean _moved = false;
public boolean _longclicked = false;
/**
 * Bumped on down, on the first move past the slop, on up and on cancel. A long press fires only if
 * the counter still equals the number taken at down.
 */
public int _pressnumber = 0;
public int _touchslop = 0;
public int _longpresstimeout = 0;
public static final int ACTION_DOWN = 0;
public static final int ACTION_UP = 1;
public static final int ACTION_MOVE = 2;
public static final int ACTION_CANCEL = 3;
public String  _class_globals() throws Exception{
_mview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_meventname = "";
_mcallback = new Object();
_mmove = false;
_mlimitborder = false;
_mtouch = new pinchzoomandmove._touchdata();
_downx = 0f;
_downy = 0f;
_startleft = 0;
_starttop = 0;
_moved = false;
_longclicked = false;
_pressnumber = 0;
_touchslop = 0;
_longpresstimeout = 0;
return "";
}
// View: the view to move; EventPrefix: the events raised in Module; Tag, numero, ID_block: given back in touchdata;
// Move: the view follows the finger.
public String  _initialize(BA _ba,ConcreteViewWrapper _view,String _eventprefix,Object _tag,boolean _move,Object _module,int _numero,int _id_block) throws Exception{
ba = _ba;
// Resets every field, _mlimitborder included, so the border limit must be set after this call.
_class_globals();
_mview = _view;
_meventname = _eventprefix;
_mcallback = _module;
_mmove = _move;
_mtouch.Initialize();
_mtouch.Tag = _tag;
_mtouch.ID_block = _id_block;
_mtouch.numero = _numero;
// a finger that moves less than this is still a click; held this long it is a long click
_touchslop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8));
_longpresstimeout = (int) (500);
_settouchlistener();
return "";
}
// True: the view stays inside its parent while it moves.
public String  _setlimitborder(boolean _limit) throws Exception{
_mlimitborder = _limit;
return "";
}
public boolean  _view_touch(int _action,float _x,float _y) throws Exception{
float _px = 0f;
float _py = 0f;
int _left = 0;
int _top = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _parent = null;
pinchzoomandmove._layoutdata _ld = null;
// the finger in the parent's coordinates
_px = (float) (_mview.getLeft()+_x);
_py = (float) (_mview.getTop()+_y);
// Case numbers follow the argument order here: 0 is down, 1 move, 2 up and 3 cancel.
switch (BA.switchObjectToInt(_action,ACTION_DOWN,ACTION_MOVE,ACTION_UP,ACTION_CANCEL)) {
case 0: {
_downx = _px;
_downy = _py;
_startleft = _mview.getLeft();
_starttop = _mview.getTop();
_moved = anywheresoftware.b4a.keywords.Common.False;
_longclicked = anywheresoftware.b4a.keywords.Common.False;
_pressnumber = (int) (_pressnumber+1);
_longpress(_pressnumber);
 break; }
case 1: {
// The first move beyond the slop marks a drag and bumps the counter, which cancels the pending
// long click. A slop of 8 dip is 16 px at density 2.
if (_moved==anywheresoftware.b4a.keywords.Common.False && (anywheresoftware.b4a.keywords.Common.Abs(_px-_downx)>_touchslop || anywheresoftware.b4a.keywords.Common.Abs(_py-_downy)>_touchslop)) { 
_moved = anywheresoftware.b4a.keywords.Common.True;
_pressnumber = (int) (_pressnumber+1);
 };
if (_moved && _mmove) { 
// The new position is the start position plus the finger's offset from the point where it went
// down.
_left = (int) (_startleft+_px-_downx);
_top = (int) (_starttop+_py-_downy);
if (_mlimitborder) { 
_parent = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_parent = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_mview.getObject().getParent()));
// Keeps the view inside its parent: with a parent width of 300 and a view width of 100, a left of
// 250 becomes 200 and a left of -30 becomes 0.
_left = (int) (anywheresoftware.b4a.keywords.Common.Max(0,anywheresoftware.b4a.keywords.Common.Min(_left,_parent.getWidth()-_mview.getWidth())));
_top = (int) (anywheresoftware.b4a.keywords.Common.Max(0,anywheresoftware.b4a.keywords.Common.Min(_top,_parent.getHeight()-_mview.getHeight())));
 };
_mview.setLeft(_left);
_mview.setTop(_top);
 };
 break; }
case 2: {
_pressnumber = (int) (_pressnumber+1);
// A drag with moving turned off raises nothing on release.
if (_moved) { 
if (_mmove) { 
_ld = new pinchzoomandmove._layoutdata();
_ld.Initialize();
_ld.Left = _mview.getLeft();
_ld.Top = _mview.getTop();
_ld.Width = _mview.getWidth();
_ld.Height = _mview.getHeight();
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_meventname+"_Change",(Object)(_ld));
 };
 }else if(_longclicked==anywheresoftware.b4a.keywords.Common.False) { 
// Click is raised only when the finger neither dragged nor already fired a long click.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_meventname+"_Click",(Object)(_mtouch));
 };
 break; }
case 3: {
_pressnumber = (int) (_pressnumber+1);
// Marking the gesture as moved keeps a later release from raising Click.
_moved = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
// Returning true keeps the move and up events of the gesture coming to this listener.
return anywheresoftware.b4a.keywords.Common.True;
}
// Raises LongClick when the finger is still down, unmoved, after the long-press time.
public void  _longpress(int _number) throws Exception{
ResumableSub_LongPress rsub = new ResumableSub_LongPress(this,_number);
rsub.resume(ba, null);
}
public static class ResumableSub_LongPress extends BA.ResumableSub {
public ResumableSub_LongPress(b4a.ALFANO_6.pinchzoomandmove parent,int _number) {
this.parent = parent;
this._number = _number;
}
b4a.ALFANO_6.pinchzoomandmove parent;
int _number;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
// Sleep schedules this resume after the timeout and returns; the check then runs in state 1.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,parent._longpresstimeout);
this.state = 1;
return;

            case 1:
this.state = -1;
// A changed counter means the finger moved, lifted or was cancelled in the meantime, or a new
// press began.
if (_number==parent._pressnumber) { 
parent._longclicked = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,parent._mcallback,parent._meventname+"_LongClick",(Object)(parent._mtouch));
 };
break;
            }
        }
    }
}
// #If JAVA: the view's touches go to View_Touch.
public void _settouchlistener() {
	_mview.getObject().setOnTouchListener(new android.view.View.OnTouchListener() {
		@Override
		public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
			try {
				return _view_touch(event.getActionMasked(), event.getX(), event.getY());
			} catch (RuntimeException e) {
				// onTouch cannot throw checked exceptions, so they are wrapped; runtime exceptions
				// pass through unchanged.
				throw e;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	});
}
}
