{"background": "#FFFFFFFF",
 "views": [
  {"name": "lblUrl", "type": "Label", "left": 10, "top": 0, "right": 10, "height": 50, "textSize": 13, "textColor": "#FF424242", "gravity": "LEFT|CENTER_VERTICAL", "singleLine": true},
  {"name": "pnlPage", "type": "Panel", "left": 0, "top": 50, "right": 0, "bottom": 0}
 ]}
