/*
 * Computes pixel rectangles for five graph layout presets, numbered 0 to 4, and stores them in the
 * layout array held by the _courbe module, one entry per preset. Each _disposition_N method reads
 * the graph origin and size from the _graphinternalcourbe it is given. It then places four areas:
 * the curve, the circuit, the g-force and the motion block. Areas a preset does not use get a 1×1
 * placeholder at 0,0. Every method rewrites only its own array slot, so a preset's stored geometry
 * stays as last computed until its method runs again with new graph dimensions.
 */
package b4a.ALFANO_6;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class disposition_graphique {
/**
 * Shared instance through which the static layout methods reach the _courbe module; the methods
 * need its _courbe field to be set before they are called.
 */
private static disposition_graphique mostCurrent = new disposition_graphique();
public Common __c = null;
/**
 * One layout preset, made of four rectangles that share one coordinate system: the graph origin
 * plus pixel offsets.
 */
public static class _disposition_ {
public boolean IsInitialized;
public _bloc_ bloc_circuit;
public _bloc_ bloc_courbe;
public _bloc_ bloc_gforce;
public _bloc_ bloc_mouvement;

public _disposition_() {
}
/**
 * Replaces all four blocks with fresh zeroed instances, so earlier geometry in this preset is
 * discarded rather than adjusted.
 */
public void Initialize() {
IsInitialized = true;
bloc_courbe = new _bloc_();
bloc_circuit = new _bloc_();
bloc_gforce = new _bloc_();
bloc_mouvement = new _bloc_();
}
@Override
 public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Rectangle for one drawing area: X and Y are the top-left corner, H is the height and L is the
 * width, since the layout methods derive L from the graph width and H from the graph height.
 */
public static class _bloc_ {
public boolean IsInitialized;
public int X;
public int Y;
public int H;
public int L;
/**
 * No method here writes intervalX or visible, so after any layout method they stay at 0 and false
 * as set by Initialize.
 */
public float intervalX;
public boolean visible;

public _bloc_() {
}
/**
 * Resets every field, including visibility, so a block reinitialised by a layout method starts
 * hidden with zero size.
 */
public void Initialize() {
IsInitialized = true;
X = 0;
Y = 0;
H = 0;
L = 0;
intervalX = 0f;
visible = false;
}
@Override
 public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Of these module references, the methods below read only _courbe.
 */
public main _main = null;
public downloaddata _downloaddata = null;
public codedivers _codedivers = null;
public choixsession _choixsession = null;
public courbe _courbe = null;
public accmoteur _accmoteur = null;
public analysepartielsdelasession _analysepartielsdelasession = null;
public archivage _archivage = null;
public bluetooth _bluetooth = null;
public calcul_session_et_graphe _calcul_session_et_graphe = null;
public comparelap _comparelap = null;
public creationclasseur _creationclasseur = null;
public csvsession _csvsession = null;
public downloadaffichagecourse _downloadaffichagecourse = null;
public downloadimagepersonnalise _downloadimagepersonnalise = null;
public downloadsettings _downloadsettings = null;
public downloadupdateadsgps _downloadupdateadsgps = null;
public downloadupdatealfano6 _downloadupdatealfano6 = null;
public downloadupdateproiiievo _downloadupdateproiiievo = null;
public gestion_partiel _gestion_partiel = null;
public gestionaffichagecourse _gestionaffichagecourse = null;
public googlemapearth _googlemapearth = null;
public googlemapview _googlemapview = null;
public listdriver _listdriver = null;
public maps _maps = null;
public minmax _minmax = null;
public modifiercircuit _modifiercircuit = null;
public photopilote _photopilote = null;
public plagerpm _plagerpm = null;
public portionavg _portionavg = null;
public produit _produit = null;
public recuperationserveur _recuperationserveur = null;
public reglagecourbe _reglagecourbe = null;
public saveparametre _saveparametre = null;
public sendaffichagecourse _sendaffichagecourse = null;
public serveur _serveur = null;
public starter _starter = null;
public tableaumaps _tableaumaps = null;
public trackalfano _trackalfano = null;
public version _version = null;
public visualdatav2generalsetup _visualdatav2generalsetup = null;
/**
 * Fails by design, because this code module has no instance object to hand out.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Full-width preset: only the curve area is laid out, and the circuit, g-force and motion areas
 * are reduced to placeholders.
 */
public static String  _disposition_0(anywheresoftware.b4a.BA _ba,courbe._graphinternalcourbe _g) throws Exception{
// The array element is reinitialised rather than created, so slot 0 must already hold an object or
// this line throws a NullPointerException.
mostCurrent._courbe._disposition[(int) (0)].Initialize();
mostCurrent._courbe._disposition[(int) (0)].bloc_circuit.Initialize();
mostCurrent._courbe._disposition[(int) (0)].bloc_courbe.Initialize();
mostCurrent._courbe._disposition[(int) (0)].bloc_gforce.Initialize();
mostCurrent._courbe._disposition[(int) (0)].bloc_mouvement.Initialize();
mostCurrent._courbe._disposition[(int) (0)].bloc_courbe.X = _g.originX;
mostCurrent._courbe._disposition[(int) (0)].bloc_courbe.Y = _g.originY;
mostCurrent._courbe._disposition[(int) (0)].bloc_courbe.H = _g.gh;
// The width is the graph width minus 1% of the current screen width from PerXToCurrent, truncated
// to int; for example gw 800 with a 1% value of 7.2 gives 792.8, stored as 792.
mostCurrent._courbe._disposition[(int) (0)].bloc_courbe.L = (int) (_g.gw-Common.PerXToCurrent((float) (1),_ba));
// Unused areas get a 1×1 rectangle at 0,0 instead of zero size, possibly so later drawing code
// never deals with a zero-sized area.
mostCurrent._courbe._disposition[(int) (0)].bloc_mouvement.X = (int) (0);
mostCurrent._courbe._disposition[(int) (0)].bloc_mouvement.Y = (int) (0);
mostCurrent._courbe._disposition[(int) (0)].bloc_mouvement.H = (int) (1);
mostCurrent._courbe._disposition[(int) (0)].bloc_mouvement.L = (int) (1);
mostCurrent._courbe._disposition[(int) (0)].bloc_gforce.X = (int) (0);
mostCurrent._courbe._disposition[(int) (0)].bloc_gforce.Y = (int) (0);
mostCurrent._courbe._disposition[(int) (0)].bloc_gforce.H = (int) (1);
mostCurrent._courbe._disposition[(int) (0)].bloc_gforce.L = (int) (1);
mostCurrent._courbe._disposition[(int) (0)].bloc_circuit.X = (int) (0);
mostCurrent._courbe._disposition[(int) (0)].bloc_circuit.Y = (int) (0);
mostCurrent._courbe._disposition[(int) (0)].bloc_circuit.H = (int) (1);
mostCurrent._courbe._disposition[(int) (0)].bloc_circuit.L = (int) (1);
return "";
}
/**
 * Two-column preset: the curve takes the left half and the circuit takes the right half, reduced
 * to a centred square.
 */
public static String  _disposition_1(anywheresoftware.b4a.BA _ba,courbe._graphinternalcourbe _g) throws Exception{
double _decalage;
mostCurrent._courbe._disposition[(int) (1)].Initialize();
mostCurrent._courbe._disposition[(int) (1)].bloc_circuit.Initialize();
mostCurrent._courbe._disposition[(int) (1)].bloc_courbe.Initialize();
mostCurrent._courbe._disposition[(int) (1)].bloc_gforce.Initialize();
mostCurrent._courbe._disposition[(int) (1)].bloc_mouvement.Initialize();
mostCurrent._courbe._disposition[(int) (1)].bloc_courbe.X = _g.originX;
mostCurrent._courbe._disposition[(int) (1)].bloc_courbe.Y = _g.originY;
mostCurrent._courbe._disposition[(int) (1)].bloc_courbe.H = _g.gh;
// Halving is done in double and truncated, so an odd width such as 801 gives 400 for both the
// curve width and the circuit's offset.
mostCurrent._courbe._disposition[(int) (1)].bloc_courbe.L = (int) (_g.gw/(double)2);
mostCurrent._courbe._disposition[(int) (1)].bloc_circuit.X = (int) (_g.gw/(double)2+_g.originX);
mostCurrent._courbe._disposition[(int) (1)].bloc_circuit.Y = _g.originY;
mostCurrent._courbe._disposition[(int) (1)].bloc_circuit.H = _g.gh;
mostCurrent._courbe._disposition[(int) (1)].bloc_circuit.L = (int) (_g.gw/(double)2);
// make the circuit block square, shifting it by half the removed size
if (mostCurrent._courbe._disposition[(int) (1)].bloc_circuit.H>mostCurrent._courbe._disposition[(int) (1)].bloc_circuit.L) { 
// With gw 800, gh 300 and origin 10,20, the circuit starts at X 410 with H 300 and L 400; the else
// branch applies, the offset is 50, X becomes 460 and L becomes 300. A fractional offset from an
// odd difference is truncated by the int cast.
_decalage = (mostCurrent._courbe._disposition[(int) (1)].bloc_circuit.H-mostCurrent._courbe._disposition[(int) (1)].bloc_circuit.L)/(double)2;
mostCurrent._courbe._disposition[(int) (1)].bloc_circuit.Y = (int) (_decalage+mostCurrent._courbe._disposition[(int) (1)].bloc_circuit.Y);
mostCurrent._courbe._disposition[(int) (1)].bloc_circuit.H = mostCurrent._courbe._disposition[(int) (1)].bloc_circuit.L;
 }else {
_decalage = (mostCurrent._courbe._disposition[(int) (1)].bloc_circuit.L-mostCurrent._courbe._disposition[(int) (1)].bloc_circuit.H)/(double)2;
mostCurrent._courbe._disposition[(int) (1)].bloc_circuit.X = (int) (_decalage+mostCurrent._courbe._disposition[(int) (1)].bloc_circuit.X);
mostCurrent._courbe._disposition[(int) (1)].bloc_circuit.L = mostCurrent._courbe._disposition[(int) (1)].bloc_circuit.H;
 };
mostCurrent._courbe._disposition[(int) (1)].bloc_gforce.X = (int) (0);
mostCurrent._courbe._disposition[(int) (1)].bloc_gforce.Y = (int) (0);
mostCurrent._courbe._disposition[(int) (1)].bloc_gforce.H = (int) (1);
mostCurrent._courbe._disposition[(int) (1)].bloc_gforce.L = (int) (1);
mostCurrent._courbe._disposition[(int) (1)].bloc_mouvement.X = (int) (0);
mostCurrent._courbe._disposition[(int) (1)].bloc_mouvement.Y = (int) (0);
mostCurrent._courbe._disposition[(int) (1)].bloc_mouvement.H = (int) (1);
mostCurrent._courbe._disposition[(int) (1)].bloc_mouvement.L = (int) (1);
return "";
}
/**
 * Preset with the curve on the left three quarters and a right-hand column split into two halves:
 * the circuit above and the g-force below, each made square.
 */
public static String  _disposition_2(anywheresoftware.b4a.BA _ba,courbe._graphinternalcourbe _g) throws Exception{
double _decalage;
mostCurrent._courbe._disposition[(int) (2)].Initialize();
mostCurrent._courbe._disposition[(int) (2)].bloc_circuit.Initialize();
mostCurrent._courbe._disposition[(int) (2)].bloc_courbe.Initialize();
mostCurrent._courbe._disposition[(int) (2)].bloc_gforce.Initialize();
mostCurrent._courbe._disposition[(int) (2)].bloc_mouvement.Initialize();
mostCurrent._courbe._disposition[(int) (2)].bloc_courbe.X = (int) (_g.originX);
mostCurrent._courbe._disposition[(int) (2)].bloc_courbe.Y = (int) (_g.originY);
mostCurrent._courbe._disposition[(int) (2)].bloc_courbe.H = (int) (_g.gh);
// Computed in double before truncation, so gw 802 gives 601.5, stored as 601. The right column
// starts at the untruncated 601.5 plus the origin, so the two areas can overlap or leave a
// one-pixel gap after truncation.
mostCurrent._courbe._disposition[(int) (2)].bloc_courbe.L = (int) (_g.gw*3/(double)4);
mostCurrent._courbe._disposition[(int) (2)].bloc_mouvement.X = (int) (0);
mostCurrent._courbe._disposition[(int) (2)].bloc_mouvement.Y = (int) (0);
mostCurrent._courbe._disposition[(int) (2)].bloc_mouvement.H = (int) (1);
mostCurrent._courbe._disposition[(int) (2)].bloc_mouvement.L = (int) (1);
// The g-force area starts in the lower half, at originY plus half the graph height; for gh 300 and
// origin Y 20 that is 170.
mostCurrent._courbe._disposition[(int) (2)].bloc_gforce.X = (int) (_g.gw*3/(double)4+_g.originX);
mostCurrent._courbe._disposition[(int) (2)].bloc_gforce.Y = (int) (_g.originY+_g.gh/(double)2);
mostCurrent._courbe._disposition[(int) (2)].bloc_gforce.H = (int) (_g.gh/(double)2);
mostCurrent._courbe._disposition[(int) (2)].bloc_gforce.L = (int) (_g.gw/(double)4);
// make the block square; when narrowed, centre it horizontally
if (mostCurrent._courbe._disposition[(int) (2)].bloc_gforce.H>mostCurrent._courbe._disposition[(int) (2)].bloc_gforce.L) { 
// Unlike the circuit square in preset 1, a tall block is shortened without shifting Y, so it stays
// at the top of its half; for example gh 600 and gw 400 give H 300 and L 100, and H becomes 100
// with Y unchanged.
mostCurrent._courbe._disposition[(int) (2)].bloc_gforce.H = mostCurrent._courbe._disposition[(int) (2)].bloc_gforce.L;
 }else {
_decalage = (mostCurrent._courbe._disposition[(int) (2)].bloc_gforce.L-mostCurrent._courbe._disposition[(int) (2)].bloc_gforce.H)/(double)2;
mostCurrent._courbe._disposition[(int) (2)].bloc_gforce.X = (int) (_decalage+mostCurrent._courbe._disposition[(int) (2)].bloc_gforce.X);
mostCurrent._courbe._disposition[(int) (2)].bloc_gforce.L = mostCurrent._courbe._disposition[(int) (2)].bloc_gforce.H;
 };
// The circuit area occupies the top half of the same right-hand column, with the same squaring
// rule as the g-force block. With gw 800 and gh 300 it becomes 150 wide, starting at X 635.
mostCurrent._courbe._disposition[(int) (2)].bloc_circuit.X = (int) (_g.gw*3/(double)4+_g.originX);
mostCurrent._courbe._disposition[(int) (2)].bloc_circuit.Y = (int) (_g.originY);
mostCurrent._courbe._disposition[(int) (2)].bloc_circuit.H = (int) (_g.gh/(double)2);
mostCurrent._courbe._disposition[(int) (2)].bloc_circuit.L = (int) (_g.gw/(double)4);
if (mostCurrent._courbe._disposition[(int) (2)].bloc_circuit.H>mostCurrent._courbe._disposition[(int) (2)].bloc_circuit.L) { 
mostCurrent._courbe._disposition[(int) (2)].bloc_circuit.H = mostCurrent._courbe._disposition[(int) (2)].bloc_circuit.L;
 }else {
_decalage = (mostCurrent._courbe._disposition[(int) (2)].bloc_circuit.L-mostCurrent._courbe._disposition[(int) (2)].bloc_circuit.H)/(double)2;
mostCurrent._courbe._disposition[(int) (2)].bloc_circuit.X = (int) (_decalage+mostCurrent._courbe._disposition[(int) (2)].bloc_circuit.X);
mostCurrent._courbe._disposition[(int) (2)].bloc_circuit.L = mostCurrent._courbe._disposition[(int) (2)].bloc_circuit.H;
 };
return "";
}
/**
 * Same geometry as preset 2, except the motion block takes the lower right quarter and the g-force
 * block is hidden.
 */
public static String  _disposition_3(anywheresoftware.b4a.BA _ba,courbe._graphinternalcourbe _g) throws Exception{
double _decalage;
mostCurrent._courbe._disposition[(int) (3)].Initialize();
mostCurrent._courbe._disposition[(int) (3)].bloc_circuit.Initialize();
mostCurrent._courbe._disposition[(int) (3)].bloc_courbe.Initialize();
mostCurrent._courbe._disposition[(int) (3)].bloc_gforce.Initialize();
mostCurrent._courbe._disposition[(int) (3)].bloc_mouvement.Initialize();
mostCurrent._courbe._disposition[(int) (3)].bloc_courbe.X = (int) (_g.originX);
mostCurrent._courbe._disposition[(int) (3)].bloc_courbe.Y = (int) (_g.originY);
mostCurrent._courbe._disposition[(int) (3)].bloc_courbe.H = (int) (_g.gh);
mostCurrent._courbe._disposition[(int) (3)].bloc_courbe.L = (int) (_g.gw*3/(double)4);
mostCurrent._courbe._disposition[(int) (3)].bloc_mouvement.X = (int) (_g.gw*3/(double)4+_g.originX);
mostCurrent._courbe._disposition[(int) (3)].bloc_mouvement.Y = (int) (_g.originY+_g.gh/(double)2);
mostCurrent._courbe._disposition[(int) (3)].bloc_mouvement.H = (int) (_g.gh/(double)2);
mostCurrent._courbe._disposition[(int) (3)].bloc_mouvement.L = (int) (_g.gw/(double)4);
// make the block square; when narrowed, centre it horizontally
if (mostCurrent._courbe._disposition[(int) (3)].bloc_mouvement.H>mostCurrent._courbe._disposition[(int) (3)].bloc_mouvement.L) { 
mostCurrent._courbe._disposition[(int) (3)].bloc_mouvement.H = mostCurrent._courbe._disposition[(int) (3)].bloc_mouvement.L;
 }else {
_decalage = (mostCurrent._courbe._disposition[(int) (3)].bloc_mouvement.L-mostCurrent._courbe._disposition[(int) (3)].bloc_mouvement.H)/(double)2;
mostCurrent._courbe._disposition[(int) (3)].bloc_mouvement.X = (int) (_decalage+mostCurrent._courbe._disposition[(int) (3)].bloc_mouvement.X);
mostCurrent._courbe._disposition[(int) (3)].bloc_mouvement.L = mostCurrent._courbe._disposition[(int) (3)].bloc_mouvement.H;
 };
// The g-force area gets the 1×1 placeholder because the motion block occupies its slot in this
// preset.
mostCurrent._courbe._disposition[(int) (3)].bloc_gforce.X = (int) (0);
mostCurrent._courbe._disposition[(int) (3)].bloc_gforce.Y = (int) (0);
mostCurrent._courbe._disposition[(int) (3)].bloc_gforce.H = (int) (1);
mostCurrent._courbe._disposition[(int) (3)].bloc_gforce.L = (int) (1);
// The circuit area is computed exactly as in preset 2: top half of the right quarter, squared and
// centred horizontally when it is wider than tall.
mostCurrent._courbe._disposition[(int) (3)].bloc_circuit.X = (int) (_g.gw*3/(double)4+_g.originX);
mostCurrent._courbe._disposition[(int) (3)].bloc_circuit.Y = (int) (_g.originY);
mostCurrent._courbe._disposition[(int) (3)].bloc_circuit.H = (int) (_g.gh/(double)2);
mostCurrent._courbe._disposition[(int) (3)].bloc_circuit.L = (int) (_g.gw/(double)4);
if (mostCurrent._courbe._disposition[(int) (3)].bloc_circuit.H>mostCurrent._courbe._disposition[(int) (3)].bloc_circuit.L) { 
mostCurrent._courbe._disposition[(int) (3)].bloc_circuit.H = mostCurrent._courbe._disposition[(int) (3)].bloc_circuit.L;
 }else {
_decalage = (mostCurrent._courbe._disposition[(int) (3)].bloc_circuit.L-mostCurrent._courbe._disposition[(int) (3)].bloc_circuit.H)/(double)2;
mostCurrent._courbe._disposition[(int) (3)].bloc_circuit.X = (int) (_decalage+mostCurrent._courbe._disposition[(int) (3)].bloc_circuit.X);
mostCurrent._courbe._disposition[(int) (3)].bloc_circuit.L = mostCurrent._courbe._disposition[(int) (3)].bloc_circuit.H;
 };
return "";
}
/**
 * Preset with the curve on the left half. The right half holds the circuit across its top and the
 * g-force and motion blocks side by side below it, each a quarter of the graph width. All three
 * right-hand blocks are made square.
 */
public static String  _disposition_4(anywheresoftware.b4a.BA _ba,courbe._graphinternalcourbe _g) throws Exception{
double _decalage;
mostCurrent._courbe._disposition[(int) (4)].Initialize();
mostCurrent._courbe._disposition[(int) (4)].bloc_circuit.Initialize();
mostCurrent._courbe._disposition[(int) (4)].bloc_courbe.Initialize();
mostCurrent._courbe._disposition[(int) (4)].bloc_gforce.Initialize();
mostCurrent._courbe._disposition[(int) (4)].bloc_mouvement.Initialize();
mostCurrent._courbe._disposition[(int) (4)].bloc_courbe.X = (int) (_g.originX);
mostCurrent._courbe._disposition[(int) (4)].bloc_courbe.Y = (int) (_g.originY);
mostCurrent._courbe._disposition[(int) (4)].bloc_courbe.H = (int) (_g.gh);
mostCurrent._courbe._disposition[(int) (4)].bloc_courbe.L = (int) (_g.gw/(double)2);
// With gw 800, gh 300 and origin 10,20 the circuit starts at X 410, 400 wide and 150 tall; the
// else branch gives an offset of 125, so X becomes 535 and L becomes 150.
mostCurrent._courbe._disposition[(int) (4)].bloc_circuit.X = (int) (_g.gw/(double)2+_g.originX);
mostCurrent._courbe._disposition[(int) (4)].bloc_circuit.Y = (int) (_g.originY);
mostCurrent._courbe._disposition[(int) (4)].bloc_circuit.H = (int) (_g.gh/(double)2);
mostCurrent._courbe._disposition[(int) (4)].bloc_circuit.L = (int) (_g.gw/(double)2);
// make the block square; when narrowed, centre it horizontally
if (mostCurrent._courbe._disposition[(int) (4)].bloc_circuit.H>mostCurrent._courbe._disposition[(int) (4)].bloc_circuit.L) { 
mostCurrent._courbe._disposition[(int) (4)].bloc_circuit.H = mostCurrent._courbe._disposition[(int) (4)].bloc_circuit.L;
 }else {
_decalage = (mostCurrent._courbe._disposition[(int) (4)].bloc_circuit.L-mostCurrent._courbe._disposition[(int) (4)].bloc_circuit.H)/(double)2;
mostCurrent._courbe._disposition[(int) (4)].bloc_circuit.X = (int) (_decalage+mostCurrent._courbe._disposition[(int) (4)].bloc_circuit.X);
mostCurrent._courbe._disposition[(int) (4)].bloc_circuit.L = mostCurrent._courbe._disposition[(int) (4)].bloc_circuit.H;
 };
// The g-force block takes the left quarter of the lower right area; with the same numbers it
// starts at X 410, Y 170 and is 200 by 150, then is centred to X 435 with L 150.
mostCurrent._courbe._disposition[(int) (4)].bloc_gforce.X = (int) (_g.gw/(double)2+_g.originX);
mostCurrent._courbe._disposition[(int) (4)].bloc_gforce.Y = (int) (_g.originY+_g.gh/(double)2);
mostCurrent._courbe._disposition[(int) (4)].bloc_gforce.H = (int) (_g.gh/(double)2);
mostCurrent._courbe._disposition[(int) (4)].bloc_gforce.L = (int) (_g.gw/(double)4);
if (mostCurrent._courbe._disposition[(int) (4)].bloc_gforce.H>mostCurrent._courbe._disposition[(int) (4)].bloc_gforce.L) { 
mostCurrent._courbe._disposition[(int) (4)].bloc_gforce.H = mostCurrent._courbe._disposition[(int) (4)].bloc_gforce.L;
 }else {
_decalage = (mostCurrent._courbe._disposition[(int) (4)].bloc_gforce.L-mostCurrent._courbe._disposition[(int) (4)].bloc_gforce.H)/(double)2;
mostCurrent._courbe._disposition[(int) (4)].bloc_gforce.X = (int) (_decalage+mostCurrent._courbe._disposition[(int) (4)].bloc_gforce.X);
mostCurrent._courbe._disposition[(int) (4)].bloc_gforce.L = mostCurrent._courbe._disposition[(int) (4)].bloc_gforce.H;
 };
// The motion block takes the rightmost quarter of the lower area; with the same numbers it starts
// at X 610 and is centred to X 635, 150 pixels square.
mostCurrent._courbe._disposition[(int) (4)].bloc_mouvement.X = (int) (_g.gw*3/(double)4+_g.originX);
mostCurrent._courbe._disposition[(int) (4)].bloc_mouvement.Y = (int) (_g.originY+_g.gh/(double)2);
mostCurrent._courbe._disposition[(int) (4)].bloc_mouvement.H = (int) (_g.gh/(double)2);
mostCurrent._courbe._disposition[(int) (4)].bloc_mouvement.L = (int) (_g.gw/(double)4);
if (mostCurrent._courbe._disposition[(int) (4)].bloc_mouvement.H>mostCurrent._courbe._disposition[(int) (4)].bloc_mouvement.L) { 
mostCurrent._courbe._disposition[(int) (4)].bloc_mouvement.H = mostCurrent._courbe._disposition[(int) (4)].bloc_mouvement.L;
 }else {
_decalage = (mostCurrent._courbe._disposition[(int) (4)].bloc_mouvement.L-mostCurrent._courbe._disposition[(int) (4)].bloc_mouvement.H)/(double)2;
mostCurrent._courbe._disposition[(int) (4)].bloc_mouvement.X = (int) (_decalage+mostCurrent._courbe._disposition[(int) (4)].bloc_mouvement.X);
mostCurrent._courbe._disposition[(int) (4)].bloc_mouvement.L = mostCurrent._courbe._disposition[(int) (4)].bloc_mouvement.H;
 };
return "";
}
/**
 * Holds no process-wide state; it returns an empty string without doing anything.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
