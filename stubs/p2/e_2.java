package p2;

/**
 * Stand-in for MPAndroidChart's Legend: t enabled, g/f/h the form, alignment and orientation
 * codes, i draw-inside.
 */
public class e_2 {
    public boolean t = true;
    public int g;
    public int f;
    public int h;
    public boolean i;
}
