{"background": "#FFFFFFFF",
 "views": [
  {"name": "dotProgressBar", "type": "CustomView", "customType": "ir.LearnNet.DotProgressBar.DotProgressBarWrapper", "left": 140, "top": 290, "width": 80, "height": 30}
 ]}
