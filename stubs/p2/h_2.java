package p2;

/**
 * Stand-in for MPAndroidChart's x axis: y the label position code, x the label rotation in
 * degrees, e the value formatter that turns an x value into its label.
 */
public class h_2 {
    public int y;
    public float x;
    public r2.b_2 e;
}
