# Partial-distance map editor (loaded by maps in _creation_maps). name type parent properties
# buttonsave/buttondelete start hidden: maps shows them once a partial is added and hides them again
# when panelmaps is back to its 3 initial views (labeldistance + the two trace panels maps adds).
panelsetup Panel root
panelmaps Panel root
imageviewalfano ImageView root
labeltitre Label root
buttonretour Button panelsetup text=Back
buttonaddpartial Button panelsetup text="Add partial"
buttondelete Button panelsetup text=Delete visible=false
buttonsave Button panelsetup text=Save visible=false
buttongauche Button panelsetup text=<
buttondroite Button panelsetup text=>
seekbardistance SeekBar panelsetup
labeldistance Label panelmaps
