# Partial-distance map editor (loaded by maps in _creation_maps). name type parent properties
# buttonsave/buttondelete start hidden: maps shows them once a partial is added and hides them again
# when panelmaps is back to its 3 initial views (labeldistance + the two trace panels maps adds).
panelsetup Panel root
panelmaps Panel root
imageviewalfano ImageView root
labeltitre Label root
buttonretour Button panelsetup text=Back textsize=7
buttonaddpartial Button panelsetup text="Add partial" textsize=4.5
buttondelete Button panelsetup text=Delete textsize=5 visible=false
buttonsave Button panelsetup text=Save textsize=7.5 visible=false
buttongauche Button panelsetup text=<
buttondroite Button panelsetup text=>
seekbardistance SeekBar panelsetup
labeldistance Label panelmaps
