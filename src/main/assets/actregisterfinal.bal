{"background": "#FFFFFFFF",
 "views": [
  {"name": "pnlRegisterToolbar", "type": "Panel", "left": 0, "top": 0, "right": 0, "height": 56, "color": "#FFFFFFFF", "views": [
    {"name": "btnBack", "type": "Label", "top": 10, "right": 10, "width": 70, "height": 36, "color": "#FFF2211C", "text": "بازگشت", "textSize": 13, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
    {"name": "lblTitle", "type": "Label", "left": 90, "top": 8, "right": 90, "height": 40, "text": "ثبت نهایی", "textSize": 17, "textColor": "#FF212121", "gravity": "CENTER"}
   ]},
  {"name": "sv", "type": "ScrollView", "left": 0, "top": 56, "right": 0, "bottom": 0},
  {"name": "pItem", "type": "Panel", "left": 0, "top": 56, "right": 0, "height": 600, "color": "#FFFFFFFF", "views": [
    {"name": "lblInvoiceCaption", "type": "Label", "left": 20, "top": 10, "right": 20, "height": 30, "text": "فاکتور سفارش", "textSize": 15, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL"},
    {"name": "lblTotalCaption", "type": "Label", "top": 45, "right": 20, "width": 150, "height": 30, "text": "جمع سبد خرید", "textSize": 13, "textColor": "#FF757575", "gravity": "RIGHT|CENTER_VERTICAL"},
    {"name": "lblTotal", "type": "Label", "left": 20, "top": 45, "width": 170, "height": 30, "text": "0 تومان", "textSize": 13, "textColor": "#FF212121", "gravity": "LEFT|CENTER_VERTICAL"},
    {"name": "lblTakhfifCaption", "type": "Label", "top": 75, "right": 20, "width": 150, "height": 30, "text": "تخفیف", "textSize": 13, "textColor": "#FF757575", "gravity": "RIGHT|CENTER_VERTICAL"},
    {"name": "lblTakhfif", "type": "Label", "left": 20, "top": 75, "width": 170, "height": 30, "text": "0 تومان", "textSize": 13, "textColor": "#FF2E7D32", "gravity": "LEFT|CENTER_VERTICAL"},
    {"name": "lblPeykInfo", "type": "Label", "top": 105, "right": 20, "width": 150, "height": 30, "text": "هزینه ارسال", "textSize": 13, "textColor": "#FF757575", "gravity": "RIGHT|CENTER_VERTICAL"},
    {"name": "lblPeyk", "type": "Label", "left": 20, "top": 105, "width": 170, "height": 30, "text": "0 تومان", "textSize": 13, "textColor": "#FF212121", "gravity": "LEFT|CENTER_VERTICAL"},
    {"name": "lblCoponCaption", "type": "Label", "top": 135, "right": 20, "width": 150, "height": 30, "text": "کوپن تخفیف", "textSize": 13, "textColor": "#FF757575", "gravity": "RIGHT|CENTER_VERTICAL"},
    {"name": "lblCopon", "type": "Label", "left": 20, "top": 135, "width": 170, "height": 30, "text": "0 تومان", "textSize": 13, "textColor": "#FF2E7D32", "gravity": "LEFT|CENTER_VERTICAL"},
    {"name": "lblPardakhtCaption", "type": "Label", "top": 165, "right": 20, "width": 150, "height": 30, "text": "قابل پرداخت", "textSize": 13, "textColor": "#FF757575", "gravity": "RIGHT|CENTER_VERTICAL"},
    {"name": "lblPardakht", "type": "Label", "left": 20, "top": 165, "width": 170, "height": 30, "text": "0 تومان", "textSize": 13, "textColor": "#FF212121", "gravity": "LEFT|CENTER_VERTICAL"},
    {"name": "lblCopenBack", "type": "Label", "left": 130, "top": 215, "right": 40, "height": 46, "color": "#FFF5F5F5", "textSize": 10, "textColor": "#FF212121", "gravity": "CENTER"},
    {"name": "txtCopen", "type": "EditText", "left": 130, "top": 215, "right": 40, "height": 46, "hint": "کد تخفیف", "textSize": 14, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL", "singleLine": true},
    {"name": "btnVerifyCopen", "type": "Label", "left": 40, "top": 215, "width": 80, "height": 46, "color": "#FFF2211C", "text": "اعمال", "textSize": 14, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
    {"name": "txtDesc", "type": "EditText", "left": 20, "top": 275, "right": 20, "height": 80, "hint": "توضیحات سفارش", "textSize": 14, "textColor": "#FF212121", "gravity": "RIGHT|TOP"},
    {"name": "lblPayCaption", "type": "Label", "left": 20, "top": 370, "right": 20, "height": 30, "text": "روش پرداخت", "textSize": 15, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL"},
    {"name": "rbOnline", "type": "RadioButton", "left": 20, "top": 405, "right": 20, "height": 40, "checked": true, "text": "پرداخت آنلاین", "textSize": 14, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL"},
    {"name": "rbKifPool", "type": "RadioButton", "left": 20, "top": 450, "right": 20, "height": 40, "text": "پرداخت از کیف پول", "textSize": 14, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL"},
    {"name": "lblMojoodi", "type": "Label", "left": 20, "top": 492, "right": 20, "height": 26, "textSize": 12, "textColor": "#FF757575", "gravity": "RIGHT|CENTER_VERTICAL"}
   ]},
  {"name": "pnlNext", "type": "Panel", "left": 0, "right": 0, "bottom": 0, "height": 56, "color": "#FFF2211C", "visible": false, "views": [
    {"name": "lblNextCaption", "type": "Label", "top": 0, "right": 20, "width": 170, "height": 56, "text": "پرداخت و ثبت سفارش", "textSize": 15, "textColor": "#FFFFFFFF", "gravity": "RIGHT|CENTER_VERTICAL"},
    {"name": "lblSabadPrice", "type": "Label", "left": 20, "top": 0, "width": 140, "height": 56, "text": "0", "textSize": 15, "textColor": "#FFFFFFFF", "gravity": "LEFT|CENTER_VERTICAL"}
   ]},
  {"name": "pnlClosed", "type": "Panel", "left": 0, "top": 0, "right": 0, "bottom": 0, "color": "#FFFFFFFF", "visible": false, "views": [
    {"name": "imgClosed", "type": "ImageView", "left": 100, "top": 80, "right": 100, "height": 160, "color": "#FFF5F5F5"},
    {"name": "lblClosedText", "type": "Label", "left": 20, "top": 260, "right": 20, "height": 60, "text": "فروشگاه در حال حاضر سفارش نمی‌پذیرد", "textSize": 15, "textColor": "#FF212121", "gravity": "CENTER"},
    {"name": "btnClose", "type": "Label", "left": 80, "top": 340, "right": 80, "height": 50, "color": "#FFF2211C", "text": "بازگشت به خانه", "textSize": 15, "textColor": "#FFFFFFFF", "gravity": "CENTER"}
   ]},
  {"name": "pnlLoading", "type": "Panel", "left": 0, "top": 0, "right": 0, "bottom": 0, "color": "#F2FFFFFF", "visible": false, "views": [
    {"name": "dotprogressbar", "type": "CustomView", "customType": "ir.LearnNet.DotProgressBar.DotProgressBarWrapper", "left": 140, "top": 290, "width": 80, "height": 30}
   ]}
 ]}
