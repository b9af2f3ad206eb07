{"background": "#FFFFFFFF",
 "views": [
  {"name": "lblTitle", "type": "Label", "left": 20, "top": 8, "right": 20, "height": 40, "text": "انتخاب آدرس", "textSize": 17, "textColor": "#FF212121", "gravity": "CENTER"},
  {"name": "pnlNoAddress", "type": "Panel", "left": 0, "top": 150, "right": 0, "height": 220, "visible": false, "views": [
    {"name": "imgNoAddress", "type": "ImageView", "left": 130, "top": 0, "width": 100, "height": 100, "color": "#FFF5F5F5"}
   ]},
  {"name": "dotProgressBar", "type": "CustomView", "customType": "ir.LearnNet.DotProgressBar.DotProgressBarWrapper", "left": 140, "top": 400, "width": 80, "height": 30}
 ]}
