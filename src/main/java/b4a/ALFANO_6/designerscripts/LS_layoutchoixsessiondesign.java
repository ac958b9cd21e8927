/*
 * Sizes and places a fixed set of named views from the screen width and height, each by a
 * percentage of that size or by an offset from a view placed earlier. A single static method walks
 * the map in a fixed order, writing left, top, width and height through each entry's vw. Many
 * statements read back sizes set just before them, so the order of the statements is part of the
 * layout. Any name missing from the map makes get return null, and the next .vw access then throws
 * a NullPointerException.
 */
package b4a.ALFANO_6.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Holds no state: everything it needs comes in through the arguments of its single static method,
 * and every result is written into the views themselves.
 */
public class LS_layoutchoixsessiondesign {

/**
 * Mutates the views in place and returns nothing. Each percentage becomes a fraction of width or
 * height, cast with (int), which drops the fractional part. For example, with width 1000 and
 * height 600: panelsetup gets height 90 and top 510. buttonretour gets width and height 50, left
 * 50 and top (90-50)/2 = 20. buttongraphique1 gets width 100 and left 50+50+20 = 120. buttonfiltre
 * gets left 120+100+20 = 240. Because every chained value is rounded down before the next one
 * reads it, the losses add up along a row.
 */
public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// Called before any view is resized, so the rate given to LayoutBuilder is already set for
		// every statement that follows.
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//panelsetup.Width=100%x
            views.get("panelsetup").vw.setWidth((int)((1d) * width));
        
//panelsetup.Height=15%y
            views.get("panelsetup").vw.setHeight((int)((0.15d) * height));
        
//panelsetup.Left=0%x
            views.get("panelsetup").vw.setLeft((int)((0) * width));
        
//panelsetup.Top=100%y-panelsetup.Height
            views.get("panelsetup").vw.setTop((int)(((1d) * height)-views.get("panelsetup").vw.getHeight()));
        
//panelfiltre.Left=100%x
            views.get("panelfiltre").vw.setLeft((int)((1d) * width));
        
//panelfiltre.Width=100%x
            views.get("panelfiltre").vw.setWidth((int)((1d) * width));
        
//panelfiltre.Height=panelsetup.Height
            views.get("panelfiltre").vw.setHeight(views.get("panelsetup").vw.getHeight());
        
//panelfiltre.Top=panelsetup.Top
            views.get("panelfiltre").vw.setTop(views.get("panelsetup").vw.getTop());
        
//panelvalidationdivers.Width=100%x
            views.get("panelvalidationdivers").vw.setWidth((int)((1d) * width));
        
//panelvalidationdivers.Height=panelsetup.Height
            views.get("panelvalidationdivers").vw.setHeight(views.get("panelsetup").vw.getHeight());
        
//panelvalidationdivers.Left=0%x
            views.get("panelvalidationdivers").vw.setLeft((int)((0) * width));
        
//panelvalidationdivers.Top=panelsetup.Top
            views.get("panelvalidationdivers").vw.setTop(views.get("panelsetup").vw.getTop());
        
//panelvalidationlap.Width=panelvalidationdivers.Width
            views.get("panelvalidationlap").vw.setWidth(views.get("panelvalidationdivers").vw.getWidth());
        
//panelvalidationlap.Height=panelvalidationdivers.Height
             views.get("panelvalidationlap").vw.setHeight(views.get("panelvalidationdivers").vw.getHeight());
        
//panelvalidationlap.Left=panelvalidationdivers.Left
            views.get("panelvalidationlap").vw.setLeft(views.get("panelvalidationdivers").vw.getLeft());
        
//panelvalidationlap.Top=panelvalidationdivers.Top
             views.get("panelvalidationlap").vw.setTop(views.get("panelvalidationdivers").vw.getTop());
        
//panelchoixsession.Width=90%x
            views.get("panelchoixsession").vw.setWidth((int)((0.9d) * width));
        
//panelchoixsession.Height=65%y
            views.get("panelchoixsession").vw.setHeight((int)((0.65d) * height));
        
//panelchoixsession.Left=5%x
            views.get("panelchoixsession").vw.setLeft((int)((0.05d) * width));
        
//panelchoixsession.Top=15%y
            views.get("panelchoixsession").vw.setTop((int)((0.15d) * height));
        
//paneldetailsession.Left=5%x
            views.get("paneldetailsession").vw.setLeft((int)((0.05d) * width));
        
//paneldetailsession.Width=90%x
            views.get("paneldetailsession").vw.setWidth((int)((0.9d) * width));
        
//paneldetailsession.Height=panelchoixsession.Height
             views.get("paneldetailsession").vw.setHeight(views.get("panelchoixsession").vw.getHeight());
        
//paneldetailsession.Top=panelchoixsession.Top
            views.get("paneldetailsession").vw.setTop(views.get("panelchoixsession").vw.getTop());
        
//labelflechehaut.Width=panelchoixsession.width
            views.get("labelflechehaut").vw.setWidth(views.get("panelchoixsession").vw.getWidth());
        
//labelflechehaut.Height=5%y
             views.get("labelflechehaut").vw.setHeight((int)((0.05d) * height));
        
//labelflechehaut.Left=0%x
            views.get("labelflechehaut").vw.setLeft((int)((0) * width));
        
//labelflechehaut.Top=0%y
            views.get("labelflechehaut").vw.setTop((int)((0) * height));
        
//labelflechebas.Width=panelchoixsession.width
             views.get("labelflechebas").vw.setWidth(views.get("panelchoixsession").vw.getWidth());
        
//labelflechebas.Height=labelflechehaut.Height
            views.get("labelflechebas").vw.setHeight(views.get("labelflechehaut").vw.getHeight());
        
//labelflechebas.Left=labelflechehaut.Left
             views.get("labelflechebas").vw.setLeft(views.get("labelflechehaut").vw.getLeft());
        
//labelflechebas.Top=panelchoixsession.Height-labelflechebas.Height
             views.get("labelflechebas").vw.setTop((int)((views.get("panelchoixsession").vw.getHeight())-views.get("labelflechebas").vw.getHeight()));
        
//buttonretour.Width=5%x
            views.get("buttonretour").vw.setWidth((int)((0.05d) * width));
        
//buttonretour.Height=buttonretour.Width
             views.get("buttonretour").vw.setHeight(views.get("buttonretour").vw.getWidth());
        
//buttonretour.Left=5%x
            views.get("buttonretour").vw.setLeft((int)((0.05d) * width));
        
//buttonretour.Top=(panelsetup.Height-buttonretour.Height)/2
             views.get("buttonretour").vw.setTop((int)((views.get("panelsetup").vw.getHeight()-views.get("buttonretour").vw.getHeight())/2d));
        
//buttongraphique1.Width=buttonretour.Width*2
             views.get("buttongraphique1").vw.setWidth((int)((views.get("buttonretour").vw.getWidth())*2d));
        
//buttongraphique1.Height=buttonretour.Height
            views.get("buttongraphique1").vw.setHeight(views.get("buttonretour").vw.getHeight());
        
//buttongraphique1.Left=buttonretour.Left+buttonretour.Width+2%x
            views.get("buttongraphique1").vw.setLeft((int)((views.get("buttonretour").vw.getLeft())+views.get("buttonretour").vw.getWidth()+(0.02d) * width));
        
//buttongraphique1.Top=buttonretour.Top
            views.get("buttongraphique1").vw.setTop(views.get("buttonretour").vw.getTop());
        
//buttonfiltre.Width=buttonretour.Width
            views.get("buttonfiltre").vw.setWidth(views.get("buttonretour").vw.getWidth());
        
//buttonfiltre.Height=buttongraphique1.Height
            views.get("buttonfiltre").vw.setHeight(views.get("buttongraphique1").vw.getHeight());
        
//buttonfiltre.Left=buttongraphique1.Left+buttongraphique1.Width+2%x
            views.get("buttonfiltre").vw.setLeft((int)((views.get("buttongraphique1").vw.getLeft())+views.get("buttongraphique1").vw.getWidth()+(0.02d) * width));
        
//buttonfiltre.Top=buttonretour.Top
            views.get("buttonfiltre").vw.setTop(views.get("buttonretour").vw.getTop());
        
//buttondetails.Width=buttonretour.Width
            views.get("buttondetails").vw.setWidth(views.get("buttonretour").vw.getWidth());
        
//buttondetails.Height=buttongraphique1.Height
             views.get("buttondetails").vw.setHeight(views.get("buttongraphique1").vw.getHeight());
        
//buttondetails.Left=buttonfiltre.Left+buttonfiltre.Width+2%x
            views.get("buttondetails").vw.setLeft((int)((views.get("buttonfiltre").vw.getLeft())+views.get("buttonfiltre").vw.getWidth()+(0.02d) * width));
        
//buttondetails.Top=buttongraphique1.Top
            views.get("buttondetails").vw.setTop(views.get("buttongraphique1").vw.getTop());
        
//buttonpartielminmax.Width=buttonretour.Width
            views.get("buttonpartielminmax").vw.setWidth(views.get("buttonretour").vw.getWidth());
        
//buttonpartielminmax.Height=buttongraphique1.Height
             views.get("buttonpartielminmax").vw.setHeight(views.get("buttongraphique1").vw.getHeight());
        
//buttonpartielminmax.Left=buttondetails.Left+buttondetails.Width+2%x
            views.get("buttonpartielminmax").vw.setLeft((int)((views.get("buttondetails").vw.getLeft())+views.get("buttondetails").vw.getWidth()+(0.02d) * width));
        
//buttonpartielminmax.Top=buttongraphique1.Top
             views.get("buttonpartielminmax").vw.setTop(views.get("buttongraphique1").vw.getTop());
        
//buttonsupprimer.Width=buttonretour.Width
            views.get("buttonsupprimer").vw.setWidth(views.get("buttonretour").vw.getWidth());
        
//buttonsupprimer.Height=buttonretour.Height
             views.get("buttonsupprimer").vw.setHeight(views.get("buttonretour").vw.getHeight());
        
//buttonsupprimer.Left=buttonpartielminmax.Left+buttonpartielminmax.Width+2%x
             views.get("buttonsupprimer").vw.setLeft((int)((views.get("buttonpartielminmax").vw.getLeft())+views.get("buttonpartielminmax").vw.getWidth()+(0.02d) * width));
        
//buttonsupprimer.Top=buttonretour.Top
             views.get("buttonsupprimer").vw.setTop(views.get("buttonretour").vw.getTop());
        
//buttonpartager.Width=buttonretour.Width
            views.get("buttonpartager").vw.setWidth(views.get("buttonretour").vw.getWidth());
        
//buttonpartager.Height=buttonretour.Height
            views.get("buttonpartager").vw.setHeight(views.get("buttonretour").vw.getHeight());
        
//buttonpartager.Left=buttonsupprimer.Left+buttonsupprimer.Width+2%x
             views.get("buttonpartager").vw.setLeft((int)((views.get("buttonsupprimer").vw.getLeft())+views.get("buttonsupprimer").vw.getWidth()+(0.02d) * width));
        
//buttonpartager.Top=buttonretour.Top
            views.get("buttonpartager").vw.setTop(views.get("buttonretour").vw.getTop());
        
//buttonfavory.Width=buttonretour.Width
             views.get("buttonfavory").vw.setWidth(views.get("buttonretour").vw.getWidth());
        
//buttonfavory.Height=buttonretour.Height
            views.get("buttonfavory").vw.setHeight(views.get("buttonretour").vw.getHeight());
        
//buttonfavory.Left=buttonpartager.Left+buttonpartager.Width+2%x
             views.get("buttonfavory").vw.setLeft((int)((views.get("buttonpartager").vw.getLeft())+views.get("buttonpartager").vw.getWidth()+(0.02d) * width));
        
//buttonfavory.Top=buttonretour.Top
             views.get("buttonfavory").vw.setTop(views.get("buttonretour").vw.getTop());
        
//buttonimportersession.Width=buttonretour.Width
             views.get("buttonimportersession").vw.setWidth(views.get("buttonretour").vw.getWidth());
        
//buttonimportersession.Height=buttonretour.Height
            views.get("buttonimportersession").vw.setHeight(views.get("buttonretour").vw.getHeight());
        
//buttonimportersession.Left=panelsetup.width-2%x-buttonimportersession.Width
             views.get("buttonimportersession").vw.setLeft((int)((views.get("panelsetup").vw.getWidth())-(0.02d) * width-views.get("buttonimportersession").vw.getWidth()));
        
//buttonimportersession.Top=buttonretour.Top
             views.get("buttonimportersession").vw.setTop(views.get("buttonretour").vw.getTop());
        
//buttonretourfiltre.Width=buttonretour.Width
             views.get("buttonretourfiltre").vw.setWidth(views.get("buttonretour").vw.getWidth());
        
//buttonretourfiltre.Height=buttonretour.Height
            views.get("buttonretourfiltre").vw.setHeight(views.get("buttonretour").vw.getHeight());
        
//buttonretourfiltre.Left=5%x
            views.get("buttonretourfiltre").vw.setLeft((int)((0.05d) * width));
        
//buttonretourfiltre.Top=buttonretour.Top
             views.get("buttonretourfiltre").vw.setTop(views.get("buttonretour").vw.getTop());
        
//buttongraphique2.Width=buttongraphique1.Width
            views.get("buttongraphique2").vw.setWidth(views.get("buttongraphique1").vw.getWidth());
        
//buttongraphique2.Height=buttongraphique1.Height
             views.get("buttongraphique2").vw.setHeight(views.get("buttongraphique1").vw.getHeight());
        
//buttongraphique2.Left=buttonretourfiltre.Left+buttonretourfiltre.Width+2%x
            views.get("buttongraphique2").vw.setLeft((int)((views.get("buttonretourfiltre").vw.getLeft())+views.get("buttonretourfiltre").vw.getWidth()+(0.02d) * width));
        
//buttongraphique2.Top=buttongraphique1.Top
             views.get("buttongraphique2").vw.setTop(views.get("buttongraphique1").vw.getTop());
        
//buttondetails2.Width=buttondetails.Width
             views.get("buttondetails2").vw.setWidth(views.get("buttondetails").vw.getWidth());
        
//buttondetails2.Height=buttondetails.Height
             views.get("buttondetails2").vw.setHeight(views.get("buttondetails").vw.getHeight());
        
//buttondetails2.Left=buttongraphique2.Left+buttongraphique2.Width+2%x
             views.get("buttondetails2").vw.setLeft((int)((views.get("buttongraphique2").vw.getLeft())+views.get("buttongraphique2").vw.getWidth()+(0.02d) * width));
        
//buttondetails2.Top=buttongraphique1.Top
             views.get("buttondetails2").vw.setTop(views.get("buttongraphique1").vw.getTop());
        
//buttonfiltreannee.Width=buttonretour.Width
             views.get("buttonfiltreannee").vw.setWidth(views.get("buttonretour").vw.getWidth());
        
//buttonfiltreannee.Height=buttonretour.Height
            views.get("buttonfiltreannee").vw.setHeight(views.get("buttonretour").vw.getHeight());
        
//buttonfiltreannee.Left=buttondetails2.Left+buttondetails2.Width+2%x
            views.get("buttonfiltreannee").vw.setLeft((int)((views.get("buttondetails2").vw.getLeft())+views.get("buttondetails2").vw.getWidth()+(0.02d) * width));
        
//buttonfiltreannee.Top=(panelfiltre.Height-buttonfiltreannee.Height)/2
             views.get("buttonfiltreannee").vw.setTop((int)((views.get("panelfiltre").vw.getHeight()-views.get("buttonfiltreannee").vw.getHeight())/2d));
        
//buttonfiltretrack.Width=buttonfiltreannee.Width
             views.get("buttonfiltretrack").vw.setWidth(views.get("buttonfiltreannee").vw.getWidth());
        
//buttonfiltretrack.Height=buttonfiltreannee.Height
             views.get("buttonfiltretrack").vw.setHeight(views.get("buttonfiltreannee").vw.getHeight());
        
//buttonfiltretrack.Left=buttonfiltreannee.Left+buttonfiltreannee.Width+2%x
             views.get("buttonfiltretrack").vw.setLeft((int)((views.get("buttonfiltreannee").vw.getLeft())+views.get("buttonfiltreannee").vw.getWidth()+(0.02d) * width));
        
//buttonfiltretrack.Top=(panelfiltre.Height-buttonfiltretrack.Height)/2
            views.get("buttonfiltretrack").vw.setTop((int)((views.get("panelfiltre").vw.getHeight()-views.get("buttonfiltretrack").vw.getHeight())/2d));
        
//buttonfiltredate.Width=buttonfiltretrack.Width
             views.get("buttonfiltredate").vw.setWidth(views.get("buttonfiltretrack").vw.getWidth());
        
//buttonfiltredate.Height=buttonfiltretrack.Height
             views.get("buttonfiltredate").vw.setHeight(views.get("buttonfiltretrack").vw.getHeight());
        
//buttonfiltredate.Left=buttonfiltretrack.Left+buttonfiltretrack.Width+2%x
             views.get("buttonfiltredate").vw.setLeft((int)((views.get("buttonfiltretrack").vw.getLeft())+views.get("buttonfiltretrack").vw.getWidth()+(0.02d) * width));
        
//buttonfiltredate.Top=buttonfiltretrack.Top
             views.get("buttonfiltredate").vw.setTop(views.get("buttonfiltretrack").vw.getTop());
        
//buttonfiltredriver.Width=buttonfiltretrack.Width
             views.get("buttonfiltredriver").vw.setWidth(views.get("buttonfiltretrack").vw.getWidth());
        
//buttonfiltredriver.Height=buttonfiltretrack.Height
             views.get("buttonfiltredriver").vw.setHeight(views.get("buttonfiltretrack").vw.getHeight());
        
//buttonfiltredriver.Left=buttonfiltredate.Left+buttonfiltredate.Width+2%x
             views.get("buttonfiltredriver").vw.setLeft((int)((views.get("buttonfiltredate").vw.getLeft())+views.get("buttonfiltredate").vw.getWidth()+(0.02d) * width));
        
//buttonfiltredriver.Top=buttonfiltretrack.Top
             views.get("buttonfiltredriver").vw.setTop(views.get("buttonfiltretrack").vw.getTop());
        
//buttonfiltretesttype.Width=buttonfiltretrack.Width
             views.get("buttonfiltretesttype").vw.setWidth(views.get("buttonfiltretrack").vw.getWidth());
        
//buttonfiltretesttype.Height=buttonfiltretrack.Height
             views.get("buttonfiltretesttype").vw.setHeight(views.get("buttonfiltretrack").vw.getHeight());
        
//buttonfiltretesttype.Left=buttonfiltredriver.Left+buttonfiltredriver.Width+2%x
             views.get("buttonfiltretesttype").vw.setLeft((int)((views.get("buttonfiltredriver").vw.getLeft())+views.get("buttonfiltredriver").vw.getWidth()+(0.02d) * width));
        
//buttonfiltretesttype.Top=buttonfiltretrack.Top
             views.get("buttonfiltretesttype").vw.setTop(views.get("buttonfiltretrack").vw.getTop());
        
//buttonfiltrecategorie.Width=buttonfiltretrack.Width
             views.get("buttonfiltrecategorie").vw.setWidth(views.get("buttonfiltretrack").vw.getWidth());
        
//buttonfiltrecategorie.Height=buttonfiltretrack.Height
             views.get("buttonfiltrecategorie").vw.setHeight(views.get("buttonfiltretrack").vw.getHeight());
        
//buttonfiltrecategorie.Left=buttonfiltretesttype.Left+buttonfiltretesttype.Width+2%x
             views.get("buttonfiltrecategorie").vw.setLeft((int)((views.get("buttonfiltretesttype").vw.getLeft())+views.get("buttonfiltretesttype").vw.getWidth()+(0.02d) * width));
        
//buttonfiltrecategorie.Top=buttonfiltretrack.Top
             views.get("buttonfiltrecategorie").vw.setTop(views.get("buttonfiltretrack").vw.getTop());
        
//buttonfiltreclasseur.Width=buttonfiltretrack.Width
             views.get("buttonfiltreclasseur").vw.setWidth(views.get("buttonfiltretrack").vw.getWidth());
        
//buttonfiltreclasseur.Height=buttonfiltretrack.Height
             views.get("buttonfiltreclasseur").vw.setHeight(views.get("buttonfiltretrack").vw.getHeight());
        
//buttonfiltreclasseur.Left=buttonfiltrecategorie.Left+buttonfiltrecategorie.Width+2%x
             views.get("buttonfiltreclasseur").vw.setLeft((int)((views.get("buttonfiltrecategorie").vw.getLeft())+views.get("buttonfiltrecategorie").vw.getWidth()+(0.02d) * width));
        
//buttonfiltreclasseur.Top=buttonfiltretrack.Top
             views.get("buttonfiltreclasseur").vw.setTop(views.get("buttonfiltretrack").vw.getTop());
        
//buttonfiltretypealfano.Width=buttonfiltretrack.Width
             views.get("buttonfiltretypealfano").vw.setWidth(views.get("buttonfiltretrack").vw.getWidth());
        
//buttonfiltretypealfano.Height=buttonfiltretrack.Height
             views.get("buttonfiltretypealfano").vw.setHeight(views.get("buttonfiltretrack").vw.getHeight());
        
//buttonfiltretypealfano.Left=buttonfiltreclasseur.Left+buttonfiltreclasseur.Width+2%x
             views.get("buttonfiltretypealfano").vw.setLeft((int)((views.get("buttonfiltreclasseur").vw.getLeft())+views.get("buttonfiltreclasseur").vw.getWidth()+(0.02d) * width));
        
//buttonfiltretypealfano.Top=buttonfiltretrack.Top
             views.get("buttonfiltretypealfano").vw.setTop(views.get("buttonfiltretrack").vw.getTop());
        
//buttonfiltrefavory.Width=buttonfiltretrack.Width
             views.get("buttonfiltrefavory").vw.setWidth(views.get("buttonfiltretrack").vw.getWidth());
        
//buttonfiltrefavory.Height=buttonfiltretrack.Height
             views.get("buttonfiltrefavory").vw.setHeight(views.get("buttonfiltretrack").vw.getHeight());
        
//buttonfiltrefavory.Left=buttonfiltretypealfano.Left+buttonfiltretypealfano.Width+2%x
             views.get("buttonfiltrefavory").vw.setLeft((int)((views.get("buttonfiltretypealfano").vw.getLeft())+views.get("buttonfiltretypealfano").vw.getWidth()+(0.02d) * width));
        
//buttonfiltrefavory.Top=buttonfiltretrack.Top
             views.get("buttonfiltrefavory").vw.setTop(views.get("buttonfiltretrack").vw.getTop());
        
//buttonresetfilter.Width=buttonfiltretrack.Width
             views.get("buttonresetfilter").vw.setWidth(views.get("buttonfiltretrack").vw.getWidth());
        
//buttonresetfilter.Height=buttonfiltretrack.Height
             views.get("buttonresetfilter").vw.setHeight(views.get("buttonfiltretrack").vw.getHeight());
        
//buttonresetfilter.Left=buttonfiltrefavory.Left+buttonfiltrefavory.Width+2%x
             views.get("buttonresetfilter").vw.setLeft((int)((views.get("buttonfiltrefavory").vw.getLeft())+views.get("buttonfiltrefavory").vw.getWidth()+(0.02d) * width));
        
//buttonresetfilter.Top=buttonfiltretrack.Top
             views.get("buttonresetfilter").vw.setTop(views.get("buttonfiltretrack").vw.getTop());
        
//buttonannuler.Width=5%x
             views.get("buttonannuler").vw.setWidth((int)((0.05d) * width));
        
//buttonannuler.Height=buttonannuler.Width
             views.get("buttonannuler").vw.setHeight(views.get("buttonannuler").vw.getWidth());
        
//buttonannuler.Left=paneldetailsession.Left+20%x
             views.get("buttonannuler").vw.setLeft((int)((views.get("paneldetailsession").vw.getLeft())+(0.2d) * width));
        
//buttonannuler.Top=(panelvalidationdivers.Height-buttonannuler.Height)/2
             views.get("buttonannuler").vw.setTop((int)((views.get("panelvalidationdivers").vw.getHeight()-views.get("buttonannuler").vw.getHeight())/2d));
        
//buttonvalider.Width=buttonannuler.Width
             views.get("buttonvalider").vw.setWidth(views.get("buttonannuler").vw.getWidth());
        
//buttonvalider.Height=buttonannuler.Height
             views.get("buttonvalider").vw.setHeight(views.get("buttonannuler").vw.getHeight());
        
//buttonvalider.Left=paneldetailsession.Left+paneldetailsession.Width-20%x-buttonvalider.Width
             views.get("buttonvalider").vw.setLeft((int)((views.get("paneldetailsession").vw.getLeft())+views.get("paneldetailsession").vw.getWidth()-(0.2d) * width-views.get("buttonvalider").vw.getWidth()));
        
//buttonvalider.Top=buttonannuler.Top
             views.get("buttonvalider").vw.setTop(views.get("buttonannuler").vw.getTop());
        
//buttonprecedant.Width=buttonannuler.Width
             views.get("buttonprecedant").vw.setWidth(views.get("buttonannuler").vw.getWidth());
        
//buttonprecedant.Height=buttonannuler.Width
             views.get("buttonprecedant").vw.setHeight(views.get("buttonannuler").vw.getWidth());
        
//buttonprecedant.Left=5%x
             views.get("buttonprecedant").vw.setLeft((int)((0.05d) * width));
        
//buttonprecedant.Top=buttonannuler.Top
             views.get("buttonprecedant").vw.setTop(views.get("buttonannuler").vw.getTop());
        
//buttonsuivant.Width=buttongraphique1.Width
             views.get("buttonsuivant").vw.setWidth(views.get("buttongraphique1").vw.getWidth());
        
//buttonsuivant.Height=buttonvalider.Height
             views.get("buttonsuivant").vw.setHeight(views.get("buttonvalider").vw.getHeight());
        
//buttonsuivant.Left=buttonprecedant.Left+buttonprecedant.Width+2%x
             views.get("buttonsuivant").vw.setLeft((int)((views.get("buttonprecedant").vw.getLeft())+views.get("buttonprecedant").vw.getWidth()+(0.02d) * width));
        
//buttonsuivant.Top=buttonvalider.Top
             views.get("buttonsuivant").vw.setTop(views.get("buttonvalider").vw.getTop());
        
//buttonparametre.Width=buttonretour.Width
             views.get("buttonparametre").vw.setWidth(views.get("buttonretour").vw.getWidth());
        
//buttonparametre.Height=buttonretour.Height
             views.get("buttonparametre").vw.setHeight(views.get("buttonretour").vw.getHeight());
        
//buttonparametre.Left=buttonsuivant.Left+buttonsuivant.Width+2%x
             views.get("buttonparametre").vw.setLeft((int)((views.get("buttonsuivant").vw.getLeft())+views.get("buttonsuivant").vw.getWidth()+(0.02d) * width));
        
//buttonparametre.Top=buttonretour.Top
             views.get("buttonparametre").vw.setTop(views.get("buttonretour").vw.getTop());
        
//labelnumsession.Left=70%x
             views.get("labelnumsession").vw.setLeft((int)((0.7d) * width));
        
//labelnumsession.Width=25%x
             views.get("labelnumsession").vw.setWidth((int)((0.25d) * width));
        
//labelnumsession.Height=buttonvalider.Height
             views.get("labelnumsession").vw.setHeight(views.get("buttonvalider").vw.getHeight());
        
//labelnumsession.Top=buttonvalider.Top
             views.get("labelnumsession").vw.setTop(views.get("buttonvalider").vw.getTop());
        
//panelselectmultiinput.Width=40%x
             views.get("panelselectmultiinput").vw.setWidth((int)((0.4d) * width));
        
//panelselectmultiinput.Height=panelchoixsession.Height
             views.get("panelselectmultiinput").vw.setHeight(views.get("panelchoixsession").vw.getHeight());
        
//panelselectmultiinput.Left=50%x-panelselectmultiinput.Width/2
             views.get("panelselectmultiinput").vw.setLeft((int)(((0.5d) * width)-views.get("panelselectmultiinput").vw.getWidth()/2d));
        
//panelselectmultiinput.Top=panelchoixsession.Top
             views.get("panelselectmultiinput").vw.setTop(views.get("panelchoixsession").vw.getTop());
        
//panelselectionlap.Width=55%x
             views.get("panelselectionlap").vw.setWidth((int)((0.55d) * width));
        
//panelselectionlap.Height=panelselectmultiinput.Height
           views.get("panelselectionlap").vw.setHeight(views.get("panelselectmultiinput").vw.getHeight());
        
//panelselectionlap.Left=95%x-panelselectionlap.Width
            views.get("panelselectionlap").vw.setLeft((int)(((0.95d) * width)-views.get("panelselectionlap").vw.getWidth()));
        
//panelselectionlap.Top=panelselectmultiinput.Top
            views.get("panelselectionlap").vw.setTop(views.get("panelselectmultiinput").vw.getTop());
        
//labelflechehautdetail.Width=panelselectionlap.width
             views.get("labelflechehautdetail").vw.setWidth(views.get("panelselectionlap").vw.getWidth());
        
//labelflechehautdetail.Height=5%y
             views.get("labelflechehautdetail").vw.setHeight((int)((0.05d) * height));
        
//labelflechehautdetail.Left=0
             views.get("labelflechehautdetail").vw.setLeft((int)(0));
        
//labelflechehautdetail.Top=0
           views.get("labelflechehautdetail").vw.setTop((int)(0));
        
//panelenteteselectlap.Width=panelselectionlap.Width
            views.get("panelenteteselectlap").vw.setWidth(views.get("panelselectionlap").vw.getWidth());
        
//panelenteteselectlap.Height=7%y
             views.get("panelenteteselectlap").vw.setHeight((int)((0.07d) * height));
        
//panelenteteselectlap.Left=0
            views.get("panelenteteselectlap").vw.setLeft((int)(0));
        
//panelenteteselectlap.Top=labelflechehautdetail.Top+labelflechehautdetail.Height
             views.get("panelenteteselectlap").vw.setTop((int)((views.get("labelflechehautdetail").vw.getTop())+views.get("labelflechehautdetail").vw.getHeight()));
        
//labelflechebasdetail.Width=panelselectionlap.width
            views.get("labelflechebasdetail").vw.setWidth(views.get("panelselectionlap").vw.getWidth());
        
//labelflechebasdetail.Height=labelflechehautdetail.Height
            views.get("labelflechebasdetail").vw.setHeight(views.get("labelflechehautdetail").vw.getHeight());
        
//labelflechebasdetail.Left=0
            views.get("labelflechebasdetail").vw.setLeft((int)(0));
        
//labelflechebasdetail.Top=panelselectionlap.Height-labelflechebasdetail.Height
             views.get("labelflechebasdetail").vw.setTop((int)((views.get("panelselectionlap").vw.getHeight())-views.get("labelflechebasdetail").vw.getHeight()));
        
//scrollviewselectlap.Width=panelselectionlap.Width
            views.get("scrollviewselectlap").vw.setWidth(views.get("panelselectionlap").vw.getWidth());
        
//scrollviewselectlap.Top=panelenteteselectlap.Top+panelenteteselectlap.Height+1%y
            views.get("scrollviewselectlap").vw.setTop((int)((views.get("panelenteteselectlap").vw.getTop())+views.get("panelenteteselectlap").vw.getHeight()+(0.01d) * height));
        
//scrollviewselectlap.Height=labelflechebasdetail.Top-scrollviewselectlap.Top
            views.get("scrollviewselectlap").vw.setHeight((int)((views.get("labelflechebasdetail").vw.getTop())-views.get("scrollviewselectlap").vw.getTop()));
        
//scrollviewselectlap.Left=0
            views.get("scrollviewselectlap").vw.setLeft((int)(0));
        
//scrollpaneselectionsessionforlap.Height=panelselectionlap.Height-labelflechebas.Height*2
           views.get("scrollpaneselectionsessionforlap").vw.setHeight((int)((views.get("panelselectionlap").vw.getHeight())-(views.get("labelflechebas").vw.getHeight())*2d));
        
//scrollpaneselectionsessionforlap.Left=5%x
            views.get("scrollpaneselectionsessionforlap").vw.setLeft((int)((0.05d) * width));
        
//scrollpaneselectionsessionforlap.Top=panelselectmultiinput.Top+labelflechebas.Height
             views.get("scrollpaneselectionsessionforlap").vw.setTop((int)((views.get("panelselectmultiinput").vw.getTop())+views.get("labelflechebas").vw.getHeight()));
        
//scrollpaneselectionsessionforlap.Width=panelselectionlap.Left-scrollpaneselectionsessionforlap.Left-1%x
            views.get("scrollpaneselectionsessionforlap").vw.setWidth((int)((views.get("panelselectionlap").vw.getLeft())-views.get("scrollpaneselectionsessionforlap").vw.getLeft()-(0.01d) * width));
        
//imageviewalfano.Height=panelchoixsession.Top-4%y
             views.get("imageviewalfano").vw.setHeight((int)((views.get("panelchoixsession").vw.getTop())-(0.04d) * height));
        
//imageviewalfano.Top=2%y
           views.get("imageviewalfano").vw.setTop((int)((0.02d) * height));
        
//imageviewalfano.Width=imageviewalfano.Height/0.3
            views.get("imageviewalfano").vw.setWidth((int)(views.get("imageviewalfano").vw.getHeight()/(double)0.3));
        
//imageviewalfano.Left=panelchoixsession.Left+panelchoixsession.Width-imageviewalfano.Width
             views.get("imageviewalfano").vw.setLeft((int)((views.get("panelchoixsession").vw.getLeft())+views.get("panelchoixsession").vw.getWidth()-views.get("imageviewalfano").vw.getWidth()));
        
//labeltitre.Height=imageviewalfano.Height
             views.get("labeltitre").vw.setHeight(views.get("imageviewalfano").vw.getHeight());
        
//labeltitre.Left=panelchoixsession.Left
             views.get("labeltitre").vw.setLeft((int)(views.get("panelchoixsession").vw.getLeft()));
        
//labeltitre.Top=imageviewalfano.Top
             views.get("labeltitre").vw.setTop((int)(views.get("imageviewalfano").vw.getTop()));
        
//labeltitre.Width=imageviewalfano.Left-labeltitre.Left
            views.get("labeltitre").vw.setWidth((int)(views.get("imageviewalfano").vw.getLeft()-views.get("labeltitre").vw.getLeft()));
        
//panelreglagelap.Width=70%x
             views.get("panelreglagelap").vw.setWidth((int)((0.7d) * width));
        
//panelreglagelap.Height=panelchoixsession.Height
            views.get("panelreglagelap").vw.setHeight(views.get("panelchoixsession").vw.getHeight());
        
//panelreglagelap.Left=50%x-panelreglagelap.Width/2
             views.get("panelreglagelap").vw.setLeft((int)(((0.5d) * width)-views.get("panelreglagelap").vw.getWidth()/2d));
        
//panelreglagelap.Top=panelchoixsession.Top
            views.get("panelreglagelap").vw.setTop(views.get("panelchoixsession").vw.getTop());
        
//panel1.Width=panelreglagelap.Width
             views.get("panel1").vw.setWidth(views.get("panelreglagelap").vw.getWidth());
        
//panel1.Left=0
            views.get("panel1").vw.setLeft((int)(0));
        
//panel1.Height=panelreglagelap.Height/2-2%y
             views.get("panel1").vw.setHeight((int)((views.get("panelreglagelap").vw.getHeight())/2d-(0.02d) * height));
        
//panel1.Top=0%y
            views.get("panel1").vw.setTop((int)((0) * height));
        
//panel2.Width=panel1.Width
              views.get("panel2").vw.setWidth(views.get("panel1").vw.getWidth());
        
//panel2.Left=panel1.Left
             views.get("panel2").vw.setLeft(views.get("panel1").vw.getLeft());
        
//panel2.Top=panel1.Top+panel1.Height+6%y
             views.get("panel2").vw.setTop((int)((views.get("panel1").vw.getTop())+views.get("panel1").vw.getHeight()+(0.06d) * height));
        
//panel2.Height=panelreglagelap.Height/3
              views.get("panel2").vw.setHeight((int)((views.get("panelreglagelap").vw.getHeight())/3d));
        
//labeltitre1.Width=panel1.Width
            views.get("labeltitre1").vw.setWidth(views.get("panel1").vw.getWidth());
        
//labeltitre1.Left=0
            views.get("labeltitre1").vw.setLeft((int)(0));
        
//labeltitre1.Top=1%y
           views.get("labeltitre1").vw.setTop((int)((0.01d) * height));
        
//labeltitre1.Height=(panel1.Height-5%y)/4
            views.get("labeltitre1").vw.setHeight((int)((views.get("panel1").vw.getHeight()-(0.05d) * height)/4d));
        
//checkbox1lap.Width=panel1.Width
             views.get("checkbox1lap").vw.setWidth(views.get("panel1").vw.getWidth());
        
//checkbox1lap.Left=labeltitre1.Left
             views.get("checkbox1lap").vw.setLeft(views.get("labeltitre1").vw.getLeft());
        
//checkbox1lap.Top=labeltitre1.Top+labeltitre1.Height+1%y
             views.get("checkbox1lap").vw.setTop((int)((views.get("labeltitre1").vw.getTop())+views.get("labeltitre1").vw.getHeight()+(0.01d) * height));
        
//checkbox1lap.Height=labeltitre1.Height
            views.get("checkbox1lap").vw.setHeight(views.get("labeltitre1").vw.getHeight());
        
//checkbox2lap.Width=panel1.Width
             views.get("checkbox2lap").vw.setWidth(views.get("panel1").vw.getWidth());
        
//checkbox2lap.Left=labeltitre1.Left
             views.get("checkbox2lap").vw.setLeft(views.get("labeltitre1").vw.getLeft());
        
//checkbox2lap.Top=checkbox1lap.Top+checkbox1lap.Height+1%y
             views.get("checkbox2lap").vw.setTop((int)((views.get("checkbox1lap").vw.getTop())+views.get("checkbox1lap").vw.getHeight()+(0.01d) * height));
        
//checkbox2lap.Height=labeltitre1.Height
            views.get("checkbox2lap").vw.setHeight(views.get("labeltitre1").vw.getHeight());
        
//checkbox3lap.Width=panel1.Width
             views.get("checkbox3lap").vw.setWidth(views.get("panel1").vw.getWidth());
        
//checkbox3lap.Left=labeltitre1.Left
             views.get("checkbox3lap").vw.setLeft(views.get("labeltitre1").vw.getLeft());
        
//checkbox3lap.Top=checkbox2lap.Top+checkbox2lap.Height+1%y
            views.get("checkbox3lap").vw.setTop((int)((views.get("checkbox2lap").vw.getTop())+views.get("checkbox2lap").vw.getHeight()+(0.01d) * height));
        
//checkbox3lap.Height=labeltitre1.Height
             views.get("checkbox3lap").vw.setHeight(views.get("labeltitre1").vw.getHeight());
        
//labeltitre2.Width=panel1.Width
             views.get("labeltitre2").vw.setWidth(views.get("panel1").vw.getWidth());
        
//labeltitre2.Left=labeltitre1.Left
             views.get("labeltitre2").vw.setLeft(views.get("labeltitre1").vw.getLeft());
        
//labeltitre2.Top=1%y
            views.get("labeltitre2").vw.setTop((int)((0.01d) * height));
        
//labeltitre2.Height=(panel2.Height-4%y)/3
            views.get("labeltitre2").vw.setHeight((int)((views.get("panel2").vw.getHeight()-(0.04d) * height)/3d));
        
//checkboxtrielap1.Width=panel1.Width
            views.get("checkboxtrielap1").vw.setWidth(views.get("panel1").vw.getWidth());
        
//checkboxtrielap1.Left=labeltitre1.Left
             views.get("checkboxtrielap1").vw.setLeft(views.get("labeltitre1").vw.getLeft());
        
//checkboxtrielap1.Top=labeltitre2.Top+labeltitre2.Height+1%y
             views.get("checkboxtrielap1").vw.setTop((int)((views.get("labeltitre2").vw.getTop())+views.get("labeltitre2").vw.getHeight()+(0.01d) * height));
        
//checkboxtrielap1.Height=labeltitre2.Height
            views.get("checkboxtrielap1").vw.setHeight(views.get("labeltitre2").vw.getHeight());
        
//checkboxtrielap2.Width=panel1.Width
            views.get("checkboxtrielap2").vw.setWidth(views.get("panel1").vw.getWidth());
        
//checkboxtrielap2.Left=checkboxtrielap1.Left
             views.get("checkboxtrielap2").vw.setLeft(views.get("checkboxtrielap1").vw.getLeft());
        
//checkboxtrielap2.Top=checkboxtrielap1.Top+checkboxtrielap1.Height+1%y
             views.get("checkboxtrielap2").vw.setTop((int)((views.get("checkboxtrielap1").vw.getTop())+views.get("checkboxtrielap1").vw.getHeight()+(0.01d) * height));
        
//checkboxtrielap2.Height=labeltitre2.Height
             views.get("checkboxtrielap2").vw.setHeight(views.get("labeltitre2").vw.getHeight());
        
//panelvalidationreglagelap.Width=panelsetup.Width
            views.get("panelvalidationreglagelap").vw.setWidth(views.get("panelsetup").vw.getWidth());
        
//panelvalidationreglagelap.Left=panelsetup.Left
             views.get("panelvalidationreglagelap").vw.setLeft(views.get("panelsetup").vw.getLeft());
        
//panelvalidationreglagelap.Top=panelsetup.Top
             views.get("panelvalidationreglagelap").vw.setTop(views.get("panelsetup").vw.getTop());
        
//panelvalidationreglagelap.Height=panelsetup.Height
             views.get("panelvalidationreglagelap").vw.setHeight(views.get("panelsetup").vw.getHeight());
        
//buttonretourreglagelap.Width=5%x
            views.get("buttonretourreglagelap").vw.setWidth((int)((0.05d) * width));
        
//buttonretourreglagelap.Height=buttonretourreglagelap.Width
             views.get("buttonretourreglagelap").vw.setHeight(views.get("buttonretourreglagelap").vw.getWidth());
        
//buttonretourreglagelap.Left=panelvalidationreglagelap.Width/2-buttonretourreglagelap.Width/2
             views.get("buttonretourreglagelap").vw.setLeft((int)((views.get("panelvalidationreglagelap").vw.getWidth())/2d-views.get("buttonretourreglagelap").vw.getWidth()/2d));
        
//buttonretourreglagelap.Top=(panelvalidationreglagelap.Height-buttonretourreglagelap.Height)/2
            views.get("buttonretourreglagelap").vw.setTop((int)((views.get("panelvalidationreglagelap").vw.getHeight()-views.get("buttonretourreglagelap").vw.getHeight())/2d));
        
}
}
