// Stand-in for the B4A GPS library's GPS object (anywheresoftware.b4a.gps), written from the app's calls: the
// app only declares one; its location fixes come from the fused location provider stand-in.
package anywheresoftware.b4a.gps;

/**
 * This stub has no members, unlike the B4A GPS object, which has Initialize, Start and Stop.
 */
public class GPS {
}
