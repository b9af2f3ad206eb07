/*
 * LabelWrapper subclass that adds nothing and inherits all its behavior.
 */
package com.ixlevia.x;

import anywheresoftware.b4a.objects.LabelWrapper;

public class LabelFixed extends LabelWrapper {



}
