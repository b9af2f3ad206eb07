{"background": "#FFFFFFFF",
 "views": [
  {"name": "lblTitle", "type": "Label", "left": 20, "top": 20, "right": 20, "height": 40, "textSize": 18, "gravity": "RIGHT|CENTER_VERTICAL", "textColor": "#FF202020"},
  {"name": "lblPm", "type": "Label", "left": 20, "top": 70, "right": 20, "height": 130, "textSize": 15, "gravity": "RIGHT|TOP", "textColor": "#FF606060"},
  {"name": "btnYes", "type": "Label", "left": 20, "top": 220, "width": 130, "height": 50, "text": "بله", "textSize": 15, "gravity": "CENTER", "color": "#FF2E7D32", "textColor": "#FFFFFFFF"},
  {"name": "btnNo", "type": "Label", "right": 20, "top": 220, "width": 130, "height": 50, "text": "خیر", "textSize": 15, "gravity": "CENTER", "color": "#FFE0E0E0", "textColor": "#FF202020"}
 ]}
