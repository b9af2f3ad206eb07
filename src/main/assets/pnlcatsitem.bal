{"background": "#FFFFFFFF",
 "views": [
  {"name": "lblCatNumber", "type": "Label", "top": 10, "right": 10, "width": 36, "height": 40, "color": "#FFF2211C", "textSize": 14, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
  {"name": "lblFilterCatName", "type": "Label", "left": 10, "top": 10, "right": 56, "height": 40, "textSize": 14, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL"}
 ]}
