{"views": [
  {"name": "custom", "type": "Panel", "left": 40, "top": 500, "width": 280, "height": 50, "color": "#E6323232", "views": [
    {"name": "lblToastText", "type": "Label", "left": 10, "top": 0, "right": 10, "bottom": 0, "textSize": 14, "textColor": "#FFFFFFFF", "gravity": "CENTER"}
   ]}
 ]}
