/*
 * Lays out one screen as fractions of the given width and height. A bottom bar spans the full
 * width, a central panel holds a scroll area between two arrow labels, and a logo image and title
 * sit above the panel, with two buttons in the bar. Each view is looked up by its lowercase name,
 * and a key absent from the map makes get return null. Later statements read sizes and positions
 * set by earlier ones, so the statement order is part of the layout.
 */
package b4a.ALFANO_6.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layoutfavory{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// The bottom bar takes 15% of the height and is pinned to the bottom; for width 1000 and height
// 600 it is 1000x90 at top 510.
views.get("panelsetup").vw.setWidth((int)((1.0d  * width)));
views.get("panelsetup").vw.setHeight((int)((0.15d  * height)));
views.get("panelsetup").vw.setLeft((int)((0.0d  * width)));
views.get("panelsetup").vw.setTop((int)(((1.0d  * height) - views.get("panelsetup").vw.getHeight())));
views.get("panelfavory").vw.setWidth((int)((0.9d  * width)));
views.get("panelfavory").vw.setHeight((int)((0.65d  * height)));
views.get("panelfavory").vw.setLeft((int)((0.05d  * width)));views.get("panelfavory").vw.setTop((int)((0.15d  * height)));
// The arrow labels copy the panel's width rather than the screen's. The bottom one's top is the
// panel height minus its own height, so it reaches the panel's lower edge only in the panel's own
// coordinates.
views.get("labelflechehaut").vw.setWidth((int)((views.get("panelfavory").vw.getWidth())));
views.get("labelflechehaut").vw.setHeight((int)((0.07d  * height)));
views.get("labelflechehaut").vw.setLeft((int)((0.0d  * width)));views.get("labelflechehaut").vw.setTop((int)((0.0d  * height)));
views.get("labelflechebas").vw.setWidth((int)((views.get("panelfavory").vw.getWidth())));
views.get("labelflechebas").vw.setHeight((int)((views.get("labelflechehaut").vw.getHeight())));
views.get("labelflechebas").vw.setLeft((int)((views.get("labelflechehaut").vw.getLeft())));
views.get("labelflechebas").vw.setTop((int)((views.get("panelfavory").vw.getHeight() - views.get("labelflechebas").vw.getHeight())));
views.get("scrollviewfavory").vw.setWidth((int)((views.get("panelfavory").vw.getWidth())));
views.get("scrollviewfavory").vw.setTop((int)((views.get("labelflechehaut").vw.getTop() + views.get("labelflechehaut").vw.getHeight())));
// The scroll area fills the panel between the two arrow labels: for a 390-pixel panel and 42-pixel
// labels it is 306 tall, starting at 42.
views.get("scrollviewfavory").vw.setHeight((int)((views.get("panelfavory").vw.getHeight() - views.get("labelflechebas").vw.getHeight()*2.0d)));
views.get("scrollviewfavory").vw.setLeft((int)((0)));
// The logo fills the space above the panel less a 2% margin on each side, and its width keeps a
// height-to-width ratio of 0.3. For a panel top of 90 it is 66 tall and (int)(66/0.3)=220 wide,
// right-aligned to end at 950.
views.get("imageviewalfano").vw.setHeight((int)((views.get("panelfavory").vw.getTop() - (0.04d  * height))));
views.get("imageviewalfano").vw.setTop((int)((0.02d  * height)));
views.get("imageviewalfano").vw.setWidth((int)((views.get("imageviewalfano").vw.getHeight() / 0.3d)));
views.get("imageviewalfano").vw.setLeft((int)((views.get("panelfavory").vw.getLeft() + views.get("panelfavory").vw.getWidth() - views.get("imageviewalfano").vw.getWidth())));
views.get("labeltitre").vw.setHeight((int)((views.get("imageviewalfano").vw.getHeight())));
views.get("labeltitre").vw.setLeft((int)((views.get("panelfavory").vw.getLeft())));
views.get("labeltitre").vw.setTop((int)((views.get("imageviewalfano").vw.getTop())));
// The title takes whatever width is left between the panel's left edge and the logo, 730-50=680 in
// the example.
views.get("labeltitre").vw.setWidth((int)((views.get("imageviewalfano").vw.getLeft() - views.get("labeltitre").vw.getLeft())));
views.get("checkboxall").vw.setWidth((int)((0.2d  * width)));
views.get("checkboxall").vw.setHeight((int)((views.get("labelflechehaut").vw.getHeight())));
views.get("checkboxall").vw.setLeft((int)((0.05d  * views.get("scrollviewfavory").vw.getWidth() + 0.06d  * width)));
views.get("checkboxall").vw.setTop((int)((0.0d  * height)));
views.get("buttonretour").vw.setWidth((int)((0.05d  * width)));
views.get("buttonretour").vw.setHeight((int)((views.get("buttonretour").vw.getWidth())));
views.get("buttonretour").vw.setLeft((int)((0.05d  * width)));
// The square button is centred vertically in the bar: (90-50)/2=20. The int casts truncate
// fractional pixels.
views.get("buttonretour").vw.setTop((int)(((views.get("panelsetup").vw.getHeight() - views.get("buttonretour").vw.getHeight())/2.0d)));
views.get("buttonaide").vw.setWidth((int)((views.get("buttonretour").vw.getWidth())));
views.get("buttonaide").vw.setHeight((int)((views.get("buttonretour").vw.getHeight())));
views.get("buttonaide").vw.setLeft((int)((views.get("buttonretour").vw.getLeft() + views.get("buttonretour").vw.getWidth() + 0.02d  * width)));
views.get("buttonaide").vw.setTop((int)((views.get("buttonretour").vw.getTop())));
}
}
