/*
 * Lays out the general session-settings screen by sizing and positioning each view from the screen
 * width and height or from views already placed, so the line order matters. With width 1000 and
 * height 600: a 90-high bottom bar holds six square buttons in a row; a 900×390 panel at (50, 90)
 * holds up and down arrow labels around a scroll view; and an image and a title fill the band
 * above the panel.
 */
package b4a.ALFANO_6.designerscripts;

public class LS_layoutvisualdatav2generalsetup{

public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("panelvalidation").vw.setWidth((int)((1)*width));
views.get("panelvalidation").vw.setHeight((int)((0.15)*height));
views.get("panelvalidation").vw.setLeft((int)((0)*width));
// Anchors the bottom bar at 600 − 90 = 510.
views.get("panelvalidation").vw.setTop((int)((1)*height - (views.get("panelvalidation").vw.getHeight())));
views.get("panelvisualdata").vw.setWidth((int)((0.9)*width));
views.get("panelvisualdata").vw.setHeight((int)((0.65)*height));
views.get("panelvisualdata").vw.setLeft((int)((0.05)*width));
views.get("panelvisualdata").vw.setTop((int)((0.15)*height));
// The arrow labels and the scroll view take panelvisualdata's full width of 900 and start at x 0.
views.get("labelflechehaut").vw.setWidth(views.get("panelvisualdata").vw.getWidth());
views.get("labelflechehaut").vw.setHeight((int)((0.05)*height));
views.get("labelflechehaut").vw.setLeft((int)((0)*width));
views.get("labelflechehaut").vw.setTop((int)((0)*height));
views.get("labelflechebas").vw.setWidth(views.get("panelvisualdata").vw.getWidth());
views.get("labelflechebas").vw.setHeight(views.get("labelflechehaut").vw.getHeight());
views.get("labelflechebas").vw.setLeft(views.get("labelflechehaut").vw.getLeft());
// Puts the lower arrow at the bottom of the panel's height: 390 − 30 = 360.
views.get("labelflechebas").vw.setTop((int)(views.get("panelvisualdata").vw.getHeight()-views.get("labelflechebas").vw.getHeight()));
views.get("scrollviewgeneralsettingsession").vw.setWidth(views.get("panelvisualdata").vw.getWidth());
views.get("scrollviewgeneralsettingsession").vw.setTop((int)(views.get("labelflechehaut").vw.getTop()+views.get("labelflechehaut").vw.getHeight()));
// Subtracts two arrow heights, 390 − 60 = 330, so the scroll view fills the space between y 30 and
// y 360.
views.get("scrollviewgeneralsettingsession").vw.setHeight((int)(views.get("panelvisualdata").vw.getHeight()-views.get("labelflechebas").vw.getHeight()*2));
views.get("scrollviewgeneralsettingsession").vw.setLeft((int)(0));
views.get("imageviewalfano").vw.setHeight((int)(views.get("panelvisualdata").vw.getTop()-(0.04*height)));
views.get("imageviewalfano").vw.setTop((int)(0.02*height));
views.get("imageviewalfano").vw.setWidth((int)(views.get("imageviewalfano").vw.getHeight()/0.3));
// Right-aligns the 220-wide image (66 / 0.3) with panelvisualdata: 950 − 220 = 730.
views.get("imageviewalfano").vw.setLeft((int)(views.get("panelvisualdata").vw.getLeft()+views.get("panelvisualdata").vw.getWidth()-views.get("imageviewalfano").vw.getWidth()));
views.get("labeltitre").vw.setHeight(views.get("imageviewalfano").vw.getHeight());
views.get("labeltitre").vw.setLeft(views.get("panelvisualdata").vw.getLeft());
views.get("labeltitre").vw.setTop(views.get("imageviewalfano").vw.getTop());
// Fills the gap from the panel's left edge to the image: 730 − 50 = 680, so the image's left must
// be set first.
views.get("labeltitre").vw.setWidth((int)(views.get("imageviewalfano").vw.getLeft()-views.get("labeltitre").vw.getLeft()));
views.get("buttonretour").vw.setWidth((int)((0.05*width)));
views.get("buttonretour").vw.setHeight(views.get("buttonretour").vw.getWidth());
views.get("buttonretour").vw.setLeft((int)((0.05*width)));
// Centres the 50-pixel button in the 90-high bar: (90 − 50) / 2 = 20.
views.get("buttonretour").vw.setTop((int)((views.get("panelvalidation").vw.getHeight()-views.get("buttonretour").vw.getHeight())/2));
views.get("buttonvalider").vw.setWidth(views.get("buttonretour").vw.getWidth());
views.get("buttonvalider").vw.setHeight(views.get("buttonretour").vw.getHeight());
// Each button copies buttonretour's size and top, and sits 2% of the width past the one before it.
views.get("buttonvalider").vw.setLeft((int)(views.get("buttonretour").vw.getLeft()+views.get("buttonretour").vw.getWidth()+(0.02*width)));
views.get("buttonvalider").vw.setTop(views.get("buttonretour").vw.getTop());
views.get("buttonouvrir").vw.setWidth(views.get("buttonretour").vw.getWidth());
views.get("buttonouvrir").vw.setHeight(views.get("buttonretour").vw.getHeight());
views.get("buttonouvrir").vw.setLeft((int)(views.get("buttonvalider").vw.getLeft()+views.get("buttonvalider").vw.getWidth()+(0.02*width)));
views.get("buttonouvrir").vw.setTop(views.get("buttonretour").vw.getTop());
views.get("buttonsupprimer").vw.setWidth(views.get("buttonretour").vw.getWidth());
views.get("buttonsupprimer").vw.setHeight(views.get("buttonretour").vw.getHeight());
views.get("buttonsupprimer").vw.setLeft((int)(views.get("buttonouvrir").vw.getLeft()+views.get("buttonouvrir").vw.getWidth()+(0.02*width)));
views.get("buttonsupprimer").vw.setTop(views.get("buttonretour").vw.getTop());
views.get("buttonpartager").vw.setWidth(views.get("buttonretour").vw.getWidth());
views.get("buttonpartager").vw.setHeight(views.get("buttonretour").vw.getHeight());
views.get("buttonpartager").vw.setLeft((int)(views.get("buttonsupprimer").vw.getLeft()+views.get("buttonsupprimer").vw.getWidth()+(0.02*width)));
views.get("buttonpartager").vw.setTop(views.get("buttonretour").vw.getTop());
views.get("buttonrenommer").vw.setWidth(views.get("buttonretour").vw.getWidth());
views.get("buttonrenommer").vw.setHeight(views.get("buttonretour").vw.getHeight());
// With six buttons the lefts run 50, 120, 190, 260, 330 and 400, so this last one ends at x 450.
views.get("buttonrenommer").vw.setLeft((int)(views.get("buttonpartager").vw.getLeft()+views.get("buttonpartager").vw.getWidth()+(0.02*width)));
views.get("buttonrenommer").vw.setTop(views.get("buttonretour").vw.getTop());
}
}
