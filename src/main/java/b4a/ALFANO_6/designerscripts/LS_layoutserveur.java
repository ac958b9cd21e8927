package b4a.ALFANO_6.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_layoutserveur{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height,
            float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("panelsetup").vw.setWidth((int)((1d * width) / 1));
views.get("panelsetup").vw.setHeight((int)((0.15d * height) / 1));
views.get("panelsetup").vw.setLeft((int)((0d * width) / 1));
// Flush with the bottom: a 1000 by 600 screen gives a bar 90 high with its top at 510.
views.get("panelsetup").vw.setTop((int)((1d * height - views.get("panelsetup").vw.getHeight()) / 1));


views.get("panelarchivegeneral").vw.setWidth((int)((0.9d * width) / 1));
views.get("panelarchivegeneral").vw.setHeight((int)((0.65d * height) / 1));
views.get("panelarchivegeneral").vw.setLeft((int)((0.05d * width) / 1));
views.get("panelarchivegeneral").vw.setTop((int)((0.15d * height) / 1));


views.get("labelflechehaut").vw.setWidth((int)((views.get("panelarchivegeneral").vw.getWidth()) / 1));
views.get("labelflechehaut").vw.setHeight((int)((0.05d * height) / 1));
views.get("labelflechehaut").vw.setLeft((int)((0d * width) / 1));
views.get("labelflechehaut").vw.setTop((int)((0d * height) / 1));


views.get("labelflechebas").vw.setWidth((int)((views.get("panelarchivegeneral").vw.getWidth()) / 1));
views.get("labelflechebas").vw.setHeight((int)((views.get("labelflechehaut").vw.getHeight()) / 1));
views.get("labelflechebas").vw.setLeft((int)((views.get("labelflechehaut").vw.getLeft()) / 1));
// Taken from the panel's height, not its top, so this is a position inside the panel: 390 - 30 =
// 360.
views.get("labelflechebas").vw.setTop((int)((views.get("panelarchivegeneral").vw.getHeight() - views.get("labelflechebas").vw.getHeight()) / 1));


views.get("buttonretour").vw.setWidth((int)((0.05d * width) / 1));
views.get("buttonretour").vw.setHeight((int)((views.get("buttonretour").vw.getWidth()) / 1));
views.get("buttonretour").vw.setLeft((int)((0.05d * width) / 1));
// Centers the 50-pixel button on the 90-high bar: (90 - 50) / 2 = 20.
views.get("buttonretour").vw.setTop((int)((views.get("panelsetup").vw.getHeight()-views.get("buttonretour").vw.getHeight())/2d / 1));


views.get("buttonaide").vw.setWidth((int)((views.get("buttonretour").vw.getWidth()) / 1));
views.get("buttonaide").vw.setHeight((int)((views.get("buttonretour").vw.getHeight()) / 1));
views.get("buttonaide").vw.setLeft((int)((views.get("buttonretour").vw.getWidth() + views.get("buttonretour").vw.getLeft() + 0.02d * width) / 1));
views.get("buttonaide").vw.setTop((int)((views.get("buttonretour").vw.getTop()) / 1));


views.get("buttonpartager").vw.setWidth((int)((views.get("buttonretour").vw.getWidth()) / 1));
views.get("buttonpartager").vw.setHeight((int)((views.get("buttonretour").vw.getHeight()) / 1));
// Each button starts 0.02 of the width after the previous one ends, giving lefts of 50, 120 and 50
// + 120 + 20 = 190.
views.get("buttonpartager").vw.setLeft((int)((views.get("buttonaide").vw.getWidth() + views.get("buttonaide").vw.getLeft() + 0.02d * width) / 1));
views.get("buttonpartager").vw.setTop((int)((views.get("buttonretour").vw.getTop()) / 1));


views.get("imageviewalfano").vw.setHeight((int)((views.get("panelarchivegeneral").vw.getTop() - 0.04d * height) / 1));
views.get("imageviewalfano").vw.setTop((int)((0.02d * height) / 1));
// Width is height / 0.3: a height of 90 - 24 = 66 gives 220, and a left of 50 + 900 - 220 = 730
// puts the image's right edge on the panel's.
views.get("imageviewalfano").vw.setWidth((int)((views.get("imageviewalfano").vw.getHeight()/0.3d) / 1));
views.get("imageviewalfano").vw.setLeft((int)((views.get("panelarchivegeneral").vw.getLeft()+views.get("panelarchivegeneral").vw.getWidth()-views.get("imageviewalfano").vw.getWidth()) / 1));


views.get("labeltitre").vw.setHeight((int)((views.get("imageviewalfano").vw.getHeight()) / 1));
views.get("labeltitre").vw.setLeft((int)((0.05d * width) / 1));
views.get("labeltitre").vw.setTop((int)((views.get("imageviewalfano").vw.getTop()) / 1));
// The title runs from 0.05 of the width, the same value as the panel's left, to the image: 730 -
// 50 = 680. The image block must therefore come first.
views.get("labeltitre").vw.setWidth((int)((views.get("imageviewalfano").vw.getLeft()-views.get("labeltitre").vw.getLeft()) / 1));


}
}
