/*
 * Classifies strings by their characters: one method accepts only latin letters and dots, one
 * accepts only digits and dots, and one rejects any latin letter or digit. Each does a single pass
 * that counts matching characters and then compares the count with the length or with zero. The
 * class plugs into the B4A runtime: _initialize must run first so that innerInitialize can build
 * the BA object, fill the shared sub table and raise the class_globals event. _about returns a
 * fixed credit text, and callSub reports every sub as not found.
 */
package b4a.select;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class recognize extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances; it is filled by reflection from the class on the first
     * initialisation and handed to every later BA, so the lookup happens once.
     */
    private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // Only the first call builds the BA; later calls go straight to raising class_globals
        // again.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.select.recognize");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            // In shell mode the CREATE event is raised instead, and the method returns before
            // class_globals.
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "b4a.select.recognize", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public String  _about() throws Exception{
String _info = "";
_info = "";
// Three fixed lines joined by __c.CRLF; the empty assignments before this line are overwritten.
_info = " Example Author "+__c.CRLF+"www.author.example"+__c.CRLF+"author@mail.example";
if (true) return _info;
return "";
}
// True when every character is a latin letter or a dot.
public boolean  _checkcharecter(String _rec) throws Exception{
String _rec2 = "";
int _i = 0;
_rec2 = "";
_i = 0;
// Lowercasing lets upper-case letters match the lower-case list; a null argument throws
// NullPointerException here.
_rec2 = _rec.toLowerCase();
_i = (int) (0);
{
final int step2 = 1;
final int limit2 = (int) (_rec2.length()-1);
int _for1 = 0;
for (; _for1 <= limit2; _for1 = _for1 + step2 ) {
// switchObjectToInt gives the position of the character in the list, so cases 0 to 26 cover every
// listed character; any other character matches no case and is not counted.
switch (BA.switchObjectToInt(_rec2.charAt(_for1),BA.ObjectToChar("a"),BA.ObjectToChar("b"),BA.ObjectToChar("c"),BA.ObjectToChar("d"),BA.ObjectToChar("e"),BA.ObjectToChar("f"),BA.ObjectToChar("g"),BA.ObjectToChar("h"),BA.ObjectToChar("i"),BA.ObjectToChar("j"),BA.ObjectToChar("k"),BA.ObjectToChar("l"),BA.ObjectToChar("m"),BA.ObjectToChar("n"),BA.ObjectToChar("o"),BA.ObjectToChar("p"),BA.ObjectToChar("q"),BA.ObjectToChar("r"),BA.ObjectToChar("s"),BA.ObjectToChar("t"),BA.ObjectToChar("u"),BA.ObjectToChar("v"),BA.ObjectToChar("w"),BA.ObjectToChar("x"),BA.ObjectToChar("y"),BA.ObjectToChar("z"),BA.ObjectToChar(".") )) {
case 0:
case 1:
case 2:
case 3:
case 4:
case 5:
case 6:
case 7:
case 8:
case 9:
case 10:
case 11:
case 12:
case 13:
case 14:
case 15:
case 16:
case 17:
case 18:
case 19:
case 20:
case 21:
case 22:
case 23:
case 24:
case 25:
case 26:
_i = (int) (_i+1);
 break;
}
;
 }
};
// "Ab.c" counts 4 of 4 and returns true, "a1" counts 1 of 2 and returns false, and an empty string
// counts 0 of 0 and returns true.
if (_i==_rec2.length()) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
// True when the text contains no latin letters and no digits.
public boolean  _checkfarsicharecter(String _rec) throws Exception{
String _rec2 = "";
int _i = 0;
_rec2 = "";
_i = 0;
// Lowercasing lets upper-case latin letters match the list, so they are rejected too.
_rec2 = _rec.toLowerCase();
_i = (int) (0);
{
final int step2 = 1;
final int limit2 = (int) (_rec2.length()-1);
int _for1 = 0;
for (; _for1 <= limit2; _for1 = _for1 + step2 ) {
switch (BA.switchObjectToInt(_rec2.charAt(_for1),BA.ObjectToChar("a"),BA.ObjectToChar("b"),BA.ObjectToChar("c"),BA.ObjectToChar("d"),BA.ObjectToChar("e"),BA.ObjectToChar("f"),BA.ObjectToChar("g"),BA.ObjectToChar("h"),BA.ObjectToChar("i"),BA.ObjectToChar("j"),BA.ObjectToChar("k"),BA.ObjectToChar("l"),BA.ObjectToChar("m"),BA.ObjectToChar("n"),BA.ObjectToChar("o"),BA.ObjectToChar("p"),BA.ObjectToChar("q"),BA.ObjectToChar("r"),BA.ObjectToChar("s"),BA.ObjectToChar("t"),BA.ObjectToChar("u"),BA.ObjectToChar("v"),BA.ObjectToChar("w"),BA.ObjectToChar("x"),BA.ObjectToChar("y"),BA.ObjectToChar("z"),BA.ObjectToChar("0"),BA.ObjectToChar("1"),BA.ObjectToChar("2"),BA.ObjectToChar("3"),BA.ObjectToChar("4"),BA.ObjectToChar("5"),BA.ObjectToChar("6"),BA.ObjectToChar("7"),BA.ObjectToChar("8"),BA.ObjectToChar("9") )) {
case 0:
case 1:
case 2:
case 3:
case 4:
case 5:
case 6:
case 7:
case 8:
case 9:
case 10:
case 11:
case 12:
case 13:
case 14:
case 15:
case 16:
case 17:
case 18:
case 19:
case 20:
case 21:
case 22:
case 23:
case 24:
case 25:
case 26:
case 27:
case 28:
case 29:
case 30:
case 31:
case 32:
case 33:
case 34:
case 35:
_i = (int) (_i+1);
 break;
}
;
 }
};
// A single letter or digit is enough to fail: "x1" counts 2 and returns false, while "!?" or an
// empty string counts 0 and returns true.
if (_i==0) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
// True when every character is a digit or a dot.
public boolean  _checknumber(String _rec) throws Exception{
int _i = 0;
_i = 0;
_i = (int) (0);
{
final int step2 = 1;
final int limit2 = (int) (_rec.length()-1);
int _for1 = 0;
for (; _for1 <= limit2; _for1 = _for1 + step2 ) {
// No lowercasing is needed because only digits and the dot are listed; cases 0 to 10 cover all
// eleven.
switch (BA.switchObjectToInt(_rec.charAt(_for1),BA.ObjectToChar("0"),BA.ObjectToChar("1"),BA.ObjectToChar("2"),BA.ObjectToChar("3"),BA.ObjectToChar("4"),BA.ObjectToChar("5"),BA.ObjectToChar("6"),BA.ObjectToChar("7"),BA.ObjectToChar("8"),BA.ObjectToChar("9"),BA.ObjectToChar(".") )) {
case 0:
case 1:
case 2:
case 3:
case 4:
case 5:
case 6:
case 7:
case 8:
case 9:
case 10:
_i = (int) (_i+1);
 break;
}
;
 }
};
// "3.14" counts 4 of 4 and returns true, and "1,5" counts 2 of 3 and returns false; dots alone,
// such as "..", pass, and so does an empty string.
if (_i==_rec.length()) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public String  _initialize(BA ba) throws Exception{
// Must be called before the class is used, since innerInitialize creates the BA that holds the sub
// table.
innerInitialize(ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and then returns SubNotFound for every name, so no sub is reachable through
// this delegate.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
return "";
}
}
