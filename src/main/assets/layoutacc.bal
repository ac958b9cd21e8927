# Engine acceleration (loaded by accmoteur). name type parent properties
panelsetup Panel root
panelrpm Panel root
imageviewalfano ImageView root
labeltitre Label root
labelflechehaut Label panelrpm
labelflechebas Label panelrpm
panelgraphe Panel panelrpm
scrollviewtrace ScrollView panelrpm
label1 Label panelrpm
label2 Label panelrpm
buttonretour Button panelsetup text=Back textsize=7
buttonaide Button panelsetup text=Help textsize=7.5
