/*
 * Sizes and places a fixed set of views from the views map, using fractions of width and height,
 * with scale used only for the seekbardistance height. Each view is placed relative to views set
 * earlier in the method, so statement order matters. Reading a view before its bounds are set
 * would pick up its old geometry. panelmaps fills the top-left area, and pnltracecircuitcurseur
 * copies it. A bottom row holds seekbardistance and labeldistance, and a right-hand column stacks
 * three buttons, edittextnametrack and three legend labels. A key missing from the map makes get
 * return null, and the call then throws.
 */
package b4a.ALFANO_6.designerscripts;

public class LS_layoutmodifiercircuit {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
views.get("panelmaps").vw.setTop((int)(0));
views.get("panelmaps").vw.setLeft((int)(0));
// panelmaps takes 80% of each dimension, so width 1000 and height 600 give 800 by 480. The (int)
// casts here and below drop any fraction.
views.get("panelmaps").vw.setWidth((int)(0.8d*width));
views.get("panelmaps").vw.setHeight((int)(0.8d*height));
// These reads copy panelmaps' bounds, so they must come after the lines that set panelmaps.
views.get("pnltracecircuitcurseur").vw.setTop(views.get("panelmaps").vw.getTop());
views.get("pnltracecircuitcurseur").vw.setLeft(views.get("panelmaps").vw.getLeft());
views.get("pnltracecircuitcurseur").vw.setWidth(views.get("panelmaps").vw.getWidth());
views.get("pnltracecircuitcurseur").vw.setHeight(views.get("panelmaps").vw.getHeight());
views.get("seekbardistance").vw.setLeft(views.get("panelmaps").vw.getLeft());
views.get("seekbardistance").vw.setWidth(views.get("panelmaps").vw.getWidth());
views.get("seekbardistance").vw.setHeight((int)(50d*scale));
// Height is set first because top subtracts it. With height 600 and scale 2 the bar is 100 high
// and its top is 594 - 100 = 494.
views.get("seekbardistance").vw.setTop((int)(0.99d*height-views.get("seekbardistance").vw.getHeight()));
views.get("labeldistance").vw.setLeft((int)(views.get("seekbardistance").vw.getLeft()+views.get("seekbardistance").vw.getWidth()));
// labeldistance runs from the seek bar's right end to the right edge: left 0 + 800 = 800, width
// 1000 - 800 = 200.
views.get("labeldistance").vw.setWidth((int)(1*width-views.get("labeldistance").vw.getLeft()));
views.get("labeldistance").vw.setHeight(views.get("seekbardistance").vw.getHeight());
views.get("labeldistance").vw.setTop(views.get("seekbardistance").vw.getTop());
views.get("buttonaddpartial").vw.setWidth((int)(0.06d*width));
// Height is read back from the width just set, which makes the button square: 60 by 60 for width
// 1000, placed at 990 - 60 = 930.
views.get("buttonaddpartial").vw.setHeight(views.get("buttonaddpartial").vw.getWidth());
views.get("buttonaddpartial").vw.setTop((int)(0.01d*height));
views.get("buttonaddpartial").vw.setLeft((int)(0.99d*width-views.get("buttonaddpartial").vw.getWidth()));
views.get("buttondelete").vw.setWidth(views.get("buttonaddpartial").vw.getWidth());
views.get("buttondelete").vw.setHeight(views.get("buttonaddpartial").vw.getWidth());
// Each button in the column starts below the previous one plus a gap of 3% of height: 6 + 60 + 18
// = 84 here, then 162 for buttonsave.
views.get("buttondelete").vw.setTop((int)(views.get("buttonaddpartial").vw.getTop()+views.get("buttonaddpartial").vw.getHeight()+0.03d*height));
views.get("buttondelete").vw.setLeft(views.get("buttonaddpartial").vw.getLeft());
views.get("buttonsave").vw.setWidth(views.get("buttonaddpartial").vw.getWidth());
views.get("buttonsave").vw.setHeight(views.get("buttonaddpartial").vw.getWidth());
views.get("buttonsave").vw.setTop((int)(views.get("buttondelete").vw.getTop()+views.get("buttondelete").vw.getHeight()+0.03d*height));
views.get("buttonsave").vw.setLeft(views.get("buttonaddpartial").vw.getLeft());
views.get("edittextnametrack").vw.setWidth((int)(0.18d*width));
views.get("edittextnametrack").vw.setHeight((int)(0.15d*height));
views.get("edittextnametrack").vw.setTop((int)(views.get("buttonsave").vw.getTop()+views.get("buttonsave").vw.getHeight()+0.03d*height));
// Left aligns this view's right edge with buttonaddpartial's right edge: 930 + 60 - 180 = 810,
// ending at 990. The width must already be set.
views.get("edittextnametrack").vw.setLeft((int)(views.get("buttonaddpartial").vw.getLeft()+views.get("buttonaddpartial").vw.getWidth()-views.get("edittextnametrack").vw.getWidth()));
views.get("labellegende1").vw.setWidth(views.get("edittextnametrack").vw.getWidth());
// Same right alignment as edittextnametrack, so the width set just above must come first.
views.get("labellegende1").vw.setLeft((int)(views.get("buttonaddpartial").vw.getLeft()+views.get("buttonaddpartial").vw.getWidth()-views.get("labellegende1").vw.getWidth()));
views.get("labellegende1").vw.setTop((int)(views.get("edittextnametrack").vw.getTop()+views.get("edittextnametrack").vw.getHeight()+0.01d*height));
views.get("labellegende1").vw.setHeight((int)(0.06d*height));
views.get("labellegende2").vw.setLeft(views.get("labellegende1").vw.getLeft());
views.get("labellegende2").vw.setWidth(views.get("labellegende1").vw.getWidth());
// The legend labels stack with gaps of 1% of height, for example tops at 336, 378 and 420 with
// height 600. Each label relies on labellegende1's height being set above.
views.get("labellegende2").vw.setTop((int)(views.get("labellegende1").vw.getTop()+views.get("labellegende1").vw.getHeight()+0.01d*height));
views.get("labellegende2").vw.setHeight(views.get("labellegende1").vw.getHeight());
views.get("labellegende3").vw.setLeft(views.get("labellegende1").vw.getLeft());
views.get("labellegende3").vw.setWidth(views.get("labellegende1").vw.getWidth());
views.get("labellegende3").vw.setTop((int)(views.get("labellegende2").vw.getTop()+views.get("labellegende2").vw.getHeight()+0.01d*height));
views.get("labellegende3").vw.setHeight(views.get("labellegende1").vw.getHeight());
}
}
