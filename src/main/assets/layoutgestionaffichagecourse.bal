# Race display editor (loaded by gestionaffichagecourse). name type parent properties
# pnlicone is the logger's LCD inside panelphoto; gestionaffichagecourse puts the blocks into it.
# The editing tools (listviewblock, buttonsize, buttoncolor, buttonsupprimer, buttonquitter) start hidden:
# gestionaffichagecourse shows them when a display is created or opened.
panelsetup Panel root
panelphoto Panel root
imageviewalfano ImageView root
labeltitre Label root textcolor=#FFFFFFFF
listviewblock ListView root visible=false
pnlicone Panel panelphoto color=#FFFFFFFF
buttonretour Button panelsetup text=Back textsize=7
buttonload Button panelsetup text=Open textsize=7
buttonsize Button panelsetup text=Size textsize=9 textcolor=#FF000000 image=epaisseur.png visible=false
buttoncolor Button panelsetup text=Colour textsize=4.5 textcolor=#FF000000 image=color.png visible=false
buttonsupprimer Button panelsetup text=Delete textsize=5 textcolor=#FF000000 image=annuler.png visible=false
buttonquitter Button panelsetup text=Save textsize=7.5 visible=false
