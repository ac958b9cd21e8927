/*
 * Lays out a three-column screen in pixels from the given width and height: arrow labels at the
 * top and bottom of a middle column, a scroll view between them, a date label and five stacked
 * edit texts on the left, a comment box beside the scroll view, and six square buttons in a
 * far-right column. Each view is placed from views already placed, so the statements must run in
 * this order. Every key looked up must be in the map, or get returns null and the call throws
 * NullPointerException. Casts to int truncate, so stacked parts can fall a pixel short of their
 * whole.
 */
package b4a.ALFANO_6.designerscripts;

public class LS_layoutdetailsession{

/**
 * Width and height are the pixel size available; every size below is a fraction of them or is
 * copied from an earlier view.
 */
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Sets the layout builder's scale rate before any view is sized.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("labelflechehautdetail").vw.setTop(0);
views.get("labelflechehautdetail").vw.setHeight((int)((0.06*height)));
views.get("labelflechehautdetail").vw.setLeft((int)((0.35*width)));
views.get("labelflechehautdetail").vw.setWidth((int)((0.32*width)));

// The bottom arrow copies the top arrow's size and column and is pinned so its bottom edge meets
// height; for height 1000 both are 60 tall and the bottom one starts at 940.
views.get("labelflechebasdetail").vw.setTop(((int)(((1d)*height)-views.get("labelflechehautdetail").vw.getHeight())));
views.get("labelflechebasdetail").vw.setHeight(views.get("labelflechehautdetail").vw.getHeight());
views.get("labelflechebasdetail").vw.setLeft(views.get("labelflechehautdetail").vw.getLeft());
views.get("labelflechebasdetail").vw.setWidth(views.get("labelflechehautdetail").vw.getWidth());



views.get("scrollviewlap").vw.setTop(((int)(((views.get("labelflechehautdetail").vw.getTop())+(views.get("labelflechehautdetail").vw.getHeight())))));
// Height minus twice the arrow height is exactly the space between the arrows; for height 1000 the
// scroll view spans 60 to 940.
views.get("scrollviewlap").vw.setHeight((int)((((1d)*height)-(views.get("labelflechebasdetail").vw.getHeight())*2d)));
views.get("scrollviewlap").vw.setLeft(views.get("labelflechehautdetail").vw.getLeft());
views.get("scrollviewlap").vw.setWidth(views.get("labelflechehautdetail").vw.getWidth());

views.get("labeldate").vw.setTop(views.get("scrollviewlap").vw.getTop());
// The date label takes a seventh of the scroll height and the five edit texts share the rest: for
// scroll height 880 that is 125, then (880 - 125) / 5 = 151 each, ending at 60 + 125 + 755 = 940.
views.get("labeldate").vw.setHeight((int)((views.get("scrollviewlap").vw.getHeight()/7d)));
views.get("labeldate").vw.setLeft((int)((0.01*width)));
// Runs from 1% of width to 1% short of the scroll view's left edge, leaving a gap between the
// columns.
views.get("labeldate").vw.setWidth((int)((views.get("scrollviewlap").vw.getLeft()-0.02*width)));
views.get("edittexttrack").vw.setTop((int)((views.get("labeldate").vw.getTop()+views.get("labeldate").vw.getHeight())));
views.get("edittexttrack").vw.setHeight((int)(((views.get("scrollviewlap").vw.getHeight()-views.get("labeldate").vw.getHeight())/5d)));
views.get("edittexttrack").vw.setLeft(views.get("labeldate").vw.getLeft());
views.get("edittexttrack").vw.setWidth(views.get("labeldate").vw.getWidth());
views.get("edittextpilote").vw.setTop((int)((views.get("edittexttrack").vw.getTop()+views.get("edittexttrack").vw.getHeight())));
// Each later edit text reuses edittexttrack's height and sits directly below the one before.
views.get("edittextpilote").vw.setHeight(views.get("edittexttrack").vw.getHeight());
views.get("edittextpilote").vw.setLeft(views.get("labeldate").vw.getLeft());
views.get("edittextpilote").vw.setWidth(views.get("labeldate").vw.getWidth());
views.get("edittexttype").vw.setTop((int)((views.get("edittextpilote").vw.getTop()+views.get("edittextpilote").vw.getHeight())));
views.get("edittexttype").vw.setHeight(views.get("edittexttrack").vw.getHeight());
views.get("edittexttype").vw.setLeft(views.get("labeldate").vw.getLeft());
views.get("edittexttype").vw.setWidth(views.get("labeldate").vw.getWidth());
views.get("edittextchamiponnat").vw.setTop((int)((views.get("edittexttype").vw.getTop()+views.get("edittexttype").vw.getHeight())));
views.get("edittextchamiponnat").vw.setHeight(views.get("edittexttrack").vw.getHeight());
views.get("edittextchamiponnat").vw.setLeft(views.get("labeldate").vw.getLeft());
views.get("edittextchamiponnat").vw.setWidth(views.get("labeldate").vw.getWidth());
views.get("edittextclasseur").vw.setTop((int)((views.get("edittextchamiponnat").vw.getTop()+views.get("edittextchamiponnat").vw.getHeight())));
views.get("edittextclasseur").vw.setHeight(views.get("edittexttrack").vw.getHeight());
views.get("edittextclasseur").vw.setLeft(views.get("labeldate").vw.getLeft());
views.get("edittextclasseur").vw.setWidth(views.get("labeldate").vw.getWidth());
views.get("edittextcomment").vw.setTop(views.get("scrollviewlap").vw.getTop());
views.get("edittextcomment").vw.setHeight(views.get("scrollviewlap").vw.getHeight());
// Matches the scroll view's vertical span and starts 1% of width past its right edge; its width
// reaches 94% of width, so for width 1000 it runs from 680 to 940.
views.get("edittextcomment").vw.setLeft((int)((views.get("scrollviewlap").vw.getLeft()+views.get("scrollviewlap").vw.getWidth()+0.01*width)));
views.get("edittextcomment").vw.setWidth((int)((0.94*width-views.get("edittextcomment").vw.getLeft())));
// Buttons get the strip between the comment box and 99% of width (50 pixels for width 1000), are
// made square, and start 1% past the comment box.
views.get("buttontablemanager").vw.setWidth((int)((0.99*width-(views.get("edittextcomment").vw.getLeft()+views.get("edittextcomment").vw.getWidth()))));
views.get("buttontablemanager").vw.setHeight(views.get("buttontablemanager").vw.getWidth());
views.get("buttontablemanager").vw.setTop(views.get("scrollviewlap").vw.getTop());
views.get("buttontablemanager").vw.setLeft((int)((views.get("edittextcomment").vw.getLeft()+views.get("edittextcomment").vw.getWidth()+0.01*width)));
views.get("buttontpsmoteur").vw.setWidth(views.get("buttontablemanager").vw.getWidth());
views.get("buttontpsmoteur").vw.setHeight(views.get("buttontablemanager").vw.getWidth());
// Divides the comment height left after six buttons into five equal gaps: 880 with 50-pixel
// buttons gives (880 - 300) / 5 = 116. Buttons taller than a sixth of that height make the gap
// negative and they overlap.
views.get("buttontpsmoteur").vw.setTop((int)((views.get("buttontablemanager").vw.getTop()+views.get("buttontablemanager").vw.getHeight()+(views.get("edittextcomment").vw.getHeight()-views.get("buttontablemanager").vw.getHeight()*6d)/5d)));
views.get("buttontpsmoteur").vw.setLeft(views.get("buttontablemanager").vw.getLeft());
views.get("buttoncsv").vw.setWidth(views.get("buttontablemanager").vw.getWidth());
views.get("buttoncsv").vw.setHeight(views.get("buttontablemanager").vw.getWidth());
// each following button sits below the previous one, separated by the same gap as between buttontablemanager and buttontpsmoteur
views.get("buttoncsv").vw.setTop((int)((views.get("buttontpsmoteur").vw.getTop()+views.get("buttontpsmoteur").vw.getHeight()+(views.get("buttontpsmoteur").vw.getTop()-(views.get("buttontablemanager").vw.getTop()+views.get("buttontablemanager").vw.getHeight())))));
views.get("buttoncsv").vw.setLeft(views.get("buttontablemanager").vw.getLeft());
views.get("buttonsetting").vw.setWidth(views.get("buttontablemanager").vw.getWidth());
views.get("buttonsetting").vw.setHeight(views.get("buttontablemanager").vw.getWidth());
// The gap is taken from the already truncated tops, so each later spacing matches the first in
// whole pixels.
views.get("buttonsetting").vw.setTop((int)((views.get("buttoncsv").vw.getTop()+views.get("buttoncsv").vw.getHeight()+(views.get("buttontpsmoteur").vw.getTop()-(views.get("buttontablemanager").vw.getTop()+views.get("buttontablemanager").vw.getHeight())))));
views.get("buttonsetting").vw.setLeft(views.get("buttontablemanager").vw.getLeft());
views.get("buttondelete_partiel").vw.setWidth(views.get("buttontablemanager").vw.getWidth());
views.get("buttondelete_partiel").vw.setHeight(views.get("buttontablemanager").vw.getWidth());
views.get("buttondelete_partiel").vw.setTop((int)((views.get("buttonsetting").vw.getTop()+views.get("buttonsetting").vw.getHeight()+(views.get("buttontpsmoteur").vw.getTop()-(views.get("buttontablemanager").vw.getTop()+views.get("buttontablemanager").vw.getHeight())))));
views.get("buttondelete_partiel").vw.setLeft(views.get("buttontablemanager").vw.getLeft());
views.get("buttonmeteo").vw.setWidth(views.get("buttontablemanager").vw.getWidth());
views.get("buttonmeteo").vw.setHeight(views.get("buttontablemanager").vw.getWidth());
views.get("buttonmeteo").vw.setTop((int)((views.get("buttondelete_partiel").vw.getTop()+views.get("buttondelete_partiel").vw.getHeight()+(views.get("buttontpsmoteur").vw.getTop()-(views.get("buttontablemanager").vw.getTop()+views.get("buttontablemanager").vw.getHeight())))));
views.get("buttonmeteo").vw.setLeft(views.get("buttontablemanager").vw.getLeft());
}
}
