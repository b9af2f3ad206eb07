{"background": "#FFFFFFFF",
 "views": [
  {"name": "lblFilterSheetTitle", "type": "Label", "left": 20, "top": 10, "right": 20, "height": 36, "text": "مرتب‌سازی و فیلتر", "textSize": 16, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL"},
  {"name": "pnlFilter0", "type": "Panel", "eventName": "btnSetFilter", "left": 20, "top": 52, "right": 20, "height": 44, "color": "#FFFFFFFF", "tag": "0", "views": [
    {"name": "lblFilterMark0", "type": "Label", "top": 14, "right": 0, "width": 16, "height": 16, "color": "#FFF2211C", "visible": false, "textSize": 10, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
    {"name": "lblFilterCaption0", "type": "Label", "left": 0, "top": 0, "right": 26, "bottom": 0, "text": "همه", "textSize": 14, "textColor": "#FF606060", "gravity": "RIGHT|CENTER_VERTICAL"}
   ]},
  {"name": "pnlFilter1", "type": "Panel", "eventName": "btnSetFilter", "left": 20, "top": 100, "right": 20, "height": 44, "color": "#FFFFFFFF", "tag": "1", "views": [
    {"name": "lblFilterMark1", "type": "Label", "top": 14, "right": 0, "width": 16, "height": 16, "color": "#FFF2211C", "visible": false, "textSize": 10, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
    {"name": "lblFilterCaption1", "type": "Label", "left": 0, "top": 0, "right": 26, "bottom": 0, "text": "فقط باز", "textSize": 14, "textColor": "#FF606060", "gravity": "RIGHT|CENTER_VERTICAL"}
   ]},
  {"name": "pnlFilter2", "type": "Panel", "eventName": "btnSetFilter", "left": 20, "top": 148, "right": 20, "height": 44, "color": "#FFFFFFFF", "tag": "2", "views": [
    {"name": "lblFilterMark2", "type": "Label", "top": 14, "right": 0, "width": 16, "height": 16, "color": "#FFF2211C", "visible": false, "textSize": 10, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
    {"name": "lblFilterCaption2", "type": "Label", "left": 0, "top": 0, "right": 26, "bottom": 0, "text": "ارسال رایگان", "textSize": 14, "textColor": "#FF606060", "gravity": "RIGHT|CENTER_VERTICAL"}
   ]},
  {"name": "pnlFilter3", "type": "Panel", "eventName": "btnSetFilter", "left": 20, "top": 196, "right": 20, "height": 44, "color": "#FFFFFFFF", "tag": "3", "views": [
    {"name": "lblFilterMark3", "type": "Label", "top": 14, "right": 0, "width": 16, "height": 16, "color": "#FFF2211C", "visible": false, "textSize": 10, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
    {"name": "lblFilterCaption3", "type": "Label", "left": 0, "top": 0, "right": 26, "bottom": 0, "text": "قدیمی‌ترین", "textSize": 14, "textColor": "#FF606060", "gravity": "RIGHT|CENTER_VERTICAL"}
   ]},
  {"name": "pnlFilter4", "type": "Panel", "eventName": "btnSetFilter", "left": 20, "top": 244, "right": 20, "height": 44, "color": "#FFFFFFFF", "tag": "4", "views": [
    {"name": "lblFilterMark4", "type": "Label", "top": 14, "right": 0, "width": 16, "height": 16, "color": "#FFF2211C", "visible": false, "textSize": 10, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
    {"name": "lblFilterCaption4", "type": "Label", "left": 0, "top": 0, "right": 26, "bottom": 0, "text": "جدیدترین", "textSize": 14, "textColor": "#FF606060", "gravity": "RIGHT|CENTER_VERTICAL"}
   ]},
  {"name": "pnlFilter5", "type": "Panel", "eventName": "btnSetFilter", "left": 20, "top": 292, "right": 20, "height": 44, "color": "#FFFFFFFF", "tag": "5", "views": [
    {"name": "lblFilterMark5", "type": "Label", "top": 14, "right": 0, "width": 16, "height": 16, "color": "#FFF2211C", "visible": false, "textSize": 10, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
    {"name": "lblFilterCaption5", "type": "Label", "left": 0, "top": 0, "right": 26, "bottom": 0, "text": "محبوب‌ترین", "textSize": 14, "textColor": "#FF606060", "gravity": "RIGHT|CENTER_VERTICAL"}
   ]},
  {"name": "pnlFilter6", "type": "Panel", "eventName": "btnSetFilter", "left": 20, "top": 340, "right": 20, "height": 44, "color": "#FFFFFFFF", "tag": "6", "views": [
    {"name": "lblFilterMark6", "type": "Label", "top": 14, "right": 0, "width": 16, "height": 16, "color": "#FFF2211C", "visible": false, "textSize": 10, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
    {"name": "lblFilterCaption6", "type": "Label", "left": 0, "top": 0, "right": 26, "bottom": 0, "text": "دارای تخفیف", "textSize": 14, "textColor": "#FF606060", "gravity": "RIGHT|CENTER_VERTICAL"}
   ]}
 ]}
