{"background": "#FFFFFFFF",
 "views": [
  {"name": "sv", "type": "ScrollView", "left": 0, "top": 0, "right": 0, "bottom": 0},
  {"name": "pnlAddressToolbar", "type": "Panel", "left": 0, "top": 0, "right": 0, "height": 56, "color": "#FFFFFFFF", "views": [
    {"name": "btnBack", "type": "Label", "top": 10, "right": 10, "width": 70, "height": 36, "color": "#FFF2211C", "text": "بازگشت", "textSize": 13, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
    {"name": "lblAddressHeader", "type": "Label", "left": 90, "top": 8, "right": 90, "height": 40, "text": "آدرس‌های من", "textSize": 17, "textColor": "#FF212121", "gravity": "CENTER"}
   ]},
  {"name": "pnlNoAddress", "type": "Panel", "left": 40, "top": 200, "right": 40, "height": 120, "color": "#FFF5F5F5", "visible": false, "views": [
    {"name": "lblNoAddressText", "type": "Label", "left": 10, "top": 0, "right": 10, "bottom": 0, "text": "هنوز آدرسی ثبت نکرده‌اید", "textSize": 14, "textColor": "#FF757575", "gravity": "CENTER"}
   ]},
  {"name": "btnAdd", "type": "Panel", "left": 20, "right": 20, "bottom": 20, "height": 50, "color": "#FFF2211C", "views": [
    {"name": "lblAddAddressCaption", "type": "Label", "left": 0, "top": 0, "right": 0, "bottom": 0, "text": "افزودن آدرس جدید", "textSize": 15, "textColor": "#FFFFFFFF", "gravity": "CENTER"}
   ]},
  {"name": "pnlMaps", "type": "Panel", "left": 0, "top": 0, "right": 0, "bottom": 0, "color": "#FFFFFFFF", "visible": false, "views": [
    {"name": "imap1", "type": "CustomView", "customType": "com.belvilia.imap", "left": 0, "top": 0, "right": 0, "bottom": 0, "props": {"URL": "file:///android_asset/map.html", "Interface": "B4A", "Load": false}},
    {"name": "img", "type": "ImageView", "left": 160, "top": 10, "width": 40, "height": 40},
    {"name": "imgLocation", "type": "Panel", "left": 165, "top": 250, "width": 30, "height": 44, "color": "#FFF2211C"},
    {"name": "btnBackMap", "type": "Label", "eventName": "btnBack", "top": 10, "right": 10, "width": 70, "height": 36, "color": "#FFF2211C", "text": "بازگشت", "textSize": 13, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
    {"name": "btnSaveNewAddress", "type": "Label", "left": 20, "right": 20, "bottom": 20, "height": 50, "color": "#FFF2211C", "visible": false, "text": "تایید موقعیت", "textSize": 15, "textColor": "#FFFFFFFF", "gravity": "CENTER"}
   ]},
  {"name": "pnlAddNewAddressAuto", "type": "Panel", "left": 0, "top": 0, "right": 0, "bottom": 0, "color": "#99000000", "visible": false, "views": [
    {"name": "pnlSetInfo", "type": "Panel", "left": 0, "right": 0, "bottom": 0, "height": 330, "color": "#FFFFFFFF", "views": [
      {"name": "lblAddressFormTitle", "type": "Label", "left": 20, "top": 10, "right": 20, "height": 36, "text": "جزئیات آدرس", "textSize": 16, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL"},
      {"name": "txtTitle", "type": "EditText", "left": 20, "top": 56, "right": 20, "height": 46, "hint": "عنوان آدرس (مثلا خانه)", "textSize": 14, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL", "singleLine": true},
      {"name": "txtPostAddress", "type": "EditText", "left": 20, "top": 112, "right": 20, "height": 46, "hint": "منطقه", "textSize": 14, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL", "singleLine": true},
      {"name": "txtOtherInfo", "type": "EditText", "left": 20, "top": 168, "right": 20, "height": 80, "hint": "آدرس دقیق", "textSize": 14, "textColor": "#FF212121", "gravity": "RIGHT|TOP"},
      {"name": "btnRegisterNewAddress", "type": "Panel", "left": 20, "top": 262, "right": 20, "height": 50, "color": "#FFF2211C", "views": [
        {"name": "lblRegisterAddressCaption", "type": "Label", "left": 0, "top": 0, "right": 0, "bottom": 0, "text": "ثبت آدرس", "textSize": 15, "textColor": "#FFFFFFFF", "gravity": "CENTER"}
       ]}
     ]}
   ]},
  {"name": "pnlLoading", "type": "Panel", "left": 0, "top": 0, "right": 0, "bottom": 0, "color": "#F2FFFFFF", "visible": true, "views": [
    {"name": "dotprogressbar", "type": "CustomView", "customType": "ir.LearnNet.DotProgressBar.DotProgressBarWrapper", "left": 140, "top": 290, "width": 80, "height": 30}
   ]}
 ]}
