# Lap comparison (loaded by comparelap). name type parent properties
# pnltracecompare1/2 and pnlcurseur1/2 are made by the code inside panelcompare.
panelsetup Panel root
panelcompare Panel root
imageviewalfano ImageView root
labeltitre Label root
buttonretour Button panelsetup text=Back textsize=7
buttonaide Button panelsetup text=Help textsize=7.5
buttoncanal1 Button panelsetup
labelvalue1 Label panelsetup
buttoncanal2 Button panelsetup
labelvalue2 Label panelsetup
seekbar1 SeekBar panelsetup
labeldistance Label panelcompare
labellap1 Label panelcompare
labellap2 Label panelcompare
