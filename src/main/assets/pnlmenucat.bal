{"views": [
  {"name": "lblMenuCatName", "type": "Label", "left": 0, "top": 5, "width": 100, "height": 40, "color": "#FFF5F5F5", "textSize": 13, "textColor": "#FF212121", "gravity": "CENTER"}
 ]}
