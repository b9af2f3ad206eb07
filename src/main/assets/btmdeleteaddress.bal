{"background": "#FFFFFFFF",
 "views": [
  {"name": "lblTitle", "type": "Label", "left": 20, "top": 20, "right": 20, "height": 40, "textSize": 18, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL"},
  {"name": "lblPm", "type": "Label", "left": 20, "top": 70, "right": 20, "height": 130, "textSize": 15, "textColor": "#FF606060", "gravity": "RIGHT|TOP"},
  {"name": "btnYes2", "type": "Label", "left": 20, "top": 220, "width": 130, "height": 50, "color": "#FFF2211C", "text": "بله", "textSize": 15, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
  {"name": "btnNo", "type": "Label", "top": 220, "right": 20, "width": 130, "height": 50, "color": "#FFE0E0E0", "text": "خیر", "textSize": 15, "textColor": "#FF212121", "gravity": "CENTER"}
 ]}
