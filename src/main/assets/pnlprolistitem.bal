{"background": "#FFFFFFFF",
 "views": [
  {"name": "pnlProCard", "type": "Panel", "left": 0, "top": 0, "right": 0, "height": 250, "views": [
    {"name": "cvProImage", "type": "CustomView", "customType": "ir.quarorex.Mellalix_CardView", "top": 10, "right": 10, "width": 110, "height": 110},
    {"name": "lblProName", "type": "Label", "left": 10, "top": 10, "right": 130, "height": 25, "textSize": 15, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL"},
    {"name": "lblProDes", "type": "Label", "left": 10, "top": 40, "right": 130, "height": 40, "textSize": 12, "textColor": "#FF757575", "gravity": "RIGHT|TOP"}
   ]},
  {"name": "pnlProContainer", "type": "Panel", "left": 0, "top": 130, "right": 0, "height": 60, "views": [
    {"name": "lblProOldPrice", "type": "Label", "left": 70, "top": 2, "width": 110, "height": 18, "textSize": 11, "textColor": "#FF757575", "gravity": "LEFT|CENTER_VERTICAL"},
    {"name": "lblProFinalPrice", "type": "Label", "left": 70, "top": 20, "width": 100, "height": 26, "textSize": 15, "textColor": "#FF212121", "gravity": "LEFT|CENTER_VERTICAL"},
    {"name": "lblProCurrency", "type": "Label", "left": 70, "top": 20, "width": 150, "height": 26, "text": "تومان", "textSize": 12, "textColor": "#FF757575", "gravity": "RIGHT|CENTER_VERTICAL"},
    {"name": "pnlProAction", "type": "Panel", "top": 10, "right": 10, "width": 110, "height": 36, "visible": false, "views": [
      {"name": "lblCounter", "type": "Label", "left": 37, "top": 0, "width": 36, "height": 36, "text": "0", "textSize": 15, "textColor": "#FF212121", "gravity": "CENTER"},
      {"name": "btnAdd", "type": "Label", "left": 74, "top": 0, "width": 36, "height": 36, "color": "#FFF2211C", "text": "+", "textSize": 18, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
      {"name": "btnRemove", "type": "Label", "left": 0, "top": 0, "width": 36, "height": 36, "color": "#FFF5F5F5", "text": "−", "textSize": 18, "textColor": "#FF212121", "gravity": "CENTER"}
     ]},
    {"name": "pnlAdd", "type": "Panel", "top": 10, "right": 10, "width": 110, "height": 36, "color": "#FFF2211C", "views": [
      {"name": "lblAddCaption", "type": "Label", "left": 0, "top": 0, "right": 0, "bottom": 0, "text": "افزودن", "textSize": 14, "textColor": "#FFFFFFFF", "gravity": "CENTER"}
     ]},
    {"name": "pnlProDiscount", "type": "Panel", "left": 10, "top": 16, "width": 50, "height": 26, "color": "#FFF2211C", "visible": false, "views": [
      {"name": "lblProDiscount", "type": "Label", "left": 0, "top": 0, "right": 0, "bottom": 0, "textSize": 12, "textColor": "#FFFFFFFF", "gravity": "CENTER"}
     ]},
    {"name": "pnlEtmam", "type": "Panel", "top": 10, "right": 10, "width": 110, "height": 36, "color": "#FFF5F5F5", "visible": false, "views": [
      {"name": "lblTamoom", "type": "Label", "left": 0, "top": 0, "right": 0, "bottom": 0, "text": "تمام شد", "textSize": 13, "textColor": "#FF757575", "gravity": "CENTER"}
     ]},
    {"name": "pnlTatil", "type": "Panel", "top": 10, "right": 10, "width": 110, "height": 36, "color": "#FFF5F5F5", "visible": false, "views": [
      {"name": "btnTatil", "type": "Label", "left": 0, "top": 0, "right": 0, "bottom": 0, "text": "تعطیل", "textSize": 13, "textColor": "#FF757575", "gravity": "CENTER"}
     ]}
   ]}
 ]}
