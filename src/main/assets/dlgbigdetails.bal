{"background": "#FFFFFFFF",
 "views": [
  {"name": "imgBigIcon", "type": "ImageView", "left": 60, "top": 15, "right": 60, "height": 200},
  {"name": "Label16", "type": "Label", "left": 60, "top": 175, "right": 60, "height": 40, "color": "#80000000", "textSize": 10, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
  {"name": "lblBigName", "type": "Label", "left": 70, "top": 175, "right": 70, "height": 40, "textSize": 16, "textColor": "#FFFFFFFF", "gravity": "RIGHT|CENTER_VERTICAL"},
  {"name": "lblBigDes", "type": "Label", "left": 20, "top": 235, "right": 20, "height": 60, "textSize": 13, "textColor": "#FF757575", "gravity": "RIGHT|TOP"},
  {"name": "pnlBigSabad", "type": "Panel", "left": 0, "right": 0, "bottom": 10, "height": 60, "views": [
    {"name": "lblBigPrice", "type": "Label", "left": 20, "top": 8, "width": 130, "height": 44, "textSize": 16, "textColor": "#FF212121", "gravity": "LEFT|CENTER_VERTICAL"},
    {"name": "btnBigAdd2Sabad", "type": "Button", "top": 8, "right": 20, "width": 160, "height": 44, "color": "#FFF2211C", "text": "افزودن به سبد", "textSize": 14, "textColor": "#FFFFFFFF", "gravity": "CENTER"}
   ]}
 ]}
