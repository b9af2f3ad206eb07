{"background": "#FFFFFFFF",
 "views": [
  {"name": "dotProgressBar", "type": "CustomView", "customType": "ir.LearnNet.DotProgressBar.DotProgressBarWrapper", "left": 140, "top": 290, "width": 80, "height": 30},
  {"name": "lblTitle", "type": "Label", "left": 20, "top": 10, "right": 20, "height": 40, "text": "اعلانات", "textSize": 17, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL"},
  {"name": "lblElan", "type": "Label", "left": 20, "top": 60, "right": 20, "height": 200, "textSize": 15, "textColor": "#FF424242", "gravity": "RIGHT|TOP"}
 ]}
