# Editable value list (loaded by listdriver into panelselectmultiinput). name type parent properties
labelflechehautdetail Label root
labelflechebasdetail Label root
scrollviewselect ScrollView root
