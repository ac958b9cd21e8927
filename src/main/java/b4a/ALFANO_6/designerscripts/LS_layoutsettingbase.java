package b4a.ALFANO_6.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_layoutsettingbase{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height,
            float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("panelsetup").vw.setWidth((int)((1d * width) / 1));
views.get("panelsetup").vw.setHeight((int)((0.15d * height) / 1));
views.get("panelsetup").vw.setLeft((int)((0d * width) / 1));
// Flush with the bottom: a 1000 by 600 screen gives a bar 90 high with its top at 510.
views.get("panelsetup").vw.setTop((int)((1d * height - views.get("panelsetup").vw.getHeight()) / 1));


views.get("panelsetting").vw.setWidth((int)((0.9d * width) / 1));
views.get("panelsetting").vw.setHeight((int)((0.65d * height) / 1));
views.get("panelsetting").vw.setLeft((int)((0.05d * width) / 1));
views.get("panelsetting").vw.setTop((int)((0.15d * height) / 1));


views.get("labelflechehaut").vw.setWidth((int)((views.get("panelsetting").vw.getWidth()) / 1));
views.get("labelflechehaut").vw.setHeight((int)((0.05d * height) / 1));
views.get("labelflechehaut").vw.setLeft((int)((0d * width) / 1));
views.get("labelflechehaut").vw.setTop((int)((0d * height) / 1));


views.get("labelflechebas").vw.setWidth((int)((views.get("labelflechehaut").vw.getWidth()) / 1));
views.get("labelflechebas").vw.setHeight((int)((views.get("labelflechehaut").vw.getHeight()) / 1));
views.get("labelflechebas").vw.setLeft((int)((views.get("labelflechehaut").vw.getLeft()) / 1));
// Uses the panel's height, so the position is inside the panel: 390 - 30 = 360.
views.get("labelflechebas").vw.setTop((int)((views.get("panelsetting").vw.getHeight() - views.get("labelflechebas").vw.getHeight()) / 1));


views.get("scrollviewsetting").vw.setWidth((int)((views.get("labelflechehaut").vw.getWidth()) / 1));
views.get("scrollviewsetting").vw.setTop((int)((views.get("labelflechehaut").vw.getHeight() + views.get("labelflechehaut").vw.getTop()) / 1));
// Top is set first because the height is the gap from it to the lower strip: 360 - 30 = 330.
views.get("scrollviewsetting").vw.setHeight((int)((views.get("labelflechebas").vw.getTop() - views.get("scrollviewsetting").vw.getTop()) / 1));
views.get("scrollviewsetting").vw.setLeft((int)((views.get("labelflechehaut").vw.getLeft()) / 1));


views.get("buttonretour").vw.setWidth((int)((0.05d * width) / 1));
views.get("buttonretour").vw.setHeight((int)((views.get("buttonretour").vw.getWidth()) / 1));
views.get("buttonretour").vw.setLeft((int)((0.05d * width) / 1));
views.get("buttonretour").vw.setTop((int)((views.get("panelsetup").vw.getHeight()-views.get("buttonretour").vw.getHeight())/2d / 1));


views.get("buttonaide").vw.setWidth((int)((views.get("buttonretour").vw.getWidth()) / 1));
views.get("buttonaide").vw.setHeight((int)((views.get("buttonretour").vw.getHeight()) / 1));
views.get("buttonaide").vw.setLeft((int)((views.get("buttonretour").vw.getWidth() + views.get("buttonretour").vw.getLeft() + 0.02d * width) / 1));
views.get("buttonaide").vw.setTop((int)((views.get("buttonretour").vw.getTop()) / 1));


// Left is set before width, which reads it: 120 + 50 + 20 = 190.
views.get("buttonconnect").vw.setLeft((int)((views.get("buttonaide").vw.getWidth() + views.get("buttonaide").vw.getLeft() + 0.02d * width) / 1));
// Shares what remains up to 0.95 of the width among three buttons, after two 0.02 gaps: (950 - 190
// - 40) / 3 = 240.
views.get("buttonconnect").vw.setWidth((int)((0.95d * width-views.get("buttonconnect").vw.getLeft()-0.04d*width)/3d / 1));
views.get("buttonconnect").vw.setHeight((int)((0.14d * height) / 1));
// At 0.14 of the height in a bar of 0.15, the button is centered with a thin margin: (90 - 84) / 2
// = 3.
views.get("buttonconnect").vw.setTop((int)((views.get("panelsetup").vw.getHeight()-views.get("buttonconnect").vw.getHeight())/2d / 1));


views.get("buttonsavesetting").vw.setWidth((int)((views.get("buttonconnect").vw.getWidth()) / 1));
views.get("buttonsavesetting").vw.setHeight((int)((views.get("buttonconnect").vw.getHeight()) / 1));
views.get("buttonsavesetting").vw.setLeft((int)((views.get("buttonconnect").vw.getWidth() + views.get("buttonconnect").vw.getLeft() + 0.02d * width) / 1));
views.get("buttonsavesetting").vw.setTop((int)((views.get("buttonconnect").vw.getTop()) / 1));


views.get("buttonloadsetting").vw.setWidth((int)((views.get("buttonconnect").vw.getWidth()) / 1));
views.get("buttonloadsetting").vw.setHeight((int)((views.get("buttonconnect").vw.getHeight()) / 1));
// The last button starts at 240 + 450 + 20 = 710 and ends at 950, level with the panel's right
// edge, give or take truncation.
views.get("buttonloadsetting").vw.setLeft((int)((views.get("buttonsavesetting").vw.getWidth() + views.get("buttonsavesetting").vw.getLeft() + 0.02d * width) / 1));
views.get("buttonloadsetting").vw.setTop((int)((views.get("buttonconnect").vw.getTop()) / 1));


views.get("imageviewalfano").vw.setHeight((int)((views.get("panelsetting").vw.getTop() - 0.04d * height) / 1));
views.get("imageviewalfano").vw.setTop((int)((0.02d * height) / 1));
// Width is height / 0.3: 66 high gives 220 wide, placed at 50 + 900 - 220 = 730 so it ends on the
// panel's right edge.
views.get("imageviewalfano").vw.setWidth((int)((views.get("imageviewalfano").vw.getHeight()/0.3d) / 1));
views.get("imageviewalfano").vw.setLeft((int)((views.get("panelsetting").vw.getLeft()+views.get("panelsetting").vw.getWidth()-views.get("imageviewalfano").vw.getWidth()) / 1));


views.get("labeltitre").vw.setHeight((int)((views.get("imageviewalfano").vw.getHeight()) / 1));
views.get("labeltitre").vw.setLeft((int)((views.get("panelsetting").vw.getLeft()) / 1));
views.get("labeltitre").vw.setTop((int)((views.get("imageviewalfano").vw.getTop()) / 1));
// Fills from the panel's left edge to the image: 730 - 50 = 680.
views.get("labeltitre").vw.setWidth((int)((views.get("imageviewalfano").vw.getLeft()-views.get("labeltitre").vw.getLeft()) / 1));


}
}
