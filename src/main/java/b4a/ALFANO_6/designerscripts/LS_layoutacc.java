/*
 * Sizes and places each view of one screen from the parent's width and height. The order is fixed
 * because later views copy sizes and positions already set on earlier ones. A bottom strip and a
 * central panel come from fractions of the screen. The arrow labels, graph panel, scroll view and
 * two side labels then follow the central panel's own width and height, and the two buttons follow
 * the bottom strip's height. A title image and a title label fill the band above the central
 * panel.
 */
package b4a.ALFANO_6.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layoutacc{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
		int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
// Each views.get must find its key, because a missing name gives null and the .vw access throws
// NullPointerException. The (int) casts truncate: on a 1000 by 600 screen this strip is 1000 by
// 90, and its top is 600 - 90 = 510, flush with the bottom.
views.get("panelsetup").vw.setWidth((int)(1.0 * width));
views.get("panelsetup").vw.setHeight((int)(0.15 * height));
views.get("panelsetup").vw.setLeft((int)(0.0 * width));
views.get("panelsetup").vw.setTop((int)(1.0 * height - views.get("panelsetup").vw.getHeight()));
// On the same screen this panel is 900 by 390 at left 50 and top 90, ending exactly where the
// bottom strip starts.
views.get("panelrpm").vw.setWidth((int)(0.9 * width));
views.get("panelrpm").vw.setHeight((int)(0.65 * height));
views.get("panelrpm").vw.setLeft((int)(0.05 * width));
views.get("panelrpm").vw.setTop((int)(0.15 * height));
views.get("labelflechehaut").vw.setWidth((int)(views.get("panelrpm").vw.getWidth()*0.7));
views.get("labelflechehaut").vw.setHeight((int)(0.05 * height));
views.get("labelflechehaut").vw.setLeft((int)(0.0 * width));
views.get("labelflechehaut").vw.setTop((int)(0.0 * height));
views.get("labelflechebas").vw.setWidth(views.get("labelflechehaut").vw.getWidth());
views.get("labelflechebas").vw.setHeight(views.get("labelflechehaut").vw.getHeight());
views.get("labelflechebas").vw.setLeft(views.get("labelflechehaut").vw.getLeft());
// The top is taken from panelrpm's height, not its top, giving 390 - 30 = 360 in the example.
views.get("labelflechebas").vw.setTop(views.get("panelrpm").vw.getHeight()- views.get("labelflechebas").vw.getHeight());
views.get("panelgraphe").vw.setWidth(views.get("labelflechehaut").vw.getWidth());
views.get("panelgraphe").vw.setTop(views.get("labelflechehaut").vw.getTop()+ views.get("labelflechehaut").vw.getHeight());
// This must run after the lower arrow label is sized. The graph gets panelrpm's height minus two
// label heights, 390 - 60 = 330, filling the gap between the arrows.
views.get("panelgraphe").vw.setHeight((int)(views.get("panelrpm").vw.getHeight()-views.get("labelflechebas").vw.getHeight()*2.0));
views.get("panelgraphe").vw.setLeft(0);
views.get("scrollviewtrace").vw.setLeft(views.get("panelgraphe").vw.getLeft()+ views.get("panelgraphe").vw.getWidth());
// This reads the left set on the line before, so the scroll view takes the width right of the
// graph: 900 - 630 = 270.
views.get("scrollviewtrace").vw.setWidth(views.get("panelrpm").vw.getWidth()-views.get("scrollviewtrace").vw.getLeft());
views.get("scrollviewtrace").vw.setTop(views.get("panelgraphe").vw.getTop());
views.get("scrollviewtrace").vw.setHeight(views.get("panelgraphe").vw.getHeight());
views.get("label1").vw.setWidth(views.get("scrollviewtrace").vw.getWidth());
views.get("label1").vw.setHeight(views.get("labelflechehaut").vw.getHeight());
views.get("label1").vw.setLeft(views.get("scrollviewtrace").vw.getLeft());
views.get("label1").vw.setTop(views.get("labelflechehaut").vw.getTop());
views.get("label2").vw.setWidth(views.get("scrollviewtrace").vw.getWidth());
views.get("label2").vw.setHeight(views.get("labelflechehaut").vw.getHeight());
views.get("label2").vw.setLeft(views.get("scrollviewtrace").vw.getLeft());
views.get("label2").vw.setTop(views.get("labelflechebas").vw.getTop());
views.get("buttonretour").vw.setWidth((int)(0.05 * width));
views.get("buttonretour").vw.setHeight(views.get("buttonretour").vw.getWidth());
views.get("buttonretour").vw.setLeft((int)(0.05 * width));
// Centres the button vertically in the bottom strip's height: (90 - 50) / 2 = 20.
views.get("buttonretour").vw.setTop((int)((views.get("panelsetup").vw.getHeight()-views.get("buttonretour").vw.getHeight())/2.0));
views.get("buttonaide").vw.setWidth(views.get("buttonretour").vw.getWidth());
views.get("buttonaide").vw.setHeight(views.get("buttonretour").vw.getHeight());
// Places this button 2% of the screen width right of the first one: 50 + 50 + 20 = 120.
views.get("buttonaide").vw.setLeft((int)(views.get("buttonretour").vw.getLeft()+ views.get("buttonretour").vw.getWidth()+0.02 * width));
views.get("buttonaide").vw.setTop(views.get("buttonretour").vw.getTop());
views.get("imageviewalfano").vw.setHeight((int)(views.get("panelrpm").vw.getTop()-0.04 * height));
views.get("imageviewalfano").vw.setTop((int)(0.02 * height));
// The width is the height divided by 0.3, about 3.33 times it: a height of 90 - 24 = 66 gives 220.
views.get("imageviewalfano").vw.setWidth((int)(views.get("imageviewalfano").vw.getHeight()/0.3));
// Right-aligns the image with panelrpm's right edge: 50 + 900 - 220 = 730.
views.get("imageviewalfano").vw.setLeft(views.get("panelrpm").vw.getLeft()+ views.get("panelrpm").vw.getWidth()-views.get("imageviewalfano").vw.getWidth());
views.get("labeltitre").vw.setHeight(views.get("imageviewalfano").vw.getHeight());
views.get("labeltitre").vw.setLeft(views.get("panelrpm").vw.getLeft());
views.get("labeltitre").vw.setTop(views.get("imageviewalfano").vw.getTop());
// The title spans from panelrpm's left edge to the image: 730 - 50 = 680.
views.get("labeltitre").vw.setWidth(views.get("imageviewalfano").vw.getLeft()-views.get("labeltitre").vw.getLeft());
}
}
