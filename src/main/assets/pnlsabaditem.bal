{"background": "#FFFFFFFF",
 "views": [
  {"name": "cvImage", "type": "CustomView", "customType": "ir.quarorex.Mellalix_CardView", "top": 15, "right": 15, "width": 100, "height": 100},
  {"name": "lblTitle", "type": "Label", "left": 15, "top": 15, "right": 130, "height": 30, "textSize": 15, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL"},
  {"name": "pnlPriceInfo", "type": "Panel", "left": 15, "top": 45, "right": 130, "height": 70, "views": [
    {"name": "lblPriceCaption", "type": "Label", "top": 0, "right": 0, "width": 90, "height": 22, "text": "قیمت", "textSize": 12, "textColor": "#FF757575", "gravity": "RIGHT|CENTER_VERTICAL"},
    {"name": "lblPrice", "type": "Label", "left": 0, "top": 0, "right": 90, "height": 22, "textSize": 12, "textColor": "#FF212121", "gravity": "LEFT|CENTER_VERTICAL"},
    {"name": "lblTakhfifCaption", "type": "Label", "top": 23, "right": 0, "width": 90, "height": 22, "text": "تخفیف", "textSize": 12, "textColor": "#FF757575", "gravity": "RIGHT|CENTER_VERTICAL"},
    {"name": "lblTakhfif", "type": "Label", "left": 0, "top": 23, "right": 90, "height": 22, "textSize": 12, "textColor": "#FF2E7D32", "gravity": "LEFT|CENTER_VERTICAL"},
    {"name": "lblPardakhtCaption", "type": "Label", "top": 46, "right": 0, "width": 90, "height": 22, "text": "قابل پرداخت", "textSize": 12, "textColor": "#FF757575", "gravity": "RIGHT|CENTER_VERTICAL"},
    {"name": "lblPardakht", "type": "Label", "left": 0, "top": 46, "right": 90, "height": 22, "textSize": 13, "textColor": "#FF212121", "gravity": "LEFT|CENTER_VERTICAL"}
   ]},
  {"name": "pnlCounter", "type": "Panel", "left": 15, "top": 120, "width": 130, "height": 40, "views": [
    {"name": "lblTedad", "type": "Label", "left": 45, "top": 0, "width": 40, "height": 40, "text": "0", "textSize": 15, "textColor": "#FF212121", "gravity": "CENTER"},
    {"name": "btnAddItem", "type": "Label", "left": 90, "top": 2, "width": 36, "height": 36, "color": "#FFF2211C", "text": "+", "textSize": 18, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
    {"name": "btnDeleteItem", "type": "Label", "left": 4, "top": 2, "width": 36, "height": 36, "color": "#FFF5F5F5", "text": "−", "textSize": 18, "textColor": "#FF212121", "gravity": "CENTER"}
   ]}
 ]}
