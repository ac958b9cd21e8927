# Partial management (loaded by gestion_partiel). name type parent properties
# buttonvalider starts hidden: gestion_partiel shows it once a cell is selected (cell_click).
panelsetup Panel root
panelpartiel Panel root
imageviewalfano ImageView root
labeltitre Label root
labelflechehaut Label panelpartiel
paneltableentete Panel panelpartiel
labelflechebas Label panelpartiel
scrollviewpartiel ScrollView panelpartiel
paneltrace Panel panelpartiel
labeldelete Label paneltrace
buttonretour Button panelsetup text=Back textsize=7
buttonaide Button panelsetup text=Help textsize=7.5
buttonvalider Button panelsetup text=Delete textsize=5 visible=false
