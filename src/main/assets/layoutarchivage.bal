# Sessions in progress and archived (loaded by archivage). name type parent properties
# The ScrollView2D views and their panels are created by archivage and added to the two panels.
# buttongauche (archive), buttondroite (unarchive) and buttonpartager start hidden: archivage shows them on a selection.
panelsetup Panel root
panelarchivegeneral Panel root
panelarchivearchive Panel root
buttondroite Button root text=Unarchive textsize=11 visible=false
buttongauche Button root text=Archive visible=false
imageviewalfano ImageView root
labeltitre Label root
labelflechehaut Label panelarchivegeneral
labeltitreencours Label panelarchivegeneral
labelflechebas Label panelarchivegeneral
label1 Label panelarchivearchive
labeltitrearchive Label panelarchivearchive
label2 Label panelarchivearchive
buttonretour Button panelsetup text=Back textsize=7
buttonpartager Button panelsetup text=Share textsize=5.5 visible=false
