# Logger list (loaded by listdriver). name type parent properties
# panelvalidation and panelselectmultiinput start hidden: listdriver shows them to edit the categories, race types and
# binders (layoutmultiinput goes into panelselectmultiinput). buttonsupprimer starts hidden: listdriver shows it when a
# logger row is selected, and then swaps buttonscan's image between scan.png and connection.png.
panelsetup Panel root
panelclasseur Panel root
panelvalidation Panel root visible=false
paneldriver Panel root
panelselectmultiinput Panel root visible=false
imageviewalfano ImageView root
labeltitre Label root
labelflechehaut Label paneldriver
labelflechebas Label paneldriver
paneentete Panel paneldriver
scrollviewdriver ScrollView paneldriver
buttonretour Button panelsetup text=Back textsize=7
buttonscan Button panelsetup text=Bluetooth textsize=10.5 image=scan.png
buttonsupprimer Button panelsetup text=Delete textsize=5 visible=false
labelclasseur Label panelsetup
labelderoulementfleche Label panelclasseur
buttonclasseur Button panelclasseur text=Binder textsize=5
buttoncategorie Button panelclasseur text=Category textsize=3.5
buttontype Button panelclasseur text="Race type" textsize=7
buttonannuler Button panelvalidation text=Cancel textsize=4.5
buttonvalider Button panelvalidation text=OK textsize=13.5
