/*
 * Sets the size and position of each view named in the map from the screen width and height,
 * either as fractions of them or as offsets from views placed earlier. LS_general runs as one
 * straight sequence in which later steps read sizes written by earlier ones, so reordering the
 * statements would read values not yet computed. Views are changed in place and nothing is
 * returned. A missing key makes get return null, and the method then fails with a
 * NullPointerException.
 */
package b4a.ALFANO_6.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layoutarchivage {
public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
		int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
// Examples below use width 1000, height 600 and scale 1, and each int cast drops the fraction.
// Here panelsetup is 90 high at top 510, so its bottom meets the bottom edge of the height.
views.get("panelsetup").vw.setWidth((int)((100d / 100) * width));
views.get("panelsetup").vw.setHeight((int)((15d / 100) * height));
views.get("panelsetup").vw.setLeft((int)((0d / 100) * width));
views.get("panelsetup").vw.setTop((int)((100d / 100) * height - views.get("panelsetup").vw.getHeight()));
// Both large panels are 400 by 390 at top 90: this one at left 550 and panelarchivearchive at left
// 50. That leaves the gap from 450 to 550 for buttondroite and buttongauche.
views.get("panelarchivegeneral").vw.setWidth((int)((4d / 10) * width));
views.get("panelarchivegeneral").vw.setHeight((int)((65d / 100) * height));
views.get("panelarchivegeneral").vw.setLeft((int)((55d / 100) * width));
views.get("panelarchivegeneral").vw.setTop((int)((15d / 100) * height));
views.get("panelarchivearchive").vw.setWidth((int)(views.get("panelarchivegeneral").vw.getWidth()));
views.get("panelarchivearchive").vw.setHeight((int)(views.get("panelarchivegeneral").vw.getHeight()));
views.get("panelarchivearchive").vw.setLeft((int)((5d / 100) * width));
views.get("panelarchivearchive").vw.setTop((int)(views.get("panelarchivegeneral").vw.getTop()));

// The width is one third of the panel width, and the left centres it on a span of that width
// starting at zero: 400 / 3 gives 133, and 200 - 66.5 gives left 133.
views.get("labelflechehaut").vw.setWidth((int)((views.get("panelarchivegeneral").vw.getWidth() / 3.0)));
views.get("labelflechehaut").vw.setHeight((int)((5d / 100) * height));
views.get("labelflechehaut").vw.setLeft((int)((views.get("panelarchivegeneral").vw.getWidth() / 2.0-views.get("labelflechehaut").vw.getWidth() / 2.0)));
views.get("labelflechehaut").vw.setTop((int)((0d / 100) * height));
views.get("labeltitreencours").vw.setLeft((int)(0));
views.get("labeltitreencours").vw.setWidth((int)((views.get("labelflechehaut").vw.getLeft()-views.get("labeltitreencours").vw.getLeft())));
views.get("labeltitreencours").vw.setHeight((int)(views.get("labelflechehaut").vw.getHeight()));
views.get("labeltitreencours").vw.setTop((int)((0d / 100) * height));
views.get("labelflechebas").vw.setWidth((int)(views.get("labelflechehaut").vw.getWidth()));
views.get("labelflechebas").vw.setHeight((int)(views.get("labelflechehaut").vw.getHeight()));
views.get("labelflechebas").vw.setLeft((int)(views.get("labelflechehaut").vw.getLeft()));
// 390 - 30 gives top 360, the last 30 units of a 390-high span from zero.
views.get("labelflechebas").vw.setTop((int)(views.get("panelarchivegeneral").vw.getHeight()-views.get("labelflechebas").vw.getHeight()));
views.get("label1").vw.setWidth((int)(views.get("labelflechehaut").vw.getWidth()));
views.get("label1").vw.setHeight((int)((5d / 100) * height));
views.get("label1").vw.setLeft((int)(views.get("labelflechehaut").vw.getLeft()));
views.get("label1").vw.setTop((int)((0d / 100) * height));
views.get("labeltitrearchive").vw.setWidth((int)(views.get("labeltitreencours").vw.getWidth()));
views.get("labeltitrearchive").vw.setHeight((int)(views.get("labeltitreencours").vw.getHeight()));
views.get("labeltitrearchive").vw.setLeft((int)(views.get("labeltitreencours").vw.getLeft()));
views.get("labeltitrearchive").vw.setTop((int)(views.get("labeltitreencours").vw.getTop()));
views.get("label2").vw.setWidth((int)(views.get("labelflechehaut").vw.getWidth()));
views.get("label2").vw.setHeight((int)(views.get("labelflechehaut").vw.getHeight()));
views.get("label2").vw.setLeft((int)(views.get("labelflechehaut").vw.getLeft()));
views.get("label2").vw.setTop((int)(views.get("panelarchivegeneral").vw.getHeight()-views.get("labelflechebas").vw.getHeight()));
views.get("buttonretour").vw.setWidth((int)((5d / 100) * width));
views.get("buttonretour").vw.setHeight((int)(views.get("buttonretour").vw.getWidth()));
views.get("buttonretour").vw.setLeft((int)((5d / 100) * width));
// The button is centred on panelsetup's height rather than its top: (90 - 50) / 2 gives 20.
views.get("buttonretour").vw.setTop((int)((views.get("panelsetup").vw.getHeight()-views.get("buttonretour").vw.getHeight())/2.0));
views.get("buttonpartager").vw.setWidth((int)(views.get("buttonretour").vw.getWidth()));
views.get("buttonpartager").vw.setHeight((int)(views.get("buttonretour").vw.getHeight()));
views.get("buttonpartager").vw.setLeft((int)(views.get("buttonretour").vw.getLeft()+views.get("buttonretour").vw.getWidth()+(2d / 100) * width));
views.get("buttonpartager").vw.setTop((int)(views.get("buttonretour").vw.getTop()));
views.get("buttondroite").vw.setLeft((int)(views.get("panelarchivearchive").vw.getLeft()+views.get("panelarchivearchive").vw.getWidth()+1.0*scale));
views.get("buttondroite").vw.setTop((int)((30d / 100) * height));
views.get("buttondroite").vw.setHeight((int)((12d / 100) * height));
// The left is 451, which is panelarchivearchive's right edge plus one scale unit. The width
// reaches two scale units short of 55% of the width, which is panelarchivegeneral's left: 550 -
// 451 - 2 gives 97.
views.get("buttondroite").vw.setWidth((int)(55.0/100*width-views.get("buttondroite").vw.getLeft()-2.0*scale));
views.get("buttongauche").vw.setHeight((int)(views.get("buttondroite").vw.getHeight()));
views.get("buttongauche").vw.setWidth((int)(views.get("buttondroite").vw.getWidth()));
views.get("buttongauche").vw.setLeft((int)(views.get("buttondroite").vw.getLeft()));
views.get("buttongauche").vw.setTop((int)((55d / 100) * height));
// The image fills the band above the panels less 2% at each side: 90 - 24 gives height 66 at top
// 12.
views.get("imageviewalfano").vw.setHeight((int)(views.get("panelarchivegeneral").vw.getTop()-(4d / 100) * height));
views.get("imageviewalfano").vw.setTop((int)((2d / 100) * height));
// The width is the height / 0.3, so 66 / 0.3 = 220. The left aligns its right edge with
// panelarchivegeneral's: 550 + 400 - 220 = 730.
views.get("imageviewalfano").vw.setWidth((int)(views.get("imageviewalfano").vw.getHeight()/0.3));
views.get("imageviewalfano").vw.setLeft((int)(views.get("panelarchivegeneral").vw.getLeft()+views.get("panelarchivegeneral").vw.getWidth()-views.get("imageviewalfano").vw.getWidth()));
views.get("labeltitre").vw.setHeight((int)(views.get("imageviewalfano").vw.getHeight()));
views.get("labeltitre").vw.setLeft((int)(5.0/100*width));
views.get("labeltitre").vw.setTop((int)(views.get("imageviewalfano").vw.getTop()));
// The label spans from 5% of the width to the image's left, 730 - 50 = 680, so the image must be
// placed first.
views.get("labeltitre").vw.setWidth((int)(views.get("imageviewalfano").vw.getLeft()-views.get("labeltitre").vw.getLeft()));
}
}
