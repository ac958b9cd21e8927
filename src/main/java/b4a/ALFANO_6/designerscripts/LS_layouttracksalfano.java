/*
 * Lays out the track-selection screen by setting each view's size and position from the screen
 * width and height, or from views already placed. The steps run top to bottom because many later
 * lines read values set earlier, so moving a line can make it read a stale value. With width 1000
 * and height 600: a bottom bar sits at y 510; a 760×390 selection panel at (50, 90) holds a
 * circuit panel, arrow labels and a scroll view; a second column of arrow labels and a scroll view
 * starts at x 820; and an image and a title sit above.
 */
package b4a.ALFANO_6.designerscripts;

public class LS_layouttracksalfano{

public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) {
// Sets the layout builder's scale rate before any view is sized.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("panelsetup").vw.setWidth((int)((1)*width));
views.get("panelsetup").vw.setHeight((int)((0.15)*height));
views.get("panelsetup").vw.setLeft((int)((0)*width));
// Anchors the bar to the bottom edge: height 0.15×600 = 90, so top = 600 − 90 = 510.
views.get("panelsetup").vw.setTop((int)((1)*height - (views.get("panelsetup").vw.getHeight())));
views.get("panelchoixtrack").vw.setWidth((int)((0.76)*width));
views.get("panelchoixtrack").vw.setHeight((int)((0.65)*height));
views.get("panelchoixtrack").vw.setLeft((int)((0.05)*width));
views.get("panelchoixtrack").vw.setTop((int)((0.15)*height));
views.get("panelcircuit").vw.setWidth((int)((0.25)*width));
views.get("panelcircuit").vw.setLeft((int)((0)*width));
// Copies panelchoixtrack's height, so panelchoixtrack must be sized first.
views.get("panelcircuit").vw.setHeight(views.get("panelchoixtrack").vw.getHeight());
views.get("panelcircuit").vw.setTop((int)((0)*height));
views.get("labelflechehaut").vw.setHeight((int)((0.05)*height));
// Starts just right of panelcircuit: 0 + 250 = 250.
views.get("labelflechehaut").vw.setLeft((int)(views.get("panelcircuit").vw.getLeft()+views.get("panelcircuit").vw.getWidth()));
views.get("labelflechehaut").vw.setTop((int)((0)*height));
// Needs the left set above: 760 − 250 = 510, so the right edge equals panelchoixtrack's width.
views.get("labelflechehaut").vw.setWidth((int)(views.get("panelchoixtrack").vw.getWidth()-views.get("labelflechehaut").vw.getLeft()));
views.get("labelflechebas").vw.setWidth(views.get("labelflechehaut").vw.getWidth());
views.get("labelflechebas").vw.setHeight(views.get("labelflechehaut").vw.getHeight());
views.get("labelflechebas").vw.setLeft(views.get("labelflechehaut").vw.getLeft());
// Places the lower arrow at the bottom of panelchoixtrack's height: 390 − 30 = 360.
views.get("labelflechebas").vw.setTop((int)(views.get("panelchoixtrack").vw.getHeight()-views.get("labelflechebas").vw.getHeight()));
views.get("scrollviewtrack").vw.setWidth(views.get("labelflechehaut").vw.getWidth());
// Leaves room for both arrows: 390 − 2×30 = 330, with top 30, so it ends where labelflechebas
// begins.
views.get("scrollviewtrack").vw.setHeight((int)(views.get("panelchoixtrack").vw.getHeight()-views.get("labelflechehaut").vw.getHeight()*2));
views.get("scrollviewtrack").vw.setLeft(views.get("labelflechehaut").vw.getLeft());
views.get("scrollviewtrack").vw.setTop((int)(views.get("labelflechehaut").vw.getTop()+views.get("labelflechehaut").vw.getHeight()));
views.get("labelflechehautpays").vw.setHeight(views.get("labelflechehaut").vw.getHeight());
// Opens a second column one hundredth of the width right of panelchoixtrack: 50 + 760 + 10 = 820.
views.get("labelflechehautpays").vw.setLeft((int)(views.get("panelchoixtrack").vw.getLeft()+views.get("panelchoixtrack").vw.getWidth()+(0.01*width)));
views.get("labelflechehautpays").vw.setTop(views.get("panelchoixtrack").vw.getTop());
// Ends the column at 95% of the width: 950 − 820 = 130.
views.get("labelflechehautpays").vw.setWidth((int)((0.95*width)-views.get("labelflechehautpays").vw.getLeft()));
views.get("labelflechebaspays").vw.setWidth(views.get("labelflechehautpays").vw.getWidth());
views.get("labelflechebaspays").vw.setHeight(views.get("labelflechehautpays").vw.getHeight());
views.get("labelflechebaspays").vw.setLeft(views.get("labelflechehautpays").vw.getLeft());
views.get("scrollviewpays").vw.setLeft(views.get("labelflechehautpays").vw.getLeft());
views.get("scrollviewpays").vw.setWidth(views.get("labelflechehautpays").vw.getWidth());
views.get("scrollviewpays").vw.setTop((int)(views.get("labelflechehautpays").vw.getTop()+views.get("labelflechehautpays").vw.getHeight()));
views.get("scrollviewpays").vw.setHeight(views.get("scrollviewtrack").vw.getHeight());
// Set only now because it needs scrollviewpays' top and height: 120 + 330 = 450.
views.get("labelflechebaspays").vw.setTop((int)(views.get("scrollviewpays").vw.getTop()+views.get("scrollviewpays").vw.getHeight()));
// Fills the band above panelchoixtrack minus a 2% margin on each side: 90 − 24 = 66, at top 12.
views.get("imageviewalfano").vw.setHeight((int)(views.get("panelchoixtrack").vw.getTop()-(0.04*height)));
views.get("imageviewalfano").vw.setTop((int)(0.02*height));
// Keeps a width-to-height ratio of 1/0.3: 66 / 0.3 = 220.
views.get("imageviewalfano").vw.setWidth((int)(views.get("imageviewalfano").vw.getHeight()/0.3));
// Right-aligns the image with panelchoixtrack: 810 − 220 = 590.
views.get("imageviewalfano").vw.setLeft((int)(views.get("panelchoixtrack").vw.getLeft()+views.get("panelchoixtrack").vw.getWidth()-views.get("imageviewalfano").vw.getWidth()));
views.get("labeltitre").vw.setHeight(views.get("imageviewalfano").vw.getHeight());
views.get("labeltitre").vw.setLeft(views.get("panelchoixtrack").vw.getLeft());
views.get("labeltitre").vw.setTop(views.get("imageviewalfano").vw.getTop());
// Makes the title twice as wide as it is tall: 66 × 2 = 132.
views.get("labeltitre").vw.setWidth((int)(views.get("labeltitre").vw.getHeight()*2));
views.get("buttonretour").vw.setWidth((int)((0.05*width)));
views.get("buttonretour").vw.setHeight(views.get("buttonretour").vw.getWidth());
views.get("buttonretour").vw.setLeft((int)((0.05*width)));
// Centres the square button in the bottom bar's height: (90 − 50) / 2 = 20.
views.get("buttonretour").vw.setTop((int)((views.get("panelsetup").vw.getHeight()-views.get("buttonretour").vw.getHeight())/2));
views.get("buttonaide").vw.setWidth(views.get("buttonretour").vw.getWidth());
views.get("buttonaide").vw.setHeight(views.get("buttonretour").vw.getHeight());
// Each following button sits 2% of the width past the previous one, giving lefts 50, 120 and 190.
views.get("buttonaide").vw.setLeft((int)(views.get("buttonretour").vw.getLeft()+views.get("buttonretour").vw.getWidth()+(0.02*width)));
views.get("buttonaide").vw.setTop(views.get("buttonretour").vw.getTop());
views.get("buttonearth").vw.setWidth(views.get("buttonretour").vw.getWidth());
views.get("buttonearth").vw.setHeight(views.get("buttonretour").vw.getHeight());
views.get("buttonearth").vw.setLeft((int)(views.get("buttonaide").vw.getLeft()+views.get("buttonaide").vw.getWidth()+(0.02*width)));
views.get("buttonearth").vw.setTop(views.get("buttonretour").vw.getTop());
}
}
