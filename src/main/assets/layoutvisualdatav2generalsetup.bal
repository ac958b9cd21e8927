# VisualData V2 general setup of a session (loaded by visualdatav2generalsetup). name type parent properties
# buttonrenommer has no field and no event sub in visualdatav2generalsetup.
panelvalidation Panel root
panelvisualdata Panel root
imageviewalfano ImageView root
labeltitre Label root
labelflechehaut Label panelvisualdata
labelflechebas Label panelvisualdata
scrollviewgeneralsettingsession ScrollView panelvisualdata
buttonretour Button panelvalidation text=Back
buttonvalider Button panelvalidation text=Save
buttonouvrir Button panelvalidation text=Open
buttonsupprimer Button panelvalidation text=Delete
buttonpartager Button panelvalidation text=Share
buttonrenommer Button panelvalidation text=Rename
