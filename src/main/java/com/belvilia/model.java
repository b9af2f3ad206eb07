/*
 * Declares the record types that json2data fills, each a static nested class with public fields
 * and no logic of its own. Every Initialize sets IsInitialized to true and resets each field to 0,
 * 0f, "", false or, in _rest, a new LocationWrapper. Before Initialize runs, String fields are
 * null. Each toString delegates to BA.TypeToString. json2data builds _cat, _comment, _food, _menu,
 * _rest, _search, _slider, _subcat, _tag and _cattype. It does not build _sabaditem, _sabadinfo,
 * _myorder, _region, _city, _regionprice or _date.
 */
package com.belvilia;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class model  { 
/**
 * Static instance of the module; the class itself has only static members and nested types.
 */
private static model mostCurrent = new model();
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public act _act = null;
public actabout _actabout = null;
public actaddshopcomment _actaddshopcomment = null;
public actchat _actchat = null;
public actcomments _actcomments = null;
public actcomplex _actcomplex = null;
public actcopon _actcopon = null;
public actelanat _actelanat = null;
public actetebar _actetebar = null;
public actviewmenu _actviewmenu = null;
public actmyaddress _actmyaddress = null;
public mm _mm = null;
public code _code = null;
public actaddressselect _actaddressselect = null;
public actlogin _actlogin = null;
public actmyorders _actmyorders = null;
public actopenurl _actopenurl = null;
public actregistertaeid _actregistertaeid = null;
public actsearchinfo _actsearchinfo = null;
public actsetcity _actsetcity = null;
public actuserprofile _actuserprofile = null;
public actviewsabad _actviewsabad = null;
public firebasemessaging _firebasemessaging = null;
public guide _guide = null;
public json2data _json2data = null;
public net _net = null;
public starter _starter = null;

/**
 * Always throws, since the module is used only through its static members.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}

/**
 * There is nothing to set up, so this returns an empty string.
 */
public static  String  _process_globals() throws Exception{
return "";
}
/**
 * Filled by json2cat from the keys "Num", "catAlias" and "catSort".
 */
public static class _cat{
/**
 * Stays false until Initialize runs, and until then the record's String fields are null rather
 * than "".
 */
public boolean IsInitialized;
public int ID;
public String Alias;
public int Sort;
public void Initialize() {
IsInitialized = true;
ID = 0;
Alias = "";
Sort = 0;
}
/**
 * Delegates to BA.TypeToString to build a text form of the record's fields.
 */
@Override
 public String toString() {return BA.TypeToString(this, false);}}
/**
 * Item record with integer Price, Takhfif and Tedad; json2data does not build it.
 */
public static class _sabaditem{
public boolean IsInitialized;
public int ID;
public String Name;
public int Price;
public int Takhfif;
public String Des;
public String Image;
public int Tedad;
public void Initialize() {
IsInitialized = true;
ID = 0;
Name = "";
Price = 0;
Takhfif = 0;
Des = "";
Image = "";
Tedad = 0;
}
@Override
 public String toString() {return BA.TypeToString(this, false);}}
/**
 * Holds three integer totals, Price, Takhfif and Tedad, and no item list; json2data does not build
 * it.
 */
public static class _sabadinfo{
public boolean IsInitialized;
public int Price;
public int Takhfif;
public int Tedad;
public void Initialize() {
IsInitialized = true;
Price = 0;
Takhfif = 0;
Tedad = 0;
}
@Override
 public String toString() {return BA.TypeToString(this, false);}}
/**
 * Filled by json2comment. Star here is the raw integer from "star", unlike the averaged float Star
 * in _rest.
 */
public static class _comment{
public boolean IsInitialized;
public String Alias;
public String Comment;
public String Answer;
public String Date;
public String ShopComment;
public int Keifiat;
public int BasteBandi;
public int Star;
public int ShopST;
public String Items;
public void Initialize() {
IsInitialized = true;
Alias = "";
Comment = "";
Answer = "";
Date = "";
ShopComment = "";
Keifiat = 0;
BasteBandi = 0;
Star = 0;
ShopST = 0;
Items = "";
}
@Override
 public String toString() {return BA.TypeToString(this, false);}}
public static class _tag{
public boolean IsInitialized;
public String Alias;
public void Initialize() {
IsInitialized = true;
Alias = "";
}
@Override
 public String toString() {return BA.TypeToString(this, false);}}
public static class _subcat{
public boolean IsInitialized;
public String Alias;
public int ID;
public int CatID;
public int Sort;
public void Initialize() {
IsInitialized = true;
Alias = "";
ID = 0;
CatID = 0;
Sort = 0;
}
@Override
 public String toString() {return BA.TypeToString(this, false);}}
/**
 * Order record that json2data does not build; its Comment field is an int here, not text.
 */
public static class _myorder{
public boolean IsInitialized;
public int Mablagh;
public int ShopID;
public int Comment;
public int Vaziat;
public int Pardakht;
public int Peyk;
public String Code;
public String Clock;
public String Date;
public String Shop;
public String State;
public int ST;
public int Takhfif;
public int Copon;
public String Shenase;
public void Initialize() {
IsInitialized = true;
Mablagh = 0;
ShopID = 0;
Comment = 0;
Vaziat = 0;
Pardakht = 0;
Peyk = 0;
Code = "";
Clock = "";
Date = "";
Shop = "";
State = "";
ST = 0;
Takhfif = 0;
Copon = 0;
Shenase = "";
}
@Override
 public String toString() {return BA.TypeToString(this, false);}}
public static class _food{
public boolean IsInitialized;
public String Alias;
public String Ax;
public void Initialize() {
IsInitialized = true;
Alias = "";
Ax = "";
}
@Override
 public String toString() {return BA.TypeToString(this, false);}}
/**
 * Region record with integer ID and CityID and a text name; json2data does not build it.
 */
public static class _region{
public boolean IsInitialized;
public int ID;
public int CityID;
public String Region;
public void Initialize() {
IsInitialized = true;
ID = 0;
CityID = 0;
Region = "";
}
@Override
 public String toString() {return BA.TypeToString(this, false);}}
/**
 * Lat and Lng are stored as strings rather than numbers, and Disable is text rather than a
 * boolean.
 */
public static class _city{
public boolean IsInitialized;
public int ID;
public String Disable;
public String Farsi;
public String English;
public String Lat;
public String Lng;
public int FreePeyk;
public int Deliver;
public void Initialize() {
IsInitialized = true;
ID = 0;
Disable = "";
Farsi = "";
English = "";
Lat = "";
Lng = "";
FreePeyk = 0;
Deliver = 0;
}
@Override
 public String toString() {return BA.TypeToString(this, false);}}
/**
 * Price paired with a StartID and an EndID; json2data does not build it.
 */
public static class _regionprice{
public boolean IsInitialized;
public int StartID;
public int EndID;
public int Price;
public void Initialize() {
IsInitialized = true;
StartID = 0;
EndID = 0;
Price = 0;
}
@Override
 public String toString() {return BA.TypeToString(this, false);}}
/**
 * Holds date parts as strings, except DayOfWeek, which is an int.
 */
public static class _date{
public boolean IsInitialized;
public String Date;
public String DayNumber;
public String DayName;
public String MahName;
public int DayOfWeek;
public void Initialize() {
IsInitialized = true;
Date = "";
DayNumber = "";
DayName = "";
MahName = "";
DayOfWeek = 0;
}
@Override
 public String toString() {return BA.TypeToString(this, false);}}
/**
 * Filled by json2rest, where Star is the averaged rating, Score the raw total, Stars the count,
 * and State is 0 or 1. json2rest does not set Sort, Info, SearchFood, FoodFindID, Distance or
 * Home, so they keep their Initialize values there.
 */
public static class _rest{
public boolean IsInitialized;
public int ID;
public int Sort;
public String Info;
public String Name;
public String SearchFood;
public String Work;
public String Region;
/**
 * Initialize supplies a fresh LocationWrapper, but json2rest replaces it and can leave it null
 * when the "location" value fails to split or parse.
 */
public LocationWrapper Location;
public String Address;
public float Star;
public int Stars;
public int Score;
public int Peyk;
public String PeykInfo;
public int Takhfif;
public String Tahvil;
public String Image;
public String Icon;
public int CatID;
public int State;
public int Kaf;
public String Tanavo;
public int FoodFindID;
public String StartDate;
public float Distance;
public String PeykPrice;
public int PeykPay;
public boolean Home;
public boolean Suggested;
public void Initialize() {
IsInitialized = true;
ID = 0;
Sort = 0;
Info = "";
Name = "";
SearchFood = "";
Work = "";
Region = "";
Location = new anywheresoftware.b4a.gps.LocationWrapper();
Address = "";
Star = 0f;
Stars = 0;
Score = 0;
Peyk = 0;
PeykInfo = "";
Takhfif = 0;
Tahvil = "";
Image = "";
Icon = "";
CatID = 0;
State = 0;
Kaf = 0;
Tanavo = "";
FoodFindID = 0;
StartDate = "";
Distance = 0f;
PeykPrice = "";
PeykPay = 0;
Home = false;
Suggested = false;
}
@Override
 public String toString() {return BA.TypeToString(this, false);}}
/**
 * Filled by json2menu, which does not read ShopName or ShopScore from the map, so those stay ""
 * and 0f there.
 */
public static class _menu{
public boolean IsInitialized;
public int ID;
public String Name;
/**
 * Stays "" when the map's "day" value is empty.
 */
public String Day;
public int Price;
public int Takhfif;
public String Des;
public String Image;
public int Cat;
public int SubCatID;
public boolean Etmam;
public boolean Popular;
public int ShopID;
public String ShopName;
public float ShopScore;
public void Initialize() {
IsInitialized = true;
ID = 0;
Name = "";
Day = "";
Price = 0;
Takhfif = 0;
Des = "";
Image = "";
Cat = 0;
SubCatID = 0;
Etmam = false;
Popular = false;
ShopID = 0;
ShopName = "";
ShopScore = 0f;
}
@Override
 public String toString() {return BA.TypeToString(this, false);}}
public static class _search{
public boolean IsInitialized;
public String Alias;
public void Initialize() {
IsInitialized = true;
Alias = "";
}
@Override
 public String toString() {return BA.TypeToString(this, false);}}
/**
 * When built by json2slide, Image already carries the "slider/" prefix.
 */
public static class _slider{
public boolean IsInitialized;
public String Image;
public String Shop;
public String Link;
public String Tag;
public void Initialize() {
IsInitialized = true;
Image = "";
Shop = "";
Link = "";
Tag = "";
}
@Override
 public String toString() {return BA.TypeToString(this, false);}}
/**
 * json2type fills only ID, Alias and Ax. Icon, Count, the three color ints and IconSize stay at
 * their Initialize values there.
 */
public static class _cattype{
public boolean IsInitialized;
public String Alias;
public String Icon;
public String Ax;
public int ID;
public int Count;
public int TLColor;
public int BRColor;
public int IconColor;
public int IconSize;
public void Initialize() {
IsInitialized = true;
Alias = "";
Icon = "";
Ax = "";
ID = 0;
Count = 0;
TLColor = 0;
BRColor = 0;
IconColor = 0;
IconSize = 0;
}
@Override
 public String toString() {return BA.TypeToString(this, false);}}
}
