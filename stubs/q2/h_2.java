package q2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineDataSet: the entries, a the line colours, z the circle
 * colours, B the circle radius, y the line mode, j draw-filled, b the value text colours, d the
 * axis it is drawn against.
 */
public class h_2 {
    public final List<f_2> entries;
    public List<Integer> a = new ArrayList<>();
    public List<Integer> z = new ArrayList<>();
    public float B;
    public int y;
    public boolean j;
    public List<Integer> b = new ArrayList<>();
    public p2.i_2.a_2 d = p2.i_2.a_2.LEFT;

    public h_2(List<f_2> entries) {
        this.entries = entries;
    }
}
