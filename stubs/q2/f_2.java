package q2;

/** Stand-in for MPAndroidChart's Entry: one point, x and y. */
public class f_2 {
    public final float x;
    public final float y;

    public f_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
