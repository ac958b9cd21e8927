# VisualData V2 general setup of a session (loaded by visualdatav2generalsetup). name type parent properties
# buttonrenommer has no field and no event sub in visualdatav2generalsetup.
panelvalidation Panel root
panelvisualdata Panel root
imageviewalfano ImageView root
labeltitre Label root
labelflechehaut Label panelvisualdata
labelflechebas Label panelvisualdata
scrollviewgeneralsettingsession ScrollView panelvisualdata
buttonretour Button panelvalidation text=Back textsize=7
buttonvalider Button panelvalidation text=Save textsize=7.5
buttonouvrir Button panelvalidation text=Open textsize=7
buttonsupprimer Button panelvalidation text=Delete textsize=5
buttonpartager Button panelvalidation text=Share textsize=5.5
buttonrenommer Button panelvalidation text=Rename textsize=4.5
