# Track file editor: start line and partial lines (loaded by modifiercircuit). name type parent properties
# The legend labels name the colours of the line dots that modifiercircuit draws (red, cyan, green).
panelmaps Panel root
pnltracecircuitcurseur Panel root
seekbardistance SeekBar root
labeldistance Label root
buttonaddpartial Button root text=Add textsize=10
buttondelete Button root text=Delete textsize=7.5
buttonsave Button root text=Save textsize=10
edittextnametrack EditText root
labellegende1 Label root text="Start line" textcolor=#FFFF0000
labellegende2 Label root text="Magnetic line" textcolor=#FF00FFFF
labellegende3 Label root text="GPS line" textcolor=#FF00FF00
