# Min/max table (loaded by minmax). name type parent properties
# sv2ddata, sv2dentete, sv2dpointfixe and paneltableentete/paneltabledata/paneltablefixe are made by the code.
panelsetup Panel root
panelminmax Panel root
imageviewalfano ImageView root
labeltitre Label root
labelflechehaut Label panelminmax
labelflechebas Label panelminmax
paneltrace Panel panelminmax
labelminmax Label paneltrace
buttonretour Button panelsetup text=Back textsize=7
buttonaide Button panelsetup text=Help textsize=7.5
