/*
 * Sizes and positions a fixed set of named views from the screen width, height and scale. The
 * layout has a two-panel area with arrow labels and scroll views, a title row above it, a row of
 * equal square buttons in panelsetup, and two stacked buttons to the right of panelalfano6. Each
 * block reads bounds set by the blocks above it, so moving a block ahead of the views it reads
 * would pick up unset values. The examples assume width 1280, height 720 and scale 1.
 */
package b4a.ALFANO_6.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layouttrackadsgps{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("panelsetup").vw.setWidth((int)((1)*width));
views.get("panelsetup").vw.setHeight((int)((0.15)*height));
views.get("panelsetup").vw.setLeft((int)((0)*width));
views.get("panelsetup").vw.setTop((int)(1*height-views.get("panelsetup").vw.getHeight()));

views.get("paneldatabase").vw.setWidth((int)((0.44)*width));
views.get("paneldatabase").vw.setHeight((int)((0.65)*height));
// The left edge is half the width minus half this panel's width, which centres the panel:
// 640-281.5 truncates to 358. Its width is (int)563.2=563 and its height is 468.
views.get("paneldatabase").vw.setLeft((int)((0.5)*width-views.get("paneldatabase").vw.getWidth()/2.0));
views.get("paneldatabase").vw.setTop((int)((0.15)*height));

views.get("panelalfano6").vw.setWidth(views.get("paneldatabase").vw.getWidth());
views.get("panelalfano6").vw.setHeight(views.get("paneldatabase").vw.getHeight());
// panelalfano6 copies paneldatabase's size and top but starts at 3% of the width, (int)38.4=38.
views.get("panelalfano6").vw.setLeft((int)((0.03)*width));
views.get("panelalfano6").vw.setTop(views.get("paneldatabase").vw.getTop());

views.get("labelnametrack").vw.setHeight((int)((0.07)*height));
views.get("labelnametrack").vw.setLeft((int)((0)*width));
views.get("labelnametrack").vw.setTop((int)((0)*height));
views.get("labelnametrack").vw.setWidth((int)((views.get("paneldatabase").vw.getWidth()-70.0*scale)/2.0));

views.get("labelflechehaut").vw.setWidth((int)(70.0*scale));
views.get("labelflechehaut").vw.setHeight(views.get("labelnametrack").vw.getHeight());
// The arrow label is centred in paneldatabase's width: (int)(281.5-35)=246.
views.get("labelflechehaut").vw.setLeft((int)(views.get("paneldatabase").vw.getWidth()/2.0-views.get("labelflechehaut").vw.getWidth()/2.0));
views.get("labelflechehaut").vw.setTop((int)((0)*height));


views.get("labelpays").vw.setHeight(views.get("labelnametrack").vw.getHeight());
views.get("labelpays").vw.setLeft(views.get("labelflechehaut").vw.getLeft()+views.get("labelflechehaut").vw.getWidth());
views.get("labelpays").vw.setTop(views.get("labelflechehaut").vw.getTop());
// labelpays starts right after the arrow label at 246+70=316 and is as wide as labelnametrack.
// Because of truncation, the row adds up to 562, one pixel short of the 563 panel width.
views.get("labelpays").vw.setWidth(views.get("labelnametrack").vw.getWidth());


views.get("labelflechebas").vw.setWidth(views.get("labelflechehaut").vw.getWidth());
views.get("labelflechebas").vw.setHeight(views.get("labelflechehaut").vw.getHeight());
views.get("labelflechebas").vw.setLeft(views.get("labelflechehaut").vw.getLeft());
// The down arrow sits at the bottom of paneldatabase's height: 468-50=418, where 50 is
// (int)(0.07*720).
views.get("labelflechebas").vw.setTop(views.get("paneldatabase").vw.getHeight()-views.get("labelflechebas").vw.getHeight());

views.get("scrollviewtrackdatabase").vw.setWidth(views.get("paneldatabase").vw.getWidth());
// The scroll view takes the panel height minus two arrow-label heights: 468-100=368. Its top is
// 50, so it ends exactly at the down arrow's top of 418.
views.get("scrollviewtrackdatabase").vw.setHeight((int)(views.get("paneldatabase").vw.getHeight()-views.get("labelflechehaut").vw.getHeight()*2.0));
views.get("scrollviewtrackdatabase").vw.setLeft(0);
views.get("scrollviewtrackdatabase").vw.setTop(views.get("labelflechehaut").vw.getTop()+views.get("labelflechehaut").vw.getHeight());

views.get("scrollviewtrackalfano6").vw.setWidth(views.get("scrollviewtrackdatabase").vw.getWidth());
views.get("scrollviewtrackalfano6").vw.setHeight(views.get("scrollviewtrackdatabase").vw.getHeight());
views.get("scrollviewtrackalfano6").vw.setLeft(views.get("scrollviewtrackdatabase").vw.getLeft());
// Both scroll views get identical bounds, so any change to scrollviewtrackdatabase carries over to
// scrollviewtrackalfano6.
views.get("scrollviewtrackalfano6").vw.setTop(views.get("scrollviewtrackdatabase").vw.getTop());

views.get("label1").vw.setHeight(views.get("labelflechehaut").vw.getHeight());
views.get("label1").vw.setLeft(views.get("labelflechehaut").vw.getLeft());
views.get("label1").vw.setTop(views.get("labelflechehaut").vw.getTop());
// label1 gets exactly the up arrow's bounds, and label2 gets the down arrow's bounds below.
views.get("label1").vw.setWidth(views.get("labelflechehaut").vw.getWidth());

views.get("label2").vw.setHeight(views.get("labelflechebas").vw.getHeight());
views.get("label2").vw.setLeft(views.get("labelflechebas").vw.getLeft());
views.get("label2").vw.setTop(views.get("labelflechebas").vw.getTop());
views.get("label2").vw.setWidth(views.get("labelflechebas").vw.getWidth());

views.get("imageviewalfano").vw.setHeight((int)((views.get("paneldatabase").vw.getTop())-(0.04)*height));
views.get("imageviewalfano").vw.setTop((int)((0.02)*height));
views.get("imageviewalfano").vw.setWidth((int)((views.get("imageviewalfano").vw.getHeight())/(0.3)));
// The image height is (int)(108-28.8)=79 and its width is 79/0.3, truncated to 263. Its right edge
// is pinned at 97% of the width: (int)(1241.6-263)=978.
views.get("imageviewalfano").vw.setLeft((int)(0.97*width-views.get("imageviewalfano").vw.getWidth()));

views.get("labeltitre").vw.setHeight(views.get("imageviewalfano").vw.getHeight());
views.get("labeltitre").vw.setLeft(views.get("panelalfano6").vw.getLeft());
views.get("labeltitre").vw.setTop(views.get("imageviewalfano").vw.getTop());
// The title runs from panelalfano6's left edge up to the image: 978-38=940.
views.get("labeltitre").vw.setWidth(views.get("imageviewalfano").vw.getLeft()-views.get("labeltitre").vw.getLeft());

views.get("buttonretour").vw.setWidth((int)((0.05)*width));
views.get("buttonretour").vw.setHeight(views.get("buttonretour").vw.getWidth());
views.get("buttonretour").vw.setLeft((int)((0.05)*width));
// The buttons form a square 5% of the width on each side, centred vertically in a band of
// panelsetup's height: (108-64)/2=22.
views.get("buttonretour").vw.setTop((int)((views.get("panelsetup").vw.getHeight()-views.get("buttonretour").vw.getHeight())/(2.0)));

views.get("buttonaide").vw.setWidth(views.get("buttonretour").vw.getWidth());
views.get("buttonaide").vw.setHeight(views.get("buttonretour").vw.getHeight());
views.get("buttonaide").vw.setLeft((int)(views.get("buttonretour").vw.getLeft()+views.get("buttonretour").vw.getWidth()+(0.02)*width));
views.get("buttonaide").vw.setTop(views.get("buttonretour").vw.getTop());

views.get("buttonbt").vw.setWidth(views.get("buttonretour").vw.getWidth());
views.get("buttonbt").vw.setHeight(views.get("buttonretour").vw.getHeight());
views.get("buttonbt").vw.setLeft((int)(views.get("buttonaide").vw.getLeft()+views.get("buttonaide").vw.getWidth()+(0.02)*width));
// Each button to the right adds its neighbour's width plus a 2% gap, truncated at every step.
// Lefts go 64, 153, 242, 331, 420 and 509, so each must be placed after the one it follows.
views.get("buttonbt").vw.setTop(views.get("buttonretour").vw.getTop());

views.get("buttonearth").vw.setHeight(views.get("buttonaide").vw.getHeight());
views.get("buttonearth").vw.setWidth(views.get("buttonaide").vw.getWidth());
views.get("buttonearth").vw.setLeft((int)(views.get("buttonbt").vw.getLeft()+views.get("buttonbt").vw.getWidth()+(0.02)*width));
views.get("buttonearth").vw.setTop(views.get("buttonaide").vw.getTop());

views.get("buttonsupprimer").vw.setHeight(views.get("buttonearth").vw.getHeight());
views.get("buttonsupprimer").vw.setWidth(views.get("buttonearth").vw.getWidth());
views.get("buttonsupprimer").vw.setLeft((int)(views.get("buttonearth").vw.getLeft()+views.get("buttonearth").vw.getWidth()+(0.02)*width));
views.get("buttonsupprimer").vw.setTop(views.get("buttonearth").vw.getTop());


views.get("buttonpartager").vw.setHeight(views.get("buttonearth").vw.getHeight());
views.get("buttonpartager").vw.setWidth(views.get("buttonearth").vw.getWidth());
views.get("buttonpartager").vw.setLeft((int)(views.get("buttonsupprimer").vw.getLeft()+views.get("buttonsupprimer").vw.getWidth()+(0.02)*width));
views.get("buttonpartager").vw.setTop(views.get("buttonearth").vw.getTop());

views.get("buttonapptoalfano").vw.setLeft((int)(views.get("panelalfano6").vw.getLeft()+views.get("panelalfano6").vw.getWidth()+1.0*scale));
views.get("buttonapptoalfano").vw.setTop((int)(0.3*height));
views.get("buttonapptoalfano").vw.setHeight((int)(0.12*height));
// The width makes this button end at 53% of the width minus one scaled unit. Its left is
// (int)(38+563+1)=602, so its width is (int)(678.4-602-1)=75. If panelalfano6 reached past that
// point, the width would come out negative.
views.get("buttonapptoalfano").vw.setWidth((int)((0.53)*width-views.get("buttonapptoalfano").vw.getLeft()-1.0*scale));
views.get("buttonalfanotoapp").vw.setHeight(views.get("buttonapptoalfano").vw.getHeight());
views.get("buttonalfanotoapp").vw.setWidth(views.get("buttonapptoalfano").vw.getWidth());
views.get("buttonalfanotoapp").vw.setLeft(views.get("buttonapptoalfano").vw.getLeft());
// The second button copies the first one's size and left edge and sits lower, at 60% of the
// height: top 432, against 216 for the first.
views.get("buttonalfanotoapp").vw.setTop((int)(0.6*height));
}
}
