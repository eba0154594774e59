package p2;

/** Stand-in for MPAndroidChart's y axis: n and p are its two draw switches the screen sets. */
public class a_2 {
    public boolean n;
    public boolean p;
}
