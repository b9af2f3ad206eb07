{"background": "#FFFFFFFF",
 "views": [
  {"name": "pnlSabadToolbar", "type": "Panel", "left": 0, "top": 0, "right": 0, "height": 56, "color": "#FFFFFFFF", "views": [
    {"name": "btnBack", "type": "Label", "top": 10, "right": 10, "width": 70, "height": 36, "color": "#FFF2211C", "text": "بازگشت", "textSize": 13, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
    {"name": "lblSabadHeader", "type": "Label", "left": 90, "top": 8, "right": 90, "height": 40, "text": "سبد خرید", "textSize": 17, "textColor": "#FF212121", "gravity": "CENTER"},
    {"name": "btnDeleteSabad", "type": "Label", "left": 10, "top": 10, "width": 70, "height": 36, "color": "#FFF5F5F5", "text": "حذف همه", "textSize": 13, "textColor": "#FFF2211C", "gravity": "CENTER"}
   ]},
  {"name": "svItems", "type": "ScrollView", "left": 0, "top": 56, "right": 0, "bottom": 0},
  {"name": "pnlTop", "type": "Panel", "left": 0, "top": 56, "right": 0, "height": 50, "color": "#FFFFFFFF", "views": [
    {"name": "lblSabadItemsCaption", "type": "Label", "left": 20, "top": 10, "right": 20, "height": 30, "text": "اقلام سفارش", "textSize": 15, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL"}
   ]},
  {"name": "pnlItems", "type": "Panel", "left": 0, "top": 106, "right": 0, "height": 300, "color": "#FFFFFFFF"},
  {"name": "pnlTakhfif", "type": "Panel", "left": 0, "right": 0, "bottom": 70, "height": 40, "color": "#FFE8F5E9", "visible": false, "views": [
    {"name": "lblTakhfifCaption", "type": "Label", "top": 0, "right": 20, "width": 150, "height": 40, "text": "تخفیف شما", "textSize": 13, "textColor": "#FF2E7D32", "gravity": "RIGHT|CENTER_VERTICAL"},
    {"name": "lblTakhfifSabad", "type": "Label", "left": 20, "top": 0, "width": 150, "height": 40, "text": "0", "textSize": 13, "textColor": "#FF2E7D32", "gravity": "LEFT|CENTER_VERTICAL"}
   ]},
  {"name": "pnlNext", "type": "Panel", "left": 0, "right": 0, "bottom": 0, "height": 70, "color": "#FFF2211C", "visible": false, "views": [
    {"name": "lblInfo", "type": "Label", "left": 10, "top": 6, "width": 160, "height": 26, "text": "جمع کل فاکتور", "textSize": 13, "textColor": "#FFFFFFFF", "gravity": "LEFT|CENTER_VERTICAL"},
    {"name": "lblSabadPrice", "type": "Label", "left": 10, "top": 32, "width": 160, "height": 30, "text": "0", "textSize": 16, "textColor": "#FFFFFFFF", "gravity": "LEFT|CENTER_VERTICAL"},
    {"name": "btnAdd2Order", "type": "Button", "eventName": "pnlNext", "top": 12, "right": 10, "width": 160, "height": 46, "color": "#FFFFFFFF", "text": "انتخاب آدرس", "textSize": 14, "textColor": "#FFF2211C", "gravity": "CENTER"}
   ]}
 ]}
