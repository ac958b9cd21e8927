/*
 * Lays out a second screen with the same bottom bar, central panel, logo and title arithmetic, and
 * puts four equal square buttons in the bar. Views are fetched by lowercase name, so a key missing
 * from the map makes get return null. Each statement depends on values already written by earlier
 * ones, so the order cannot be changed freely.
 */
package b4a.ALFANO_6.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layoutgearbox{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The scale rate is set before any view is sized, as in the other layout.
LayoutBuilder.setScaleRate(0.3);
views.get("panelsetup").vw.setWidth((int)((1.0d  * width)));
views.get("panelsetup").vw.setHeight((int)((0.15d  * height)));
views.get("panelsetup").vw.setLeft((int)((0.0d  * width)));
views.get("panelsetup").vw.setTop((int)(((1.0d  * height) - views.get("panelsetup").vw.getHeight())));
views.get("panelgearbox").vw.setWidth((int)((0.90d  * width)));
views.get("panelgearbox").vw.setHeight((int)((0.65d  * height)));
views.get("panelgearbox").vw.setLeft((int)((0.05d  * width)));views.get("panelgearbox").vw.setTop((int)((0.15d  * height)));
// The first button's side is 5% of the width and forms the unit that the other three buttons copy;
// at width 1000 it is 50x50.
views.get("buttonretour").vw.setWidth((int)((0.05d  * width)));
views.get("buttonretour").vw.setHeight((int)((views.get("buttonretour").vw.getWidth())));
views.get("buttonretour").vw.setLeft((int)((0.05d  * width)));
views.get("buttonretour").vw.setTop((int)(((views.get("panelsetup").vw.getHeight() - views.get("buttonretour").vw.getHeight())/2.0d)));
views.get("buttonaide").vw.setWidth((int)((views.get("buttonretour").vw.getWidth())));
views.get("buttonaide").vw.setHeight((int)((views.get("buttonretour").vw.getHeight())));
views.get("buttonaide").vw.setLeft((int)((views.get("buttonretour").vw.getLeft() + views.get("buttonretour").vw.getWidth() + 0.02d  * width)));
views.get("buttonaide").vw.setTop((int)((views.get("buttonretour").vw.getTop())));
views.get("buttonreglagepointgear").vw.setWidth((int)((views.get("buttonretour").vw.getWidth())));
views.get("buttonreglagepointgear").vw.setHeight((int)((views.get("buttonretour").vw.getHeight())));
// The buttons form a row with a 2%-of-width gap after each one. At width 1000 they start at 50,
// 120, 190 and 260, all sharing the first button's top.
views.get("buttonreglagepointgear").vw.setLeft((int)((views.get("buttonaide").vw.getLeft() + views.get("buttonaide").vw.getWidth() + (0.02d  * width))));
views.get("buttonreglagepointgear").vw.setTop((int)((views.get("buttonretour").vw.getTop())));
views.get("buttonacc").vw.setWidth((int)((views.get("buttonretour").vw.getWidth())));
views.get("buttonacc").vw.setHeight((int)((views.get("buttonretour").vw.getHeight())));
views.get("buttonacc").vw.setLeft((int)((views.get("buttonreglagepointgear").vw.getLeft() + views.get("buttonreglagepointgear").vw.getWidth() + (0.02d  * width))));
views.get("buttonacc").vw.setTop((int)((views.get("buttonretour").vw.getTop())));
// The logo height is the panel's top less 4% of the height, and its width is that height divided
// by 0.3. With height 600, 90-24=66 tall and 220 wide, placed so its right edge meets the panel's
// right edge.
views.get("imageviewalfano").vw.setHeight((int)((views.get("panelgearbox").vw.getTop() - (0.04d  * height))));
views.get("imageviewalfano").vw.setTop((int)((0.02d  * height)));
views.get("imageviewalfano").vw.setWidth((int)((views.get("imageviewalfano").vw.getHeight() / 0.3d)));
views.get("imageviewalfano").vw.setLeft((int)((views.get("panelgearbox").vw.getLeft() + views.get("panelgearbox").vw.getWidth() - views.get("imageviewalfano").vw.getWidth())));
views.get("labeltitre").vw.setHeight((int)((views.get("imageviewalfano").vw.getHeight())));
views.get("labeltitre").vw.setLeft((int)((views.get("panelgearbox").vw.getLeft())));
views.get("labeltitre").vw.setTop((int)((views.get("imageviewalfano").vw.getTop())));
// The title spans from the panel's left edge up to the logo's left edge, so a wider logo leaves a
// narrower title.
views.get("labeltitre").vw.setWidth((int)((views.get("imageviewalfano").vw.getLeft() - views.get("labeltitre").vw.getLeft())));
}
}
