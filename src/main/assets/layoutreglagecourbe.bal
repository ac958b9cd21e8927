# Graph channel settings (loaded by reglagecourbe). name type parent properties
# paneleditcanaux starts hidden: reglagecourbe shows it (and hides panelsetup/panelcanal) on ButtonEditCanaux.
# The min/max EditTexts start with a number: reglagecourbe only writes a value into them when their text
# is already a number (IsNumber), and their EnterPressed/FocusChanged subs parse both fields.
panelcanal Panel root
panelsetup Panel root
imageviewalfano ImageView root
labeltitre Label root
paneleditcanaux Panel root visible=false
checkboxpositionauto CheckBox panelcanal
buttoncanal1 Button panelcanal
buttoncanal2 Button panelcanal
buttoncanal3 Button panelcanal
buttoncanal4 Button panelcanal
buttoncanal5 Button panelcanal
panelmodepro Panel panelcanal
labelinversecanal1 Label panelcanal
checkboxinverse1 CheckBox panelcanal
checkboxinverse2 CheckBox panelcanal
checkboxinverse3 CheckBox panelcanal
checkboxinverse4 CheckBox panelcanal
checkboxinverse5 CheckBox panelcanal
labelfiltrecanal Label panelcanal
buttonfiltercanal1 Button panelcanal
buttonfiltercanal2 Button panelcanal
buttonfiltercanal3 Button panelcanal
buttonfiltercanal4 Button panelcanal
buttonfiltercanal5 Button panelcanal
labelvaleurmin Label panelmodepro
labelvaleurmax Label panelmodepro
edittext1min EditText panelmodepro text=0
edittext1max EditText panelmodepro text=100
edittext2min EditText panelmodepro text=0
edittext2max EditText panelmodepro text=100
edittext3min EditText panelmodepro text=0
edittext3max EditText panelmodepro text=100
edittext4min EditText panelmodepro text=0
edittext4max EditText panelmodepro text=100
edittext5min EditText panelmodepro text=0
edittext5max EditText panelmodepro text=100
labelvisucanal1 Label panelmodepro
labelvisucanal2 Label panelmodepro
labelvisucanal3 Label panelmodepro
labelvisucanal4 Label panelmodepro
labelvisucanal5 Label panelmodepro
buttonretour Button panelsetup text=Back textsize=7
buttonaide Button panelsetup text=Help textsize=7.5
buttonsave Button panelsetup text=Save textsize=7.5
buttoneditcanaux Button panelsetup text="Edit channels" textsize=3
labelflechehaut Label paneleditcanaux
labelcanaldefautnom Label paneleditcanaux
labelcanalnommodifier Label paneleditcanaux
buttonannulereditcanaux Button paneleditcanaux text=Cancel textsize=4.5
buttonvalidereditcanaux Button paneleditcanaux text=Validate textsize=3.5
labelflechebas Label paneleditcanaux
scrollvieweditcanaux ScrollView paneleditcanaux
