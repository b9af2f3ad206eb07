/*
 * ImageViewWrapper subclass that adds nothing and inherits all its behavior.
 */
package com.ixlevia.x;

import anywheresoftware.b4a.objects.ImageViewWrapper;

public class ImageViewFixed  extends ImageViewWrapper {



}
