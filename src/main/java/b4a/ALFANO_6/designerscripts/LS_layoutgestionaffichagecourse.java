/*
 * Sizes and places a screen built around a photo panel with a fixed aspect ratio. It has a row of
 * six equal square buttons in a bottom strip, a title and image at the top, and a list view
 * filling the space to the right of the photo. Most positions are read back from views set
 * earlier, so statements must keep their order. Each view name must be present in the map, or the
 * .vw access on the null result throws.
 */
package b4a.ALFANO_6.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layoutgestionaffichagecourse{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("panelsetup").vw.setWidth(((Number)(1*width)).intValue());
views.get("panelsetup").vw.setHeight(((Number)(1*height*0.15)).intValue());
views.get("panelsetup").vw.setLeft(((Number)(1*width*0)).intValue());
views.get("panelsetup").vw.setTop(((Number)(1*height-(views.get("panelsetup").vw.getHeight()))).intValue());
// The panel's height is 65% of the screen height and its width is that height times 1.61,
// independent of the screen width. At 1280x800 this gives top 120, height 520 and width 837.
views.get("panelphoto").vw.setTop(((Number)(1*height*0.15)).intValue());
views.get("panelphoto").vw.setHeight(((Number)(1*height*0.65)).intValue());
views.get("panelphoto").vw.setWidth(((Number)(views.get("panelphoto").vw.getHeight()*1.61)).intValue());
views.get("panelphoto").vw.setLeft(((Number)(1*width*0.05)).intValue());
views.get("pnlicone").vw.setLeft(((Number)(views.get("panelphoto").vw.getWidth()/(double)5.64)).intValue());
views.get("pnlicone").vw.setTop(((Number)(views.get("panelphoto").vw.getHeight()/(double)4.59)).intValue());
views.get("pnlicone").vw.setHeight(((Number)(views.get("panelphoto").vw.getHeight()/(double)2.04)).intValue());
views.get("pnlicone").vw.setWidth(((Number)(views.get("pnlicone").vw.getHeight()*2.1)).intValue());
views.get("buttonretour").vw.setWidth(((Number)(1*width*0.05)).intValue());
views.get("buttonretour").vw.setHeight(((Number)(views.get("buttonretour").vw.getWidth())).intValue());
views.get("buttonretour").vw.setLeft(((Number)(1*width*0.05)).intValue());
// This vertically centres the 5%-of-width square in the bottom strip: (120 - 64) / 2 = 28.
views.get("buttonretour").vw.setTop(((Number)((views.get("panelsetup").vw.getHeight()-(views.get("buttonretour").vw.getHeight()))/2.0)).intValue());
views.get("buttonload").vw.setWidth(((Number)(views.get("buttonretour").vw.getWidth())).intValue());
views.get("buttonload").vw.setHeight(((Number)(views.get("buttonretour").vw.getHeight())).intValue());
views.get("buttonload").vw.setLeft(((Number)(views.get("buttonretour").vw.getLeft()+views.get("buttonretour").vw.getWidth()+0.02*width)).intValue());
views.get("buttonload").vw.setTop(((Number)(views.get("buttonretour").vw.getTop())).intValue());
// From here on each button follows the previous one with a 3% gap instead of the 2% used before
// buttonsize. The lefts run 64, 153, 255, 357, 459 and 561 at width 1280.
views.get("buttonsize").vw.setLeft(((Number)(views.get("buttonload").vw.getLeft()+views.get("buttonload").vw.getWidth()+0.03*width)).intValue());
views.get("buttonsize").vw.setHeight(((Number)(views.get("buttonload").vw.getHeight())).intValue());
views.get("buttonsize").vw.setWidth(((Number)(views.get("buttonload").vw.getWidth())).intValue());
views.get("buttonsize").vw.setTop(((Number)(views.get("buttonload").vw.getTop())).intValue());
views.get("buttoncolor").vw.setLeft(((Number)(views.get("buttonsize").vw.getLeft()+views.get("buttonsize").vw.getWidth()+0.03*width)).intValue());
views.get("buttoncolor").vw.setHeight(((Number)(views.get("buttonsize").vw.getHeight())).intValue());
views.get("buttoncolor").vw.setWidth(((Number)(views.get("buttonsize").vw.getWidth())).intValue());
views.get("buttoncolor").vw.setTop(((Number)(views.get("buttonsize").vw.getTop())).intValue());
views.get("buttonsupprimer").vw.setLeft(((Number)(views.get("buttoncolor").vw.getLeft()+views.get("buttoncolor").vw.getWidth()+0.03*width)).intValue());
views.get("buttonsupprimer").vw.setHeight(((Number)(views.get("buttonsize").vw.getHeight())).intValue());
views.get("buttonsupprimer").vw.setWidth(((Number)(views.get("buttonsize").vw.getWidth())).intValue());
views.get("buttonsupprimer").vw.setTop(((Number)(views.get("buttonsize").vw.getTop())).intValue());
// Every button after buttonload copies buttonsize's height, width and top, so all six share one
// row.
views.get("buttonquitter").vw.setHeight(((Number)(views.get("buttonsize").vw.getHeight())).intValue());
views.get("buttonquitter").vw.setWidth(((Number)(views.get("buttonsize").vw.getWidth())).intValue());
views.get("buttonquitter").vw.setTop(((Number)(views.get("buttonsize").vw.getTop())).intValue());
views.get("buttonquitter").vw.setLeft(((Number)(views.get("buttonsupprimer").vw.getLeft()+views.get("buttonsupprimer").vw.getWidth()+0.03*width)).intValue());
views.get("imageviewalfano").vw.setHeight(((Number)(views.get("panelphoto").vw.getTop()-(0.04*height))).intValue());
views.get("imageviewalfano").vw.setTop(((Number)(0.02*height)).intValue());
views.get("imageviewalfano").vw.setWidth(((Number)(views.get("imageviewalfano").vw.getHeight()/(double)0.3)).intValue());
// The image's right edge is pinned at 95% of the width: 1216 - 293 = 923.
views.get("imageviewalfano").vw.setLeft(((Number)(0.95*width-(views.get("imageviewalfano").vw.getWidth()))).intValue());
views.get("labeltitre").vw.setHeight(((Number)(views.get("imageviewalfano").vw.getHeight())).intValue());
views.get("labeltitre").vw.setLeft(((Number)(views.get("panelphoto").vw.getLeft())).intValue());
views.get("labeltitre").vw.setTop(((Number)(views.get("imageviewalfano").vw.getTop())).intValue());
views.get("labeltitre").vw.setWidth(((Number)(views.get("imageviewalfano").vw.getLeft()-(views.get("labeltitre").vw.getLeft()))).intValue());
views.get("listviewblock").vw.setHeight(((Number)(views.get("panelphoto").vw.getHeight())).intValue());
views.get("listviewblock").vw.setLeft(((Number)(views.get("panelphoto").vw.getLeft()+views.get("panelphoto").vw.getWidth())).intValue());
views.get("listviewblock").vw.setTop(((Number)(views.get("panelphoto").vw.getTop())).intValue());
// The list fills from the photo's right edge to 95% of the width: 1216 - (64 + 837) = 315. When
// 1.61 times 65% of the height exceeds about 90% of the width, as in portrait, the result is zero
// or negative.
views.get("listviewblock").vw.setWidth(((Number)(0.95*width-(views.get("listviewblock").vw.getLeft()))).intValue());
}
}
