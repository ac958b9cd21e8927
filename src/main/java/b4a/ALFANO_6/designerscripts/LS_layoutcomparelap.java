/*
 * Lays out one screen's views from the width and height. It places a strip along the bottom, a
 * wide central panel with labels at the top centre and bottom corners of its span, and an image
 * and title row above that panel. A row of controls is placed against panelsetup's height,
 * mirrored left and right around one view that stretches to fill the gap. The method is one fixed
 * sequence where later views read sizes and positions already written, so the statement order must
 * be kept. A missing key fails on the null returned by get.
 */
package b4a.ALFANO_6.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layoutcomparelap {
public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
		int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
views.get("panelsetup").vw.setWidth((int)((100d / 100) * width));
views.get("panelsetup").vw.setHeight((int)((15d / 100) * height));
views.get("panelsetup").vw.setLeft((int)((0d / 100) * width));
views.get("panelsetup").vw.setTop((int)((100d / 100) * height - views.get("panelsetup").vw.getHeight()));
views.get("panelcompare").vw.setWidth((int)((9d / 10) * width));
views.get("panelcompare").vw.setHeight((int)((65d / 100) * height));
views.get("panelcompare").vw.setLeft((int)((5d / 100) * width));
views.get("panelcompare").vw.setTop((int)((15d / 100) * height));
views.get("buttonretour").vw.setWidth((int)((5d / 100) * width));
views.get("buttonretour").vw.setHeight((int)(views.get("buttonretour").vw.getWidth()));
views.get("buttonretour").vw.setLeft((int)((5d / 100) * width));
views.get("buttonretour").vw.setTop((int)((views.get("panelsetup").vw.getHeight()-views.get("buttonretour").vw.getHeight())/2.0));
views.get("buttonaide").vw.setWidth((int)(views.get("buttonretour").vw.getWidth()));
views.get("buttonaide").vw.setHeight((int)(views.get("buttonretour").vw.getHeight()));
views.get("buttonaide").vw.setLeft((int)(views.get("buttonretour").vw.getLeft()+views.get("buttonretour").vw.getWidth()+(2d / 100) * width));
views.get("buttonaide").vw.setTop((int)(views.get("buttonretour").vw.getTop()));
// With width 1000 and height 600, buttonaide is 50 by 50 at left 120 and top 20. buttoncanal1 is
// 2.5 times as wide (125) and 4% taller (74), and it is raised 2% (top 8) so it extends equally
// above and below. Its left is 120 + 50 + 10 = 180.
views.get("buttoncanal1").vw.setWidth((int)(views.get("buttonaide").vw.getWidth()*2.5));
views.get("buttoncanal1").vw.setHeight((int)(views.get("buttonaide").vw.getHeight()+(4d / 100) * height));
views.get("buttoncanal1").vw.setLeft((int)(views.get("buttonaide").vw.getLeft()+views.get("buttonaide").vw.getWidth()+(1d / 100) * width));
views.get("buttoncanal1").vw.setTop((int)(views.get("buttonaide").vw.getTop()-(2d / 100) * height));
views.get("labelvalue1").vw.setWidth((int)(views.get("buttonaide").vw.getWidth()));
views.get("labelvalue1").vw.setHeight((int)(views.get("buttonaide").vw.getHeight()));
// Each step to the right adds a 1% gap: 180 + 125 + 10 gives 315.
views.get("labelvalue1").vw.setLeft((int)(views.get("buttoncanal1").vw.getLeft()+views.get("buttoncanal1").vw.getWidth()+(1d / 100) * width));
views.get("labelvalue1").vw.setTop((int)(views.get("buttonaide").vw.getTop()));
views.get("labelvalue2").vw.setWidth((int)(views.get("labelvalue1").vw.getWidth()));
views.get("labelvalue2").vw.setHeight((int)(views.get("labelvalue1").vw.getHeight()));
views.get("labelvalue2").vw.setLeft((int)(95.0/100*width-views.get("labelvalue2").vw.getWidth()));
views.get("labelvalue2").vw.setTop((int)(views.get("labelvalue1").vw.getTop()));
views.get("buttoncanal2").vw.setWidth((int)(views.get("buttoncanal1").vw.getWidth()));
views.get("buttoncanal2").vw.setHeight((int)(views.get("buttoncanal1").vw.getHeight()));
// This mirrors buttoncanal1 from the right: 900 - 10 - 125 gives left 765, with the same size and
// top.
views.get("buttoncanal2").vw.setLeft((int)(views.get("labelvalue2").vw.getLeft()-(1d / 100) * width-views.get("buttoncanal2").vw.getWidth()));
views.get("buttoncanal2").vw.setTop((int)(views.get("buttoncanal1").vw.getTop()));
views.get("seekbar1").vw.setHeight((int)(views.get("buttonaide").vw.getHeight()));
views.get("seekbar1").vw.setLeft((int)(views.get("labelvalue1").vw.getLeft()+views.get("labelvalue1").vw.getWidth()+(1d / 100) * width));
views.get("seekbar1").vw.setTop((int)(views.get("buttonaide").vw.getTop()));
// The view fills the gap between labelvalue1 and buttoncanal2, less 1% on each side. Left is 315 +
// 50 + 10 = 375 and width is 765 - 375 - 10 = 380, so both neighbours must be placed first.
views.get("seekbar1").vw.setWidth((int)(views.get("buttoncanal2").vw.getLeft()-views.get("seekbar1").vw.getLeft()-(1d / 100) * width));

views.get("imageviewalfano").vw.setHeight((int)(views.get("panelcompare").vw.getTop()-(4d / 100) * height));
views.get("imageviewalfano").vw.setTop((int)((2d / 100) * height));
// Height 90 - 24 = 66 at top 12 and width 66 / 0.3 = 220. The right edge sits on panelcompare's
// right edge, giving left 730.
views.get("imageviewalfano").vw.setWidth((int)(views.get("imageviewalfano").vw.getHeight()/0.3));
views.get("imageviewalfano").vw.setLeft((int)(views.get("panelcompare").vw.getLeft()+views.get("panelcompare").vw.getWidth()-views.get("imageviewalfano").vw.getWidth()));
views.get("labeltitre").vw.setHeight((int)(views.get("imageviewalfano").vw.getHeight()));
views.get("labeltitre").vw.setLeft((int)(views.get("panelcompare").vw.getLeft()));
views.get("labeltitre").vw.setTop((int)(views.get("imageviewalfano").vw.getTop()));
// It spans from the panel's left to the image's left: 730 - 50 = 680.
views.get("labeltitre").vw.setWidth((int)(views.get("imageviewalfano").vw.getLeft()-views.get("labeltitre").vw.getLeft()));
views.get("labeldistance").vw.setTop((int)((1d / 100) * height));
views.get("labeldistance").vw.setWidth((int)(10.0/100*width));
views.get("labeldistance").vw.setHeight((int)(6.0/100*height));
// The label is centred on a span of panelcompare's width counted from zero: 900 / 2 - 100 / 2
// gives left 400, at top 6.
views.get("labeldistance").vw.setLeft((int)(views.get("panelcompare").vw.getWidth()/2.0-views.get("labeldistance").vw.getWidth()/2.0));
views.get("labellap1").vw.setWidth((int)(10.0/100*width));
views.get("labellap1").vw.setHeight((int)(6.0/100*height));
views.get("labellap1").vw.setLeft((int)((1d / 100) * width));
// It sits 1% above the bottom of a span of the panel's height: 390 - 6 - 36 gives top 348.
views.get("labellap1").vw.setTop((int)(views.get("panelcompare").vw.getHeight()-((1d / 100) * height)-views.get("labellap1").vw.getHeight()));
views.get("labellap2").vw.setWidth((int)(views.get("labellap1").vw.getWidth()));
views.get("labellap2").vw.setHeight((int)(views.get("labellap1").vw.getHeight()));
// This mirrors labellap1 against the right end of that span: 900 - 10 - 100 gives left 790.
views.get("labellap2").vw.setLeft((int)(views.get("panelcompare").vw.getWidth()-(1d / 100) * width-views.get("labellap2").vw.getWidth()));
views.get("labellap2").vw.setTop((int)(views.get("labellap1").vw.getTop()));
}
}
