/*
 * Lays out a screen where mapfragment1 covers the whole area, with controls placed over it. These
 * are a left column holding two square buttons and a checkbox, a seek bar near the bottom with a
 * back button just above it, and a top panel containing a header and a scroll view. Later controls
 * copy sizes and tops from buttonplay, so it must be set first.
 */
package b4a.ALFANO_6.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layoutgooglemapview{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("mapfragment1").vw.setLeft(((Number)(0)).intValue());
views.get("mapfragment1").vw.setTop(((Number)(0)).intValue());
views.get("mapfragment1").vw.setHeight(((Number)(1*height*1)).intValue());
views.get("mapfragment1").vw.setWidth(((Number)(1*width*1)).intValue());
// The side of each square is 7% of the height (56 at 800), and the first square's top is at 25%
// (200).
views.get("buttonplay").vw.setHeight(((Number)(1*height*0.07)).intValue());
views.get("buttonplay").vw.setWidth(((Number)(views.get("buttonplay").vw.getHeight())).intValue());
views.get("buttonplay").vw.setLeft(((Number)(0.01*width)).intValue());
views.get("buttonplay").vw.setTop(((Number)(0.25*height)).intValue());
views.get("buttonligne").vw.setHeight(((Number)(views.get("buttonplay").vw.getHeight())).intValue());
views.get("buttonligne").vw.setWidth(((Number)(views.get("buttonplay").vw.getHeight())).intValue());
views.get("buttonligne").vw.setLeft(((Number)(views.get("buttonplay").vw.getLeft())).intValue());
views.get("buttonligne").vw.setTop(((Number)(views.get("buttonplay").vw.getTop()+views.get("buttonplay").vw.getHeight()+0.05*height)).intValue());
views.get("checkboxcentrage").vw.setHeight(((Number)(views.get("buttonplay").vw.getHeight())).intValue());
// This width scales with the scale argument rather than the screen, e.g. 120 when scale is 2.
views.get("checkboxcentrage").vw.setWidth(((Number)(60.0*scale)).intValue());
views.get("checkboxcentrage").vw.setLeft(((Number)(views.get("buttonplay").vw.getLeft())).intValue());
views.get("checkboxcentrage").vw.setTop(((Number)(views.get("buttonligne").vw.getTop()+views.get("buttonligne").vw.getHeight()+0.05*height)).intValue());
views.get("seekbar1").vw.setHeight(((Number)(1*height*0.09)).intValue());
views.get("seekbar1").vw.setWidth(((Number)(1*width*0.8)).intValue());
views.get("seekbar1").vw.setLeft(((Number)(0.1*width)).intValue());
views.get("seekbar1").vw.setTop(((Number)(0.9*height)).intValue());
views.get("buttonretour").vw.setWidth(((Number)(views.get("buttonplay").vw.getHeight())).intValue());
views.get("buttonretour").vw.setHeight(((Number)(views.get("buttonretour").vw.getWidth())).intValue());
views.get("buttonretour").vw.setLeft(((Number)(0.01*width)).intValue());
// The button's bottom edge meets the seek bar's top at 90%: 720 - 56 = 664.
views.get("buttonretour").vw.setTop(((Number)(0.9*height-(views.get("buttonretour").vw.getWidth()))).intValue());
views.get("pnlparametre").vw.setTop(((Number)(0)).intValue());
views.get("pnlparametre").vw.setLeft(((Number)(0)).intValue());
views.get("pnlparametre").vw.setWidth(((Number)(1*width-(views.get("pnlparametre").vw.getLeft()))).intValue());
// The panel is five 4% bands tall. The header occupies the second band and the scroll view the
// last three, ending at 8% + 12% = 20% of the height.
views.get("pnlparametre").vw.setHeight(((Number)(0.04*height*5)).intValue());
views.get("panelentetedatareference").vw.setHeight(((Number)(0.04*height)).intValue());
views.get("panelentetedatareference").vw.setWidth(((Number)(views.get("pnlparametre").vw.getWidth())).intValue());
views.get("panelentetedatareference").vw.setLeft(((Number)(0)).intValue());
views.get("panelentetedatareference").vw.setTop(((Number)(0.04*height)).intValue());
views.get("scrollviewdata").vw.setHeight(((Number)(0.12*height)).intValue());
views.get("scrollviewdata").vw.setWidth(((Number)(views.get("pnlparametre").vw.getWidth())).intValue());
views.get("scrollviewdata").vw.setLeft(((Number)(0)).intValue());
views.get("scrollviewdata").vw.setTop(((Number)(0.08*height)).intValue());
}
}
