/*
 * Lays out one screen's views from the width and height: a strip along the bottom, a central panel
 * whose height is split among four stacked views, and a row above that panel. The method is one
 * fixed sequence in which later views copy or offset sizes already written, so the statement order
 * must be kept. Views are changed in place, and a missing key fails on the null returned by get.
 */
package b4a.ALFANO_6.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layoutcomparaisonsettings {
public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
		int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
views.get("panelsetup").vw.setWidth((int)((100d / 100) * width));
views.get("panelsetup").vw.setHeight((int)((15d / 100) * height));
views.get("panelsetup").vw.setLeft((int)((0d / 100) * width));
views.get("panelsetup").vw.setTop((int)((100d / 100) * height - views.get("panelsetup").vw.getHeight()));
views.get("panelcomparaison").vw.setWidth((int)((9d / 10) * width));
views.get("panelcomparaison").vw.setHeight((int)((65d / 100) * height));
views.get("panelcomparaison").vw.setLeft((int)((5d / 100) * width));
views.get("panelcomparaison").vw.setTop((int)((15d / 100) * height));
views.get("labelflechehaut").vw.setWidth((int)(views.get("panelcomparaison").vw.getWidth()));
views.get("labelflechehaut").vw.setHeight((int)((5d / 100) * height));
views.get("labelflechehaut").vw.setLeft((int)((0d / 100) * width));
views.get("labelflechehaut").vw.setTop((int)((0d / 100) * height));
views.get("labelflechebas").vw.setWidth((int)(views.get("labelflechehaut").vw.getWidth()));
views.get("labelflechebas").vw.setHeight((int)(views.get("labelflechehaut").vw.getHeight()));
views.get("labelflechebas").vw.setLeft((int)(views.get("labelflechehaut").vw.getLeft()));
// Top 390 - 30 = 360 puts it in the last 30 units of the panel's height.
views.get("labelflechebas").vw.setTop((int)(views.get("panelcomparaison").vw.getHeight()-views.get("labelflechebas").vw.getHeight()));
views.get("paneentetecomparaisonsetting").vw.setWidth((int)(views.get("labelflechehaut").vw.getWidth()));
views.get("paneentetecomparaisonsetting").vw.setHeight((int)((12d / 100) * height));
views.get("paneentetecomparaisonsetting").vw.setLeft((int)(views.get("labelflechehaut").vw.getLeft()));
// It sits directly under labelflechehaut: top 0 + 30 = 30, with height 72.
views.get("paneentetecomparaisonsetting").vw.setTop((int)(views.get("labelflechehaut").vw.getTop()+views.get("labelflechehaut").vw.getHeight()));
views.get("scrollpanecomparaisonsetting").vw.setLeft((int)(0));
views.get("scrollpanecomparaisonsetting").vw.setWidth((int)(views.get("panelcomparaison").vw.getWidth()));
views.get("scrollpanecomparaisonsetting").vw.setTop((int)(views.get("paneentetecomparaisonsetting").vw.getTop()+views.get("paneentetecomparaisonsetting").vw.getHeight()));
// It takes what remains between the views above and labelflechebas: top 30 + 72 = 102 and height
// 390 - 60 - 72 = 258. It ends at 360, exactly where labelflechebas begins.
views.get("scrollpanecomparaisonsetting").vw.setHeight((int)(views.get("panelcomparaison").vw.getHeight()-2.0*views.get("labelflechehaut").vw.getHeight()-views.get("paneentetecomparaisonsetting").vw.getHeight()));

views.get("buttonretour").vw.setWidth((int)((5d / 100) * width));
views.get("buttonretour").vw.setHeight((int)(views.get("buttonretour").vw.getWidth()));
views.get("buttonretour").vw.setLeft((int)((5d / 100) * width));
// The square button is centred on panelsetup's height of 90: (90 - 50) / 2 gives top 20.
// buttonaide follows 2% further right at left 120.
views.get("buttonretour").vw.setTop((int)((views.get("panelsetup").vw.getHeight()-views.get("buttonretour").vw.getHeight())/2.0));
views.get("buttonaide").vw.setWidth((int)(views.get("buttonretour").vw.getWidth()));
views.get("buttonaide").vw.setHeight((int)(views.get("buttonretour").vw.getHeight()));
views.get("buttonaide").vw.setLeft((int)(views.get("buttonretour").vw.getLeft()+views.get("buttonretour").vw.getWidth()+(2d / 100) * width));
views.get("buttonaide").vw.setTop((int)(views.get("buttonretour").vw.getTop()));
views.get("imageviewalfano").vw.setHeight((int)(views.get("panelcomparaison").vw.getTop()-(4d / 100) * height));
views.get("imageviewalfano").vw.setTop((int)((2d / 100) * height));
// Height 90 - 24 = 66 and width 66 / 0.3 = 220. The left aligns its right edge with the panel's:
// 50 + 900 - 220 = 730.
views.get("imageviewalfano").vw.setWidth((int)(views.get("imageviewalfano").vw.getHeight()/0.3));
views.get("imageviewalfano").vw.setLeft((int)(views.get("panelcomparaison").vw.getLeft()+views.get("panelcomparaison").vw.getWidth()-views.get("imageviewalfano").vw.getWidth()));
views.get("labeltitre").vw.setHeight((int)(views.get("imageviewalfano").vw.getHeight()));
views.get("labeltitre").vw.setLeft((int)(views.get("panelcomparaison").vw.getLeft()));
views.get("labeltitre").vw.setTop((int)(views.get("imageviewalfano").vw.getTop()));
// It fills from the panel's left to the image's left, 730 - 50 = 680, so the image must be placed
// first.
views.get("labeltitre").vw.setWidth((int)(views.get("imageviewalfano").vw.getLeft()-views.get("labeltitre").vw.getLeft()));
}
}
