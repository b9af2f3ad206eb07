{"background": "#FFFFFFFF",
 "views": [
  {"name": "lblTitle", "type": "Label", "left": 100, "top": 10, "right": 15, "height": 25, "textSize": 15, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL"},
  {"name": "lblCity", "type": "Label", "left": 15, "top": 10, "width": 80, "height": 25, "textSize": 12, "textColor": "#FF757575", "gravity": "LEFT|CENTER_VERTICAL"},
  {"name": "lblRegion", "type": "Label", "left": 15, "top": 35, "right": 15, "height": 20, "textSize": 12, "textColor": "#FF757575", "gravity": "RIGHT|CENTER_VERTICAL"},
  {"name": "lblAddress", "type": "Label", "left": 15, "top": 55, "right": 15, "height": 20, "textSize": 13, "textColor": "#FF212121", "gravity": "RIGHT|TOP"},
  {"name": "btnDelete", "type": "Label", "left": 15, "top": 90, "width": 60, "height": 30, "color": "#FFF5F5F5", "text": "حذف", "textSize": 13, "textColor": "#FFF2211C", "gravity": "CENTER"},
  {"name": "lblLine", "type": "Label", "left": 15, "top": 135, "right": 15, "height": 1, "color": "#FFE0E0E0", "textSize": 1, "textColor": "#FF212121", "gravity": "CENTER"}
 ]}
